/*
 * Presenter behind IRecord screens. Each request builds a Retrofit adapter and IOrderApi, checks
 * the network, and hands its reply to either the shared shortCodeCallback or a SaveCallback.
 * SaveCallback is the common success path for all three save methods: it puts the returned order
 * code into the submitted map, opens BTPrinterActivity with that map, and then runs the method's
 * own follow-up. That follow-up is finishMe, a fresh short code, or an incremented short code.
 */
package com.sollaro.kt56.presenter;

import android.os.Bundle;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.OrderPrint;
import com.sollaro.kt56.model.bean.ReturnBase;
import com.sollaro.kt56.model.bean.ReturnCode;
import com.sollaro.kt56.model.bean.UserBean;
import com.sollaro.kt56.module.print.BTPrinterActivity;
import com.sollaro.kt56.module.record.IRecord;
import com.sollaro.kt56.network.IOrderApi;
import com.sollaro.kt56.utils.ToolString;

import java.util.Map;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 收件开单、二维码录单：取流水号，保存运单，成功后打印
 */
public class RecordPresenter {

    /**
     * The screen that receives toasts, the loading state and results; it is also asked for the
     * network state before every request.
     */
    private IRecord mIRecordView;

    public RecordPresenter(IRecord view) {
        this.mIRecordView = view;
    }

    /**
     * 获取流水号，结果交给 setShortCodeTwo（回复里的 shortOrderCode）
     */
    public void getShortOrderCode() {
        // Without a logged-in user, nothing is requested and no message is shown.
        UserBean user = BaseApp.gainContext().getUserInfo();
        if (user == null) {
            return;
        }
        if (!mIRecordView.isNetworkConnected()) {
            mIRecordView.toast(R.string.network_not_connected);
            return;
        }
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint("http://m.freight.example/").build();
        IOrderApi api = adapter.create(IOrderApi.class);
        // The reply goes to shortCodeCallback, which fills the second short-code part.
        api.getShortOrderCode(user.getCode(), shortCodeCallback);
    }

    /**
     * 录单：校验费用合计、代收打卡的银行信息、件数、途经站点
     */
    public void record(Map<String, String> options) {
        // Sums the four payment fields, each passed through emptyToString with "0" as the
        // fallback. For example, CONSIGNEEPAY 50 and SHIPMENTSPAY 30 with the others empty give
        // 80, which must equal TRANSPORT_FEE. A non-numeric value makes Float.parseFloat throw
        // NumberFormatException.
        float sumFee = Float.parseFloat(ToolString.emptyToString(options.get("CONSIGNEEPAY"), "0"))
                + Float.parseFloat(ToolString.emptyToString(options.get("SHIPMENTSPAY"), "0"))
                + Float.parseFloat(ToolString.emptyToString(options.get("CHECKOUTPAY"), "0"))
                + Float.parseFloat(ToolString.emptyToString(options.get("DEDUCTPAY"), "0"));
        // Checks run in order and only the first failure is reported: the fee total, then bank
        // details when collectionPay is "1", then a piece count that is neither empty nor "0",
        // then a pass-site code.
        if (sumFee != Float.parseFloat(ToolString.emptyToString(options.get("TRANSPORT_FEE"), "0"))) {
            mIRecordView.toast(R.string.transportfee_error);
        } else if ("1".equals(options.get("collectionPay"))
                && (ToolString.isEmpty(options.get("ACCOUNT_NAME")) || ToolString.isEmpty(options.get("BANK_ACCOUNT")))) {
            mIRecordView.toast(R.string.bank_info_null);
        } else if (ToolString.isEmpty(options.get("CARGO_NUMBER")) || "0".equals(options.get("CARGO_NUMBER"))) {
            mIRecordView.toast(R.string.cargo_number_null);
        } else if (ToolString.isEmpty(options.get("PASS_SITES_CODE"))) {
            mIRecordView.toast(R.string.pass_sites_null);
        } else if (!mIRecordView.isNetworkConnected()) {
            mIRecordView.toast(R.string.network_not_connected);
        } else {
            RestAdapter adapter = new RestAdapter.Builder().setEndpoint("https://m.freight.example/").build();
            IOrderApi api = adapter.create(IOrderApi.class);
            // Loading is switched on only after all checks pass; SaveCallback switches it off on
            // both success and failure.
            mIRecordView.loading(true);
            api.record(options, new SaveCallback(options) {
                @Override
                void saved() {
                    // finishMe runs after overlay has opened BTPrinterActivity.
                    mIRecordView.finishMe();
                }
            });
        }
    }

    /**
     * 二维码录单（机器录入），成功后打印 print_number 份并刷新流水号
     */
    public void submit_QR(Map<String, String> options) {
        // Unlike record, the machine entry is sent without any field checks. The options map may
        // carry print_number, which BTPrinterActivity uses as its copy count.
        if (!mIRecordView.isNetworkConnected()) {
            mIRecordView.toast(R.string.network_not_connected);
            return;
        }
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint("http://m.freight.example/").build();
        IOrderApi api = adapter.create(IOrderApi.class);
        mIRecordView.loading(true);
        api.record_machine(options, new SaveCallback(options) {
            @Override
            void saved() {
                // Requests a new short code so the next entry shows an updated second part.
                getShortOrderCode();
            }
        });
    }

    /**
     * 二维码录单（园区、中转物流），成功后打印并按园区和中转物流递增流水号
     */
    public void submit_QRNew(final Map<String, String> options) {
        if (!mIRecordView.isNetworkConnected()) {
            mIRecordView.toast(R.string.network_not_connected);
            return;
        }
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint("http://m.freight.example/").build();
        IOrderApi api = adapter.create(IOrderApi.class);
        mIRecordView.loading(true);
        api.record_machine(options, new SaveCallback(options) {
            @Override
            void saved() {
                // The follow-up sends the userCode, packCode, appointLogisticsnew and sitesCode
                // values from the saved map to addShortOrderCode; its reply updates the short code
                // through shortCodeCallback.
                RestAdapter adapter = new RestAdapter.Builder().setEndpoint("http://m.logistics.example/").build();
                IOrderApi api = adapter.create(IOrderApi.class);
                api.addShortOrderCode(options.get("userCode"), options.get("packCode"), options.get("appointLogisticsnew"),
                        options.get("sitesCode"), shortCodeCallback);
            }
        });
    }

    /**
     * 流水号回调：把服务器给的流水号显示出来
     */
    private final Callback<Map<String, String>> shortCodeCallback = new Callback<Map<String, String>>() {
            @Override
            public void success(Map<String, String> map, Response response) {
                // A null body is ignored. Otherwise the shortOrderCode entry, possibly null, goes
                // to setShortCodeTwo, which in RecordActivity hides the field when the code is
                // empty.
                if (map != null) {
                    mIRecordView.setShortCodeTwo(map.get("shortOrderCode"));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Failures show only a generic network error toast.
                mIRecordView.toast(R.string.http_exception_error);
            }
        };

    /**
     * 保存回调：成功时 message 是新运单号，打印后交给 saved()；失败提示 message
     */
    private abstract class SaveCallback implements Callback<ReturnBase> {
        /**
         * The submitted map. success writes orderCode into it, so the caller's map changes too.
         */
        private Map<String, String> order;

        SaveCallback(Map<String, String> order) {
            this.order = order;
        }

        abstract void saved();

        @Override
        public void success(ReturnBase result, Response response) {
            // Loading is cleared first, so every reply ends the loading state.
            mIRecordView.loading(false);
            ReturnCode code = result.getReturnCode();
            // A missing or non-success return code shows the server message and skips both
            // printing and saved().
            if (null == code || !ReturnCode.SUCCESS.equals(code)) {
                mIRecordView.toast(result.getMessage());
                return;
            }
            // On success, message holds the new order code, which the ticket prints as 运单号 and as
            // its barcode.
            order.put("orderCode", result.getMessage());
            OrderPrint printOrder = new OrderPrint();
            printOrder.setOrder(order);
            Bundle bundle = new Bundle();
            // No which extra is added, so the ticket always uses the plain consignment title.
            bundle.putSerializable("orderdatas", printOrder);
            mIRecordView.overlay(BTPrinterActivity.class, bundle);
            // saved() runs right after the print screen is opened, not after printing finishes.
            saved();
        }

        @Override
        public void failure(RetrofitError error) {
            // A transport failure neither prints nor runs saved().
            mIRecordView.loading(false);
            mIRecordView.toast(R.string.http_exception_error);
        }
    }
}
