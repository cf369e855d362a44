/*
 * Presenter that drives the order screens through the IOrderManagement view: it loads waybill,
 * arrival and pickup-order lists, opens the detail of one arrival, and runs a pickup action. Every
 * public method follows the same path: check the network, then the login, then show loading, build
 * a Retrofit RestAdapter for the fixed endpoint, and call one IOrderApi method asynchronously. In
 * the callback the method hides loading, then either hands the data to the view or opens another
 * screen. A non-success code or a transport error usually clears the list with a null list and
 * zero total and shows a message. The only shared state is the view given to the constructor.
 */
package com.sollaro.kt56.presenter;

import android.os.Bundle;
import android.util.Log;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.ArrivalBean;
import com.sollaro.kt56.model.bean.OrderBean;
import com.sollaro.kt56.model.bean.OrderReleaseBean;
import com.sollaro.kt56.model.bean.ReturnBase;
import com.sollaro.kt56.model.bean.ReturnCode;
import com.sollaro.kt56.model.bean.SimpleQueryResult;
import com.sollaro.kt56.model.bean.SimpleQueryResultT;
import com.sollaro.kt56.module.ordermanagment.ArrivalDetailActivtiy;
import com.sollaro.kt56.module.ordermanagment.IOrderManagement;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.network.IOrderApi;
import com.sollaro.kt56.utils.ToolAlert;

import java.util.Map;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OrderManagementPresenter {

	/**
	 * Receives every toast, loading flag, list refresh and navigation request, and is called
	 * before any other step in each method, so it must not be null.
	 */
	private IOrderManagement iOrderManagement;

	public OrderManagementPresenter(IOrderManagement iOrderManagement) {
		this.iOrderManagement = iOrderManagement;
	}

	/**
	 * 分页加载运单列表
	 */
	public void loadDatas(int page, int row) {

		// The network check comes first, so a user who is offline is never sent to login; each
		// call runs only one of the three branches.
		if (!iOrderManagement.isNetworkConnected()) {
			iOrderManagement.toast(R.string.network_not_connected);
		} else if (!iOrderManagement.isLogin()) {

			iOrderManagement.toast(R.string.user_null);
			// This one-argument forward overload is also used by getReleaseList and
			// getReleaseAction, while the map-based methods pass a null bundle to the two-argument
			// overload.
			iOrderManagement.forward(LoginActivity.class);

		} else {

			iOrderManagement.loading(true);

			// A new adapter and API proxy are built on every call; nothing is kept between
			// requests.
			RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(
					"http://m.logistics.example/").build();

			IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
			// Page and row are sent as strings built by concatenation, so page 2 and row 20 become
			// "2" and "20"; the logged-in user's code is the third argument.
			iOrderApi.getOrderList("" + page, "" + row,
					BaseApp.gainContext().getUserInfo().getCode(),
					new Callback<SimpleQueryResult<OrderBean>>() {

						@Override
						public void success(SimpleQueryResult<OrderBean> result,
								Response response) {

							// Loading is switched off before the return code is checked, so the
							// indicator clears on both branches.
							iOrderManagement.loading(false);
							ReturnCode code = result.getReturnCode();
							// A response with no return code takes the error branch, the same as
							// any non-success code.
							if (null != code
									&& ReturnCode.SUCCESS.equals(code)) {
								// 加载数据
								iOrderManagement.refreshListView(
										result.getList(), result.getTotal());
							} else {
								// A null list with a total of 0 empties the view's list, and then
								// the server's message is shown as a short toast.
								iOrderManagement.refreshListView(null,0l);
								ToolAlert.toastShort(result.getMessage());
							}
						}

						@Override
						public void failure(RetrofitError retrofitError) {
							// On a transport or parsing error the list is also emptied, and a
							// fixed string resource is shown instead of a server message.
							iOrderManagement.loading(false);
							iOrderManagement.refreshListView(null,0l);
							iOrderManagement.toast(R.string.http_exception_error);
						}
					});
		}
	}
	/**
	 * Same flow as the paged version, but every query parameter, paging included, comes from the
	 * caller's map, and no user code is added here.
	 */
	public void loadDatas(Map<String,String> options) {
		 
		if (!iOrderManagement.isNetworkConnected()) {
			iOrderManagement.toast(R.string.network_not_connected);
		} else if (!iOrderManagement.isLogin()) {

			iOrderManagement.toast(R.string.user_null);
			iOrderManagement.forward(LoginActivity.class,null);

		} else {

			iOrderManagement.loading(true);

			RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(
					"http://m.logistics.example/").build();

			IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
			iOrderApi.getOrderList(options,new Callback<SimpleQueryResult<OrderBean>>() {

				@Override
				public void success(SimpleQueryResult<OrderBean> result,
						Response response) {

					iOrderManagement.loading(false);
					ReturnCode code = result.getReturnCode();
					if (null != code
							&& ReturnCode.SUCCESS.equals(code)) {
						// 加载数据
						iOrderManagement.refreshListView(
								result.getList(), result.getTotal());
					} else {
						iOrderManagement.refreshListView(null,0l);
						ToolAlert.toastShort(result.getMessage());
					}
				}

				@Override
				public void failure(RetrofitError retrofitError) {
					iOrderManagement.loading(false);
					iOrderManagement.refreshListView(null,0l);
					iOrderManagement.toast(R.string.http_exception_error);
				}
			});
		}
	}
	/**
	 * Same flow as the map-based loadDatas, but it calls getOrderList1 and reads pickup-order
	 * records from getRows instead of getList.
	 */
	public void loadDatas1(Map<String,String> options) {
		 
		if (!iOrderManagement.isNetworkConnected()) {
			iOrderManagement.toast(R.string.network_not_connected);
		} else if (!iOrderManagement.isLogin()) {

			iOrderManagement.toast(R.string.user_null);
			iOrderManagement.forward(LoginActivity.class,null);

		} else {

			iOrderManagement.loading(true);

			RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(
					"http://m.logistics.example/").build();

			IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
			iOrderApi.getOrderList1(options,new Callback<SimpleQueryResult<OrderReleaseBean>>() {

				@Override
				public void success(SimpleQueryResult<OrderReleaseBean> result,
						Response response) {

					iOrderManagement.loading(false);
					ReturnCode code = result.getReturnCode();
					Log.d("444", "result:___");
					// The rows are logged before the code check, so this also runs for rejected
					// responses.
					Log.d("444444", "result111:___"+result.getRows());
					if (null != code
							&& ReturnCode.SUCCESS.equals(code)) {
						// 加载数据
						iOrderManagement.refreshListView(
								result.getRows(), result.getTotal());
					} else {
						iOrderManagement.refreshListView(null,0l);
						ToolAlert.toastShort(result.getMessage());
					}
				}

				@Override
				public void failure(RetrofitError retrofitError) {
					iOrderManagement.loading(false);
					iOrderManagement.refreshListView(null,0l);
					iOrderManagement.toast(R.string.http_exception_error);
				}
			});
		}
	}
	
	/**
	 * 获取到达运单数据
	 * @param options
	 */
	public void loadArrivalDatas(Map<String,String> options) {
		if (!iOrderManagement.isNetworkConnected()) {
			iOrderManagement.toast(R.string.network_not_connected);
		}
		else if (!iOrderManagement.isLogin()) {
			iOrderManagement.toast(R.string.user_null);
			iOrderManagement.forward(LoginActivity.class,null);
		}
		else {
			iOrderManagement.loading(true);

			RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(
					"http://m.logistics.example/").build();

			IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
			// Arrival list request; its response is handled in the same way as the waybill list.
			iOrderApi.getArrivallibs(options,new Callback<SimpleQueryResult<ArrivalBean>>() {
				@Override
				public void success(SimpleQueryResult<ArrivalBean> result,
						Response response) {

					iOrderManagement.loading(false);
					ReturnCode code = result.getReturnCode();
					if (null != code
							&& ReturnCode.SUCCESS.equals(code)) {
						// 加载数据
						iOrderManagement.refreshListView(
								result.getList(), result.getTotal());
					} else {
						iOrderManagement.refreshListView(null,0l);
						ToolAlert.toastShort(result.getMessage());
					}
				}

				@Override
				public void failure(RetrofitError retrofitError) {
					iOrderManagement.loading(false);
					iOrderManagement.refreshListView(null,0l);
					iOrderManagement.toast(R.string.http_exception_error);
				}
			});
		}
	}
	
	/**
	 * 获取单个到达运单数据
	 * @param options
	 */
	public void getArrivalBean(Map<String, String> options) {
		// Fetches one arrival record and opens its detail screen instead of refreshing a list.
		if (!iOrderManagement.isNetworkConnected()) {
			iOrderManagement.toast(R.string.network_not_connected);
		} else if (!iOrderManagement.isLogin()) {

			iOrderManagement.toast(R.string.user_null);
			iOrderManagement.forward(LoginActivity.class,null);

		} else {

			iOrderManagement.loading(true);

			RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(
					"http://m.logistics.example/").build();

			IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
			iOrderApi.getArrivalBean(options, new Callback<SimpleQueryResultT<ArrivalBean>>() {
				
				@Override
				public void success(SimpleQueryResultT<ArrivalBean> result,
						Response response) {
					iOrderManagement.loading(false);
					ReturnCode code = result.getReturnCode();
					if(null != code && ReturnCode.SUCCESS.equals(code)){
						// This result type wraps a single object rather than a list; a success
						// with a null object means nothing matched, and a fixed not-found toast is
						// shown.
						ArrivalBean order = result.getObject();
						if (order!=null) {
							Bundle bundle = new Bundle();
							// The record is passed in the bundle under the key "order", and the
							// detail screen is opened with overlay rather than forward.
							bundle.putSerializable("order", order);
							iOrderManagement.overlay(ArrivalDetailActivtiy.class,bundle);
						}else {
							iOrderManagement.toast("未查询到运单！");
						}
					}else {
						// Unlike the list loaders, neither this branch nor the failure callback
						// changes the list view; only a message is shown.
						ToolAlert.toastShort(result.getMessage());
					}
				}
				
				@Override
				public void failure(RetrofitError retrofitError) {
					iOrderManagement.loading(false);
					iOrderManagement.toast(R.string.http_exception_error);
				}
			});
		}
	}
	
	
	/**
	 * 提货::获取营季提货订单
	 */
	public void getReleaseList(String userCode , String sitesCode ,int page, int row) {

		// Loads pickup orders for the given user and site codes; unlike loadDatas, page and row
		// are passed to the API as ints, and records are read from getRows.
		if (!iOrderManagement.isNetworkConnected()) {
			iOrderManagement.toast(R.string.network_not_connected);
		} else if (!iOrderManagement.isLogin()) {

			iOrderManagement.toast(R.string.user_null);
			iOrderManagement.forward(LoginActivity.class);

		} else {

			iOrderManagement.loading(true);

			RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(
					"http://m.logistics.example/").build();

			IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
			iOrderApi.getReleaseList(userCode,sitesCode,page , row , 
					new Callback<SimpleQueryResult<OrderReleaseBean>>() {

						@Override
						public void success(SimpleQueryResult<OrderReleaseBean> result,
								Response response) {

							iOrderManagement.loading(false);
							ReturnCode code = result.getReturnCode();
							Log.d("3333" , "result:___");
							Log.d("3333" , "result111:___"+result.getRows());
							if (null != code
									&& ReturnCode.SUCCESS.equals(code)) {
								// 加载数据
								iOrderManagement.refreshListView(
										result.getRows(), result.getTotal());
							} else {
								iOrderManagement.refreshListView(null,0l);
								ToolAlert.toastShort(result.getMessage());
							}
						}

						@Override
						public void failure(RetrofitError retrofitError) {
							iOrderManagement.loading(false);
							iOrderManagement.refreshListView(null,0l);
							iOrderManagement.toast(R.string.http_exception_error);
						}
					});
		}
	}
	/**
	 * 执行提货任务操作
	 */
	public void getReleaseAction(String userCode , String sitesCode ,String cargoLittleCode , String uniqueOrderCode 
			, String consigneePay, String collectionDelivery, String trackCode) {

		// Submits a pickup action for one order; the seven string arguments are passed unchanged,
		// in the same order, to getReleaseAction.
		if (!iOrderManagement.isNetworkConnected()) {
			iOrderManagement.toast(R.string.network_not_connected);
		} else if (!iOrderManagement.isLogin()) {

			iOrderManagement.toast(R.string.user_null);
			iOrderManagement.forward(LoginActivity.class);

		} else {

			iOrderManagement.loading(true);

			RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(
					"http://m.logistics.example/").build();

			IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
			iOrderApi.getReleaseAction(userCode,sitesCode,cargoLittleCode , uniqueOrderCode ,consigneePay , 
					collectionDelivery , trackCode ,
					new Callback<SimpleQueryResult<ReturnBase>>() {

						@Override
						public void success(SimpleQueryResult<ReturnBase> result,
								Response response) {

							iOrderManagement.loading(false);
							ReturnCode code = result.getReturnCode();
							if (null != code
									&& ReturnCode.SUCCESS.equals(code)) {
								// On success the view is asked to reload its list through
								// refreshNewList instead of being given data.
								iOrderManagement.refreshNewList();
							} else {
								// A rejected action clears the current list and shows the server's
								// message.
								iOrderManagement.refreshListView(null,0l);
								ToolAlert.toastShort(result.getMessage());
							}
						}

						@Override
						public void failure(RetrofitError retrofitError) {
							iOrderManagement.loading(false);
							iOrderManagement.refreshListView(null,0l);
							iOrderManagement.toast(R.string.http_exception_error);
						}
					});
		}
	}
}
