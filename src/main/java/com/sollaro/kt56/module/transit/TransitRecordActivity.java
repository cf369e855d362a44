/*
 * Runs an order-entry form for a transit record: it fills spinners from the logged-in user's
 * cooperative sites, salesmen and bank names, optionally preloads an existing order passed in the
 * intent, and turns the form into a string map that the presenter submits. Fees come from two
 * child screens: the freight detail screen returns delivery, pickup, insurance and other fees, and
 * the payment screen returns how the total is split between payers. sumFee and updateFeePayType
 * keep the total label and payment summary in step when freight or fees change. onCreate must run
 * initView, bindDatas and initListener in that order.
 */
package com.sollaro.kt56.module.transit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.sollaro.kt56.model.bean.ConfigCache;
import com.sollaro.kt56.model.bean.CooperativeSiteInfo;
import com.sollaro.kt56.model.bean.CustomerEntity;
import com.sollaro.kt56.model.bean.UserBean;
import com.sollaro.kt56.model.bean.VehicleRecordDetailBean;
import com.sollaro.kt56.module.record.FreightDetailActivity;
import com.sollaro.kt56.module.record.FreightPayMentDetailActivity;
import com.sollaro.kt56.module.record.IRecord;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.network.IOrderApi;
import com.sollaro.kt56.presenter.TransitRecordPresenter;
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

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TransitRecordActivity extends BaseActivity implements IRecord {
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
    @Bind(R.id.sp_salesman)
    NiceSpinner spSalesman;
    @Bind(R.id.llt_expect)
    LinearLayout lltExcept;

    private TransitRecordPresenter transitRecordPresenter;
    private String is_confirmed_site = "1";//是否确认到货站点 1是 0否
    /**
     * Every cooperative site of the logged-in user, including its own; name lookups in
     * getSiteCodeByName search this list, while datas leaves the own site out.
     */
    private List<CooperativeSiteInfo> coopers;
    /**
     * Pit-stop names handed to etPitStop in this same order, so an index found here is the spinner
     * index that setPassStation selects.
     */
    List<String> datas;
    private DataAdapter dataAdapter;
    private BaseApp baseApp;
    /**
     * Fee parts returned by the freight detail screen or loaded from an existing order; each stays
     * null until set, and an empty part counts as 0 in sumFee.
     */
    private String delivery_fee;
    private String take_fee;
    private String insured_sum;
    private String insured_fee;
    private String other_fee;

    /**
     * Payment split of the total, kept as strings; updateFeePayType may overwrite consigneepay
     * with the whole total when the other three parts are zero.
     */
    private String shipmentspay;//现付
    private String consigneepay;//提付
    private String checkoutpay;//回付
    private String deductpay;//扣付

    private UserBean user;
    /**
     * Identifiers of the order being edited, taken from the intent; they stay null for a new
     * record and are then sent as null map values.
     */
    private String orderCode;
    private String unioue_order_code;
    private String transitVehicleRecordCode;
    /**
     * Salesman entries from the user; spSalesman shows a placeholder first, so spinner index i
     * maps to entry i-1 of this list.
     */
    List<Map> businessEmpList;

    /**
     * At most one search popup is kept here; each name click dismisses any popup still showing
     * before opening a new one.
     */
    private AutoCompleSearchWindow<CustomerEntity> m_popComplateWindow = null;//自动补全窗体

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        transitRecordPresenter = new TransitRecordPresenter(this);
        coopers = new ArrayList<>();
        baseApp = (BaseApp) getApplication();
        user = baseApp.getUserInfo();
        // Without a user or a login site, initView and getOptions would dereference
        // getLoginSitesInfo, so the screen sends the user to login and returns before any view
        // setup.
        if (user == null || user.getLoginSitesInfo() == null) {
            ToolAlert.toastShort(getResources().getString(R.string.user_null));
            forward(LoginActivity.class);
            finish();
            return;
        }
        // initView writes defaults first so bindDatas can overwrite them with the loaded order,
        // and initListener comes last so its text watchers do not fire while bindDatas fills the
        // fields; bindDatas computes the totals itself for that reason.
        initView();
        bindDatas();
        initListener();

    }

    /**
     * Fills the static parts of the form. Example: with sites A (own), B and C, datas becomes [B,
     * C]; if the cached pass site is C, setPassStation selects index 1 and setShortCodeOne(C)
     * writes C's identification into shortCode1, otherwise B at index 0 is chosen.
     */
    protected void initView() {
        title.setTitle("收件开单");
        title.setRightTextVisible(true);
        title.setRightText("保存");

        if (user != null && user.getCoopers() != null) {
            this.coopers.clear();
            coopers.addAll(user.getCoopers());
        }
        datas = new ArrayList<>();
        // The login site's own code is skipped so it cannot be offered as a pit stop; the code is
        // read from the login site map on each pass of the loop.
        for (CooperativeSiteInfo ci : coopers) {
            String localSitesCode = (String) user.getLoginSitesInfo().get("sitesCode");
            if (!ci.getCooperativeSiteCode().equals(localSitesCode))
                datas.add(ci.getSitesName());
        }
        // With no other sites the pit-stop spinner gets no data and no config defaults are
        // applied, the identification remark included.
        if (!datas.isEmpty()) {
            etPitStop.attachDataSource(datas);
            ConfigCache configCache = baseApp.getConfigCache();
            // A cached pass site name that is not in datas leaves the spinner selection as
            // attachDataSource set it, while shortCode1 is still looked up in coopers and becomes
            // "00" if the name matches no site.
            if (configCache != null) {
                edtIdentification.setText(configCache.getVEHICEL_REMARK());
                if (!ToolString.isEmpty(configCache.getPassSite())) {
                    setPassStation(configCache.getPassSite());
                    setShortCodeOne(configCache.getPassSite());
                } else {
                    if (!datas.isEmpty()) {
                        etPitStop.setSelectedIndex(0);
                        setShortCodeOne(datas.get(0));
                    }
                }
            } else if (!datas.isEmpty()) {
                etPitStop.setSelectedIndex(0);
                setShortCodeOne(datas.get(0));
            }
        }
        // The "请选择" placeholder sits at index 0, which getOptions relies on when it subtracts one
        // from the selected salesman index.
        List<String> lb = new ArrayList<>();
        lb.add("请选择");
        businessEmpList = user.getBusinessEmpList();
        if (businessEmpList != null) {
            for (Map map : businessEmpList) {
                lb.add((String) map.get("name"));
            }
        }
        spSalesman.attachDataSource(lb);
        List<String> bankList = new ArrayList<>();
        for (String  s:BaseApp.bankNames){
            bankList.add(s);
        }
        spin_bank.attachDataSource(bankList);
        ckbNotice.setVisibility(View.VISIBLE);
        lltExcept.setVisibility(View.VISIBLE);

        // Runs after the pit-stop default above, so whatever this lookup writes is what shortCode1
        // holds when initView returns; an etStation name that matches no site gives "00".
        CooperativeSiteInfo consigneeCooper = getSiteCodeByName(etStation.getText().toString());
        if (consigneeCooper != null) {
            shortCode1.setText(consigneeCooper.getIdentification());
        } else {
            shortCode1.setText("00");
        }
        String[] banks = BaseApp.bankNames;
        // Sets a platform ArrayAdapter over the same bank names already passed to
        // attachDataSource, then selects the first entry, so a fresh form starts on bank index 0.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_item, banks);
        //为适配器设置下拉列表下拉时的菜单样式。
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将适配器添加到下拉列表上
        spin_bank.setAdapter(adapter);

        //为下拉列表设置选中事件的响应
        spin_bank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        spin_bank.setSelectedIndex(0);
    }

    /**
     * Registers the interactive behaviour after bindDatas has filled the form. Save in the title
     * bar runs the same getOptions-then-record path as submit; getOptions returns null when no
     * user is logged in, and then nothing is sent.
     */
    protected void initListener() {
        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> options = getOptions();
                if (options != null) {
                    transitRecordPresenter.record(options);
                }
            }
        });
        // Bank fields show only while the card box is checked; bindDatas sets the box before this
        // listener exists, so it also sets lltBankinfo itself.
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
        // edtGoodsAmount and shortCode3 mirror each other. Each watcher is attached only while its
        // own field has focus, so the mirrored write into the unfocused field fires no watcher and
        // the two cannot echo into an endless loop. Example: typing 5 in the amount field sets
        // shortCode3 to 5 and nothing more.
        edtGoodsAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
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

        // Reverse half of the mirror: code text is copied into the goods amount only while
        // shortCode3 itself has focus.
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


        // Keeps the clear button visible only while shortCode2 holds text, so clearing it through
        // shortCodeClear also hides the button.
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

        // Any freight edit recomputes the total into tvFreightAmount through sumFee and then
        // rebuilds the payment summary from that total.
        edtFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int sum = sumFee();
                updateFeePayType(sum);
            }
        });


        // Opens a bottom search popup for the consignee. Each text change in the popup issues a
        // new asynchronous customer query for the login site with flag "1"; null, empty and failed
        // responses all show an empty list.
        tv_consignee_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes a popup still showing so two windows never stack; the old reference is
                // dropped before the new one is built.
                if (m_popComplateWindow != null && m_popComplateWindow.isShowing()) {
                    m_popComplateWindow.dismiss();
                    m_popComplateWindow = null;
                }
                m_popComplateWindow = new AutoCompleSearchWindow<CustomerEntity>(TransitRecordActivity.this) {

                    @Override
                    public void afterTextChanged(Editable s) {
                        //创建Retrofit API实例
                        RestAdapter restAdapter = new RestAdapter.Builder()
                                .setEndpoint("https://m.logistics.example/")
                                .build();
                        IOrderApi orderApi = restAdapter.create(IOrderApi.class);
                        final AutoCompleSearchWindow<CustomerEntity> window = this;
                        orderApi.getLikeCustomInfoList(String.valueOf(user.getLoginSitesInfo().get("sitesCode")), s.toString(), "1", new Callback<List<CustomerEntity>>() {
                            @Override
                            public void success(List<CustomerEntity> result, Response response) {
                                if (result != null && result.isEmpty() == false) {
                                    window.updateList(result);
                                } else {
                                    window.updateList(new ArrayList<CustomerEntity>());
                                }
                            }

                            @Override
                            public void failure(RetrofitError retrofitError) {
                                Log.e("Tag", retrofitError.toString());
                                window.updateList(new ArrayList<CustomerEntity>());
                            }

                        });
                    }

                    // Picking a customer fills consignee name and phone; typing a free name and
                    // pressing OK keeps only the text and clears the popup reference.
                    @Override
                    public void onItemChooseLinstener(CustomerEntity model, int position) {
                        tv_consignee_name.setText(model.getCustomerName());
                        edtConsigneePhone.setText(model.getCustomerPhone());
                        m_popComplateWindow.dismiss();
                    }


                    @Override
                    public void onOkButtonClicked(String text) {
                        tv_consignee_name.setText(text);
                        m_popComplateWindow.dismiss();
                        m_popComplateWindow = null;
                    }
                };
                // The popup anchors to the activity's root view, so the layout must contain
                // R.id.activity_root; it is shown at the bottom with no offset.
                View parent = TransitRecordActivity.this.findViewById(R.id.activity_root);
                m_popComplateWindow.setTittle("收货人");
                m_popComplateWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

            }
        });

        tv_shipper_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (m_popComplateWindow != null && m_popComplateWindow.isShowing()) {
                    m_popComplateWindow.dismiss();
                    m_popComplateWindow = null;
                }
                m_popComplateWindow = new AutoCompleSearchWindow<CustomerEntity>(TransitRecordActivity.this) {

                    @Override
                    public void afterTextChanged(Editable s) {
                        //创建Retrofit API实例
                        RestAdapter restAdapter = new RestAdapter.Builder()
                                .setEndpoint("https://m.logistics.example/")
                                .build();
                        IOrderApi orderApi = restAdapter.create(IOrderApi.class);
                        final AutoCompleSearchWindow<CustomerEntity> window = this;
                        // Same query as the consignee search, differing only in the flag "0" sent
                        // as the third argument.
                        orderApi.getLikeCustomInfoList(String.valueOf(user.getLoginSitesInfo().get("sitesCode")), s.toString(), "0", new Callback<List<CustomerEntity>>() {
                            @Override
                            public void success(List<CustomerEntity> result, Response response) {
                                if (result != null && !result.isEmpty()) {
                                    window.updateList(result);
                                } else {
                                    window.updateList(new ArrayList<CustomerEntity>());
                                }
                            }

                            @Override
                            public void failure(RetrofitError retrofitError) {
                                Log.e("Tag", retrofitError.toString());
                                window.updateList(new ArrayList<CustomerEntity>());
                            }

                        });
                    }

                    @Override
                    public void onItemChooseLinstener(CustomerEntity model, int position) {
                        // A chosen shipper fills goods name and bank details from the customer
                        // record as well as name and phone.
                        tv_shipper_name.setText(model.getCustomerName());
                        edtShipperPhone.setText(model.getCustomerPhone());
                        edtGoodsName.setText(model.getFrequentCargo());
                        edtAccountname.setText(model.getAccountName());
                        // The bank spinner is reset to index 0 first, so a bank name not in
                        // BaseApp.bankNames leaves the first entry selected instead of an earlier
                        // choice; the loop stops at the first exact match.
                        String[] banks = BaseApp.bankNames;
                        spin_bank.setSelectedIndex(0);
                        for (int i = 0; i < banks.length; i++) {
                            if (banks[i].equals(model.getBankName())) {
                                spin_bank.setSelectedIndex(i);
                                break;
                            }
                        }
                        edtAccountnumber.setText(model.getBankAccount());
                        m_popComplateWindow.dismiss();
                    }

                    @Override
                    public void onOkButtonClicked(String text) {
                        tv_shipper_name.setText(text);
                        m_popComplateWindow.dismiss();
                        m_popComplateWindow = null;
                    }
                };
                View parent = TransitRecordActivity.this.findViewById(R.id.activity_root);
                m_popComplateWindow.setTittle("发货人");
                m_popComplateWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * Loads an existing order from the "order" intent extra into the form; without it the form
     * keeps initView's defaults. Values equal to "0" are treated as absent, so numeric fields stay
     * empty instead of showing 0.
     */
    private void bindDatas() {
        Intent intent = getIntent();
        VehicleRecordDetailBean vehicleRecordDetailBean = (VehicleRecordDetailBean) intent.getSerializableExtra("order");
        if (vehicleRecordDetailBean != null) {
            orderCode = vehicleRecordDetailBean.getORDER_CODE();
            unioue_order_code = vehicleRecordDetailBean.getUNIQUE_ORDER_CODE();
            transitVehicleRecordCode = vehicleRecordDetailBean.getVEHICLE_RECORD_CODE();
            String shortCode = vehicleRecordDetailBean.getSHORT_ORDER_CODE();
            // Expects SHORT_ORDER_CODE as three dash-separated parts, e.g. "12-345-6" gives
            // shortCode1 12, shortCode2 345 and shortCode3 6; this replaces the shortCode1 default
            // initView wrote.
            shortCode1.setText(shortCode.split("-")[0]);
            shortCode2.setText(shortCode.split("-")[1]);
            shortCode3.setText(shortCode.split("-")[2]);
            edtGoodsName.setText(vehicleRecordDetailBean.getCARGO_NAME());
            if (vehicleRecordDetailBean.getCARGO_NUMBER() != null && !"0".equals(vehicleRecordDetailBean.getCARGO_NUMBER())) {
                edtGoodsAmount.setText(vehicleRecordDetailBean.getCARGO_NUMBER());
            }
            if (vehicleRecordDetailBean.getVOLUME() != null && !"0".equals(vehicleRecordDetailBean.getVOLUME())) {
                edtGoodsVolume.setText(vehicleRecordDetailBean.getVOLUME());
            }
            if (vehicleRecordDetailBean.getWEIGHT() != null && !"0".equals(vehicleRecordDetailBean.getWEIGHT())) {
                edtGoodsWeight.setText(vehicleRecordDetailBean.getWEIGHT());
            }
            tv_consignee_name.setText(vehicleRecordDetailBean.getCONSIGNEE_NAME());
            edtConsigneePhone.setText(vehicleRecordDetailBean.getCONSIGNEE_PHONE());
            tv_shipper_name.setText(vehicleRecordDetailBean.getSHIPMENTS_NAME());
            edtShipperPhone.setText(vehicleRecordDetailBean.getSHIPMENTS_PHONE());
            if (vehicleRecordDetailBean.getLONG_DISTANCE_FEE() != null && !"0".equals(vehicleRecordDetailBean.getLONG_DISTANCE_FEE())) {
                edtFreight.setText(vehicleRecordDetailBean.getLONG_DISTANCE_FEE());
            }
            if (vehicleRecordDetailBean.getDELIVERY_FEE() != null && !"0".equals(vehicleRecordDetailBean.getDELIVERY_FEE())) {
                delivery_fee = vehicleRecordDetailBean.getDELIVERY_FEE();
            }
            if (vehicleRecordDetailBean.getTAKE_FEE() != null && !"0".equals(vehicleRecordDetailBean.getTAKE_FEE())) {
                take_fee = vehicleRecordDetailBean.getTAKE_FEE();
            }
            if (vehicleRecordDetailBean.getINSURED_SUM() != null && !"0".equals(vehicleRecordDetailBean.getINSURED_SUM())) {
                insured_sum = vehicleRecordDetailBean.getINSURED_SUM();
            }
            if (vehicleRecordDetailBean.getINSURED_FEE() != null && !"0".equals(vehicleRecordDetailBean.getINSURED_FEE())) {
                insured_fee = vehicleRecordDetailBean.getINSURED_FEE();
            }
            if (vehicleRecordDetailBean.getOTHER_FEE() != null && !"0".equals(vehicleRecordDetailBean.getOTHER_FEE())) {
                other_fee = vehicleRecordDetailBean.getOTHER_FEE();
            }

            // sumFee needs the freight and the fee parts set above and writes the total; the
            // payment parts are loaded after it and only then does updateFeePayType use that
            // total. Example: freight 100 and delivery 20 with no split parts give total 120 and
            // the summary "提付 120".
            int sum = sumFee();
            if (vehicleRecordDetailBean.getSHIPMENTS_PAY() != null && !"0".equals(vehicleRecordDetailBean.getSHIPMENTS_PAY()))
                shipmentspay = vehicleRecordDetailBean.getSHIPMENTS_PAY();
            if (vehicleRecordDetailBean.getCONSIGNEE_PAY() != null && !"0".equals(vehicleRecordDetailBean.getCONSIGNEE_PAY()))
                consigneepay = vehicleRecordDetailBean.getCONSIGNEE_PAY();
            if (vehicleRecordDetailBean.getCHECKOUT_PAY() != null && !"0".equals(vehicleRecordDetailBean.getCHECKOUT_PAY()))
                checkoutpay = vehicleRecordDetailBean.getCHECKOUT_PAY();
            if (vehicleRecordDetailBean.getDEDUCT_PAY() != null && !"0".equals(vehicleRecordDetailBean.getDEDUCT_PAY()))
                deductpay = vehicleRecordDetailBean.getDEDUCT_PAY();
            if (vehicleRecordDetailBean.getLIGHT_BACK_PRICE() != null && !"0".equals(vehicleRecordDetailBean.getLIGHT_BACK_PRICE()))
                edtAdvanceRegular.setText(vehicleRecordDetailBean.getLIGHT_BACK_PRICE());
            if (vehicleRecordDetailBean.getDARK_BACK_PRICE() != null && !"0".equals(vehicleRecordDetailBean.getDARK_BACK_PRICE()))
                edtAdvanceInformal.setText(vehicleRecordDetailBean.getDARK_BACK_PRICE());
            updateFeePayType(sum);
            if (vehicleRecordDetailBean.getCOLLECTION_DELIVERY() != null && !"0".equals(vehicleRecordDetailBean.getCOLLECTION_DELIVERY()))
                edtCollectionMoney.setText(vehicleRecordDetailBean.getCOLLECTION_DELIVERY());
            // A COLLECTION_PAY of "1" means the bank fields apply: the card box is checked, bank
            // details are filled and the bank row is shown directly, since the checkbox listener
            // is not registered yet.
            if (vehicleRecordDetailBean.getCOLLECTION_PAY().equals("1")) {
                useCard.setChecked(true);
                edtAccountname.setText(vehicleRecordDetailBean.getACCOUNT_NAME());
                String[] banks = BaseApp.bankNames;
                spin_bank.setSelectedIndex(0);
                for (int i = 0; i < banks.length; i++) {
                    if (banks[i].equals(vehicleRecordDetailBean.getBANK())) {
                        spin_bank.setSelectedIndex(i);
                        break;
                    }
                }
                edtAccountnumber.setText(vehicleRecordDetailBean.getBANK_ACCOUNT());
                lltBankinfo.setVisibility(View.VISIBLE);
            } else {
                useCard.setChecked(false);
            }
            // These flags only turn boxes on; any value other than "1" leaves a box in its layout
            // state.
            if ("1".equals(vehicleRecordDetailBean.getIS_RETURN())) {
                ckbReceipt.setChecked(true);
            }
            if ("1".equals(vehicleRecordDetailBean.getWAIT_NOTICE())) {
                ckbNotice.setChecked(true);
            }
            if ("1".equals(vehicleRecordDetailBean.getDELIVERY_TYPE())) {
                ckbDoorin.setChecked(true);
            }
            edtRemark.setText(vehicleRecordDetailBean.getREMARK());
        }
    }

    /**
     * Passes the current fee parts, possibly null, to the freight detail screen; its result comes
     * back to onActivityResult under request code 10001.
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
        shortCode2.setText("");
    }

    /**
     * A null map means getOptions has already sent the user to login, so nothing is recorded.
     */
    @OnClick(R.id.btn_submit)
    void submit() {
        Map<String, String> options = getOptions();
        if (options != null) {
            transitRecordPresenter.record(options);
        }
    }

    /**
     * Blocks the payment split screen while the total is empty or zero; sumFee writes integers, so
     * "0" is the usual zero text and "0.0" is caught as well. Otherwise the current split parts
     * and the total are sent and the result returns under 10002.
     */
    @OnClick(R.id.tv_payment)
    void gotoFreightPaymentActivity() {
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
     * Builds the request map from the form and returns null, after redirecting to login, when
     * isLogin fails. Unset fee and payment fields go in as null values, which HashMap accepts.
     */
    public Map<String, String> getOptions() {
        if (!isLogin()) {
            toast(R.string.user_null);
            forward(LoginActivity.class, null);
            return null;
        }
        Map<String, String> options = new HashMap<>();
        options.put("orderId", orderCode);//订单编码
        options.put("uniqueOrderCode", unioue_order_code);//唯一订单号
        options.put("transitVehicleRecordCode", transitVehicleRecordCode);//中转任务编码
        options.put("userCode", user.getCode());//操作人code
        options.put("sitesCode", String.valueOf(user.getLoginSitesInfo().get("sitesCode")));//站点code
        options.put("autoIdentification", shortCode1.getText().toString().trim());
        // The pit-stop spinner's current name picks the consignee site; CONSIGNEE_P is
        // "(name)address mobile" for that site, or empty when the name matches no site.
        CooperativeSiteInfo consigneeCooper = getSiteCodeByName(etPitStop.getText().toString());
        String consigneeSitesCode = "";
        if (consigneeCooper != null)
            consigneeSitesCode = consigneeCooper.getCooperativeSiteCode();
        options.put("CONSIGNEE_P", consigneeCooper == null ? "" : "(" + consigneeCooper.getSitesName() + ")" + consigneeCooper.getAddress() + " " + consigneeCooper.getMobile());
        // With etStation empty, the pit-stop site is sent as destination and IS_CONFIRMED_SITE is
        // "0"; with text typed, a fixed site code and the typed text are sent instead and the flag
        // is "1".
        if (ToolString.isEmpty(etStation.getText().toString())) {
            is_confirmed_site = "0";
            options.put("CONSIGNEE_SITES", consigneeSitesCode);
            options.put("consigneeArea", consigneeCooper == null ? "" : consigneeCooper.getSitesName());
        } else {
            is_confirmed_site = "1";
            options.put("CONSIGNEE_SITES", "30775dc4c145431fa19b3a5cb630f2bd");
            options.put("consigneeArea", etStation.getText().toString());
        }
        options.put("IS_CONFIRMED_SITE", is_confirmed_site);//是否确认到货站点 1是 0否
        options.put("PASS_SITES_CODE", getSiteCodeByName(etPitStop.getText().toString()) == null ? "" : getSiteCodeByName(etPitStop.getText().toString()).getCooperativeSiteCode());
        options.put("SHIPPER_P", "(" + user.getLoginSitesInfo().get("sitesName") + ")" + user.getLoginSitesInfo().get("area") + " " + user.getLoginSitesInfo().get("siteMobile"));
        // Example: parts 12, 345 and 6 give shortOrderCode "12-345-6"; each part is trimmed first.
        options.put("shortOrderCode", shortCode1.getText().toString().trim() + "-" + shortCode2.getText().toString().trim() + "-" + shortCode3.getText().toString().trim());
        options.put("shortCode1", shortCode1.getText().toString().trim());
        options.put("shortCode", shortCode2.getText().toString().trim());
        options.put("CONSIGNEE_NAME", tv_consignee_name.getText().toString().trim());//收货人姓名
        options.put("CONSIGNEE_PHONE", edtConsigneePhone.getText().toString().trim());//收货人电话
        options.put("SHIPMENTS_NAME", tv_shipper_name.getText().toString().trim());//发货人姓名
        options.put("SHIPMENTS_PHONE", edtShipperPhone.getText().toString().trim());//发货人电话
        // An empty goods name is sent as "配件".
        options.put("CARGO_NAME", ToolString.isEmpty(edtGoodsName.getText().toString().trim()) ? "配件" : edtGoodsName.getText().toString().trim());//货物名称
        options.put("CARGO_NUMBER", edtGoodsAmount.getText().toString().trim());//货物件数
        options.put("VOLUME", edtGoodsVolume.getText().toString().trim());//货物体积
        options.put("WEIGHT", edtGoodsWeight.getText().toString().trim());//货物重量
        options.put("LONG_DISTANCE_FEE", edtFreight.getText().toString().trim());//长途费
        options.put("COLLECTION_DELIVERY", edtCollectionMoney.getText().toString().trim());//代收货款
        options.put("collectionPay", useCard.isChecked() ? "1" : "0");//是否有银行卡 1 有 0 没有
        options.put("ACCOUNT_NAME", edtAccountname.getText().toString().trim());//银行卡姓名
        // A "请选择" selection is sent as an empty bank name.
        options.put("BANK", "请选择".equals(spin_bank.getText().toString())?"":spin_bank.getText().toString());//银行卡开户行
        options.put("BANK_ACCOUNT", edtAccountnumber.getText().toString().trim());//银行卡账户
        options.put("TRANSPORT_FEE", tvFreightAmount.getText().toString().trim());//运费费用
        options.put("DELIVERY_FEE", delivery_fee);//送货费
        options.put("TAKE_FEE", take_fee);//取货费
        options.put("INSURED_SUM", insured_sum);//保价金额
        options.put("INSURED_FEE", insured_fee);//保价费用
        options.put("OTHER_FEE", other_fee);//其他费用

        options.put("SHIPMENTSPAY", shipmentspay);//现付
        options.put("CONSIGNEEPAY", consigneepay);//提付
        options.put("CHECKOUTPAY", checkoutpay);//回付
        options.put("DEDUCTPAY", deductpay);//扣付

        options.put("LIGHT_BACK_PRICE", edtAdvanceRegular.getText().toString().trim());
        options.put("DARK_BACK_PRICE", edtAdvanceInformal.getText().toString().trim());
        options.put("IS_RETURN", ckbReceipt.isChecked() ? "1" : "0");//是否回单 1 是 0 否
        options.put("WAIT_NOTICE", ckbNotice.isChecked() ? "1" : "0");//是否待通知 1 是 0 否
        options.put("DELIVERY_TYPE", ckbDoorin.isChecked() ? "1" : "0");//送货方式 1 送货上门 0 送货到站
        options.put("REMARK", edtRemark.getText().toString().trim());//备注
        // businessEmpCode is left out when the user has no salesmen; otherwise index 0 is the
        // placeholder and sends "", and index 2 reads businessEmpList.get(1).
        if (businessEmpList != null && !businessEmpList.isEmpty()) {
            options.put("businessEmpCode", spSalesman.getSelectedIndex() > 0 ? (String) businessEmpList.get(spSalesman.getSelectedIndex() - 1).get("code") : "");//业务员code
        }
        return options;
    }

    /**
     * Returns the first site in coopers whose name equals name exactly, or null for an empty name
     * or no match.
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
        // Results without data are ignored, so leaving a child screen without a result intent
        // keeps the old values.
        if (data != null) {
            // The freight screen returns all five fee parts; each replaces the stored one, with
            // null if its extra is missing, and then the total and payment summary are rebuilt.
            if (requestCode == 10001) {
                delivery_fee = data.getStringExtra("delivery_fee");
                take_fee = data.getStringExtra("take_fee");
                insured_sum = data.getStringExtra("insured_sum");
                insured_fee = data.getStringExtra("insured_fee");
                other_fee = data.getStringExtra("other_fee");
                int sum = sumFee();
                updateFeePayType(sum);
            } else if (requestCode == 10002) {
                shipmentspay = data.getStringExtra("shipmentspay");
                consigneepay = data.getStringExtra("consigneepay");
                checkoutpay = data.getStringExtra("checkoutpay");
                deductpay = data.getStringExtra("deductpay");

                StringBuilder sb = new StringBuilder();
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
     * Adds delivery, pickup, insurance and other fees to the typed freight, writes the total into
     * tvFreightAmount and returns it; empty parts count as 0 and insured_sum is not added.
     * Example: freight 100, delivery 20 and insured_fee 5 give 125. Each part must be a
     * whole-number string, since Integer.parseInt rejects text like "12.5" with a
     * NumberFormatException.
     */
    private int sumFee() {
        int df = 0, tf = 0, isf = 0, of = 0, freigth = 0;
        if (!ToolString.isEmpty(delivery_fee)) {
            df = Integer.parseInt(delivery_fee);
        }
        if (!ToolString.isEmpty(take_fee)) {
            tf = Integer.parseInt(take_fee);
        }
        if (!ToolString.isEmpty(insured_fee)) {
            isf = Integer.parseInt(insured_fee);
        }
        if (!ToolString.isEmpty(other_fee)) {
            of = Integer.parseInt(other_fee);
        }
        if (!ToolString.isEmpty(edtFreight.getText().toString().trim())) {
            freigth = Integer.parseInt(edtFreight.getText().toString().trim());
        }
        int sumTransportFee = 0;
        sumTransportFee = df + tf + isf + of + freigth;
        tvFreightAmount.setText(sumTransportFee + "");
        return sumTransportFee;
    }

    /**
     * Rebuilds the payment summary from a total and the stored split. When the total is positive
     * and shipmentspay, checkoutpay and deductpay are all zero, the whole total goes to
     * consigneepay; e.g. a total of 120 shows "提付 120" and sets consigneepay to "120". A zero
     * total clears the summary; otherwise each positive part is listed and nothing is reassigned.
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
        if (sum > 0 && f_shipmentspay == 0 && f_checkoutpay == 0 && f_deductpay == 0) {//sum 不为0 且其他支付方式为0 则全部为提付
            tvPayment.setText("提付 " + sum);
            consigneepay = String.valueOf(sum);
        } else if (sum == 0) {
            tvPayment.setText("");
        } else {
            String info = "";
            if (f_shipmentspay > 0) {//现付
                info += ("现付:" + shipmentspay + "元 ");
            }
            if (f_consigneepay > 0) {//提付
                info += ("提付:" + consigneepay + "元 ");
            }
            if (f_checkoutpay > 0) {//回付
                info += ("回付:" + checkoutpay + "元 ");
            }
            if (f_deductpay > 0) {//扣付
                info += ("扣付:" + deductpay + "元");
            }
            tvPayment.setText(info);
        }
    }

    /**
     * Returns the launching intent with result code 10001 before the base class finishes, so the
     * caller sees that this screen ended through finishMe.
     */
    @Override
    public void finishMe() {
        setResult(10001, getIntent());
        super.finishMe();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键时关闭搜索窗体
        if (keyCode == KeyEvent.KEYCODE_BACK && m_popComplateWindow != null && m_popComplateWindow.isShowing()) {
            m_popComplateWindow.dismiss();
            m_popComplateWindow = null;
            // Consumes the back press so only the popup closes and the activity stays open.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Writes the identification of the site named code into shortCode1, or "00" when no site in
     * coopers has that name.
     */
    @Override
    public void setShortCodeOne(String code) {
        CooperativeSiteInfo consigneeCooper = getSiteCodeByName(code);
        if (consigneeCooper != null) {
            shortCode1.setText(consigneeCooper.getIdentification());
        } else {
            shortCode1.setText("00");
        }

    }

    @Override
    public void setShortCodeTwo(String code) {

    }

    /**
     * Hides the soft keyboard when the screen goes to the background; peekDecorView returns null
     * while the window has no decor yet, and then nothing is done.
     */
    @Override
    protected void onPause() {
        super.onPause();
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Selects the first pit-stop entry equal to _PassName; a name not in datas leaves the spinner
     * selection unchanged.
     */
    void setPassStation(String _PassName) {
        if (!datas.isEmpty())
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).equals(_PassName)) {
                    etPitStop.setSelectedIndex(i);
                    break;
                }
            }
    }
}
