/*
 * Shows one arrival waybill passed in the intent, lets staff release the cargo once the consignee
 * gives a four-digit code, and prints a release slip on a Bluetooth printer. onCreate binds views,
 * reads the ArrivalBean extra and calls bindDatas, which fills the labels and copies the phone,
 * site, track and cargo codes into fields that the send-code and release requests use later.
 * sendAucode creates a code, stores it in auCodeList and asks the server to send it; btn_release
 * calls releaseCargo only for a code in that list. print_rego_release draws the slip on a worker
 * thread, and the isPrinting flag with the main-thread handler refuses overlapping print jobs.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.ArrivalBean;
import com.sollaro.kt56.model.bean.OrderPrint;
import com.sollaro.kt56.model.bean.ReturnBase;
import com.sollaro.kt56.model.bean.ReturnCode;
import com.sollaro.kt56.model.bean.UserBean;
import com.sollaro.kt56.module.print.BTPrinterActivity;
import com.sollaro.kt56.module.print.BTSetActivity;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.network.IOrderApi;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.MyCountTimer;
import com.sollaro.kt56.widget.MyTitleLayout;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rego.PrintLib.printLibException;
import rego.PrintLib.regoPrinter;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ArrivalDetailActivtiy extends BaseActivity {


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
    @Bind(R.id.tv_conaddress)
    TextView tvConaddress;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.llt_arrival)
    LinearLayout lltArrival;
    @Bind(R.id.btn_sendCode)
    Button btn_sendCode;
    @Bind(R.id.edt_auCode)
    EditText edt_auCode;
    @Bind(R.id.btn_print)
    Button btn_print;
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
    @Bind(R.id.llt_collection)
    LinearLayout llt_collection;

    /**
     * Consignee phone taken from the order in bindDatas; sendAucode sends it as "phone".
     */
    private String conphone;
    /**
     * Sent as "trackCode" by btn_release; set in bindDatas.
     */
    String trackCode;
    /**
     * CARGO_CODE of the order, or CODE when that is empty; sent as "cargoLittleCode" on release.
     */
    private String cargoLittleCode;
    /**
     * Sent as "uniqueOrderCode" by btn_release; set in bindDatas.
     */
    String uniqueOrderCode;
    /**
     * CONSIGNEE_SITES_CODE, or CONSIGNEE_SITES when that is empty; sent with each code request.
     */
    private String consigneeSitesCode;

    /**
     * The waybill from the "order" intent extra; bindDatas skips all its work when this is null.
     */
    private ArrivalBean order;

    /**
     * Every code generated on this screen, in order. The list only grows, so after two sends both
     * codes pass the check in btn_release.
     */
    private List<String> auCodeList;

    /**
     * True from the moment a print thread is started until the handler receives message 0, so a
     * second tap in between gets the busy message instead of a second job.
     */
    boolean isPrinting;

    /**
     * Created during field initialisation on the main thread, so handleMessage runs there and
     * isPrinting is only reset on that thread.
     */
    Handler handler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){

                // Message 0 is sent by the print thread after a finished page or a printer
                // exception.
                case 0:
                    isPrinting = false;
                    System.gc();
                    break;
            }
        }
    };

    /**
     * The order of steps matters: the layout must be set before ButterKnife.bind, and the views
     * must be bound before bindDatas writes into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_scan);
        ButterKnife.bind(this);
        order = (ArrivalBean) getIntent().getSerializableExtra("order");
        initView();
        initListener();
        bindDatas();
        // The list exists before any click handler can run, because clicks only arrive after
        // onCreate returns.
        auCodeList = new ArrayList<>();
    }

    protected void initView(){
        title.setTitle("运单详情");
        title.setRightTextVisible(false);

    }

    protected void initListener() {
        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
    * @Description 放货方法
    * @Parms []
    * @return void
    */
    @OnClick(R.id.btn_release)
    void btn_release(){
        // Trimming lets an entry with stray spaces still match a stored code.
        String auCode = edt_auCode.getText().toString().trim();
        if(!TextUtils.isEmpty(auCode)){
            boolean isAu=false;
            // Linear search of the stored codes; with "1234" and "5678" stored, an entry of "5678"
            // sets isAu and proceeds.
            for (String code:auCodeList){
                if(code.equals(auCode)){
                    isAu=true;
                    break;
                }
            }
            if(!isAu) {
                toast("请输入正确的验证码！");
                return;
            }
            // Apart from the two user values, every entry comes from fields set in bindDatas;
            // sitesCode is read from the logged-in user's site info map.
            Map<String,String> options=new HashMap<String, String>();
            options.put("cargoLittleCode",this.cargoLittleCode);
            options.put("userCode",BaseApp.gainContext().getUserInfo().getCode());
            options.put("sitesCode",(String) BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode"));
            options.put("uniqueOrderCode",this.uniqueOrderCode);
            options.put("trackCode",this.trackCode);

            // A new adapter and API proxy is built for each tap; the call is asynchronous and the
            // callbacks run later.
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint("http://m.logistics.example/").build();
            IOrderApi orderApi = restAdapter.create(IOrderApi.class);
            // Both callbacks turn the loading indicator off again, on success and on failure.
            loading(true);
            orderApi.releaseCargo(options, new retrofit.Callback<ReturnBase>() {
                @Override
                public void success(ReturnBase result, Response response) {
                    loading(false);
                    toast(result.getMessage());
                    // On SUCCESS the screen switches to the same state bindDatas shows for an
                    // already released order: print button shown, code entry panel hidden. The
                    // server message is toasted in every case.
                    if(result.getReturnCode().equals(ReturnCode.SUCCESS)){
                        btn_print.setVisibility(View.VISIBLE);
                        lltArrival.setVisibility(View.GONE);
                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    loading(false);
                    toast(R.string.http_exception_error);
                }
            });
        }else{
            toast("请输入验证码！");
        }
    }

    /**
     * @Description 发送验证码方法
     * @Parms []
     * @return void
     */
    @OnClick(R.id.btn_sendCode)
    void sendAucode() {
        // The countdown on the send button starts before the request is made, whatever its
        // outcome.
        MyCountTimer timeCount = new MyCountTimer(btn_sendCode, -851960, -6908266);
        timeCount.start();
        //随机产生四位数的验证码
        int tempCode = new SecureRandom().nextInt(9000) + 1000;
        String auCodeSend = tempCode + "";
        // The code is stored before the request, so it is accepted at release even if the send
        // request fails.
        auCodeList.add(auCodeSend);
        Map<String, String> options = new HashMap<String, String>();
        options.put("phone", conphone);
        options.put("authCode", auCodeSend);
        options.put("consigneeSitesCode", consigneeSitesCode);

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://m.logistics.example/").build();
        IOrderApi orderApi = restAdapter.create(IOrderApi.class);
        loading(true);
        orderApi.sendCode(options, new retrofit.Callback<ReturnBase>() {
            @Override
            public void success(ReturnBase result, Response response) {
                loading(false);
                ReturnCode returnCode = result.getReturnCode();
                // A null return code, or any code other than SUCCESS, shows the server's own
                // message instead of the success text.
                if (returnCode != null && ReturnCode.SUCCESS.equals(returnCode))
                    toast("验证码发送成功！");
                else {
                    toast(result.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                loading(false);
                toast(R.string.http_exception_error);
            }
        });
    }

    /**
    * @Description 数据展示
    * @Parms []
    * @return void
    */
    private void bindDatas() {
        // With no order every label keeps its layout default and the request fields stay null.
        if(order!=null){
            conphone=order.getCONSIGNEE_PHONE();
            trackCode=order.getTRACK_CODE();
            uniqueOrderCode=order.getUNIQUE_ORDER_CODE();
            consigneeSitesCode=order.getCONSIGNEE_SITES_CODE();
            // The site code falls back to CONSIGNEE_SITES when CONSIGNEE_SITES_CODE is empty.
            if(ToolString.isEmpty(consigneeSitesCode)){
                consigneeSitesCode=order.getCONSIGNEE_SITES();
            }

            tvCargoCode.setText("货号："+order.getSHORT_ORDER_CODE());
            cargoLittleCode=order.getCARGO_CODE();
            if(ToolString.isEmpty(cargoLittleCode)){
                cargoLittleCode=order.getCODE();
            }

            // RELEASE_STATUS "0" shows the code entry panel; any other value, including null,
            // shows the print button.
            if("0".equals(order.getRELEASE_STATUS())){
                lltArrival.setVisibility(View.VISIBLE);
            }else{
                btn_print.setVisibility(View.VISIBLE);
            }
            // Only the first of count, weight and volume that is non-empty and not "0" is shown.
            // Name "Tea", count "0", weight "2" gives "货物：Tea |   2吨".
            StringBuilder sb=new StringBuilder("货物：");
            sb.append(order.getCARGO_NAME()).append(" | ");
            if(!ToolString.isEmpty(order.getCARGO_NUMBER())&&!"0".equals(order.getCARGO_NUMBER())){
                sb.append(order.getCARGO_NUMBER()).append("件");
            }else if (!ToolString.isEmpty(order.getWEIGHT())&&!"0".equals(order.getWEIGHT())){
                sb.append("  ").append(order.getWEIGHT()).append("吨");
            }else if (!ToolString.isEmpty(order.getVOLUME())&&!"0".equals(order.getVOLUME())){
                sb.append("  ").append(order.getVOLUME()).append("方");
            }
            tvCargoInfo.setText(sb.toString());

            tvConsignee.setText("收货人："+order.getCONSIGNEE_NAME()+"  "+order.getCONSIGNEE_PHONE());
            tvShipper.setText("发货人：" + order.getSHIPMENTS_NAME() + "  " + order.getSHIPMENTS_PHONE());
            tvDate.setText("发货日期：" + order.getCREATE_TIME());
            tvConaddress.setText("到货地址：" + order.getCONS_ADDRESS());

            String CollectionPayType=order.getCOLLECTION_PAY();
            // No collection amount, or "0", hides the whole collection block. Pay type "0" shows
            // cash and hides the bank block; "1" shows card with the account name, bank and
            // number; any other type leaves the views as the layout set them.
            if (ToolString.isEmpty(order.getCOLLECTION_DELIVERY())||"0".equals(order.getCOLLECTION_DELIVERY())){
                llt_collection.setVisibility(View.GONE);
            }else if("0".equals(CollectionPayType)){
                lltBankInfo.setVisibility(View.GONE);
                tvCollectionMoney.setText("代收:" + order.getCOLLECTION_DELIVERY() + "元 (现金)");
            }else if("1".equals(CollectionPayType)){
                tvCollectionMoney.setText("代收:" + order.getCOLLECTION_DELIVERY() + "元 (打卡)");
                lltBankInfo.setVisibility(View.VISIBLE);
                tvAccountName.setText(ToolString.emptyToString(order.getACCOUNT_NAME(),""));
                tvBank.setText(ToolString.emptyToString(order.getBANK(),""));
                tvAccountNumber.setText(ToolString.emptyToString(order.getBANK_ACCOUNT(),""));
            }
        }
    }

    //普通打印
    void print() {
        // Packs the getOptions map into an OrderPrint and opens BTPrinterActivity with "which" set
        // to "release"; the local order here hides the field of the same name.
        Map<String, String> options = getOptions();
        OrderPrint order = new OrderPrint();
        order.setOrder(options);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdatas", order);
        bundle.putString("which", "release");
        overlay(BTPrinterActivity.class, bundle);
    }

    /**
     * Flattens the order into a string map for the printer screen. Most keys copy one getter each;
     * the consignee and shipper entries combine a site name with a phone.
     */
    public Map<String, String> getOptions() {
        Map<String, String> options = new HashMap<String, String>();
        options.put("orderCode", order.getORDER_CODE());

        // 收货方 （到货方）收货网点名称(SITES_NAME)+" "+到货联系电话 收货网点电话为空显示运单联系电话
        String consigneeSITEPhone = order.getCONSIGNEE_SITES_MOBILE();
        // The consignee side prefers the site mobile and falls back to the pass phone; the shipper
        // side below prefers SHIPMENT_PHONE and falls back to the site mobile. The print thread
        // repeats this choice, so change both together.
        if (TextUtils.isEmpty(consigneeSITEPhone)) {
            consigneeSITEPhone = order.getPass_phone();
        }
        options.put("CONSIGNEE_P",
                "(" + order.getCONSIGNEE_SITES_NAME() + ")" + consigneeSITEPhone + " ");

        options.put("consigneeArea", order.getCONSIGNEE_SITES_NAME());

        // 发货方
        String shipSitePhone = order.getSHIPMENT_PHONE();
        if (TextUtils.isEmpty(shipSitePhone)) {
            shipSitePhone = order.getSHIPMENT_SITES_MOBILE();
        }
        options.put("SHIPPER_P",
                "(" + order.getSHIPMENT_SITES_NAME() + ")" + shipSitePhone);
        String scode = order.getSHORT_ORDER_CODE();
        String s1 = "";
        String s2 = "";
        // For a short code "A-12-3", shortCode1 becomes "A" and shortCode becomes "12"; the third
        // part is not put in the map. An empty code leaves both as "".
        if (!TextUtils.isEmpty(scode)) {
            s1 = scode.split("-")[0];
            s2 = scode.split("-")[1];
            String s = scode.split("-")[2];
        }

        options.put("shortCode1", s1);
        options.put("shortCode", s2);
        options.put("CONSIGNEE_NAME", order.getCONSIGNEE_NAME());
        //运单的收货人电话
        options.put("CONSIGNEE_PHONE", order.getCONSIGNEE_PHONE());
        options.put("SHIPMENTS_NAME", order.getSHIPMENTS_NAME());
        //运单的发货人电话
        options.put("SHIPMENTS_PHONE", order.getSHIPMENTS_PHONE());
        options.put("CARGO_NAME", order.getCARGO_NAME());
        options.put("CARGO_NUMBER", order.getCARGO_NUMBER());
        options.put("VOLUME", order.getVOLUME());
        options.put("WEIGHT", order.getWEIGHT());
        options.put("LONG_DISTANCE_FEE", order.getLONG_DISTANCE_FEE());
        options.put("COLLECTION_DELIVERY", order.getCOLLECTION_DELIVERY());
        options.put("collectionPay", order.getCOLLECTION_PAY());
        options.put("ACCOUNT_NAME", order.getACCOUNT_NAME());
        options.put("BANK", order.getBANK());
        options.put("BANK_ACCOUNT", order.getBANK_ACCOUNT());
        options.put("TRANSPORT_FEE", order.getTRANSPORT_FEE());
        options.put("DELIVERY_FEE", order.getDELIVERY_FEE());
        options.put("TAKE_FEE", order.getTAKE_FEE());
        //保险费
        options.put("INSURED_SUM", order.getINSURED_SUM());
        options.put("INSURED_FEE", order.getINSURED_FEE());
        options.put("OTHER_FEE", order.getOTHER_FEE());
        options.put("SHIPMENTSPAY", order.getSHIPMENTS_PAY());
        options.put("CONSIGNEEPAY", order.getCONSIGNEE_PAY());
        options.put("CHECKOUTPAY", order.getCHECKOUT_PAY());
        options.put("DEDUCTPAY", order.getDEDUCT_PAY());
        options.put("LIGHT_BACK_PRICE", order.getLIGHT_BACK_PRICE());
        options.put("DARK_BACK_PRICE", order.getDARK_BACK_PRICE());

        options.put("IS_RETURN", order.getIS_RETURN());
        options.put("WAIT_NOTICE", order.getWAIT_NOTICE());
        options.put("DELIVERY_TYPE", order.getDELIVERY_TYPE());
        options.put("REMARK", order.getREMARK());
        return options;
    }

    /**
     * Checks run in a fixed order: a missing user goes to login, a missing printer opens printer
     * setup, a running job gets the busy message, and only then is the printer status queried.
     */
    @OnClick(R.id.btn_print)
    void print_rego_release() {
        final UserBean userInfo = mbaseApp.getUserInfo();
        if (userInfo == null) {
            ToolAlert.toastShort(getResources().getString(R.string.user_null));
            forward(LoginActivity.class);// 跳转到登录界面
        } else if (mbaseApp.getPrinter() == null) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "order");
            overlay(BTSetActivity.class, bundle);
            ToolAlert.toastShort(getResources().getString(R.string.bt_printer_nocon));
        } else if (isPrinting) {
            ToolAlert.toastShort(getResources().getString(R.string.bt_printer_busy));
        } else {
            // If the status query throws, state stays 0 and printing goes ahead as if the printer
            // were ready.
            int state = 0;
            try {
                state = mbaseApp.getPrinter().ASCII_QueryPrinterStatus(mbaseApp.getState());
            } catch (printLibException e) {
                e.printStackTrace();
            }
            // Status 3 shows the bt_printer_npaper message; status 1 shows bt_printer_con_break
            // and reopens printer setup; any other value starts the job.
            if (state == 3) {
                ToolAlert.toastShort(getResources().getString(R.string.bt_printer_npaper));
            } else if (state == 1) {
                ToolAlert.toastShort(getResources().getString(R.string.bt_printer_con_break));
                Bundle bundle = new Bundle();
                bundle.putString("from", "order");
                overlay(BTSetActivity.class, bundle);
            } else {
                ToolAlert.toastShort(getResources().getString(R.string.bt_printer_start));
                // The flag is set on the main thread before the worker starts, so a tap that
                // arrives while the slip is drawn finds it already true.
                isPrinting=true;
                new Thread() {
                    @Override
                    public void run() {

                        try {
                            // Opens a 576 by 1400 page and a block rotated by 90 degrees; all
                            // drawing that follows goes through the same printer and state until
                            // CON_PageEnd.
                            mbaseApp.getPrinter().CON_PageStart(mbaseApp.getState(), 576, 1400);
                            mbaseApp.getPrinter().CON_SetSpeed(mbaseApp.getState(), regoPrinter.PrintSpeed._PS_SPEED_10);

                            mbaseApp.getPrinter().DRAW_CreateRotalBlock(mbaseApp.getState(), 5, 5, 1395, 570, regoPrinter.RotatAngle._RA_90);

                            mbaseApp.getPrinter().DRAW_Text(mbaseApp.getState(), 0, 70, "到站：" + order.getCONSIGNEE_SITES_NAME(), 25);

                            //增加网点名称
                            String logisticsName = ToolString.emptyToString(
                                    userInfo.getLoginSitesInfo().get("logisticsName"), "");
                            // The suffix marks the slip as a release note; the title is centered
                            // over a width of 1225 at font size 40 using getCenterX.
                            logisticsName=logisticsName+"（放货单）";
                            if (!ToolString.isEmpty(logisticsName)) {
                                int logisticsNameX = BTPrinterActivity.getCenterX(1225, logisticsName, 40);
                                mbaseApp.getPrinter().DRAW_Text(mbaseApp.getState(), logisticsNameX, 20, logisticsName, 40);
                            }

                            mbaseApp.getPrinter().DRAW_Text(mbaseApp.getState(), 900, 70, "运单号：" + order.getORDER_CODE(), 25);


                            // 先画线
                            int[] hRow = {50, 50, 50, 95, 95, 100};
                            int[] wColumn = {125, 125, 100, 100, 125, 125, 100, 150, 125, 180};
                            mbaseApp.getPrinter().DRAW_Table(mbaseApp.getState(), 0, 95, 1225, 576, 6, 10, hRow, wColumn, 1);

                            // First row: consignee label, name and phone, shipper label, name and
                            // phone, then the cargo code label and value; the flags at index 2 and
                            // 6 are false.
                            boolean[] bValid = {true, true, false, true, true, true, false, true, true, true};
                            String[] strCell = new String[10];
                            strCell[0] = "收货人";
                            strCell[1] = order.getCONSIGNEE_NAME();
                            strCell[2] = order.getCONSIGNEE_PHONE();
                            strCell[3] = "发货人";
                            strCell[4] = order.getSHIPMENTS_NAME();
                            strCell[5] = order.getSHIPMENTS_PHONE();
                            strCell[6] = "货号";
                            String scode = order.getSHORT_ORDER_CODE();
                            String s1 = "";
                            String s2 = "";
                            String s3 = "";
                            // The short code is split into its three dash parts and joined again,
                            // so "A-12-3" prints as "A-12-3" and an empty code prints as "--".
                            if (!TextUtils.isEmpty(scode)) {
                                s1 = scode.split("-")[0];
                                s2 = scode.split("-")[1];
                                s3 = scode.split("-")[2];
                            }
                            strCell[7] = s1 + "-" + s2 + "-" + s3;

                            int[] fs = {25, 25, 25, 25, 25, 25, 25, 25, 25, 25};
                            regoPrinter.AlignType[] at1 = {regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER};
                            regoPrinter.VAlignType[] vat1 = {regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE};
                            mbaseApp.getPrinter().DRAW_TableRow(mbaseApp.getState(), bValid, strCell, fs, at1, vat1);

                            // Header row naming the ten columns that the value row below fills in
                            // the same order.
                            bValid = new boolean[]{true, true, true, true, true, true, true, true, true, true};
                            strCell = new String[]{"货名", "件数", "体积", "重量", "运费合计", "代收货款", "垫付",
                                    "等通知放货", "提货方式", "应收合计"};
                            fs = new int[]{25, 25, 25, 25, 25, 25, 25, 25, 25, 25};
                            at1 = new regoPrinter.AlignType[]{regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER};
                            vat1 = new regoPrinter.VAlignType[]{regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE};
                            mbaseApp.getPrinter().DRAW_TableRow(mbaseApp.getState(), bValid, strCell, fs, at1, vat1);

                            bValid = new boolean[]{true, true, true, true, true, true, true, true, true, true};
                            strCell = new String[10];
                            strCell[0] = order.getCARGO_NAME();
                            strCell[1] = order.getCARGO_NUMBER();
                            strCell[2] = order.getVOLUME();
                            strCell[3] = order.getWEIGHT();
                            strCell[4] = order.getTRANSPORT_FEE();
                            // A missing collection amount prints as "0" and a missing light back
                            // price as blank.
                            strCell[5] = ToolString.emptyToString(order.getCOLLECTION_DELIVERY(), "0");
                            strCell[6] = ToolString.emptyToString(order.getLIGHT_BACK_PRICE(), "");
                            // WAIT_NOTICE "1" prints as yes, anything else as no; DELIVERY_TYPE
                            // "1" prints as door delivery, anything else as self pickup.
                            if((order.getWAIT_NOTICE()).equals("1")){
                                strCell[7] = "是";
                            }else{
                                strCell[7] = "否";
                            }
                            if((order.getDELIVERY_TYPE()).equals("1")){
                              strCell[8] = "上门送货";
                            }else{
                             strCell[8] = "自提";
                            }
                            /*计算*/
                            float takeFee = Float.parseFloat(ToolString.emptyToString(order.getCONSIGNEE_PAY(), "0"));
                            float collectionFee = Float.parseFloat(ToolString.emptyToString(order.getCOLLECTION_DELIVERY(), "0"));
                            strCell[9] = takeFee + collectionFee + "";

                            fs = new int[]{25, 25, 25, 25, 25, 25, 25, 25, 25, 25};
                            at1 = new regoPrinter.AlignType[]{regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER};
                            vat1 = new regoPrinter.VAlignType[]{regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE};
                            mbaseApp.getPrinter().DRAW_TableRow(mbaseApp.getState(), bValid, strCell, fs, at1, vat1);

                            // Service row: only the flags at 0 and 9 are true, and the service
                            // text is fitted by validateLength to 1130, the summed width of
                            // columns 1 to 9, at font size 25.
                            bValid = new boolean[]{true, false, false, false, false, false, false, false, false, true};
                            strCell = new String[]{"服务",
                                    BTPrinterActivity.validateLength(getService(), wColumn[1] + wColumn[2]
                                            + wColumn[3] + wColumn[4] + wColumn[5] + wColumn[6] + wColumn[7]
                                            + wColumn[8] + wColumn[9], 25), "", "", "", "", "", "", "", ""};
                            fs = new int[]{25, 25, 25, 25, 25, 25, 25, 25, 25, 25};
                            at1 = new regoPrinter.AlignType[]{regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_LEFT,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER};
                            vat1 = new regoPrinter.VAlignType[]{regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE};
                            mbaseApp.getPrinter().DRAW_TableRow(mbaseApp.getState(), bValid, strCell, fs, at1, vat1);
                            // Sites row: the flags are true at 0, 4, 5 and 9. The arrival site
                            // text is fitted to 450, the width of columns 1 to 4, and the shipping
                            // site text to 555, the width of columns 6 to 9.
                            bValid = new boolean[]{true, false, false, false, true, true, false, false, false, true};
                            strCell = new String[10];

                            // 收货方
                            String consigneeSITEPhone = order.getCONSIGNEE_SITES_MOBILE();
                            if (TextUtils.isEmpty(consigneeSITEPhone)) {
                                consigneeSITEPhone = order.getPass_phone();
                            }
                            // 发货方
                            String shipSitePhone = order.getSHIPMENT_PHONE();
                            if (TextUtils.isEmpty(shipSitePhone)) {
                                shipSitePhone = order.getSHIPMENT_SITES_MOBILE();
                            }

                            strCell[0] = "到货网点";
                            strCell[1] = BTPrinterActivity.validateLength("(" + order.getCONSIGNEE_SITES_NAME() + ")"
                                            + consigneeSITEPhone + " ",
                                    wColumn[1] + wColumn[2] + wColumn[3] + wColumn[4], 25);
                            strCell[2] = "发货网点";
                            strCell[3] = BTPrinterActivity.validateLength("(" + order.getSHIPMENT_SITES_NAME() + ")"
                                    + shipSitePhone, wColumn[6] + wColumn[7] + wColumn[8]
                                    + wColumn[9], 25);

                            fs = new int[]{25, 25, 25, 25, 25, 25, 25, 25, 25, 25};
                            at1 = new regoPrinter.AlignType[]{regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_LEFT,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_LEFT,
                                    regoPrinter.AlignType._AT_LEFT, regoPrinter.AlignType._AT_LEFT,
                                    regoPrinter.AlignType._AT_LEFT, regoPrinter.AlignType._AT_LEFT,
                                    regoPrinter.AlignType._AT_LEFT, regoPrinter.AlignType._AT_LEFT};
                            vat1 = new regoPrinter.VAlignType[]{regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_MIDDLE};
                            mbaseApp.getPrinter().DRAW_TableRow(mbaseApp.getState(), bValid, strCell, fs, at1, vat1);

                            bValid = new boolean[]{true, false, false, false, false, false, false, false, false, true};
                            // The signature row is left blank for a handwritten signature, with
                            // its cells top-aligned.
                            strCell = new String[]{"签名", "", "", "", "", "", "", "", "", ""};
                            fs = new int[]{25, 25, 25, 25, 25, 25, 25, 25, 25, 25};
                            at1 = new regoPrinter.AlignType[]{regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER,
                                    regoPrinter.AlignType._AT_CENTER, regoPrinter.AlignType._AT_CENTER};
                            vat1 = new regoPrinter.VAlignType[]{regoPrinter.VAlignType._VT_MIDDLE,
                                    regoPrinter.VAlignType._VT_TOP,
                                    regoPrinter.VAlignType._VT_TOP,
                                    regoPrinter.VAlignType._VT_TOP,
                                    regoPrinter.VAlignType._VT_TOP,
                                    regoPrinter.VAlignType._VT_TOP,
                                    regoPrinter.VAlignType._VT_TOP,
                                    regoPrinter.VAlignType._VT_TOP,
                                    regoPrinter.VAlignType._VT_TOP,
                                    regoPrinter.VAlignType._VT_TOP};


                            mbaseApp.getPrinter().DRAW_TableRow(mbaseApp.getState(), bValid, strCell, fs, at1, vat1);
                            // Footer line below the table at y 550: issuer name, then the site's
                            // mark content placed 30 units right of the measured issuer text, then
                            // the issue date at x 725.
                            mbaseApp.getPrinter().DRAW_Text(mbaseApp.getState(), 10, 550, "开票人：" + userInfo.getName(), 30);
                            String markContent = ToolString.emptyToString(userInfo.getLoginSitesInfo().get("markContent"), "");// 印签
                            mbaseApp.getPrinter().DRAW_Text(mbaseApp.getState(), BTPrinterActivity.getTextWeith("开票人："
                                    + userInfo.getName(), 30) + 10 + 20, 550, markContent, 25);
                            // The date uses Chinese year, month and day markers followed by the
                            // time, from the device clock.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss");
                            Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                            String date = formatter.format(curDate);
                            mbaseApp.getPrinter().DRAW_Text(mbaseApp.getState(), 725, 550, "开票日期：" + date, 30);
                            // After the page ends the thread waits 3 seconds before clearing the
                            // busy flag, so a new job cannot start during that time.
                            mbaseApp.getPrinter().CON_PageEnd(mbaseApp.getState(), false, false, 0);
                            try {
                                Thread.sleep(3000);

                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Message 0 is sent both here and in the exception handler, so a
                            // printer error also clears isPrinting.
                            handler.sendEmptyMessage(0);
                        } catch (printLibException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(0);
                        }
                    }
                }.start();
            }
        }
    }
    /**
     * 描述： 将服务加起来
     */
    private String getService() {
        // Returns an empty string when TRANSPORT_FEE is empty or "0"; every other part is only
        // added inside that branch.
        StringBuilder service = new StringBuilder();
        if (!ToolString.isEmpty(order.getTRANSPORT_FEE())
                && !"0".equals(order.getTRANSPORT_FEE())) {
            service.append("-运费明细：");
            // The long distance fee has no leading separator and each later fee starts with "、".
            // Transport "50", long distance "40" and delivery "10" give "-运费明细：长途运费：40、送货费：10".
            if (!ToolString.isEmpty(order.getLONG_DISTANCE_FEE())
                    && !"0".equals(order.getLONG_DISTANCE_FEE())) {
                service.append("长途运费：").append(order.getLONG_DISTANCE_FEE());
            }
            if (!ToolString.isEmpty(order.getDELIVERY_FEE())
                    && !"0".equals(order.getDELIVERY_FEE())) {
                service.append("、送货费：").append(order.getDELIVERY_FEE());
            }
            if (!ToolString.isEmpty(order.getTAKE_FEE())
                    && !"0".equals(order.getTAKE_FEE())) {
                service.append("、提货费：").append(order.getTAKE_FEE());
            }
            if (!ToolString.isEmpty(order.getINSURED_SUM())
                    && !"0".equals(order.getINSURED_SUM())) {
                // The insured entry is written as fee, then "保", then the sum: fee "5" and sum
                // "1000" give "保价费：5保1000".
                service.append("、保价费：").append(order.getINSURED_FEE()).append("保")
                        .append(order.getINSURED_SUM());
            }

            if (!ToolString.isEmpty(order.getOTHER_FEE())
                    && !"0".equals(order.getOTHER_FEE())) {
                service.append("、其他：").append(order.getOTHER_FEE());
            }

            // The brackets are only added when at least one of the four pay amounts is set;
            // inside, the order is consignee, shipper, checkout, deduct, with no separators
            // between them.
            if ((!ToolString.isEmpty(order.getSHIPMENTS_PAY()) && !"0"
                    .equals(order.getSHIPMENTS_PAY()))
                    || (!ToolString.isEmpty(order.getCONSIGNEE_PAY()) && !"0"
                    .equals(order.getCONSIGNEE_PAY()))
                    || (!ToolString.isEmpty(order.getCHECKOUT_PAY()) && !"0"
                    .equals(order.getCHECKOUT_PAY()))
                    || (!ToolString.isEmpty(order.getDEDUCT_PAY()) && !"0"
                    .equals(order.getDEDUCT_PAY()))) {

                service.append("(");

                if (!ToolString.isEmpty(order.getCONSIGNEE_PAY())
                        && !"0".equals(order.getCONSIGNEE_PAY())) {
                    service.append("提付").append(order.getCONSIGNEE_PAY());
                }
                if (!ToolString.isEmpty(order.getSHIPMENTS_PAY())
                        && !"0".equals(order.getSHIPMENTS_PAY())) {
                    service.append("现付").append(order.getSHIPMENTS_PAY());
                }

                if (!ToolString.isEmpty(order.getCHECKOUT_PAY())
                        && !"0".equals(order.getCHECKOUT_PAY())) {
                    service.append("回付").append(order.getCHECKOUT_PAY());
                }
                if (!ToolString.isEmpty(order.getDEDUCT_PAY())
                        && !"0".equals(order.getDEDUCT_PAY())) {
                    service.append("扣付").append(order.getDEDUCT_PAY());
                }
                service.append(")");
            }

            if (!ToolString.isEmpty(order.getCOLLECTION_DELIVERY())
                    && !"0".equals(order.getCOLLECTION_DELIVERY())) {
                service.append(" -代收款结算方式：");
                // Pay type "0" is cash and any other value is bank card; a bank of "请选择" is
                // printed as blank.
                if ("0".equals(order.getCOLLECTION_PAY())) {
                    service.append("现金");
                } else {
                    service.append("银行卡(").append(order.getACCOUNT_NAME())
                            .append(",").append("请选择".equals(order.getBANK()) ? "" : order.getBANK())
                            .append(",").append(order.getBANK_ACCOUNT())
                            .append(")");
                }
            }

            // Only IS_RETURN "1" adds the return receipt note; the remark is appended last when
            // present.
            if ("1" .equals(order.getIS_RETURN())) {
                service.append(" -需要回单");
            }

            if (!ToolString.isEmpty(order.getREMARK())) {
                service.append(" -备注：").append(order.getREMARK());
            }

        }
        return service.toString();
    }

}
