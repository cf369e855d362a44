/*
 * Shows one freight order received as a Serializable "order" extra, and lets the user void it on
 * the server, open it for editing, or print its label. onCreate binds the views, then initView
 * decides from the logged-in site and the order status whether the operation bar lltCZ and the
 * title's void text appear, and bindDatas fills the text views. Label printing usually takes two
 * steps: printLable fills the shared wifiPrintBean and asks the printer service for its status,
 * and mBroadcastReceiver prints that bean when a matching zero status comes back. Printer type 4
 * skips the query and prints at once through sendLabelT3Old.
 */
package com.sollaro.kt56.module.ordermanagment;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.OrderBean;
import com.sollaro.kt56.model.bean.ReturnBase;
import com.sollaro.kt56.model.bean.ReturnCode;
import com.sollaro.kt56.model.bean.UserBean;
import com.sollaro.kt56.model.bean.WifiPrintBean;
import com.sollaro.kt56.module.print.BTPrinterActivity;
import com.sollaro.kt56.module.print.BTSetActivity;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.network.IOrderApi;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.sollaro.kt56.widget.PrintLableDialog;

import java.util.HashMap;
import java.util.Map;

import rego.PrintLib.printLibException;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The helpers called here without definition (toast, loading, overlay, forward, finishMe and
 * mbaseApp) come from BaseActivity's inheritance chain.
 */
public class OrderDetailActivtiy extends BaseActivity {

    /**
     * Bound fields are package-private so that the binder class in this package can assign them.
     * Each id must exist in activity_order_detail, or binding fails in onCreate.
     */
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.tv_cargo_code)
    TextView tvCargoCode;
    @Bind(R.id.tv_cargo_info)
    TextView tvCargoInfo;
    @Bind(R.id.tv_consignee)
    TextView tvConsignee;
    @Bind(R.id.tv_shipper)
    TextView tvShipper;
    @Bind(R.id.tv_freight_amount)
    TextView tvFreightAmount;
    @Bind(R.id.tv_freight_fee)
    TextView tvFreightFee;
    @Bind(R.id.tv_delivery_charge)
    TextView tvDeliveryCharge;
    @Bind(R.id.tv_bill_money)
    TextView tvBillMoney;
    @Bind(R.id.tv_discounted_money)
    TextView tvDiscountedMoney;
    @Bind(R.id.tv_discounted)
    TextView tvDiscounted;
    @Bind(R.id.tv_money_other)
    TextView tvMoneyOther;
    @Bind(R.id.tv_onget)
    TextView tvOnget;
    @Bind(R.id.tv_cash)
    TextView tvCash;
    @Bind(R.id.tv_onback)
    TextView tvOnback;
    @Bind(R.id.tv_deduct)
    TextView tvDeduct;
    @Bind(R.id.tv_advance_regular)
    TextView tvAdvanceRegular;
    @Bind(R.id.tv_advance_Informal)
    TextView tvAdvanceInformal;
    @Bind(R.id.tv_collection_money)
    TextView tvCollectionMoney;
    @Bind(R.id.tv_account_name)
    TextView tvAccountName;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.tv_account_number)
    TextView tvAccountNumber;
    @Bind(R.id.llt_bank_info)
    LinearLayout lltBankInfo;
    @Bind(R.id.tv_receipt)
    TextView tvReceipt;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.tv_doorin)
    TextView tvDoorin;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_cargo_status)
    TextView tvCargoStatus;
    @Bind(R.id.tv_consignee_area)
    TextView tvConsigneeArea;
    @Bind(R.id.btn_edit)
    Button btnEdit;
    @Bind(R.id.llt_cz)
    LinearLayout lltCZ;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.btn_del)
    Button btn_del;

    /**
     * The order shown on this screen, read once in onCreate and used by every handler. initView
     * and the handlers dereference it directly, while only bindDatas checks it for null.
     */
    private OrderBean order;
    /**
     * Label data shared by two steps: printLable fills it, and mBroadcastReceiver prints it once
     * the printer reports ready. A second print started before the reply arrives overwrites what
     * the first one stored.
     */
    WifiPrintBean wifiPrintBean = new WifiPrintBean();
    /**
     * Request codes are attached to printer status queries and echoed back in the
     * printer.request_code extra. They let mBroadcastReceiver tell which query a status reply
     * answers.
     */
    private static final int REQUEST_PRINT_RECEIPT = 0xfc;
    private static final int REQUEST_PRINT_LABEL = 0xfd;
    private static final int MAIN_QUERY_PRINTER_STATUS = 0xfe;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of these steps matters. The layout must be set before ButterKnife.bind looks
        // up views, and both the views and order must be in place before initView, initListener
        // and bindDatas use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // getSerializableExtra returns null when the activity was started without an "order"
        // extra, and initView would then throw on the first getter.
        order = (OrderBean) getIntent().getSerializableExtra("order");
        initView();
        initListener();
        bindDatas();
    }

    protected void initView() {
        title.setTitle("运单详情");
        title.setRightText("作废");
        title.setRightTextVisible(false);
        String code = order.getSHIPMENT_SITES_CODE();
        String trackStatus = order.getORDER_TRACK_STATUS();
        // The void controls appear only when a user with site info is logged in, the order's
        // shipment site code equals that login site code, and the track status is exactly "1".
        // Example: order site A, user site A, status "1" shows lltCZ and the title text; status
        // "2", or site B, hides both.
        if (BaseApp.gainContext().getUserInfo() != null && BaseApp.gainContext().getUserInfo().getLoginSitesInfo() != null){
            String userSitesCode = (String) BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode");
            if (code != null && code.equals(userSitesCode) && trackStatus != null && "1".equals(trackStatus)){
                lltCZ.setVisibility(View.VISIBLE);
                title.setRightTextVisible(true);
            } else {
                lltCZ.setVisibility(View.GONE);
                title.setRightTextVisible(false);
            }
        } else {
            lltCZ.setVisibility(View.GONE);
            title.setRightTextVisible(false);
        }
        // A closeDeleteFlag of "1" hides the title's void text in every case, but leaves lltCZ as
        // decided above. The flag must be non-null for this equals call.
        if(BaseApp.closeDeleteFlag.equals("1")){
            title.setRightTextVisible(false);
        }
        // One receiver handles both actions. It stays registered until onDestroy, so status
        // replies reach it while the activity exists.
        registerReceiver(mBroadcastReceiver, new IntentFilter("action.device.real.status"));
        registerReceiver(mBroadcastReceiver, new IntentFilter("action.device.label.response"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initView. Without this, the system would keep a
        // reference to the receiver, and through it to the destroyed activity.
        unregisterReceiver(mBroadcastReceiver);
    }

    protected void initListener() {
        // The title's right text appears only under initView's conditions, and it runs the same
        // void flow as btn_del.
        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                del();
            }
        });
    }

    /**
     * Asks for confirmation and, on OK, voids the order through the revocation call. The request
     * carries the order's CARGO_CODE under orderCode, plus the current user's code and login site
     * code. Both user lookups assume a logged-in user with site info; otherwise they throw inside
     * the click handler.
     */
    @OnClick(R.id.btn_del)
    void del() {
        ToolAlert.dialog(this, "作废", "确认要作废运单吗？", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                Map<String, String> options = new HashMap<>();
                options.put("orderCode", order.getCARGO_CODE());
                options.put("userCode", BaseApp.gainContext().getUserInfo().getCode());
                options.put("sitesCode", (String) BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode"));
                // A new RestAdapter and API proxy are built on every confirmation. The call is
                // asynchronous, and on Android Retrofit runs its Callback on the main thread, so
                // the callback may touch views.
                RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint("http://m.freight.example/").build();
                IOrderApi orderApi = restAdapter.create(IOrderApi.class);
                // The loading indicator turned on here is turned off in both failure and success,
                // so every outcome ends it.
                loading(true);
                orderApi.revocation(options, new Callback<ReturnBase>() {

                    @Override
                    public void failure(RetrofitError arg0) {
                        loading(false);
                        toast(R.string.http_exception_error);

                    }

                    @Override
                    public void success(ReturnBase result, Response arg1) {
                        loading(false);
                        ReturnCode returnCode = result.getReturnCode();
                        // Only a non-null code equal to ReturnCode.SUCCESS counts as success, and
                        // the activity then closes through finishMe. Any other code shows the
                        // server's message and leaves the screen open.
                        if (returnCode != null && ReturnCode.SUCCESS.equals(returnCode)) {
                            toast("运单作废成功！");
                            finishMe();
                        } else {
                            toast(result.getMessage());
                        }
                    }

                });

            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Passes the same order under the "order" key to OrderEditActivity through overlay. bindDatas
     * is private and runs only from onCreate, so this screen keeps showing the old values
     * afterwards.
     */
    @OnClick(R.id.btn_edit)
    void editOrder() {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("order", order);
        overlay(OrderEditActivity.class, mBundle);
    }

    /**
     * Shows a dialog asking how many copies to print. OK with a count of 0 only shows a toast and
     * keeps the dialog open, because dismiss is skipped on that branch.
     */
    @OnClick(R.id.btn_print_lable)
    void printLable() {
        final PrintLableDialog.Builder builder = new PrintLableDialog.Builder(this);
        builder.setTitle("打印标签");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int printTime = builder.getPrintTime();
                if (printTime == 0){
                    toast("请输入打印次数！");
                } else {
                    // Copies the order into wifiPrintBean. Text fields pass "" and the four
                    // payment amounts and the fee pass "0" as the fallback to emptyToString,
                    // because sendLabelT3Old parses those amounts as numbers.
                    wifiPrintBean.setOrderNumber(ToolString.emptyToString(order.getORDER_CODE(), ""));
                    wifiPrintBean.setOrderCode(ToolString.emptyToString(order.getSHORT_ORDER_CODE(), ""));
                    wifiPrintBean.setConsignee(ToolString.emptyToString(order.getCONSIGNEE_SITES_NAME(), ""));
                    wifiPrintBean.setCargoName(ToolString.emptyToString(order.getCARGO_NAME(), ""));
                    wifiPrintBean.setCargoNumber(ToolString.emptyToString(order.getCARGO_NUMBER(), ""));
                    wifiPrintBean.setConsigneeName(ToolString.emptyToString(order.getCONSIGNEE_NAME(), ""));
                    // The logistics info is the login site's sitesName, so this line also needs a
                    // logged-in user with site info.
                    wifiPrintBean.setLogisticsInfo(ToolString.emptyToString(BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesName"), ""));
                    wifiPrintBean.setTime(printTime);
                    wifiPrintBean.setConsigneePhone(ToolString.emptyToString(order.getCONSIGNEE_PHONE(), ""));
                    wifiPrintBean.setShipmentName(ToolString.emptyToString(order.getSHIPMENTS_NAME(), ""));
                    wifiPrintBean.setShipmentPhone(ToolString.emptyToString(order.getSHIPMENTS_PHONE(), ""));
                    wifiPrintBean.setCONSIGNEE_PAY(ToolString.emptyToString(order.getCONSIGNEE_PAY(), "0"));
                    wifiPrintBean.setSHIPMENTS_PAY(ToolString.emptyToString(order.getSHIPMENTS_PAY(), "0"));
                    wifiPrintBean.setCHECKOUT_PAY(ToolString.emptyToString(order.getCHECKOUT_PAY(), "0"));
                    wifiPrintBean.setDEDUCT_PAY(ToolString.emptyToString(order.getDEDUCT_PAY(), "0"));
                    wifiPrintBean.setShipment(ToolString.emptyToString(order.getSHIPMENT_SITES_NAME(), ""));
                    wifiPrintBean.setFreeSum(ToolString.emptyToString(order.getTRANSPORT_FEE(), "0"));
                    wifiPrintBean.setAddress(ToolString.emptyToString(order.getDELIVERY_ADDRESS(), ""));


                    try {
                        // Dispatches by label printer version and printer type. Type 4 prints at
                        // once through sendLabelT3Old. Other types send a status query and leave
                        // printing to mBroadcastReceiver. Under version 0, type 1 opens Bluetooth
                        // setup instead. A version other than 0 or 1 prints nothing and just
                        // closes the dialog.
                        if(BaseApp.gainContext().getLablePrinterVersion() == 0){

                            // Type 1 sends the user to Bluetooth setup with from="lable" and
                            // prints nothing now.
                            if(mbaseApp.getPrinterType()==4){
                                sendLabelT3Old(wifiPrintBean,ToolString.emptyToString(order.getDELIVERY_ADDRESS(), ""),ToolString.emptyToString(order.getTRANSPORT_FEE(), ""));

                            }
                            else if(mbaseApp.getPrinterType()==1){


                                Bundle bundle = new Bundle();
                                bundle.putString("from", "lable");
                                overlay(BTSetActivity.class, bundle);
                                ToolAlert.toastShort(getResources().getString(R.string.bt_printer_nocon));
                            }
                            else{
                                // Asks the printer service for printer 0's status, tagged with
                                // REQUEST_PRINT_LABEL. No label is sent here; the reply broadcast
                                // decides whether to print.
                                BaseApp.gainContext().getmGpService().queryPrinterStatus(0,500,REQUEST_PRINT_LABEL);
                            }



                        }else if(BaseApp.gainContext().getLablePrinterVersion() == 1){
                            if(mbaseApp.getPrinterType()==4){
                                sendLabelT3Old(wifiPrintBean,ToolString.emptyToString(order.getDELIVERY_ADDRESS(), ""),ToolString.emptyToString(order.getTRANSPORT_FEE(), ""));
                            }
                            else {
                                BaseApp.gainContext().getmGpService().queryPrinterStatus(0,500,REQUEST_PRINT_LABEL);
                            }
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        toast("打印机服务异常，标签未打印！");
                    }
                    dialog.dismiss();
                }
            }
        });

        builder.setNegativeButton("取消",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.createDialog().show();
    }

    /**
     * Prints the label for the given bean directly as a CPCL page through HPRTPrinterHelper,
     * reading every printed value from the bean. Any exception inside the try is logged and
     * swallowed. The method returns the fixed text "正在打印中" whether or not printing worked.
     */
    public String sendLabelT3Old(WifiPrintBean wifiPrintBean ,String str_add, String str_free) {
        wifiPrintBean.getCargoNumber();
        // The copy count set by printLable from the dialog, later passed to printAreaSize.
        Integer sum_int = wifiPrintBean.getTime();
        //订单编号
        String orderNumber = wifiPrintBean.getOrderNumber();
        //货号
        String orderCode = wifiPrintBean.getOrderCode();
        //到站
        String consigneeArea = wifiPrintBean.getConsignee();
        //货物
        String cargoName = wifiPrintBean.getCargoName();
        wifiPrintBean.getCargoNumber();
        //收货人
        String consigneeName = ToolString.emptyToString(wifiPrintBean.getConsigneeName(), "");
        //收货人号码
        String consigneePhone = ToolString.emptyToString(wifiPrintBean.getConsigneePhone(), "");
        //发货人
        String shipmentName = ToolString.emptyToString(wifiPrintBean.getShipmentName(), "");
        //发货人电话
        String shipmentPhone = ToolString.emptyToString(wifiPrintBean.getShipmentPhone(), "");
        ToolString.emptyToString(BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesName"), "");
        ToolString.emptyToString(BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesPhone"), "");
        ToolString.emptyToString(BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("logisticsName"), "");
        //始发站
        String shipment = ToolString.emptyToString(wifiPrintBean.getShipment(), "");
        //运费
        String freeSum = ToolString.emptyToString(wifiPrintBean.getFreeSum(), "");
        //提付、现付、回付、扣付
        String  consignee_pay = ToolString.emptyToString(wifiPrintBean.getCONSIGNEE_PAY(), "0");
        String  shipments_pay = ToolString.emptyToString(wifiPrintBean.getSHIPMENTS_PAY(), "0");
        String  checkout_pay = ToolString.emptyToString(wifiPrintBean.getCHECKOUT_PAY(), "0");
        String  deduct_pay = ToolString.emptyToString(wifiPrintBean.getDEDUCT_PAY(), "0");
        String payType_my= "";
        int num_sum = 0;
        // Each positive amount is counted; one names its kind, two or more print "拆分". Example:
        // consignee_pay "0", shipments_pay "12.5" gives "现付". A non-numeric amount throws
        // NumberFormatException out of this method, since these parses sit outside the try.
        if(Float.valueOf(consignee_pay)>0.00f){
          payType_my = "提付";
            num_sum = num_sum +1;
        }
        if(Float.valueOf(shipments_pay)>0.00f){
          payType_my = "现付";
            num_sum = num_sum +1;
        }
        if(Float.valueOf(checkout_pay)>0.00f){
          payType_my = "回付";
            num_sum = num_sum +1;
        }
        if(Float.valueOf(deduct_pay)>0.00f){
        payType_my = "扣付";
            num_sum = num_sum +1;
        }
        try {
            if(num_sum>=2){
                payType_my = "拆分";
            }
            String erweima  = "http://56.freight.example/trace?orderCode="+orderNumber;
            String ss = "";
            Log.e("小票内容",ss);

            // Starts the CPCL page, and its last argument is the number of copies. For example,
            // entering 3 in the dialog prints three identical labels.
            HPRTPrinterHelper.printAreaSize("0", "200", "200", "450", String.valueOf(sum_int));

            // Places a QR code at x 410, y 200 that encodes a tracking address built from
            // orderNumber, so each label points to its own order.
            HPRTPrinterHelper.PrintQR("BARCODE", "410", "200", "1", "4", erweima);
            StringBuilder sb = new StringBuilder();
            String address_str = ToolString.emptyToString("地址:"+wifiPrintBean.getAddress(),"");
            HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, 32, "250", "80", "顺路直递 同城速运", 1, true, 8);


            // Text rows are positioned by x and y in printer dots. From y 160 onward, each row
            // sits 40 dots below the one before.
            HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, 32, "270","120", "货号:"+orderCode, 1, true, 1);

            HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, 24, "10", "160", "始发站:"+shipment+"  到站:"+consigneeArea, 0, false, 1);
            // The freight row joins the payment kind directly to the fee: shipments_pay alone
            // positive and a fee of 25 prints 运费:现付25. When no amount is positive, the kind is
            // empty.
            HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, 24, "10", "200", "货名:"+cargoName+"  运费:"+payType_my+freeSum, 0, false, 1);
            // The address, prefixed with 地址:, fits on one row when it has 12 characters or fewer.
            // Otherwise the first 12 characters go on one row and the rest on a second, which
            // pushes the following rows and the service line down 40. Example: a 10-character
            // address makes 13 characters, so row one holds 地址: plus 9 characters and row two
            // holds the last one. The remainder is never split again, however long.
            if(address_str.length()>12){
                String addressLine1 = address_str.substring(0,12);
                String addressLine2 = address_str.substring(12);

                HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, 24, "10", "240", addressLine1, 0, false, 1);
                HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, 24, "10", "280", addressLine2, 0, false, 1);

                HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, 24, "10", "320", "收货人:"+consigneeName+"  "+consigneePhone, 0, false, 1);
                HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, 24, "10", "360", "发货人:"+shipmentName+"  "+shipmentPhone, 0, false, 1);
                HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, 32, "260","400", "服务电话:0351-0000000", 1, true, 1);

            }            else{
                HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, 24, "10", "240", address_str, 0, false, 1);

                HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, 24, "10", "280", "收货人:"+consigneeName+"  "+consigneePhone, 0, false, 1);

                HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, 24, "10", "320", "发货人:"+shipmentName+"  "+shipmentPhone, 0, false, 1);
                HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, 32, "260","360", "服务电话:0351-0000000", 1, true, 1);

            }

            // Form closes the page and Print sends it, so both must come after every text and QR
            // call.
            HPRTPrinterHelper.Form();
            HPRTPrinterHelper.Print();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "正在打印中";
    }

    /**
     * Checks the Bluetooth receipt printer without printing anything. With no user it goes to
     * login. With no printer, or a status query that throws, it opens BTSetActivity with
     * from="order". State 3 only shows bt_printer_npaper. State 1 shows bt_printer_con_break and
     * reopens setup. Any other state shows bt_printer_start.
     */
    void print_rego(){
        UserBean userBean = mbaseApp.getUserInfo();
        if(userBean == null){
            ToolAlert.toastShort(getResources().getString(R.string.user_null));
            forward(LoginActivity.class);
        }else {
            if(mbaseApp.getPrinter()==null){

                Bundle bundle = new Bundle();
                bundle.putString("from", "order");
                overlay(BTSetActivity.class, bundle);
                ToolAlert.toastShort(getResources().getString(R.string.bt_printer_nocon));

            }
            else{
                int state1 = 0;
                try {
                    state1 = this.mbaseApp.getPrinter().ASCII_QueryPrinterStatus(this.mbaseApp.getState());
                } catch (printLibException e) {

                    Bundle bundle = new Bundle();
                    bundle.putString("from", "order");
                    overlay(BTSetActivity.class, bundle);
                    e.printStackTrace();
                    return;
                }
                if (state1 == 3) {
                    ToolAlert.toastShort(getResources().getString(R.string.bt_printer_npaper));

                } else if (state1 == 1) {
                    ToolAlert.toastShort(getResources().getString(R.string.bt_printer_con_break));
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "order");
                    overlay(BTSetActivity.class, bundle);
                } else {
                    ToolAlert.toastShort(getResources().getString(R.string.bt_printer_start));

                }
            }
        }

    }

    /**
     * Fills every text view from order and does nothing when order is null. Getter values are
     * concatenated as they are, so a null field shows the word null after its label.
     */
    private void bindDatas() {
        if (order != null) {
            tvCargoStatus.setText("");
            tvCargoCode.setText("货号：" + order.getSHORT_ORDER_CODE());
            // Orders whose consignee site code equals this fixed code show the free-text
            // CONSIGNEE_AREA; all other orders show the consignee site's name.
            if (!ToolString.isEmpty(order.getCONSIGNEE_SITES_CODE()) && "30775dc4c145431fa19b3a5cb630f2bd".equals(order.getCONSIGNEE_SITES_CODE())) {
                tvConsigneeArea.setText("到站：" + order.getCONSIGNEE_AREA() );
            } else {
                tvConsigneeArea.setText("到站：" + order.getCONSIGNEE_SITES_NAME() );
            }

            StringBuilder sb = new StringBuilder("货物：");
            sb.append(order.getCARGO_NAME()).append(" | ");
            // Only the first quantity that is non-empty and not exactly "0" is shown: pieces, else
            // weight in tonnes, else volume in cubic metres. Example: a cargo name Box,
            // CARGO_NUMBER "0" and WEIGHT "1.5" give 货物：Box |   1.5吨. A value such as "0.0" is not
            // equal to "0", so it is shown.
            if (!ToolString.isEmpty(order.getCARGO_NUMBER()) && !"0".equals(order.getCARGO_NUMBER())) {
                sb.append(order.getCARGO_NUMBER()).append("件");
            } else if (!ToolString.isEmpty(order.getWEIGHT()) && !"0".equals(order.getWEIGHT())) {
                sb.append("  ").append(order.getWEIGHT()).append("吨");
            } else if (!ToolString.isEmpty(order.getVOLUME()) && !"0".equals(order.getVOLUME())) {
                sb.append("  ").append(order.getVOLUME()).append("方");
            }
            tvCargoInfo.setText(sb.toString());
            tvConsignee.setText("收货人：" + order.getCONSIGNEE_NAME() + "  " + order.getCONSIGNEE_PHONE());
            tvShipper.setText("发货人：" + order.getSHIPMENTS_NAME() + "  " + order.getSHIPMENTS_PHONE());
            tvDate.setText("日期：" + order.getCREATE_TIME());
            tvFreightAmount.setText("合计：" + order.getTRANSPORT_FEE()+ "元");
            tvFreightFee.setText("长途运费：" + order.getLONG_DISTANCE_FEE());
            tvDeliveryCharge.setText("送货费：" + order.getDELIVERY_FEE());
            tvBillMoney.setText("提货费：" + order.getTAKE_FEE());
            tvDiscountedMoney.setText("报价额：" + order.getINSURED_SUM());
            tvDiscounted.setText("保价费：" + order.getINSURED_FEE());
            tvMoneyOther.setText("其他费：" + order.getOTHER_FEE());
            tvOnget.setText("提付：" + order.getCONSIGNEE_PAY());
            tvCash.setText("现付：" + order.getSHIPMENTS_PAY());
            tvOnback.setText("回付：" + order.getCHECKOUT_PAY());
            tvDeduct.setText("扣付：" + order.getDEDUCT_PAY());
            tvAdvanceRegular.setText("明垫：" + order.getLIGHT_BACK_PRICE());
            tvAdvanceInformal.setText("暗垫：" + order.getDARK_BACK_PRICE());

            String CollectionPayType = order.getCOLLECTION_PAY();
            // Collection on delivery appears only when COLLECTION_DELIVERY is non-empty and not
            // "0". Pay type "0" means cash and hides the bank block. Pay type "1" means card and
            // shows the account name, bank and account number. Any other pay type matches neither
            // branch, so tvCollectionMoney and lltBankInfo stay as the layout set them.
            if (!ToolString.isEmpty(order.getCOLLECTION_DELIVERY()) && !"0".equals(order.getCOLLECTION_DELIVERY())) {
                if ("0".equals(CollectionPayType)) {
                    lltBankInfo.setVisibility(View.GONE);
                    tvCollectionMoney.setText("代收:" + order.getCOLLECTION_DELIVERY()+"元" + " (现金)");
                } else if ("1".equals(CollectionPayType)) {
                    tvCollectionMoney.setText("代收:" + order.getCOLLECTION_DELIVERY() + "元"+ " (打卡)");
                    lltBankInfo.setVisibility(View.VISIBLE);
                    tvAccountName.setText(order.getACCOUNT_NAME());
                    tvBank.setText(order.getBANK());
                    tvAccountNumber.setText(order.getBANK_ACCOUNT());

                }
            } else {
                lltBankInfo.setVisibility(View.GONE);
                tvCollectionMoney.setText("无");
            }

            // Each of the three flags shows its tag only when it is exactly "1"; null or any other
            // value hides it.
            if ("1".equals(order.getIS_RETURN())) {
                tvReceipt.setVisibility(View.VISIBLE);
            } else {
                tvReceipt.setVisibility(View.GONE);
            }
            if ("1".equals(order.getWAIT_NOTICE())) {
                tvNotice.setVisibility(View.VISIBLE);
            } else {
                tvNotice.setVisibility(View.GONE);
            }
            if ("1".equals(order.getDELIVERY_TYPE())) {
                tvDoorin.setVisibility(View.VISIBLE);
            } else {
                tvDoorin.setVisibility(View.GONE);
            }

            tvRemark.setText(order.getREMARK());
        }
    }



    /**
     * Runs on the main thread for each broadcast it was registered for. Status replies are routed
     * by printer.request_code, and a missing status extra defaults to 16, which is the
     * query-timeout bit.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("action.device.real.status")) {
                int requestCode = intent.getIntExtra("printer.request_code", -1);
                if (requestCode == MAIN_QUERY_PRINTER_STATUS) {
                    int status = intent.getIntExtra("action.printer.real.status", 16);

                    // The status is a bit set: 1 offline, 2 out of paper, 4 cover open, 8 error,
                    // 16 query timeout. The offline bit also opens BTSetActivity with
                    // from="order".
                    if (status != 0) {
                        String msg = "打印机 ";
                        if ((byte) (status & 1) > 0) {
                            msg += "脱机";
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "order");
                            overlay(BTSetActivity.class, bundle);
                            ToolAlert.toastShort(getResources().getString(R.string.bt_printer_nocon));
                        }
                        if ((byte) (status & 2) > 0) {
                            msg += "缺纸";

                        }
                        if ((byte) (status & 4) > 0) {
                            msg += "打印机开盖";

                        }
                        if ((byte) (status & 8) > 0) {
                            msg += "打印机出错";

                        }
                        if ((byte) (status & 16) > 0) {
                            msg += "查询超时";

                        }


                    }
                }else if (requestCode == REQUEST_PRINT_LABEL) {
                    int status = intent.getIntExtra("action.printer.real.status", 16);

                    // A status of 0 means the printer is ready. The label stored in wifiPrintBean
                    // is then sent through BTPrinterActivity.sendLabel, as long as printLable has
                    // set its cargo number.
                    if (status == 0) {
                        if(wifiPrintBean.getCargoNumber()!=null){
                            BTPrinterActivity.sendLabel(wifiPrintBean);
                        }else{
                            String msg = "打印机 ";
                            if ((byte) (status & 1) > 0) {
                                msg += "脱机";
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "lable");
                                overlay(BTSetActivity.class, bundle);
                                ToolAlert.toastShort(getResources().getString(R.string.bt_printer_nocon));
                            }
                            if ((byte) (status & 2) > 0) {
                                msg += "缺纸";

                            }
                            if ((byte) (status & 4) > 0) {
                                msg += "打印机开盖";

                            }
                            if ((byte) (status & 8) > 0) {
                                msg += "打印机出错";

                            }
                            if ((byte) (status & 16) > 0) {
                                msg += "查询超时";

                            }
                        }

                    } else {
                        // A non-zero status adds the text for each set bit to one toast. Example:
                        // status 3 shows 打印机 脱机缺纸 and, because bit 1 is set, also opens Bluetooth
                        // setup with from="lable".
                        String msg = "打印机 ";
                        if ((byte) (status & 1) > 0) {
                            msg += "脱机";
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "lable");
                            overlay(BTSetActivity.class, bundle);
                            ToolAlert.toastShort(getResources().getString(R.string.bt_printer_nocon));
                        }
                        if ((byte) (status & 2) > 0) {
                            msg += "缺纸";

                        }
                        if ((byte) (status & 4) > 0) {
                            msg += "打印机开盖";

                        }
                        if ((byte) (status & 8) > 0) {
                            msg += "打印机出错";

                        }
                        if ((byte) (status & 16) > 0) {
                            msg += "查询超时";

                        }
                        Toast.makeText(OrderDetailActivtiy.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } else if (requestCode == REQUEST_PRINT_RECEIPT) {
                    // Receipt queries react only to a non-zero status, showing the raw number in
                    // the toast.
                    int status = intent.getIntExtra("action.printer.real.status", 16);
                    if (status != 0) {
                        Toast.makeText(OrderDetailActivtiy.this, "query printer status error" + status, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (action.equals("action.device.receipt.response")) {

            } else if (action.equals("action.device.label.response")) {

                // Reads the label reply bytes and decodes the first cnt of them with the
                // platform's default charset. cnt defaults to 1 when the extra is absent.
                byte[] dataArray = intent.getByteArrayExtra("printer.label.response");
                int cnt = intent.getIntExtra("printer.label.response.cnt", 1);
                String str = new String(dataArray, 0, cnt);
                Log.d("TAG","1");

                // 标签模式的数据
            }
        }
    };
}
