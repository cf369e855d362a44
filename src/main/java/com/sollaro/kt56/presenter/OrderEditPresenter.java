/*
 * Validates and submits edits to an existing order through two paths. record runs the full checks,
 * including phone-number lengths, then prints. record1 runs only the cargo and pass-site checks
 * and sends to a separate endpoint without printing. initSortOrderCode separately sends a short
 * order code for the logged-in user and shows whatever message comes back.
 */
package com.sollaro.kt56.presenter;

import android.os.Bundle;
import android.util.Log;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseApp;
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

public class OrderEditPresenter {
    private IBaseView mIRecordView;

    public OrderEditPresenter(IBaseView iRecordView) {
        this.mIRecordView = iRecordView;
    }

    public void record(Map<String, String> options) {
          // An empty cargo number or the exact text "0" is rejected before any phone check runs.
          if ((ToolString.isEmpty(options.get("CARGO_NUMBER")) || "0".equals(options.get("CARGO_NUMBER")))) {
            mIRecordView.toast(R.string.cargo_number_null);
        } else {
              // The shipper phone must be 7, 8, 10, 11 or 12 characters long; for example an
              // 11-digit mobile passes and a 9-digit number fails. Precondition: the key must be
              // present, since length is called without a null check.
              if(options.get("SHIPMENTS_PHONE").length() == 11 || options.get("SHIPMENTS_PHONE").length() == 7
                      || options.get("SHIPMENTS_PHONE").length() == 8 || options.get("SHIPMENTS_PHONE").length() == 12
                      || options.get("SHIPMENTS_PHONE").length() == 10){
                  // The consignee phone must also be present and pass the same set of lengths.
                  if(options.get("CONSIGNEE_PHONE").length() == 11 || options.get("CONSIGNEE_PHONE").length() == 7
                          || options.get("CONSIGNEE_PHONE").length() == 8 || options.get("CONSIGNEE_PHONE").length() == 12
                          || options.get("CONSIGNEE_PHONE").length() == 10){
                          if (ToolString.isEmpty(options.get("PASS_SITES_CODE"))) {
                              mIRecordView.toast(R.string.pass_sites_null);
                          } else {
                              submit(options);
                          }
                  }else{
                      mIRecordView.toast("请输入正确的收货人手机号");
                  }
            }else{
                  mIRecordView.toast("请输入正确的发货人手机号");
              }
        }
    }
    /**
     * Takes the same options as record but skips both phone checks, so it accepts numbers record
     * would reject.
     */
    public void record1(Map<String, String> options) {
        if ((ToolString.isEmpty(options.get("CARGO_NUMBER")) || "0".equals(options.get("CARGO_NUMBER")))) {
            mIRecordView.toast(R.string.cargo_number_null);
        } else {
                        if (ToolString.isEmpty(options.get("PASS_SITES_CODE"))) {
                            mIRecordView.toast(R.string.pass_sites_null);
                        } else {
                            submit1(options);
                        }
        }
    }

    private void submit(final Map<String, String> options) {
        if (!mIRecordView.isNetworkConnected()) {
            mIRecordView.toast(R.string.network_not_connected);
            return;
        }

        RestAdapter adapter = new RestAdapter.Builder().setEndpoint("https://m.freight.example/").build();
        IOrderApi api = adapter.create(IOrderApi.class);
        mIRecordView.loading(true);
        api.oderEdit(options, new Callback<ReturnBase>() {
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
                // The "which" flag set to "edit" lets the printer screen tell an edited order from
                // a newly recorded one.
                bundle.putString("which","edit");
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

    /**
     * On success this path only hides the loading indicator. It does not print, open another
     * screen, or close the view, and only a non-SUCCESS reply shows a message.
     */
    private void submit1(final Map<String, String> options) {
        if (!mIRecordView.isNetworkConnected()) {
            mIRecordView.toast(R.string.network_not_connected);
            return;
        }

        RestAdapter adapter = new RestAdapter.Builder().setEndpoint("https://m.freight.example/").build();
        IOrderApi api = adapter.create(IOrderApi.class);
        mIRecordView.loading(true);
        api.oderEdit1(options, new Callback<ReturnBase>() {
            @Override
            public void success(ReturnBase returnBase, Response response) {
                mIRecordView.loading(false);
                ReturnCode code = returnBase.getReturnCode();
                Log.d("777",returnBase.getMessage()+"");
                if (null == code || !ReturnCode.SUCCESS.equals(code)) {
                    mIRecordView.toast(returnBase.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                mIRecordView.loading(false);
                mIRecordView.toast(R.string.http_exception_error);
            }
        });
    }

    /**
     * No network or login check is made here. The user code is read from the stored user info, and
     * shortCode is sent as a decimal string.
     */
    public void initSortOrderCode(int shortCode){
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint("http://m.freight.example/").build();
        IOrderApi api = adapter.create(IOrderApi.class);
        mIRecordView.loading(true);
        api.initShortOrderCode(BaseApp.gainContext().getUserInfo().getCode(), shortCode+"", new Callback<Map<String, String>>() {
            @Override
            public void success(Map<String, String> objectMap, Response response) {
                mIRecordView.loading(false);
                // The reply's "message" value is shown whatever the outcome, since no return code
                // is inspected.
                mIRecordView.toast(objectMap.get("message"));
            }

            @Override
            public void failure(RetrofitError error) {
                mIRecordView.loading(false);
                mIRecordView.toast(R.string.http_exception_error);
            }
        });
    }
}
