/*
 * Loads one page of detail records for a transit vehicle batch into the list view. loadDatas
 * checks the network, then the login, and then sends page, row, the current site code and the
 * batch code through getVehicleRecordDetailList. Its callback clears loading and then either fills
 * the list with the records and total, or empties it and shows a message.
 */
package com.sollaro.kt56.presenter;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.ReturnCode;
import com.sollaro.kt56.model.bean.SimpleQueryResult;
import com.sollaro.kt56.model.bean.VehicleRecordDetailBean;
import com.sollaro.kt56.module.transit.ITransitVehicleRecordDetailList;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.network.IOrderApi;
import com.sollaro.kt56.utils.ToolAlert;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TransitVehicleRecordDetailPresenter {

	private ITransitVehicleRecordDetailList mItransit;

	public TransitVehicleRecordDetailPresenter(ITransitVehicleRecordDetailList mItransit) {
		this.mItransit = mItransit;
	}
	
	public void loadDatas(int page, int row , String batchcode) {

		if (!mItransit.isNetworkConnected()) {
			mItransit.toast(R.string.network_not_connected);
		} else if (!mItransit.isLogin()) {

			mItransit.toast(R.string.user_null);
			mItransit.forward(LoginActivity.class,null);

		} else {

			mItransit.loading(true);

			RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(
					"http://m.logistics.example/").build();

			IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
			// Page and row become strings, and the site code is read from the logged-in user's
			// site info map; concatenating with "" turns a missing entry into the text "null"
			// rather than a null argument.
			iOrderApi.getVehicleRecordDetailList(page+"" , row+"" ,  
					"" + BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode") ,batchcode,
					new Callback<SimpleQueryResult<VehicleRecordDetailBean>>() {

						@Override
						public void success(SimpleQueryResult<VehicleRecordDetailBean> result,
								Response response) {

							mItransit.loading(false);
							ReturnCode code = result.getReturnCode();
							if (null != code
									&& ReturnCode.SUCCESS.equals(code)) {
								// 加载数据
								mItransit.refreshListView(
										result.getList(), result.getTotal());
							} else {
								// A missing or non-success return code empties the list with a
								// zero total before showing the server's message.
								mItransit.refreshListView(null,0l);
								ToolAlert.toastShort(result.getMessage());
							}
						}

						@Override
						public void failure(RetrofitError retrofitError) {
							mItransit.loading(false);
							// Transport errors also empty the list, but they show a fixed string
							// resource instead of a server message.
							mItransit.refreshListView(null,0l);
							mItransit.toast(R.string.http_exception_error);
						}
					});
		}
	}
}
