/*
 * Turns an online order into a waybill record. onCreate checks the logged-in user, fills the
 * destination, salesman and bank pickers from that user and the app, wires listeners, copies a
 * passed OnlineOrderBean into the form, and asks RecordPresenter for a short order code. Extra
 * fees and the split across payment methods come back from two sub-screens through
 * onActivityResult and are kept in string fields. sumFee and updateFeePayType recompute the
 * freight total and payment label from those fields. Saving from the title bar or the submit
 * button flattens the form through getOptions into a string map for
 * OnlineOrderRecordPresenter.record.
 */
package com.sollaro.kt56.module.onlineorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.CooperativeSiteInfo;
import com.sollaro.kt56.model.bean.CustomerEntity;
import com.sollaro.kt56.model.bean.OnlineOrderBean;
import com.sollaro.kt56.model.bean.UserBean;
import com.sollaro.kt56.module.record.FreightDetailActivity;
import com.sollaro.kt56.module.record.FreightPayMentDetailActivity;
import com.sollaro.kt56.module.record.IRecord;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.presenter.OnlineOrderRecordPresenter;
import com.sollaro.kt56.presenter.RecordPresenter;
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

/**
 * setShortCodeOne and setShortCodeTwo are the IRecord callbacks. Both presenters are built with
 * this activity as their view.
 */
public class OnlineOrderRecordActivity extends BaseActivity implements IRecord {
    @Bind(R.id.title)
    MyTitleLayout title;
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
    /**
     * Destination picker. Its entries are the datas list in the same order, so a picker position
     * indexes datas.
     */
    @Bind(R.id.et_pitStop)
    NiceSpinner etPitStop;
    @Bind(R.id.edt_goods_name)
    EditText edtGoodsName;
    @Bind(R.id.edt_goods_amount)
    EditText edtGoodsAmount;
    @Bind(R.id.edt_goods_volume)
    EditText edtGoodsVolume;
    @Bind(R.id.edt_goods_weight)
    EditText edtGoodsWeight;
    @Bind(R.id.tv_consignee_name)
    TextView tv_consignee_name;
    @Bind(R.id.edt_consignee_phone)
    EditText edtConsigneePhone;
    @Bind(R.id.tv_shipper_name)
    TextView tv_shipper_name;
    @Bind(R.id.edt_shipper_phone)
    EditText edtShipperPhone;
    /**
     * Shows the total written by sumFee. gotoFreightPaymentActivity and getOptions read it back as
     * text.
     */
    @Bind(R.id.tv_freight_amount)
    TextView tvFreightAmount;
    @Bind(R.id.edt_freight)
    EditText edtFreight;
    @Bind(R.id.edt_advance_regular)
    EditText edtAdvanceRegular;
    @Bind(R.id.edt_advance_Informal)
    EditText edtAdvanceInformal;
    @Bind(R.id.edt_collection_money)
    EditText edtCollectionMoney;
    @Bind(R.id.ckb_useCard)
    CheckBox useCard;
    @Bind(R.id.edt_identification)
    EditText edtIdentification;
    @Bind(R.id.edt_accountname)
    EditText edtAccountname;
    @Bind(R.id.spin_bank)
    NiceSpinner spin_bank;
    @Bind(R.id.edt_accountnumber)
    EditText edtAccountnumber;
    @Bind(R.id.llt_bankinfo)
    LinearLayout lltBankinfo;
    @Bind(R.id.ckb_receipt)
    CheckBox ckbReceipt;
    @Bind(R.id.ckb_notice)
    CheckBox ckbNotice;
    @Bind(R.id.ckb_doorin)
    CheckBox ckbDoorin;
    @Bind(R.id.edt_remark)
    EditText edtRemark;
    @Bind(R.id.tv_payment)
    TextView tvPayment;
    /**
     * Index 0 is a placeholder, so index n maps to businessEmpList entry n-1.
     */
    @Bind(R.id.sp_salesman)
    NiceSpinner spSalesman;
    @Bind(R.id.llt_expect)
    LinearLayout lltExcept;

    private OnlineOrderRecordPresenter onlineOrderRecordPresenter;
    /**
     * Holds every cooperative site of the user, including the login site, and is used for
     * name-to-site lookups; datas leaves the login site out.
     */
    private List<CooperativeSiteInfo> coopers;
    private BaseApp baseApp;
    private UserBean user;

    private DataAdapter dataAdapter;
    /**
     * Rewritten on every getOptions call before it is sent, so the initial value never reaches the
     * map unchanged.
     */
    private String is_confirmed_site = "1";
    private RecordPresenter recordPresenter;

    /**
     * Null until initView runs. setPassStation and the picker's selection listener index into it.
     */
    List<String> datas;
    List<Map> businessEmpList;

    private AutoCompleSearchWindow<CustomerEntity> m_popComplateWindow = null;//地址联想框的实现类对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_record);
        ButterKnife.bind(this);
        onlineOrderRecordPresenter = new OnlineOrderRecordPresenter(this);
        coopers = new ArrayList<>();
        baseApp = (BaseApp) getApplication();
        user = baseApp.getUserInfo();
        // Without a user or login-site info the screen cannot build its pickers or the shipper
        // text. It redirects to login and returns before any setup, leaving datas and the
        // presenters unset.
        if (user == null || user.getLoginSitesInfo() == null) {
            ToolAlert.toastShort(getResources().getString(R.string.user_null));
            forward(LoginActivity.class);
            finish();
            return;
        }
        recordPresenter = new RecordPresenter(this);
        initView();
        // initListener must come before bindDatas, because filling the form fires the text
        // watchers. A loaded nonzero cargo number is therefore copied into shortCode3, and a
        // nonempty second short-code part shows the clear button.
        initListener();
        bindDatas();
        // The short code is requested last, after the form already holds the order's own values.
        recordPresenter.getShortOrderCode();
    }

    /**
     * Copies the user's cooperative sites, then builds the three picker lists; the login-site
     * check inside the loop needs getLoginSitesInfo, which onCreate has already verified.
     */
    protected void initView() {
        title.setTitle("网上接单");
        title.setRightTextVisible(true);
        title.setRightText("保存");

        if (user != null && user.getCoopers() != null) {
            coopers.clear();
            coopers.addAll(user.getCoopers());
        }

        //设置站点信息及下拉框数据
        datas = new ArrayList<>();
        for (CooperativeSiteInfo ci : coopers) {
            // 屏蔽到站是登录站
            String localSitesCode = (String) user.getLoginSitesInfo().get("sitesCode");
            if (!ci.getCooperativeSiteCode().equals(localSitesCode)) {
                datas.add(ci.getSitesName());
            }
        }

        // An empty list is not attached, which leaves etPitStop as the layout defines it.
        if (!datas.isEmpty()) {
            etPitStop.attachDataSource(datas);
            baseApp.getConfigCache();
        }

        //业务员
        List<String> lb = new ArrayList<>();
        // This placeholder shifts every salesman by one; getOptions subtracts one when mapping a
        // choice back.
        lb.add("请选择");
        businessEmpList = user.getBusinessEmpList();
        if (businessEmpList != null) {
            for (Map map : businessEmpList) {
                lb.add((String) map.get("name"));
            }
        }
        spSalesman.attachDataSource(lb);
        //银行列表

        List<String> bankList = new ArrayList<>();
        // Copies BaseApp.bankNames in order, so spinner indexes match the array; bindDatas relies
        // on this when it picks a bank by name.
        for (String s : BaseApp.bankNames) {
            bankList.add(s);
        }
        spin_bank.attachDataSource(bankList);
        ckbNotice.setVisibility(View.VISIBLE);
        lltExcept.setVisibility(View.VISIBLE);
    }

    protected void initListener() {
        etPitStop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a site sets shortCode1 to that site's identification, or 00 if the name
                // is not found among coopers.
                String name = datas.get(position);
                setShortCodeOne(name);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getOptions returns null when the login is gone, and then nothing is recorded;
                // submit follows the same path.
                Map<String, String> options = getOptions();
                if (options != null) {
                    onlineOrderRecordPresenter.record(options);
                }
            }
        });


        useCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lltBankinfo.setVisibility(View.VISIBLE);
                } else {
                    lltBankinfo.setVisibility(View.GONE);
                }
            }
        });

        edtGoodsAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // shortCode3 mirrors the trimmed goods amount: typing 12 sets it to 12, and
                // clearing the amount clears it. This replaces any third short-code part that
                // bindDatas loaded.
                if (!ToolString.isEmpty(edtGoodsAmount.getText().toString().trim())) {
                    shortCode3.setText(edtGoodsAmount.getText().toString().trim());
                } else {
                    shortCode3.setText("");
                }
            }
        });

        shortCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is not trimmed, so a lone space still counts as content and keeps the
                // clear button visible.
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
                // Each freight edit recomputes the total from the freight plus the four stored
                // extra fees, then rebuilds the payment label.
                int sum = sumFee();

                updateFeePayType(sum);

            }
        });
    }

    private void bindDatas() {

        // Without an order extra the form stays blank, and orderCode, code and unioue_order_code
        // stay null in getOptions.
        OnlineOrderBean onlineOrderBean = (OnlineOrderBean) getIntent().getSerializableExtra("order");
        if (onlineOrderBean != null) {
            orderCode = onlineOrderBean.getORDER_CODE();
            code = onlineOrderBean.getCODE();
            unioue_order_code = onlineOrderBean.getUNIQUE_ORDER_CODE();

            String shortCode = onlineOrderBean.getSHORT_ORDER_CODE();
            // Splitting on hyphens fills up to three parts: 12-345-6 puts 12, 345 and 6 into the
            // three fields, and any further parts are ignored.
            if (shortCode.split("-").length > 0) {
                shortCode1.setText(shortCode.split("-")[0]);
            }
            if (shortCode.split("-").length > 1) {
                shortCode2.setText(shortCode.split("-")[1]);
            }
            if (shortCode.split("-").length > 2) {
                shortCode3.setText(shortCode.split("-")[2]);
            }
            edtGoodsName.setText(onlineOrderBean.getCARGO_NAME());
            // A value of 0 is treated as empty so the field stays blank; volume, weight and
            // collection money follow the same rule.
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
            tv_shipper_name.setText(onlineOrderBean.getSHIPMENTS_NAME());
            edtShipperPhone.setText(onlineOrderBean.getSHIPMENTS_PHONE());

            // The consignee site name selects the destination entry. The pass site name then
            // decides shortCode1, replacing the first short-code part set above.
            setPassStation(onlineOrderBean.getConsignee_sites_name());
            setShortCodeOne(onlineOrderBean.getPass_sites_name());

            if (onlineOrderBean.getCOLLECTION_DELIVERY() != null && !"0".equals(onlineOrderBean.getCOLLECTION_DELIVERY())) {
                edtCollectionMoney.setText(onlineOrderBean.getCOLLECTION_DELIVERY());
            }

            // Any COLLECTION_PAY other than 0 checks useCard and fills the bank block.
            if (!onlineOrderBean.getCOLLECTION_PAY().equals("0")) {
                useCard.setChecked(true);
                edtAccountname.setText(onlineOrderBean.getACCOUNT_NAME());
                String[] bankNames = BaseApp.bankNames;
                // The index starts at 0 and moves to the first bankNames entry equal to the
                // order's bank, so an unknown bank leaves index 0.
                spin_bank.setSelectedIndex(0);
                for (int i = 0; i < bankNames.length; i++) {
                    if (bankNames[i].equals(onlineOrderBean.getBANK())) {
                        spin_bank.setSelectedIndex(i);
                        break;
                    }
                }
                edtAccountnumber.setText(onlineOrderBean.getBANK_ACCOUNT());
                lltBankinfo.setVisibility(View.VISIBLE);
            } else {
                useCard.setChecked(false);
                lltBankinfo.setVisibility(View.GONE);
            }

            // Each flag is checked only when the order sends 1; any other value leaves the box as
            // it is.
            if ("1".equals(onlineOrderBean.getIS_RETURN())) {
                ckbReceipt.setChecked(true);
            }
            if ("1".equals(onlineOrderBean.getWAIT_NOTICE())) {
                ckbNotice.setChecked(true);
            }
            if ("1".equals(onlineOrderBean.getDELIVERY_TYPE())) {
                ckbDoorin.setChecked(true);
            }
            edtRemark.setText(onlineOrderBean.getREMARK());
        }
    }

    /**
     * Extra fees returned by FreightDetailActivity as strings. They stay null until that screen
     * returns and are passed back to it so it starts from the last values.
     */
    private String delivery_fee;
    private String take_fee;
    private String insured_sum;
    private String insured_fee;
    private String other_fee;

    /**
     * The result comes back in onActivityResult under request code 10001.
     */
    @OnClick(R.id.btn_freight)
    void gotoFreightActivity() {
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
        // Clearing also hides the clear button through the shortCode2 watcher.
        shortCode2.setText("");
    }


    @OnClick(R.id.tv_payment)
    void gotoFreightPaymentActivity() {
        // An empty, 0 or 0.0 total shows a toast instead of opening the split screen. Otherwise
        // the current split and the total are passed on, and results return under request code
        // 10002.
        if (ToolString.isEmpty(tvFreightAmount.getText().toString().trim()) || "0.0".equals(tvFreightAmount.getText().toString().trim()) || "0".equals(tvFreightAmount.getText().toString().trim())) {
            toast("请先输入运费");
        } else {
            Intent intent = new Intent(this, FreightPayMentDetailActivity.class);
            intent.putExtra("shipmentspay", shipmentspay);
            intent.putExtra("consigneepay", consigneepay);
            intent.putExtra("checkoutpay", checkoutpay);
            intent.putExtra("deductpay", deductpay);
            intent.putExtra("transportfee", tvFreightAmount.getText().toString().trim());
            startActivityForResult(intent, 10002);
        }

    }

    /**
     * Amount per payment method as a string. consigneepay is also set by updateFeePayType when the
     * other three are zero.
     */
    private String shipmentspay;
    private String consigneepay;
    private String checkoutpay;
    private String deductpay;
    private String orderCode;
    /**
     * 单据编码
     */
    private String code;
    /**
     * 唯一码
     */
    private String unioue_order_code;

    /**
     * Reads every form field into a string map. Fee and split values that never came back go in as
     * null.
     */
    public Map<String, String> getOptions() {
        // A lost login redirects to login and returns null, and both save paths treat null as
        // nothing to send.
        if (!isLogin()) {
            toast(R.string.user_null);
            forward(LoginActivity.class, null);
            return null;
        }
        Map<String, String> options = new HashMap();

        options.put("orderId", orderCode);//订单编码
        // The same order code is sent under both orderId and orderCode.
        options.put("orderCode", orderCode);
        options.put("cargoCode", code);
        Log.d("130", code);
        options.put("uniqueOrderCode", unioue_order_code);
        options.put("userCode", user.getCode());//用户编码
        options.put("sitesCode", String.valueOf(user.getLoginSitesInfo().get("sitesCode")));//网点编码
        options.put("autoIdentification", shortCode1.getText().toString().trim());

        // The destination site is found from the picker's current text; it is null when that text
        // names no cooperative site.
        CooperativeSiteInfo consigneeCooper = getSiteCodeByName(etPitStop.getText().toString());
        String consigneeSitesCode = "";
        if (consigneeCooper != null) {
            consigneeSitesCode = consigneeCooper.getCooperativeSiteCode();
        }
        // The handler text is (name)address mobile, so site A at address B with mobile 123 gives
        // (A)B 123; it is empty when no site matched.
        options.put("CONSIGNEE_P", consigneeCooper == null ? "" : "(" + consigneeCooper.getSitesName() + ")" + consigneeCooper.getAddress() + " " + consigneeCooper.getMobile());//到站经办人
        // An empty free-text station sends the picked site's code with IS_CONFIRMED_SITE 0. Typed
        // text instead sends a fixed site id, uses the typed text as the area, and sends 1.
        if (ToolString.isEmpty(etStation.getText().toString())) {
            is_confirmed_site = "0";
            options.put("CONSIGNEE_SITES", consigneeSitesCode);//到站ID
            options.put("consigneeArea", consigneeCooper == null ? "" : consigneeCooper.getSitesName());
        } else {
            is_confirmed_site = "1";
            options.put("CONSIGNEE_SITES", "30775dc4c145431fa19b3a5cb630f2bd");//到站ID
            options.put("consigneeArea", etStation.getText().toString());
        }
        options.put("IS_CONFIRMED_SITE", is_confirmed_site);//是否真实网点
        // Repeats the picker lookup, so this equals the picked site's code, or empty when nothing
        // matched.
        options.put("PASS_SITES_CODE", getSiteCodeByName(etPitStop.getText().toString()) == null ? "" : getSiteCodeByName(etPitStop.getText().toString()).getCooperativeSiteCode());//目的地ID
        // Shipper handler text uses the same (name)area mobile format, built from the login-site
        // map.
        options.put("SHIPPER_P", "(" + user.getLoginSitesInfo().get("sitesName") + ")" + user.getLoginSitesInfo().get("area") + " " + user.getLoginSitesInfo().get("siteMobile"));//经办人
        // The second short-code part is sent under both shortOrderCode and shortCode.
        options.put("shortOrderCode", shortCode2.getText().toString().trim());
        options.put("shortCode1", shortCode1.getText().toString().trim());
        options.put("shortCode", shortCode2.getText().toString().trim());
        options.put("CONSIGNEE_NAME", tv_consignee_name.getText().toString().trim());//收货人姓名
        options.put("CONSIGNEE_PHONE", edtConsigneePhone.getText().toString().trim());//收货人电话
        options.put("SHIPMENTS_NAME", tv_shipper_name.getText().toString().trim());//发货人姓名
        options.put("SHIPMENTS_PHONE", edtShipperPhone.getText().toString().trim());//发货人电话
        // An empty goods name is sent as 配件.
        options.put("CARGO_NAME", ToolString.isEmpty(edtGoodsName.getText().toString().trim()) ? "配件" : edtGoodsName.getText().toString().trim());//货物名称
        options.put("CARGO_NUMBER", edtGoodsAmount.getText().toString().trim());//货物总数
        options.put("VOLUME", edtGoodsVolume.getText().toString().trim());//体积
        options.put("WEIGHT", edtGoodsWeight.getText().toString().trim());//货物重量
        options.put("LONG_DISTANCE_FEE", edtFreight.getText().toString().trim());//长途费
        options.put("COLLECTION_DELIVERY", edtCollectionMoney.getText().toString().trim());//代收货款
        options.put("collectionPay", useCard.isChecked() ? "1" : "0");//代收款支付方式
        options.put("ACCOUNT_NAME", edtAccountname.getText().toString().trim());//账户名称
        // The placeholder text 请选择 is sent as an empty bank name.
        options.put("BANK", "请选择".equals(spin_bank.getText().toString()) ? "" : spin_bank.getText().toString());//银行名称
        options.put("BANK_ACCOUNT", edtAccountnumber.getText().toString().trim());//银行账号

        options.put("TRANSPORT_FEE", tvFreightAmount.getText().toString().trim());//运费
        options.put("DELIVERY_FEE", delivery_fee);//送货费
        options.put("TAKE_FEE", take_fee);//提货费
        options.put("INSURED_SUM", insured_sum);//保价金额
        options.put("INSURED_FEE", insured_fee);//保价费
        options.put("OTHER_FEE", other_fee);//其他费

        options.put("SHIPMENTSPAY", shipmentspay);//现付
        options.put("CONSIGNEEPAY", consigneepay);//提付
        options.put("CHECKOUTPAY", checkoutpay);//回付
        options.put("DEDUCTPAY", deductpay);//扣付

        options.put("LIGHT_BACK_PRICE", edtAdvanceRegular.getText().toString().trim());//亮单回款
        options.put("DARK_BACK_PRICE", edtAdvanceInformal.getText().toString().trim());//暗单回款
        options.put("IS_RETURN", ckbReceipt.isChecked() ? "1" : "0");//是否返回回执单
        options.put("WAIT_NOTICE", ckbNotice.isChecked() ? "1" : "0");//是否等通知放货
        options.put("DELIVERY_TYPE", ckbDoorin.isChecked() ? "1" : "0");//是否上门提货
        options.put("REMARK", edtRemark.getText().toString().trim());//备注
        // The key is left out when the user has no salesmen. Index 0 sends empty, and index n
        // sends the code of entry n-1, so index 2 picks the second salesman.
        if (businessEmpList != null && !businessEmpList.isEmpty()) {
            options.put("businessEmpCode", spSalesman.getSelectedIndex() > 0 ? (String) businessEmpList.get(spSalesman.getSelectedIndex() - 1).get("code") : "");
        }


        return options;
    }

    /**
     * Returns the first cooperative site whose name equals name exactly, or null for an empty name
     * or no match; the login site can match too.
     */
    private CooperativeSiteInfo getSiteCodeByName(String name) {
        if (!ToolString.isEmpty(name)) {
            for (CooperativeSiteInfo info : coopers) {
                if (name.equals(info.getSitesName())) {
                    return info;
                }
            }
        }

        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned Intent is taken as a result.
        if (data != null) {
            if (requestCode == 10001) {
                // All five fees are replaced, with null for any missing extra, before the total is
                // recomputed.
                delivery_fee = data.getStringExtra("delivery_fee");//送货费
                take_fee = data.getStringExtra("take_fee");//提货费
                insured_sum = data.getStringExtra("insured_sum");//保价金额
                insured_fee = data.getStringExtra("insured_fee");//保价费
                other_fee = data.getStringExtra("other_fee");//其他费

                int sum = sumFee();
                updateFeePayType(sum);

            } else if (requestCode == 10002) {
                shipmentspay = data.getStringExtra("shipmentspay");
                consigneepay = data.getStringExtra("consigneepay");
                checkoutpay = data.getStringExtra("checkoutpay");
                deductpay = data.getStringExtra("deductpay");

                StringBuilder sb = new StringBuilder();
                // Lists nonzero amounts in a fixed order; consigneepay 80 with shipmentspay 20
                // shows 提付：80元现付：20元.
                if (!ToolString.isEmpty(consigneepay) && !"0".equals(consigneepay)) {
                    sb.append("提付：").append(consigneepay).append("元");
                }
                if (!ToolString.isEmpty(shipmentspay) && !"0".equals(shipmentspay)) {
                    sb.append("现付：").append(shipmentspay).append("元");
                }
                if (!ToolString.isEmpty(checkoutpay) && !"0".equals(checkoutpay)) {
                    sb.append("回付：").append(checkoutpay).append("元");
                }
                if (!ToolString.isEmpty(deductpay) && !"0".equals(deductpay)) {
                    sb.append("扣付：").append(deductpay).append("元");
                }
                tvPayment.setText(sb.toString());
            }
        }
    }

    /**
     * 计算总费用
     */
    private int sumFee() {
        // Adds the delivery, take, insured and other fees to the typed freight, treating empty or
        // null as 0; insured_sum is excluded. For example delivery 5, take empty, insured 2, other
        // null and freight 100 give 107, which is shown and returned.
        int delivery = 0;
        int take = 0;
        int insured = 0;
        int other = 0;
        int freight = 0;
        if (!ToolString.isEmpty(delivery_fee)) {
            delivery = Integer.parseInt(delivery_fee);
        }
        if (!ToolString.isEmpty(take_fee)) {
            take = Integer.parseInt(take_fee);
        }

        if (!ToolString.isEmpty(insured_fee)) {
            insured = Integer.parseInt(insured_fee);
        }
        if (!ToolString.isEmpty(other_fee)) {
            other = Integer.parseInt(other_fee);
        }
        if (!ToolString.isEmpty(edtFreight.getText().toString().trim())) {
            freight = Integer.parseInt(edtFreight.getText().toString().trim());
        }
        int sumTransportFee = delivery + take + insured + other + freight;
        tvFreightAmount.setText("" + sumTransportFee);
        return sumTransportFee;
    }

    /**
     * Empty split amounts count as 0 when the label is chosen.
     */
    private void updateFeePayType(int sum) {
        int f_shipmentspay = 0;
        int f_consigneepay = 0;
        int f_checkoutpay = 0;
        int f_deductpay = 0;

        if (!ToolString.isEmpty(shipmentspay)) {
            f_shipmentspay = Integer.parseInt(shipmentspay);
        }

        if (!ToolString.isEmpty(consigneepay)) {
            f_consigneepay = Integer.parseInt(consigneepay);
        }

        if (!ToolString.isEmpty(checkoutpay)) {
            f_checkoutpay = Integer.parseInt(checkoutpay);
        }
        if (!ToolString.isEmpty(deductpay)) {
            f_deductpay = Integer.parseInt(deductpay);
        }

        // A positive total with no cash, return or deducted amount is given wholly to
        // consigneepay: a total of 107 shows 提付 107 and sets consigneepay to 107, whatever it held
        // before.
        if (sum > 0 && f_shipmentspay == 0 && f_checkoutpay == 0 && f_deductpay == 0) {
            tvPayment.setText("提付 " + sum);
            consigneepay = String.valueOf(sum);
        } else if (sum == 0) {
            tvPayment.setText("");
        } else {
            // Lists each positive amount, so shipmentspay 7 with consigneepay 100 gives 现付:7元
            // 提付:100元.
            String info = "";
            if (f_shipmentspay > 0) {
                info += "现付:" + shipmentspay + "元 ";
            }
            if (f_consigneepay > 0) {
                info += "提付:" + consigneepay + "元 ";
            }
            if (f_checkoutpay > 0) {
                info += "回付:" + checkoutpay + "元 ";
            }
            if (f_deductpay > 0) {
                info += "扣付:" + deductpay + "元";
            }
            tvPayment.setText(info);
        }
    }


    @OnClick(R.id.btn_submit)
    void submit() {
        Map<String, String> options = getOptions();
        if (options != null) {
            onlineOrderRecordPresenter.record(options);
        }
    }

    @Override
    public void finishMe() {
        // Returns the launching Intent with result code 10001, so the caller gets its own extras
        // back.
        setResult(10001, getIntent());
        super.finishMe();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        // Back first closes the suggestion popup when it is showing and consumes the key; only
        // otherwise does it get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (m_popComplateWindow != null && m_popComplateWindow.isShowing()) {
                m_popComplateWindow.dismiss();
                m_popComplateWindow = null;
                b = true;
            } else {
                b = super.onKeyDown(keyCode, event);
            }
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @Override
    public void setShortCodeOne(String code) {
        // Unknown or empty names give 00.
        CooperativeSiteInfo consigneeCooper = getSiteCodeByName(code);
        if (consigneeCooper != null) {
            shortCode1.setText(consigneeCooper.getIdentification());
        } else {
            shortCode1.setText("00");
        }

    }

    @Override
    public void setShortCodeTwo(String code) {
        shortCode2.setText(code);
        // An empty code hides shortCode2; a nonempty code leaves its visibility as it is.
        if (ToolString.isEmpty(code)) {
            shortCode2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //隐藏软键盘
        View view = getWindow().peekDecorView();
        // peekDecorView is null before the window has a decor view, and only then is hiding the
        // keyboard skipped.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    void setPassStation(String passName) {
        // Selects the first datas entry equal to passName, which matches the picker position; with
        // no match the picker is left as it is.
        if (!datas.isEmpty()) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).equals(passName)) {
                    etPitStop.setSelectedIndex(i);
                    return;
                }
            }
        }
    }
}
