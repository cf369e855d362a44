/*
 * Validates a new online order's form fields and, if they pass, posts them and opens the Bluetooth
 * printing screen with the same data. record runs the checks in a fixed order and stops at the
 * first one that fails, showing exactly one message. The private submit then does the network
 * check and the upload.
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

public class OnlineOrderRecordPresenter {
    private IBaseView mIRecordView;

    public OnlineOrderRecordPresenter(IBaseView iRecordView) {
        this.mIRecordView = iRecordView;
    }

    public void record(Map<String, String> options) {
         // Each fee is read through ToolString.emptyToString with default "0" before parsing. Any
         // non-numeric text makes parseFloat throw NumberFormatException.
         float sumFee = Float.parseFloat(ToolString.emptyToString(options.get("CONSIGNEEPAY"),"0"))
                 +Float.parseFloat(ToolString.emptyToString(options.get("SHIPMENTSPAY"),"0"))
                 +Float.parseFloat(ToolString.emptyToString(options.get("CHECKOUTPAY"),"0"))
                 +Float.parseFloat(ToolString.emptyToString(options.get("DEDUCTPAY"),"0"));
        // The four payment parts must add up to the transport fee. For example 10 + 20 + 0 + 5 =
        // 35 passes only when TRANSPORT_FEE is 35.
        if(sumFee != Float.parseFloat(ToolString.emptyToString(options.get("TRANSPORT_FEE"),"0"))){
            mIRecordView.toast(R.string.transportfee_error);
        }else if ("1".equals(options.get("collectionPay"))
                &&(ToolString.isEmpty(options.get("ACCOUNT_NAME")) || ToolString.isEmpty(options.get("BANK_ACCOUNT")))) {
            mIRecordView.toast(R.string.bank_info_null);
        } else if (ToolString.isEmpty(options.get("CARGO_NUMBER")) || "0".equals(options.get("CARGO_NUMBER"))) {
            mIRecordView.toast(R.string.cargo_number_null);
        }else if(ToolString.isEmpty(options.get("PASS_SITES_CODE"))){
            mIRecordView.toast(R.string.pass_sites_null);
        }else{
            submit(options);
        }
    }

    private void submit(final Map<String, String> options) {
        // Network is checked only after validation, so form errors are reported even when offline.
        if (!mIRecordView.isNetworkConnected()) {
            mIRecordView.toast(R.string.network_not_connected);
            return;
        }

        // options is final because the callback reuses the same map to build the print data after
        // the server accepts it.
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint("https://m.freight.example/").build();
        IOrderApi api = adapter.create(IOrderApi.class);
        mIRecordView.loading(true);
        api.onlineRecord(options, new Callback<ReturnBase>() {
            @Override
            public void success(ReturnBase returnBase, Response response) {
                mIRecordView.loading(false);
                ReturnCode code = returnBase.getReturnCode();
                if (null == code || !ReturnCode.SUCCESS.equals(code)) {
                    mIRecordView.toast(returnBase.getMessage());
                    return;
                }
                OrderPrint printDatas = new OrderPrint();
                printDatas.setOrder(options);
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderdatas", printDatas);
                // The printer screen is opened before finishMe closes this form, so the user lands
                // on printing with the recorded order under "orderdatas".
                mIRecordView.overlay(BTPrinterActivity.class, bundle);
                mIRecordView.finishMe();
            }

            @Override
            public void failure(RetrofitError error) {
                mIRecordView.loading(false);
                mIRecordView.toast(R.string.http_exception_error);
            }
        });
    }
}
