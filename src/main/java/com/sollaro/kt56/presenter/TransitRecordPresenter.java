/*
 * Checks a transit order form held as a string map and, if every check passes, submits it and
 * passes the saved order to the Bluetooth print screen. record runs its checks in a fixed order
 * and shows a toast only for the first one that fails. submit is reached only when all checks
 * pass: it checks the network, posts the map through transitRecord, and on success adds the
 * server-returned order code to that same map before opening the print screen and closing the
 * current view.
 */
package com.sollaro.kt56.presenter;

import android.os.Bundle;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.IBaseView;
import com.sollaro.kt56.model.bean.OrderPrint;
import com.sollaro.kt56.model.bean.ReturnBase;
import com.sollaro.kt56.model.bean.ReturnCode;
import com.sollaro.kt56.module.print.BTPrinterActivity;
import com.sollaro.kt56.network.IOrderApi;
import com.sollaro.kt56.utils.ToolString;

import java.util.Map;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 中转页面录单
 */
public class TransitRecordPresenter {

	private IBaseView mIRecordView ;
	
	public TransitRecordPresenter(IBaseView view){
		this.mIRecordView = view;
	}
	
	/**
	 * 录单操作
	 * @param options
	 */
	public void record(Map<String, String> options) {
		//校验费用合计等
		float consigneepay = Float.parseFloat(ToolString.emptyToString(options.get("CONSIGNEEPAY"),"0"));
		// Each fee is read through ToolString.emptyToString with "0" as the second argument and
		// then parsed; a value that is not numeric makes Float.parseFloat throw
		// NumberFormatException out of record.
		float shipmentspay = Float.parseFloat(ToolString.emptyToString(options.get("SHIPMENTSPAY"),"0"));
		float checkoutpay = Float.parseFloat(ToolString.emptyToString(options.get("CHECKOUTPAY"),"0"));
		float deductpay = Float.parseFloat(ToolString.emptyToString(options.get("DEDUCTPAY"),"0"));
		float sum = consigneepay + shipmentspay + checkoutpay + deductpay;
		// The four fees must add up exactly to TRANSPORT_FEE; for example, 10 + 5 + 0 + 0 = 15
		// passes only when TRANSPORT_FEE is "15".
		if (sum != Float.parseFloat(ToolString.emptyToString(options.get("TRANSPORT_FEE"),"0"))) {
			mIRecordView.toast(R.string.transportfee_error);
		}
		else if ("1".equals(options.get("collectionPay")) && (ToolString.isEmpty(options.get("ACCOUNT_NAME")) || 
				ToolString.isEmpty(options.get("BANK_ACCOUNT")))) {
			// When collectionPay is "1", both the account name and the bank account are required.
			mIRecordView.toast(R.string.bank_info_null);
		}
		else if (ToolString.isEmpty(options.get("CARGO_NUMBER")) || "0".equals(options.get("CARGO_NUMBER"))) {
			// An empty cargo number and a cargo number of "0" are both rejected.
			mIRecordView.toast(R.string.cargo_number_null);
		}
		else{
			submit(options);
		}
	}
	
	/**
	 * 录单提交
	 * @param order
	 */
	private void submit(final Map<String, String> order){
		if(!mIRecordView.isNetworkConnected()){
			mIRecordView.toast(R.string.network_not_connected);
		}else{
			RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(
					"https://m.logistics.example/").build();
			IOrderApi orderApi = restAdapter.create(IOrderApi.class);
			mIRecordView.loading(true);
			orderApi.transitRecord(order, new Callback<ReturnBase>() {

				@Override
				public void failure(RetrofitError retrofitError) {
					mIRecordView.loading(false);
					mIRecordView.toast(R.string.http_exception_error);
				}

				@Override
				public void success(ReturnBase result, Response response) {
					mIRecordView.loading(false);
					ReturnCode code = result.getReturnCode();
					if (null != code && ReturnCode.SUCCESS.equals(code)) {

						// The caller's map is changed here: the server message is stored under
						// "orderCode", so the order sent to print carries it.
						order.put("orderCode", result.getMessage());
						OrderPrint printOrder = new OrderPrint();
						printOrder.setOrder(order);

						Bundle bundle = new Bundle();
						bundle.putSerializable("orderdatas", printOrder);
						// The print screen gets the order under the key "orderdatas" and is opened
						// before finishMe closes this view.
						mIRecordView.overlay(BTPrinterActivity.class, bundle);
						
						mIRecordView.finishMe();
					} else {
						mIRecordView.toast(result.getMessage());
					}
				}
			});
		}
	}
	
}
