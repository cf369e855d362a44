/*
 * Loads one page of transit vehicle records for the site the user is logged in at. loadDatas
 * checks the network, then the login, then sends page, row and the site code through
 * getVehicleRecordList. The callback clears loading and then either passes the records and total
 * to the list, or empties the list and shows a message.
 */
package com.sollaro.kt56.presenter;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.ReturnCode;
import com.sollaro.kt56.model.bean.SimpleQueryResult;
import com.sollaro.kt56.model.bean.VehicleRecordBean;
import com.sollaro.kt56.module.transit.ITransitVehicleRecordList;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.network.IOrderApi;
import com.sollaro.kt56.utils.ToolAlert;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TransitVehicleRecordPresenter {

	private ITransitVehicleRecordList mItransit;

	public TransitVehicleRecordPresenter(ITransitVehicleRecordList mItransit) {
		this.mItransit = mItransit;
	}
	
	public void loadDatas(int page, int row) {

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
			// Paging values are sent as strings, such as "1" and "10"; the site code comes from
			// the "sitesCode" entry of the login site info, and a missing entry is sent as the
			// text "null".
			iOrderApi.getVehicleRecordList(page+"" , row+"" ,  
					"" + BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode") ,
					new Callback<SimpleQueryResult<VehicleRecordBean>>() {

						@Override
						public void success(SimpleQueryResult<VehicleRecordBean> result,
								Response response) {

							mItransit.loading(false);
							ReturnCode code = result.getReturnCode();
							if (null != code
									&& ReturnCode.SUCCESS.equals(code)) {
								// 加载数据
								mItransit.refreshListView(
										result.getList(), result.getTotal());
							} else {
								// A missing or non-success return code resets the list to empty
								// with a zero total and then shows the server's message.
								mItransit.refreshListView(null,0l);
								ToolAlert.toastShort(result.getMessage());
							}
						}

						@Override
						public void failure(RetrofitError retrofitError) {
							mItransit.loading(false);
							// A transport error empties the list as well and shows the generic
							// HTTP error resource.
							mItransit.refreshListView(null,0l);
							mItransit.toast(R.string.http_exception_error);
						}
					});
		}
	}
}
