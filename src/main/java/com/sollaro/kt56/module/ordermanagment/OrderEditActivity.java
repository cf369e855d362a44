/*
 * Edits an existing waybill for the logged-in user. onCreate checks the login, then bindDatas
 * copies the OrderBean from the "order" extra into the form and fee fields, initView fills the
 * pass-site and salesman spinners, and initListener wires save and the text watchers. Fee parts
 * besides freight are strings set by FreightDetailActivity (request 10001), and the four payment
 * shares are set by FreightPayMentDetailActivity (request 10002); both are written back in
 * onActivityResult. Saving requires sumFee to equal sumFees, then getOptions builds the map that
 * OrderEditPresenter.record sends. The freight watcher, result handler and label updaters all read
 * and rewrite the shared payment strings.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.ConfigCache;
import com.sollaro.kt56.model.bean.CooperativeSiteInfo;
import com.sollaro.kt56.model.bean.CustomerEntity;
import com.sollaro.kt56.model.bean.OnlineOrderBean;
import com.sollaro.kt56.model.bean.OrderBean;
import com.sollaro.kt56.model.bean.UserBean;
import com.sollaro.kt56.module.record.FreightDetailActivity;
import com.sollaro.kt56.module.record.FreightPayMentDetailActivity;
import com.sollaro.kt56.module.record.IRecord;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.presenter.OrderEditPresenter;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.AutoCompleSearchWindow;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.sollaro.kt56.widget.dropedittext.DataAdapter;
import com.sollaro.kt56.widget.nicespinner.NiceSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderEditActivity extends BaseActivity
        implements IRecord {
    /**
     * Bound fields are package-private so the generated ViewBinder in this package can assign
     * them; each stays null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Bind(R.id.edt_remark)
    EditText edtRemark;
    @Bind(R.id.tv_freight_amount)
    TextView tvFreightAmount;
    @Bind(R.id.edt_advance_regular)
    EditText edtAdvanceRegular;
    @Bind(R.id.edt_advance_Informal)
    EditText edtAdvanceInformal;
    @Bind(R.id.shortCode_1)
    EditText shortCode1;
    @Bind(R.id.shortCode_2)
    EditText shortCode2;
    @Bind(R.id.btn_shortCode_clear)
    Button btnShortCodeClear;
    @Bind(R.id.shortCode_3)
    EditText shortCode3;
    @Bind(R.id.et_station)
    EditText etStation;
    @Bind(R.id.et_pitStop)
    NiceSpinner etPitStop;
    @Bind(R.id.ckb_receipt)
    CheckBox ckbReceipt;
    @Bind(R.id.ckb_notice)
    CheckBox ckbNotice;
    @Bind(R.id.ckb_doorin)
    CheckBox ckbDoorin;
    @Bind(R.id.edt_goods_name)
    EditText edtGoodsName;
    @Bind(R.id.edt_goods_amount)
    EditText edtGoodsAmount;
    @Bind(R.id.edt_goods_volume)
    EditText edtGoodsVolume;
    @Bind(R.id.edt_goods_weight)
    EditText edtGoodsWeight;
    @Bind(R.id.edt_collection_money)
    EditText edtCollectionMoney;
    @Bind(R.id.ckb_useCard)
    CheckBox useCard;
    @Bind(R.id.tv_consignee_name)
    EditText tv_consignee_name;
    @Bind(R.id.edt_consignee_phone)
    EditText edtConsigneePhone;
    @Bind(R.id.tv_shipper_name)
    EditText tv_shipper_name;
    @Bind(R.id.edt_shipper_phone)
    EditText edtShipperPhone;
    @Bind(R.id.edt_freight)
    EditText edtFreight;


    /**
     * Created in onCreate with this activity as its view; the save paths go through record and the
     * "接单" path through record1.
     */
    private OrderEditPresenter orderEditPresenter;
    private DataAdapter dataAdapter;


    @Bind(R.id.edt_identification)
    EditText edtIdentification;


    /**
     * Taken from the loaded order; getOptions sends it under both orderId and orderCode,
     * getOptions1 under orderId only.
     */
    private String orderCode;
    /**
     * The loaded order's unique code, sent as uniqueOrderCode by both request builders.
     */
    private String unioue_order_code;
    private BaseApp baseApp;
    /**
     * Fetched once in onCreate; the rest of the class reads its login-site map without checks
     * because onCreate returns before any setup when the user or that map is missing.
     */
    private UserBean user;
    /**
     * Copy of the user's cooperating sites, filled in initView; getSiteCodeByName searches it by
     * name, so name lookups made before initView find nothing.
     */
    private List<CooperativeSiteInfo> coopers;
    private String VEHICEL_REMARK;
    private String CONSIGNEE_SITES_NAME;


    @Bind(R.id.edt_accountname)
    EditText edtAccountname;
    @Bind(R.id.edt_bank)
    EditText edtBank;
    @Bind(R.id.edt_accountnumber)
    EditText edtAccountnumber;
    @Bind(R.id.llt_bankinfo)
    LinearLayout lltBankinfo;
    @Bind(R.id.tv_payment)
    TextView tvPayment;
    @Bind(R.id.sp_salesman)
    NiceSpinner spSalesman;

    @Bind(R.id.llt_expect)
    LinearLayout lltExcept;
    @Bind(R.id.tv_consignee_dizhi)
    EditText tv_consignee_dizhi;
    @Bind(R.id.fa_idcard)
    EditText fa_idcard;
    @Bind(R.id.fa_idname)
    EditText fa_idname;


    /**
     * Payment shares as integer strings, with "" meaning unset; sumFees, updateFeePayType and
     * updateFeePayType2 parse every non-empty value with Integer.parseInt, so each must hold
     * either "" or whole-number text.
     */
    private String shipmentspay = "";
    private String consigneepay = "";
    private String checkoutpay = "";
    private String deductpay = "";
    /**
     * Overwritten by getOptions and getOptions1 before it is sent, so its initial "1" never
     * reaches a request.
     */
    private String is_confirmed_site = "1";

    /**
     * Fee parts other than freight, kept as strings. They stay null when the order has null or "0"
     * for them, are replaced by FreightDetailActivity's result, and sumFee adds those that
     * ToolString.isEmpty does not report as empty. insured_sum travels with them but is never
     * added.
     */
    private String delivery_fee;   //运费 快递费
    private String take_fee;    //取货费
    private String insured_sum;      //保价金额
    private String insured_fee;     //保价费
    private String other_fee;     //其它费用


    /**
     * Checked on the back key: while it is showing, back closes it instead of leaving the screen.
     */
    private AutoCompleSearchWindow<CustomerEntity> m_popComplateWindow = null;

    /**
     * The order of setup matters. bind must come before any widget is touched, and bindDatas runs
     * before initListener, so filling the freight field while loading does not trigger the freight
     * watcher, which could rewrite the loaded payment shares. initView runs after bindDatas and
     * can replace the first short-code piece bindDatas set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_edit);
        ButterKnife.bind(this);
        orderEditPresenter = new OrderEditPresenter(this);
        coopers = new ArrayList<>();
        baseApp = (BaseApp) getApplication();
        user = baseApp.getUserInfo();
        // finish() does not end onCreate, so it returns here after the redirect to login.
        if (user == null || user.getLoginSitesInfo() == null) {
            ToolAlert.toastShort(getResources().getString(R.string.user_null));
            forward(LoginActivity.class);
            this.finish();
            return;
        }
        // The title's right-hand "保存" is a second save control; initListener gives it the same fee
        // check as the bottom button.
        title.setTitle("运单修改");
        title.setRightTextVisible(true);
        title.setRightText("保存");
        bindDatas();
        btnSubmit.setText("保存");
        initView();
        initListener();

    }

    /**
     * Names of the cooperating sites other than the login site, in coopers order; their positions
     * equal the pass-site spinner's item positions, which setPassStation relies on when it selects
     * by index.
     */
    List<String> datas;

    protected void initView() {
        if (user != null && user.getCoopers() != null) {
            coopers.clear();
            coopers.addAll(user.getCoopers());
        }
        //获取站点名称
        datas = new ArrayList<>();
        // Example: coopers A (code s1) and B (code s2) with login sitesCode s2 give datas [A's
        // name], so the login site is never offered as a pass site.
        for (CooperativeSiteInfo ci : coopers) {
            String localSitesCode = (String) user.getLoginSitesInfo().get("sitesCode");
            if (!ci.getCooperativeSiteCode().equals(localSitesCode)) {
                datas.add(ci.getSitesName());
            }
        }
        // Defaults apply only when another site exists; with an empty list the spinner gets no
        // data and shortCode1 keeps the piece bindDatas took from the short code.
        if (!datas.isEmpty()) {
            etPitStop.attachDataSource(datas);
            ConfigCache configCache = baseApp.getConfigCache();
            if (configCache != null) {
                // The identification field is prefilled from the cached vehicle remark, not from
                // the order.
                edtIdentification.setText(configCache.getVEHICEL_REMARK());

                // Preference order for the pass site: the cached pass site, otherwise the first
                // list entry; then the order's own pass site below overrides both if it is in the
                // list. Each choice also rewrites shortCode1 through setShortCodeOne. If the
                // cached name is not in datas, the spinner keeps its current selection while
                // shortCode1 still follows the cached name (its site's identification, or "00"
                // when no site has that name).
                if (!ToolString.isEmpty(configCache.getPassSite())) {
                    setPassStation(configCache.getPassSite());
                    setShortCodeOne(configCache.getPassSite());
                } else if (!datas.isEmpty()) {
                    etPitStop.setSelectedIndex(0);
                    setShortCodeOne(datas.get(0));
                }
            } else {
                if (!datas.isEmpty()) {
                    etPitStop.setSelectedIndex(0);
                    setShortCodeOne(datas.get(0));
                }
            }
            // The order being edited keeps its own pass site and first short-code piece.
            OrderBean order = (OrderBean) getIntent().getSerializableExtra("order");
            // contains compares whole names, so a pass name that differs in any character leaves
            // the defaults chosen above in place.
            if (order != null && datas.contains(order.getPASE_NAME())) {
                setPassStation(order.getPASE_NAME());
                setShortCodeOne(order.getPASE_NAME());
            }
        }

        // Index 0 is the "请选择" placeholder, so spinner index i stands for businessEmpList entry
        // i-1; getOptions and getOptions1 undo that offset.
        List<String> lb = new ArrayList<>();
        lb.add("请选择");
        // A null list leaves only the placeholder; each entry's "name" is cast to String for the
        // spinner.
        businessEmpList = user.getBusinessEmpList();
        if (businessEmpList != null) {
            for (Map map : businessEmpList) {
                String name = (String) map.get("name");
                lb.add(name);
            }
        }
        spSalesman.attachDataSource(lb);

        // The notice checkbox and the llt_expect container are shown on this screen whatever the
        // layout default.
        ckbNotice.setVisibility(View.VISIBLE);
        lltExcept.setVisibility(View.VISIBLE);
    }


    protected void initListener() {
        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sumFee is evaluated first and also refreshes tvFreightAmount. Example: freight
                // 100 plus other fee 20 totals 120, so the shares must add to 120, such as
                // shipmentspay "120", or "70" and consigneepay "50"; otherwise only the mismatch
                // toast appears. A null map from getOptions means the user was sent to login, so
                // nothing is recorded.
                if (sumFee() == sumFees()) {
                    Map<String, String> options = getOptions();
                    if (options != null) {
                        orderEditPresenter.record(options);
                    }
                } else {
                    toast("总运费和支付运费不一致");
                }
            }
        });
        //编辑框同步
        edtGoodsAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Each mirror watcher is attached only while its own field has focus. Since one view
            // holds focus at a time, copying into the other field never fires the reverse copy;
            // with both always attached, each setText would trigger the other without end.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Example: typing 12 into the goods amount sets the last short-code piece to
                    // "12".
                    shortCode3.setText(s.toString());
                }
            };

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edtGoodsAmount.addTextChangedListener(textWatcher);
                } else {
                    edtGoodsAmount.removeTextChangedListener(textWatcher);
                }
            }
        });
        shortCode3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reverse direction: editing the last short-code piece sets the goods amount
                    // to the same text.
                    edtGoodsAmount.setText(s.toString());
                }
            };

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    shortCode3.addTextChangedListener(textWatcher);
                } else {
                    shortCode3.removeTextChangedListener(textWatcher);
                }
            }
        });


        // The clear button shows only while the middle short-code piece has text; shortCodeClear
        // empties it and this watcher then hides the button.
        shortCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ToolString.isEmpty(shortCode2.getText().toString())) {
                    btnShortCodeClear.setVisibility(View.VISIBLE);
                } else {
                    btnShortCodeClear.setVisibility(View.GONE);
                }
            }
        });


        edtFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                //计算有几项在有效范围内
                int number = 0;
                // Counts the non-empty shares; a share holding "0" counts as set here even though
                // the payment label from request 10002 hides it.
                if (!(shipmentspay.equals(""))) {
                    number++;

                }
                if (!consigneepay.equals("")) {
                    number++;
                }
                if (!checkoutpay.equals("")) {
                    number++;
                }
                if (!deductpay.equals("")) {
                    number++;
                }
                // afterTextChanged runs after edtFreight already holds the new text, so sumFee
                // includes it; sumFee expects that text to be empty or a whole number.
                int sum = sumFee();

                //在一项（含无项）情况下更新
                if (number <= 1) {
                    // With at most one share set, that share absorbs the new total and the rest
                    // are cleared. With two or more, the user's split is kept and only
                    // tvFreightAmount changes, so a changed total then fails the save check until
                    // the split is redone. Example: only consigneepay "100", with freight edited
                    // so the total is 130, gives consigneepay "130". Since at most one share is
                    // non-empty here, only one of these blocks can run.
                    if (!shipmentspay.equals("")) {
                        shipmentspay = "" + sum;
                        consigneepay = "";
                        checkoutpay = "";
                        deductpay = "";
                    }
                    if (!consigneepay.equals("")) {
                        consigneepay = "" + sum;
                        shipmentspay = "";
                        checkoutpay = "";
                        deductpay = "";
                    }
                    if (!checkoutpay.equals("")) {
                        checkoutpay = "" + sum;
                        shipmentspay = "";
                        consigneepay = "";
                        deductpay = "";
                    }
                    if (!deductpay.equals("")) {
                        deductpay = "" + sum;
                        shipmentspay = "";
                        consigneepay = "";
                        checkoutpay = "";
                    }
                    // Redraws the payment label from the total; when no share was set it puts the
                    // whole total in consigneepay.
                    updateFeePayType2(sum);
                }
            }
        });
    }

    //绑定数据
    private void bindDatas() {
        // Without an "order" extra the form stays blank and orderCode and code stay null.
        OrderBean onlineOrderBean = (OrderBean) getIntent().getSerializableExtra("order");
        if (onlineOrderBean != null) {
            // Only for this fixed consignee-site code is the free-text station filled from the
            // order's area. getOptions sends the same code as CONSIGNEE_SITES whenever the station
            // text is non-empty, so such an order keeps its area across a load and save.
            if ("30775dc4c145431fa19b3a5cb630f2bd".equals(onlineOrderBean.getCONSIGNEE_SITES_CODE())) {
                etStation.setText(onlineOrderBean.getCONSIGNEE_AREA());
            }
            orderCode = onlineOrderBean.getORDER_CODE();
            Log.d("999", orderCode);
            // Cargo code, sent as cargoCode by both request builders.
            code = onlineOrderBean.getCARGO_CODE();
            unioue_order_code = onlineOrderBean.getUNIQUE_ORDER_CODE();
            String shortCode = onlineOrderBean.getSHORT_ORDER_CODE();
            // Example: "07-3-12" fills all three pieces; "07-12" fills the first and last and
            // leaves the middle empty; any other piece count fills none. getOptions always rejoins
            // with two dashes, so "07-12" is saved as "07--12". The shortCode1 value set here may
            // be replaced by initView.
            String[] strings = shortCode.split("-");
            if (strings.length == 2) {
                shortCode1.setText(shortCode.split("-")[0]);
                shortCode3.setText(shortCode.split("-")[1]);
            } else if (strings.length == 3) {
                shortCode1.setText(shortCode.split("-")[0]);
                shortCode2.setText(shortCode.split("-")[1]);
                shortCode3.setText(shortCode.split("-")[2]);
            }
            // An empty cargo name falls back to "配件", the same default the request builders apply
            // on save.
            edtGoodsName.setText(ToolString.isEmpty(onlineOrderBean.getCARGO_NAME()) ? "配件" : onlineOrderBean.getCARGO_NAME());
            // This and the other numeric fields leave their view empty for null or "0" instead of
            // showing 0.
            if (onlineOrderBean.getCARGO_NUMBER() != null && !"0".equals(onlineOrderBean.getCARGO_NUMBER())) {
                edtGoodsAmount.setText(onlineOrderBean.getCARGO_NUMBER());
            }
            if (onlineOrderBean.getVOLUME() != null && !"0".equals(onlineOrderBean.getVOLUME())) {
                edtGoodsVolume.setText(onlineOrderBean.getVOLUME());
            }
            if (onlineOrderBean.getWEIGHT() != null && !"0".equals(onlineOrderBean.getWEIGHT())) {
                edtGoodsWeight.setText(onlineOrderBean.getWEIGHT());
            }
            tv_consignee_name.setText(onlineOrderBean.getCONSIGNEE_NAME());
            edtConsigneePhone.setText(onlineOrderBean.getCONSIGNEE_PHONE());
            tv_consignee_dizhi.setText(onlineOrderBean.getDELIVERY_ADDRESS());
            tv_shipper_name.setText(onlineOrderBean.getSHIPMENTS_NAME());
            edtShipperPhone.setText(onlineOrderBean.getSHIPMENTS_PHONE());
            fa_idname.setText(onlineOrderBean.getSHIPPER_ID_NAME());
            fa_idcard.setText(onlineOrderBean.getSHIPPER_ID_CARD());
            //运费
            if (onlineOrderBean.getLONG_DISTANCE_FEE() != null && !"0".equals(onlineOrderBean.getLONG_DISTANCE_FEE())) {
                edtFreight.setText(onlineOrderBean.getLONG_DISTANCE_FEE());
            }
            //取货费
            if (onlineOrderBean.getDELIVERY_FEE() != null && !"0".equals(onlineOrderBean.getDELIVERY_FEE())) {
                // The extra fee parts go into fields, not views; they are edited on
                // FreightDetailActivity and summed by sumFee.
                delivery_fee = onlineOrderBean.getDELIVERY_FEE();
            }
            //提货费
            if (onlineOrderBean.getTAKE_FEE() != null && !"0".equals(onlineOrderBean.getTAKE_FEE())) {
                take_fee = onlineOrderBean.getTAKE_FEE();
            }
            //保价金额
            if (onlineOrderBean.getINSURED_SUM() != null && !"0".equals(onlineOrderBean.getINSURED_SUM())) {
                insured_sum = onlineOrderBean.getINSURED_SUM();
            }
            //保价费
            if (onlineOrderBean.getINSURED_FEE() != null && !"0".equals(onlineOrderBean.getINSURED_FEE())) {
                insured_fee = onlineOrderBean.getINSURED_FEE();
            }
            //其它费用
            if (onlineOrderBean.getOTHER_FEE() != null && !"0".equals(onlineOrderBean.getOTHER_FEE())) {
                other_fee = onlineOrderBean.getOTHER_FEE();
            }
            // Computed once all fee parts and the freight text are loaded, so the total passed to
            // updateFeePayType and shown in tvFreightAmount reflects the loaded order.
            int sum = sumFee();

            //支付方式
            if (onlineOrderBean.getSHIPMENTS_PAY() != null && !"0".equals(onlineOrderBean.getSHIPMENTS_PAY())) {
                // Shares left at "" for null or "0" count as unset in the freight watcher and the
                // result handler.
                shipmentspay = onlineOrderBean.getSHIPMENTS_PAY();
            }
            //支付方式2:提付
            if (onlineOrderBean.getCONSIGNEE_PAY() != null && !"0".equals(onlineOrderBean.getCONSIGNEE_PAY())) {
                consigneepay = onlineOrderBean.getCONSIGNEE_PAY();
            }
            //支付方式3:回付
            if (onlineOrderBean.getCHECKOUT_PAY() != null && !"0".equals(onlineOrderBean.getCHECKOUT_PAY())) {
                checkoutpay = onlineOrderBean.getCHECKOUT_PAY();
            }
            //支付方式4:扣付
            if (onlineOrderBean.getDEDUCT_PAY() != null && !"0".equals(onlineOrderBean.getDEDUCT_PAY())) {
                deductpay = onlineOrderBean.getDEDUCT_PAY();
            }

            if (onlineOrderBean.getLIGHT_BACK_PRICE() != null && !"0".equals(onlineOrderBean.getLIGHT_BACK_PRICE())) {
                edtAdvanceRegular.setText(onlineOrderBean.getLIGHT_BACK_PRICE());
            }
            if (onlineOrderBean.getDARK_BACK_PRICE() != null && !"0".equals(onlineOrderBean.getDARK_BACK_PRICE())) {
                edtAdvanceInformal.setText(onlineOrderBean.getDARK_BACK_PRICE());
            }
            //更新支付方式显示
            updateFeePayType(sum);

            if (onlineOrderBean.getCOLLECTION_DELIVERY() != null && !"0".equals(onlineOrderBean.getCOLLECTION_DELIVERY())) {
                //代收货款
                edtCollectionMoney.setText(onlineOrderBean.getCOLLECTION_DELIVERY());
                //代收货款类型
                if (onlineOrderBean.getCOLLECTION_PAY().equals("0")) {
                    // COLLECTION_PAY "0" unchecks useCard and hides the bank block; any other
                    // value checks it, fills account name, bank and account number, and shows the
                    // block. This runs only when the order has a non-zero collection amount.
                    useCard.setChecked(false);
                    lltBankinfo.setVisibility(View.GONE);
                } else {
                    useCard.setChecked(true);
                    edtAccountname.setText(onlineOrderBean.getACCOUNT_NAME());
                    edtBank.setText(onlineOrderBean.getBANK());
                    edtAccountnumber.setText(onlineOrderBean.getBANK_ACCOUNT());
                    lltBankinfo.setVisibility(View.VISIBLE);
                }

            }

            // Each of these checkboxes is set only for "1"; any other value leaves it as the
            // layout set it.
            if ("1".equals(onlineOrderBean.getIS_RETURN())) {
                //是否需要回单
                ckbReceipt.setChecked(true);
            }
            //到达通知
            if ("1".equals(onlineOrderBean.getWAIT_NOTICE())) {
                ckbNotice.setChecked(true);
            }
            //是否需要送货上门
            if ("1".equals(onlineOrderBean.getDELIVERY_TYPE())) {
                ckbDoorin.setChecked(true);
            }
            edtRemark.setText(onlineOrderBean.getREMARK());

        }
    }

    private String code;

    /**
     * Same loading steps as bindDatas, but from an OnlineOrderBean under the "order1" extra. It
     * also stores the consignee site name and the cached vehicle remark, takes the cargo code from
     * getCODE, and does not fill the shipper ID fields.
     */
    private void bindDatas1() {
        OnlineOrderBean onlineOrderBean = (OnlineOrderBean) getIntent().getSerializableExtra("order1");
        if (onlineOrderBean != null) {
            if ("30775dc4c145431fa19b3a5cb630f2bd".equals(onlineOrderBean.getConsignee_sites_code())) {
                etStation.setText(onlineOrderBean.getCONSIGNEE_AREA());
            }
            CONSIGNEE_SITES_NAME = onlineOrderBean.getConsignee_sites_name();
            ConfigCache configCache = baseApp.getConfigCache();
            if (configCache != null) {
                VEHICEL_REMARK = configCache.getVEHICEL_REMARK();
            } else {
                VEHICEL_REMARK = "";
            }

            orderCode = onlineOrderBean.getORDER_CODE();
            Log.d("9991", orderCode);
            code = onlineOrderBean.getCODE();
            unioue_order_code = onlineOrderBean.getUNIQUE_ORDER_CODE();
            String shortCode = onlineOrderBean.getSHORT_ORDER_CODE();
            String[] strings = shortCode.split("-");
            if (strings.length == 2) {
                shortCode1.setText(shortCode.split("-")[0]);
                shortCode3.setText(shortCode.split("-")[1]);
            } else if (strings.length == 3) {
                shortCode1.setText(shortCode.split("-")[0]);
                shortCode2.setText(shortCode.split("-")[1]);
                shortCode3.setText(shortCode.split("-")[2]);
            }
            edtGoodsName.setText(ToolString.isEmpty(onlineOrderBean.getCARGO_NAME()) ? "配件" : onlineOrderBean.getCARGO_NAME());
            if (onlineOrderBean.getCARGO_NUMBER() != null && !"0".equals(onlineOrderBean.getCARGO_NUMBER())) {
                edtGoodsAmount.setText(onlineOrderBean.getCARGO_NUMBER());
            }
            if (onlineOrderBean.getVOLUME() != null && !"0".equals(onlineOrderBean.getVOLUME())) {
                edtGoodsVolume.setText(onlineOrderBean.getVOLUME());
            }
            if (onlineOrderBean.getWEIGHT() != null && !"0".equals(onlineOrderBean.getWEIGHT())) {
                edtGoodsWeight.setText(onlineOrderBean.getWEIGHT());
            }
            tv_consignee_name.setText(onlineOrderBean.getCONSIGNEE_NAME());
            edtConsigneePhone.setText(onlineOrderBean.getCONSIGNEE_PHONE());
            tv_consignee_dizhi.setText(onlineOrderBean.getDELIVERY_ADDRESS());
            tv_shipper_name.setText(onlineOrderBean.getSHIPMENTS_NAME());
            edtShipperPhone.setText(onlineOrderBean.getSHIPMENTS_PHONE());
            //运费
            if (onlineOrderBean.getLONG_DISTANCE_FEE() != null && !"0".equals(onlineOrderBean.getLONG_DISTANCE_FEE())) {
                edtFreight.setText(onlineOrderBean.getLONG_DISTANCE_FEE());
            }
            //取货费
            if (onlineOrderBean.getDELIVERY_FEE() != null && !"0".equals(onlineOrderBean.getDELIVERY_FEE())) {
                delivery_fee = onlineOrderBean.getDELIVERY_FEE();
            }
            //提货费
            if (onlineOrderBean.getTAKE_FEE() != null && !"0".equals(onlineOrderBean.getTAKE_FEE())) {
                take_fee = onlineOrderBean.getTAKE_FEE();
            }
            //保价金额
            if (onlineOrderBean.getINSURED_SUM() != null && !"0".equals(onlineOrderBean.getINSURED_SUM())) {
                insured_sum = onlineOrderBean.getINSURED_SUM();
            }
            //保价费
            if (onlineOrderBean.getINSURED_FEE() != null && !"0".equals(onlineOrderBean.getINSURED_FEE())) {
                insured_fee = onlineOrderBean.getINSURED_FEE();
            }

            //其它费用
            if (onlineOrderBean.getOTHER_FEE() != null && !"0".equals(onlineOrderBean.getOTHER_FEE())) {
                other_fee = onlineOrderBean.getOTHER_FEE();
            }
            int sum = sumFee();

            //支付方式
            if (onlineOrderBean.getSHIPMENTS_PAY() != null && !"0".equals(onlineOrderBean.getSHIPMENTS_PAY())) {
                shipmentspay = onlineOrderBean.getSHIPMENTS_PAY();
            }
            //支付方式2:提付
            if (onlineOrderBean.getCONSIGNEE_PAY() != null && !"0".equals(onlineOrderBean.getCONSIGNEE_PAY())) {
                consigneepay = onlineOrderBean.getCONSIGNEE_PAY();
            }
            //支付方式3:回付
            if (onlineOrderBean.getCHECKOUT_PAY() != null && !"0".equals(onlineOrderBean.getCHECKOUT_PAY())) {
                checkoutpay = onlineOrderBean.getCHECKOUT_PAY();
            }
            //支付方式4:扣付
            if (onlineOrderBean.getDEDUCT_PAY() != null && !"0".equals(onlineOrderBean.getDEDUCT_PAY())) {
                deductpay = onlineOrderBean.getDEDUCT_PAY();
            }

            if (onlineOrderBean.getLIGHT_BACK_PRICE() != null && !"0".equals(onlineOrderBean.getLIGHT_BACK_PRICE())) {
                edtAdvanceRegular.setText(onlineOrderBean.getLIGHT_BACK_PRICE());
            }
            if (onlineOrderBean.getDARK_BACK_PRICE() != null && !"0".equals(onlineOrderBean.getDARK_BACK_PRICE())) {
                edtAdvanceInformal.setText(onlineOrderBean.getDARK_BACK_PRICE());
            }
            //更新支付方式显示
            updateFeePayType(sum);
            if (onlineOrderBean.getCOLLECTION_DELIVERY() != null && !"0".equals(onlineOrderBean.getCOLLECTION_DELIVERY())) {
                //代收货款
                edtCollectionMoney.setText(onlineOrderBean.getCOLLECTION_DELIVERY());
                //代收货款类型
                if (onlineOrderBean.getCOLLECTION_PAY().equals("0")) {
                    useCard.setChecked(false);
                    lltBankinfo.setVisibility(View.GONE);
                } else {
                    useCard.setChecked(true);
                    edtAccountname.setText(onlineOrderBean.getACCOUNT_NAME());
                    edtBank.setText(onlineOrderBean.getBANK());
                    edtAccountnumber.setText(onlineOrderBean.getBANK_ACCOUNT());
                    lltBankinfo.setVisibility(View.VISIBLE);
                }

            }
            if ("1".equals(onlineOrderBean.getIS_RETURN())) {
                //是否需要回单
                ckbReceipt.setChecked(true);
            }
            //到达通知
            if ("1".equals(onlineOrderBean.getWAIT_NOTICE())) {
                ckbNotice.setChecked(true);
            }
            //是否需要送货上门
            if ("1".equals(onlineOrderBean.getDELIVERY_TYPE())) {
                ckbDoorin.setChecked(true);
            }
            edtRemark.setText(onlineOrderBean.getREMARK());
        }
    }

    @OnClick(R.id.btn_freight)
    void gotoFreightActivity() {
        // Passes the four extra fee parts and the insured sum to FreightDetailActivity; freight
        // stays in edtFreight and is not passed. The edited values return in onActivityResult
        // under request 10001, which must match the code checked there.
        Intent intent = new Intent(this, FreightDetailActivity.class);
        intent.putExtra("delivery_fee", delivery_fee);
        intent.putExtra("take_fee", take_fee);
        intent.putExtra("insured_sum", insured_sum);
        intent.putExtra("insured_fee", insured_fee);
        intent.putExtra("other_fee", other_fee);

        startActivityForResult(intent, 10001);
    }

    @OnClick(R.id.btn_shortCode_clear)
    void shortCodeClear() {
        // Emptying the middle piece also hides the clear button through the watcher set in
        // initListener.
        shortCode2.setText("");
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // Takes the record1 path only when the label check matches "接单". onCreate sets the label
        // to "保存", so taps take the save path below, which applies the same fee check as the
        // title's save.
        if (btnSubmit.getText().toString() == "接单") {
            Log.d("111", "jiedan");
            orderEditPresenter.record1(getOptions1());
        } else {
            if (sumFee() == sumFees()) {
                Map<String, String> options = getOptions();
                if (options != null) {
                    orderEditPresenter.record(options);
                }
            } else {
                toast("总运费和支付运费不一致");
            }
        }

    }


    @OnClick(R.id.tv_payment)
    void gotoFreightPaymentActivity() {
        // Sends the four shares and the total shown in tvFreightAmount, last written by sumFee, so
        // the payment screen splits that total; the new shares come back under request 10002.
        Intent intent = new Intent(this, FreightPayMentDetailActivity.class);
        intent.putExtra("shipmentspay", shipmentspay);
        intent.putExtra("consigneepay", consigneepay);
        intent.putExtra("checkoutpay", checkoutpay);
        intent.putExtra("deductpay", deductpay);
        intent.putExtra("transportfee", tvFreightAmount.getText().toString().trim());

        startActivityForResult(intent, 10002);
    }


    /**
     * Builds the save request as a string map. When no user is logged in it sends the user to
     * login and returns null, which both save paths treat as record nothing. Unset fee parts go in
     * as null values.
     */
    public Map<String, String> getOptions() {
        if (!isLogin()) {
            toast(R.string.user_null);
            forward(LoginActivity.class, null);
            return null;
        }
        Map<String, String> options = new HashMap<>();
        options.put("DELIVERY_ADDRESS", tv_consignee_dizhi.getText().toString().trim());
        // The order code goes under both orderId and orderCode.
        options.put("orderId", orderCode);
        options.put("orderCode", orderCode);
        options.put("cargoCode", code);
        Log.d("9992", code);
        options.put("uniqueOrderCode", unioue_order_code);
        options.put("userCode", user.getCode());
        options.put("sitesCode", String.valueOf(user.getLoginSitesInfo().get("sitesCode")));
        options.put("autoIdentification", shortCode1.getText().toString().trim());
        // Matches the pass-site spinner text by name against coopers; no match leaves
        // consigneeSitesCode and CONSIGNEE_P empty.
        CooperativeSiteInfo consigneeCooper = getSiteCodeByName(etPitStop.getText().toString());
        String consigneeSitesCode = "";
        if (consigneeCooper != null) {
            consigneeSitesCode = consigneeCooper.getCooperativeSiteCode();
        }
        Log.i("TAG", "(" + user.getLoginSitesInfo().get("sitesName") + ")" + user.getLoginSitesInfo().get("sitesAddress") + " " + user.getLoginSitesInfo().get("siteMobile"));

        // The format is "(name)address mobile"; a site X at address Y with mobile Z gives "(X)Y
        // Z". SHIPPER_P below uses the same format from the login-site map.
        options.put("CONSIGNEE_P", consigneeCooper == null ? "" : "(" + consigneeCooper.getSitesName() + ")" + consigneeCooper.getAddress() + " " + consigneeCooper.getMobile());
        // Empty station: sends the pass site's code and name as consignee site and area, with
        // IS_CONFIRMED_SITE "0". Typed station: sends the fixed site code that bindDatas checks
        // for and the typed text as area, with "1".
        if (ToolString.isEmpty(etStation.getText().toString())) {
            is_confirmed_site = "0";
            options.put("CONSIGNEE_SITES", consigneeSitesCode);
            options.put("consigneeArea", consigneeCooper == null ? "" : consigneeCooper.getSitesName());
        } else {
            is_confirmed_site = "1";
            options.put("CONSIGNEE_SITES", "30775dc4c145431fa19b3a5cb630f2bd");
            options.put("consigneeArea", etStation.getText().toString());
        }
        options.put("IS_CONFIRMED_SITE", is_confirmed_site);

        // Repeats the same name lookup, so PASS_SITES_CODE equals CONSIGNEE_SITES whenever the
        // station is empty.
        options.put("PASS_SITES_CODE", getSiteCodeByName(etPitStop.getText().toString()) == null ? "" : getSiteCodeByName(etPitStop.getText().toString()).getCooperativeSiteCode());
        options.put("SHIPPER_P", "(" + user.getLoginSitesInfo().get("sitesName") + ")" + user.getLoginSitesInfo().get("sitesAddress") + " " + user.getLoginSitesInfo().get("siteMobile"));
        // Always joins three pieces with two dashes, even when the middle one is empty: "07", ""
        // and "12" give "07--12". shortCode1 carries the first piece and shortCode the middle one.
        options.put("shortOrderCode", shortCode1.getText().toString().trim() + "-" + shortCode2.getText().toString().trim() + "-" + shortCode3.getText().toString().trim());
        options.put("shortCode1", shortCode1.getText().toString().trim());
        options.put("shortCode", shortCode2.getText().toString().trim());
        options.put("CONSIGNEE_NAME", tv_consignee_name.getText().toString().trim());
        options.put("CONSIGNEE_PHONE", edtConsigneePhone.getText().toString().trim());
        options.put("SHIPMENTS_NAME", tv_shipper_name.getText().toString().trim());
        options.put("SHIPMENTS_PHONE", edtShipperPhone.getText().toString().trim());
        options.put("CARGO_NAME", ToolString.isEmpty(edtGoodsName.getText().toString().trim()) ? "配件" : edtGoodsName.getText().toString().trim());
        options.put("CARGO_NUMBER", edtGoodsAmount.getText().toString().trim());
        options.put("VOLUME", edtGoodsVolume.getText().toString().trim());
        options.put("WEIGHT", edtGoodsWeight.getText().toString().trim());
        options.put("LONG_DISTANCE_FEE", edtFreight.getText().toString().trim());
        //代收货款
        String collectionMoney = edtCollectionMoney.getText().toString().trim();
        String AGENCY_FEE = "";
        String ACCOUNT_NAME = "";
        String BANK = "";
        String BANK_ACCOUNT = "";
        // The agency fee applies only when a collection amount is entered, and that amount must
        // parse as a double. The rate is 0.002 with useCard checked (bank details are sent), else
        // 0.003; the product is rounded up and held within 1 to 50. Examples: 4200 with card gives
        // 8.4, then 9; 100 without card gives 0.3, then 1; 30000 without card gives 90, then 50.
        if (!ToolString.isEmpty(collectionMoney)) {
            String collectionPay;
            if (useCard.isChecked()) {
                collectionPay = "1";
            } else {
                collectionPay = "0";
            }
            double AGENCY_FEE_RATE;
            if ("1".equals(collectionPay)) {
                AGENCY_FEE_RATE = 0.002;
                ACCOUNT_NAME = edtAccountname.getText().toString().trim();
                BANK = edtBank.getText().toString().trim();
                BANK_ACCOUNT = edtAccountnumber.getText().toString().trim();
            } else {
                AGENCY_FEE_RATE = 0.003;
            }
            double collectionMoneyd = Double.parseDouble(collectionMoney);
            double tempD = collectionMoneyd * AGENCY_FEE_RATE;
            int AGENCY_FEEI = (int) Math.ceil(tempD);
            if (AGENCY_FEEI < 1)
                AGENCY_FEEI = 1;
            else if (AGENCY_FEEI > 50)
                AGENCY_FEEI = 50;
            AGENCY_FEE = AGENCY_FEEI + "";
        }
        options.put("COLLECTION_DELIVERY", collectionMoney);
        // collectionPay and AGENCY_FEE_RATE follow the checkbox even with no amount, while
        // AGENCY_FEE and the bank fields stay "".
        options.put("collectionPay", useCard.isChecked() ? "1" : "0");
        options.put("AGENCY_FEE", AGENCY_FEE);
        options.put("AGENCY_FEE_RATE", useCard.isChecked() ? "0.002" : "0.003");
        options.put("ACCOUNT_NAME", ACCOUNT_NAME);
        options.put("BANK", BANK);
        options.put("BANK_ACCOUNT", BANK_ACCOUNT);
        // Uses the label sumFee last wrote rather than recomputing; both save paths call sumFee in
        // their fee check right before this, so it is current.
        options.put("TRANSPORT_FEE", tvFreightAmount.getText().toString().trim());

        options.put("DELIVERY_FEE", delivery_fee);
        options.put("TAKE_FEE", take_fee);
        options.put("INSURED_SUM", insured_sum);
        options.put("INSURED_FEE", insured_fee);
        options.put("OTHER_FEE", other_fee);

        // Unset shares go in as empty strings.
        options.put("SHIPMENTSPAY", shipmentspay);
        options.put("CONSIGNEEPAY", consigneepay);
        options.put("CHECKOUTPAY", checkoutpay);
        options.put("DEDUCTPAY", deductpay);


        options.put("LIGHT_BACK_PRICE", edtAdvanceRegular.getText().toString().trim());
        options.put("DARK_BACK_PRICE", edtAdvanceInformal.getText().toString().trim());

        options.put("IS_RETURN", ckbReceipt.isChecked() ? "1" : "0");
        options.put("WAIT_NOTICE", ckbNotice.isChecked() ? "1" : "0");
        options.put("DELIVERY_TYPE", ckbDoorin.isChecked() ? "1" : "0");
        options.put("REMARK", edtRemark.getText().toString().trim());

        // Spinner index 0 (the placeholder) sends ""; index i sends the code of entry i-1. The key
        // is left out entirely when the list is null or empty.
        if (businessEmpList != null && !businessEmpList.isEmpty()) {
            options.put("businessEmpCode", (spSalesman.getSelectedIndex()) > 0 ? (String) businessEmpList.get(spSalesman.getSelectedIndex() - 1).get("code") : "");
        }

        return options;
    }

    /**
     * Builds the smaller request used by record1. Compared with getOptions it leaves out the
     * delivery address, orderCode, CONSIGNEE_P, SHIPPER_P, shortCode1, shortCode, AGENCY_FEE and
     * the two back prices, and sends the same site, cargo, fee, share and checkbox keys.
     */
    public Map<String, String> getOptions1() {
        if (!isLogin()) {
            toast(R.string.user_null);
            forward(LoginActivity.class, null);
        }
        Map<String, String> options = new HashMap<>();

        options.put("cargoCode", code);
        Log.d("9992", code);
        options.put("userCode", user.getCode());
        options.put("shortOrderCode", shortCode1.getText().toString().trim() + "-" + shortCode2.getText().toString().trim() + "-" + shortCode3.getText().toString().trim());
        options.put("autoIdentification", shortCode1.getText().toString().trim());
        options.put("orderId", orderCode);
        options.put("CONSIGNEE_NAME", tv_consignee_name.getText().toString().trim());
        options.put("CONSIGNEE_PHONE", edtConsigneePhone.getText().toString().trim());
        options.put("SHIPMENTS_NAME", tv_shipper_name.getText().toString().trim());
        options.put("SHIPMENTS_PHONE", edtShipperPhone.getText().toString().trim());
        options.put("uniqueOrderCode", unioue_order_code);
        options.put("sitesCode", String.valueOf(user.getLoginSitesInfo().get("sitesCode")));
        CooperativeSiteInfo consigneeCooper = getSiteCodeByName(etPitStop.getText().toString());
        String consigneeSitesCode = "";
        if (consigneeCooper != null) {
            consigneeSitesCode = consigneeCooper.getCooperativeSiteCode();
        }
        Log.i("TAG", "(" + user.getLoginSitesInfo().get("sitesName") + ")" + user.getLoginSitesInfo().get("sitesAddress") + " " + user.getLoginSitesInfo().get("siteMobile"));

        if (ToolString.isEmpty(etStation.getText().toString())) {
            is_confirmed_site = "0";
            options.put("CONSIGNEE_SITES", consigneeSitesCode);
            options.put("consigneeArea", consigneeCooper.getSitesName());
        } else {
            is_confirmed_site = "1";
            options.put("CONSIGNEE_SITES", "30775dc4c145431fa19b3a5cb630f2bd");
            options.put("consigneeArea", etStation.getText().toString());
        }
        options.put("IS_CONFIRMED_SITE", is_confirmed_site);

        options.put("PASS_SITES_CODE", getSiteCodeByName(etPitStop.getText().toString()) == null ? "" : getSiteCodeByName(etPitStop.getText().toString()).getCooperativeSiteCode());
        options.put("CARGO_NAME", ToolString.isEmpty(edtGoodsName.getText().toString().trim()) ? "配件" : edtGoodsName.getText().toString().trim());
        options.put("CARGO_NUMBER", edtGoodsAmount.getText().toString().trim());
        options.put("VOLUME", edtGoodsVolume.getText().toString().trim());
        options.put("WEIGHT", edtGoodsWeight.getText().toString().trim());
        options.put("LONG_DISTANCE_FEE", edtFreight.getText().toString().trim());
        //代收货款
        String collectionMoney = edtCollectionMoney.getText().toString().trim();
        String AGENCY_FEE = "";
        String ACCOUNT_NAME = "";
        String BANK = "";
        String BANK_ACCOUNT = "";
        if (!ToolString.isEmpty(collectionMoney)) {
            String collectionPay;
            if (useCard.isChecked()) {
                collectionPay = "1";
            } else {
                collectionPay = "0";
            }
            double AGENCY_FEE_RATE;
            if ("1".equals(collectionPay)) {
                AGENCY_FEE_RATE = 0.002;
                ACCOUNT_NAME = edtAccountname.getText().toString().trim();
                BANK = edtBank.getText().toString().trim();
                BANK_ACCOUNT = edtAccountnumber.getText().toString().trim();
            } else {
                AGENCY_FEE_RATE = 0.003;
            }
            double collectionMoneyd = Double.parseDouble(collectionMoney);
            double tempD = collectionMoneyd * AGENCY_FEE_RATE;
            int AGENCY_FEEI = (int) Math.ceil(tempD);
            if (AGENCY_FEEI < 1)
                AGENCY_FEEI = 1;
            else if (AGENCY_FEEI > 50)
                AGENCY_FEEI = 50;
            AGENCY_FEE = AGENCY_FEEI + "";
        }
        options.put("COLLECTION_DELIVERY", collectionMoney);
        options.put("collectionPay", useCard.isChecked() ? "1" : "0");
        options.put("AGENCY_FEE_RATE", useCard.isChecked() ? "0.002" : "0.003");
        options.put("ACCOUNT_NAME", ACCOUNT_NAME);
        options.put("BANK", BANK);
        options.put("BANK_ACCOUNT", BANK_ACCOUNT);

        options.put("TRANSPORT_FEE", tvFreightAmount.getText().toString().trim());

        options.put("DELIVERY_FEE", delivery_fee);
        options.put("TAKE_FEE", take_fee);
        options.put("INSURED_SUM", insured_sum);
        options.put("INSURED_FEE", "" + insured_fee);
        options.put("OTHER_FEE", other_fee);

        options.put("SHIPMENTSPAY", shipmentspay);
        options.put("CONSIGNEEPAY", consigneepay);
        options.put("CHECKOUTPAY", checkoutpay);
        options.put("DEDUCTPAY", deductpay);

        options.put("IS_RETURN", ckbReceipt.isChecked() ? "1" : "0");
        options.put("WAIT_NOTICE", ckbNotice.isChecked() ? "1" : "0");
        options.put("DELIVERY_TYPE", ckbDoorin.isChecked() ? "1" : "0");
        options.put("REMARK", edtRemark.getText().toString().trim());

        if (businessEmpList != null && !businessEmpList.isEmpty()) {
            options.put("businessEmpCode", (spSalesman.getSelectedIndex()) > 0 ? (String) businessEmpList.get(spSalesman.getSelectedIndex() - 1).get("code") : "");
        }
        return options;
    }

    //按站点名称查找合作站点
    private CooperativeSiteInfo getSiteCodeByName(String name) {
        // Returns the first site in coopers whose name equals name exactly, or null for an empty
        // name or when none matches; callers then read the code, name, address, mobile or
        // identification from it.
        if (!ToolString.isEmpty(name)) {
            for (CooperativeSiteInfo info : coopers) {
                if (name.equals(info.getSitesName()))
                    return info;
            }
        }
        return null;
    }


    /**
     * Results without a data intent are ignored whatever their result code, so a child screen that
     * finishes without result data leaves fees and shares unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //存入运费
        if (data != null) {
            if (requestCode == 10001) {
                // All five fee parts are replaced by what came back; an extra that is missing
                // becomes null.
                delivery_fee = data.getStringExtra("delivery_fee");
                take_fee = data.getStringExtra("take_fee");
                insured_sum = data.getStringExtra("insured_sum");
                insured_fee = data.getStringExtra("insured_fee");
                other_fee = data.getStringExtra("other_fee");

                //计算有几项在有效范围内
                int number = 0;
                if (!(shipmentspay.equals(""))) {
                    number++;

                }
                if (!consigneepay.equals("")) {
                    number++;
                }
                if (!checkoutpay.equals("")) {
                    number++;
                }
                if (!deductpay.equals("")) {
                    number++;
                }
                int sum = sumFee();

                //在一项（含无项）情况下更新
                if (number <= 1) {
                    // Same single-share rule as the freight watcher. Example: only shipmentspay
                    // "80" is set and new fees raise the total to 95, so shipmentspay becomes "95"
                    // and the label shows "现付：95".
                    if (!shipmentspay.equals("")) {
                        shipmentspay = "" + sum;
                        consigneepay = "";
                        checkoutpay = "";
                        deductpay = "";
                    }
                    if (!consigneepay.equals("")) {
                        consigneepay = "" + sum;
                        shipmentspay = "";
                        checkoutpay = "";
                        deductpay = "";
                    }
                    if (!checkoutpay.equals("")) {
                        checkoutpay = "" + sum;
                        shipmentspay = "";
                        consigneepay = "";
                        deductpay = "";
                    }
                    if (!deductpay.equals("")) {
                        deductpay = "" + sum;
                        shipmentspay = "";
                        consigneepay = "";
                        checkoutpay = "";
                    }
                    updateFeePayType2(sum);
                }
            } else if (requestCode == 10002) {
                shipmentspay = "" + data.getStringExtra("shipmentspay");
                consigneepay = "" + data.getStringExtra("consigneepay");
                checkoutpay = "" + data.getStringExtra("checkoutpay");
                deductpay = "" + data.getStringExtra("deductpay");

                // The label lists non-empty, non-"0" shares in the order 提付, 现付, 回付, 扣付. Example:
                // consigneepay "50" and shipmentspay "70" give "提付：50元  现付：70元  ". A "0" share is
                // hidden here but stays non-empty, so the freight watcher counts it as set.
                StringBuilder sb = new StringBuilder();
                if (!ToolString.isEmpty(consigneepay) && !"0".equals(consigneepay)) {
                    sb.append("提付：");
                    sb.append(consigneepay);
                    sb.append("元  ");
                }
                if (!ToolString.isEmpty(shipmentspay) && !"0".equals(shipmentspay)) {
                    sb.append("现付：");
                    sb.append(shipmentspay);
                    sb.append("元  ");
                }
                if (!ToolString.isEmpty(checkoutpay) && !"0".equals(checkoutpay)) {
                    sb.append("回付：");
                    sb.append(checkoutpay);
                    sb.append("元  ");
                }
                if (!ToolString.isEmpty(deductpay) && !"0".equals(deductpay)) {
                    sb.append("扣付：");
                    sb.append(deductpay);
                    sb.append("元");
                }
                Log.e("TAG", "     10002 shipmentspay:" + shipmentspay + "consigneepay:" + consigneepay + "checkoutpay:" + checkoutpay + "deductpay:" + deductpay);
                tvPayment.setText(sb.toString());

            }

        }
    }

    /**
     * Adds the four shares, counting empty ones as 0; a save goes ahead only when this equals
     * sumFee. Example: shipmentspay "70" and consigneepay "50" with the others empty give 120.
     */
    private int sumFees() {
        int shipmentspays = 0;
        int checkoutpays = 0;
        int consigneepays = 0;
        int deductpays = 0;

        if (!ToolString.isEmpty(shipmentspay))
            shipmentspays = Integer.parseInt(shipmentspay);
        if (!ToolString.isEmpty(checkoutpay))
            checkoutpays = Integer.parseInt(checkoutpay);
        if (!ToolString.isEmpty(consigneepay))
            consigneepays = Integer.parseInt(consigneepay);
        if (!ToolString.isEmpty(deductpay))
            deductpays = Integer.parseInt(deductpay);
        return shipmentspays + checkoutpays + consigneepays + deductpays;
    }

    //运费总和
    private int sumFee() {
        // Adds the freight text to the delivery, take, insured-fee and other parts, each empty one
        // counting as 0; insured_sum is not added. Example: freight "100", delivery_fee "10" and
        // other_fee "5" give 115. Every call also writes the total to tvFreightAmount, so callers
        // use it to refresh that label.
        int delivery_fees = 0;
        int take_fees = 0;
        int insured_fees = 0;
        int other_fees = 0;
        int edtFreights = 0;

        if (!ToolString.isEmpty(delivery_fee))
            delivery_fees = Integer.parseInt(delivery_fee);
        if (!ToolString.isEmpty(take_fee))
            take_fees = Integer.parseInt(take_fee);
        if (!ToolString.isEmpty(insured_fee))
            insured_fees = Integer.parseInt(insured_fee);
        if (!ToolString.isEmpty(other_fee))
            other_fees = Integer.parseInt(other_fee);
        if (!ToolString.isEmpty(edtFreight.getText().toString().trim()))
            edtFreights = Integer.parseInt(edtFreight.getText().toString().trim());
        int sum = delivery_fees + take_fees + insured_fees + other_fees + edtFreights;

        tvFreightAmount.setText("" + sum);

        return sum;
    }

    //更新支付方式显示(sum为总运费)
    private void updateFeePayType(int sum) {
        // Used after an order is loaded. With a positive total and no shipments, checkout or
        // deduct share, the whole total goes to consigneepay and the label reads "提付 <total>",
        // replacing any loaded consignee share; loaded consigneepay "100" with total 120 gives
        // consigneepay "120". A zero total clears the label; otherwise each positive share is
        // listed, such as "现付:70元 提付:50元 ".
        int shipmentspays = 0;
        int checkoutpays = 0;
        int consigneepays = 0;
        int deductpays = 0;

        if (!ToolString.isEmpty(shipmentspay))
            shipmentspays = Integer.parseInt(shipmentspay);
        if (!ToolString.isEmpty(consigneepay))
            consigneepays = Integer.parseInt(consigneepay);
        if (!ToolString.isEmpty(checkoutpay))
            checkoutpays = Integer.parseInt(checkoutpay);
        if (!ToolString.isEmpty(deductpay))
            deductpays = Integer.parseInt(deductpay);

        if (sum > 0 && shipmentspays == 0 && checkoutpays == 0 && deductpays == 0) {
            tvPayment.setText("提付 " + sum);
            consigneepay = String.valueOf(sum);
        } else if (sum == 0) {
            tvPayment.setText("");
        } else {
            String s = "";
            if (shipmentspays > 0) {
                s = s + "现付:" + shipmentspay + "元 ";
            }
            if (consigneepays > 0) {
                s = s + "提付:" + consigneepay + "元 ";
            }
            if (checkoutpays > 0) {
                s = s + "回付:" + checkoutpay + "元 ";
            }
            if (deductpays > 0) {
                s = s + "扣付:" + deductpay + "元";
            }

            tvPayment.setText(s);
        }
    }

    //更新支付方式显示2（单项可更改，多项不可更改）
    private void updateFeePayType2(int sum) {
        // Both callers reach this only when at most one share is set. The label prefix follows the
        // last non-empty share, and when none is set the whole total goes to consigneepay.
        // Example: only checkoutpay set with total 90 gives "回付：90". With no share and a zero
        // total, consigneepay becomes "0", which later counts as a set share.
        int shipmentspays = 0;
        int checkoutpays = 0;
        int consigneepays = 0;
        int deductpays = 0;
        String s = "";
        if (!ToolString.isEmpty(shipmentspay)) {
            shipmentspays = Integer.parseInt(shipmentspay);
            s = "现付：";

        }
        if (!ToolString.isEmpty(consigneepay)) {
            consigneepays = Integer.parseInt(consigneepay);
            s = "提付：";
        }
        if (!ToolString.isEmpty(checkoutpay)) {
            checkoutpays = Integer.parseInt(checkoutpay);
            s = "回付：";
        }
        if (!ToolString.isEmpty(deductpay)) {
            deductpays = Integer.parseInt(deductpay);
            s = "扣付：";
        }
        if (ToolString.isEmpty(shipmentspay) && ToolString.isEmpty(consigneepay) && ToolString.isEmpty(checkoutpay) && ToolString.isEmpty(deductpay)) {
            consigneepay = "" + sum;
            s = "提付：";
        }
        if (sum > 0) {
            tvPayment.setText(s + sum);
        } else if (sum == 0) {
            tvPayment.setText("");
        } else {

            // Reached only for a negative total; lists the shares that are positive.
            String ss = "";
            if (shipmentspays > 0) {
                ss = ss + "现付:" + shipmentspay + "元 ";
            }
            if (consigneepays > 0) {
                ss = ss + "提付:" + consigneepay + "元 ";
            }
            if (checkoutpays > 0) {
                ss = ss + "回付:" + checkoutpay + "元 ";
            }
            if (deductpays > 0) {
                ss = ss + "扣付:" + deductpay + "元";
            }

            tvPayment.setText(ss);
        }
    }


    @Override
    public void finishMe() {
        // Hands result code 10001 and the launching intent back to the caller before the base
        // class finishes the screen.
        setResult(10001, this.getIntent());
        super.finishMe();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the search popup is showing, back closes it and the key is consumed; otherwise
            // the default back handling runs.
            if (m_popComplateWindow != null && m_popComplateWindow.isShowing()) {
                m_popComplateWindow.dismiss();
                m_popComplateWindow = null;
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setShortCodeOne(String code) {
        // Takes a site name, not a code: shortCode1 becomes that site's identification, or "00"
        // when no site in coopers has the name.
        CooperativeSiteInfo consigneeCooper = getSiteCodeByName(code);
        if (consigneeCooper != null) {
            shortCode1.setText(consigneeCooper.getIdentification());
        } else {
            shortCode1.setText("00");
        }

    }

    @Override
    public void setShortCodeTwo(String shortCode) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        //隐藏键盘
        View view = getWindow().peekDecorView();
        //强制隐藏键盘
        if (view != null) {
            // peekDecorView returns null when the window has no decor yet, so the keyboard is
            // hidden only when a window token is available.
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Set in initView from the user; each entry's "name" fills the salesman spinner and its "code"
     * is what the request builders send. The entries are raw maps, so both values are cast to
     * String on read.
     */
    List<Map> businessEmpList;

    //设置NiceSpinner 选中的值
    void setPassStation(String passName) {
        // Selects the first spinner item equal to passName; with no match or an empty list the
        // selection stays as it was. datas must already be built by initView, since it is read
        // here.
        if (!datas.isEmpty()) {
            //根据名称遍历，找出name的下标
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).equals(passName)) {
                    etPitStop.setSelectedIndex(i);
                    return;
                }
            }
        }
    }
}
