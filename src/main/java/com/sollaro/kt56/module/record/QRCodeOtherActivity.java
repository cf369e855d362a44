/*
 * Lets the user fill in a waybill (destination, transit logistics and park, piece count, weight,
 * volume, freight, pay type and remark) and submits it through RecordPresenter as either a QR
 * record or a printed order. onCreate checks the logged-in user. initView then fills the
 * destination and pay-type lists from the user's cooperative sites, and initListener links the
 * fields together. Three network lookups load the transit logistics and park lists asynchronously.
 * Site lookups by name go through the shared coopers list, and getOptions turns the current field
 * values into the request map used by both submit paths.
 */
package com.sollaro.kt56.module.record;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.ListMode;
import com.sollaro.kt56.model.bean.ConfigCache;
import com.sollaro.kt56.model.bean.CooperativeSiteInfo;
import com.sollaro.kt56.model.bean.CustomerEntity;
import com.sollaro.kt56.model.bean.MuDiDiBean;
import com.sollaro.kt56.model.bean.ReturnCode;
import com.sollaro.kt56.model.bean.SimpleQueryResult;
import com.sollaro.kt56.model.bean.UserBean;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.network.IOrderApi;
import com.sollaro.kt56.presenter.RecordPresenter;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.AutoCompleSearchWindow;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.sollaro.kt56.widget.dropedittext.DataAdapter;
import com.sollaro.kt56.widget.dropedittext.DropEditText;
import com.sollaro.kt56.widget.nicespinner.NiceSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

//运单号二维码
public class QRCodeOtherActivity extends BaseActivity implements IRecord {
    private BaseApp baseApp;
    private RecordPresenter recordPresenter;
    @Bind(R.id.sv_scrollView)
    ScrollView svScrollView;
    @Bind(R.id.activity_root)
    LinearLayout activityRoot;
    /**
     * Set to the pack code of the transit logistics entry picked in etTransitLogistics; it is
     * empty until such a pick is made.
     */
    private String str_park_code="";

    /**
     * Sent unchanged as IS_CONFIRMED_SITE in every request map built by getOptions.
     */
    private String is_confirmed_site = "1";
    /**
     * The user's cooperative sites, copied from UserBean in initView. getSiteCodeByName searches
     * this list, so it still holds the login site that datas leaves out.
     */
    private List<CooperativeSiteInfo> coopers;
    private DataAdapter dataAdapter3;
    private DataAdapter dataAdapter2;
    private DataAdapter dataAdapter;
    /**
     * Site names shown in the destination and pass-through dropdowns. Because dataAdapter is built
     * from this list, the positions reported by the etStation listener index into it.
     */
    private List<String> datas;

    //中转物流
    @Bind(R.id.et_transit_logistics)
    NiceSpinner etTransitLogistics;
    @Bind(R.id.ed_transit)
    TextView edTransit;
    //中转区域
    @Bind(R.id.et_transit_park)
    NiceSpinner etTransitPark;
    //目的地
    @Bind(R.id.et_station)
    NiceSpinner etStation;
    //途经地
    @Bind(R.id.et_pitStop)
    DropEditText etPitStop;
    @Bind(R.id.edt_remark)
    EditText edtRemark;
    @Bind(R.id.btn_print_order)
    Button btnPrintOrder;
    @Bind(R.id.title)
    MyTitleLayout title;
    //货物件数，货物重量 货物体积，提付金，运单号1.2.3
    @Bind(R.id.edt_goods_amount)
    EditText edtGoodsAmount;
    @Bind(R.id.edt_goods_weight)
    EditText edtGoodsWeight;
    @Bind(R.id.et_volume)
    EditText etVolume;
    @Bind(R.id.shortCode_1)
    EditText shortCode1;
    @Bind(R.id.shortCode_2)
    EditText shortCode2;
    @Bind(R.id.btn_shortCode_clear)
    Button btnShortCodeClear;
    @Bind(R.id.shortCode_3)
    EditText shortCode3;
    @Bind(R.id.edt_freight)
    EditText edtFreight;
    @Bind(R.id.edt_print_number)
    EditText edtPrintNumber;
    @Bind(R.id.ckb_choose_flag)
    CheckBox ckbChooseFlag;

    @Bind(R.id.et_pay_type)
    NiceSpinner etPayType;
    private UserBean user;

    /**
     * Transfer names from the last successful getMudidi response; the list is rebuilt in place on
     * each success.
     */
    private List<String> mudidi = new ArrayList<>();
    private AutoCompleSearchWindow<CustomerEntity> m_popComplateWindow = null;

    /**
     * CustomerEntity items (logistics name plus pack code) from getDatasList, in the same order as
     * result_my.list. The transit popup filters this list by name.
     */
    private ArrayList data_temp_transit;
    /**
     * Park names from getDatasList2. The field stays null until that request succeeds, which the
     * popup checks before using it.
     */
    private ArrayList data_temp_park;
    /**
     * The last successful appointLogistics response. The etTransitLogistics listener reads its
     * list by the selected position.
     */
    ListMode result_my;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_other);
        // Views must be bound before anything below touches them. The presenter receives this
        // activity as its IRecord view.
        ButterKnife.bind(this);
        recordPresenter = new RecordPresenter(this);
        coopers = new ArrayList<>();
        baseApp = (BaseApp) this.getApplication();
        user = baseApp.getUserInfo();
        //用户信息不完整则跳到登录页面
        if (user == null || user.getLoginSitesInfo() == null) {
            ToolAlert.toastShort(getResources().getString(R.string.user_null));
            forward(LoginActivity.class);
            finish();
            return;
        }
        initView();
        initListener();
        // These requests run independently and their callbacks can arrive in either order.
        // getDatasList also starts a getDatasList1 lookup, so whichever of getDatasList1 and
        // getDatasList2 succeeds last decides the adapter on etTransitPark.
        getDatasList();
        getDatasList2();
        recordPresenter.getShortOrderCode();

    }

    protected void initView() {
        title.setTitle("运单号二维码");

        data_temp_transit = new ArrayList();

        // The title bar's right action submits through submit_QR, while the print button uses
        // submit_QRNew. Both first require a piece count that is neither empty nor exactly "0",
        // and a destination name that matches a cooperative site.
        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtGoodsAmount.getText().toString().equals("")||edtGoodsAmount.getText().toString().equals("0")) {
                    toast("请填写正确的件数");
                } else if (getSiteCodeByName(etStation.getText().toString()) == null) {
                    toast("请选择目的地");
                } else {
                    Map<String, String> options = getOptions();
                    if (options != null) {
                        recordPresenter.submit_QR(options);
                    }
                }
            }
        });
        ckbChooseFlag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the box is checked, the print count follows the piece count capped at 10: a
                // count of 25 gives "10" and 7 gives "7". An empty count, or an unchecked box,
                // gives "0". Integer.parseInt reads the raw text, so the count field must hold
                // digits only.
                if (isChecked) {
                    if (!TextUtils.isEmpty(edtGoodsAmount.getText())) {
                        if (Integer.parseInt(edtGoodsAmount.getText().toString()) > 10) {
                            edtPrintNumber.setText("10");
                        } else {
                            edtPrintNumber.setText(edtGoodsAmount.getText().toString());
                        }
                    } else {
                        edtPrintNumber.setText("0");
                    }

                } else {
                    edtPrintNumber.setText("0");
                }

            }
        });

        // coopers is cleared and refilled so that it mirrors the user's sites without sharing the
        // user's list object.
        if (user != null && user.getCoopers() != null) {
            coopers.clear();
            coopers.addAll(user.getCoopers());
        }
        datas = new ArrayList<>();
        // Sites whose cooperative code equals the login site's sitesCode are skipped, so the
        // user's own site never appears as a destination choice.
        for (CooperativeSiteInfo ci : coopers) {
            //过滤掉同站点
            String localSitesCode = (String) user.getLoginSitesInfo().get("sitesCode");
            if (!ci.getCooperativeSiteCode().equals(localSitesCode)) {
                datas.add(ci.getSitesName());
            }
        }
        ArrayList<String> data_temp = new ArrayList<>();
        data_temp.add("已付");
        data_temp.add("未付");
        data_temp.add("提付");
        data_temp.add("扣付");
        // The pay-type spinner offers four fixed labels in this order. getOptions compares
        // etPayType's text against the same literals to pick which pay field carries the freight.
        dataAdapter2 = new DataAdapter(data_temp, this);
        etPayType.setAdapter(dataAdapter2);

        dataAdapter = new DataAdapter(datas, this);
        etStation.setAdapter(dataAdapter);


        // The pass-through dropdown shares the destination adapter, so both list the same site
        // names from datas.
        etPitStop.setAdapter(dataAdapter);
        etPitStop.setmEditTextEditAble(false);

        //快捷地址
        ConfigCache configCache = baseApp.getConfigCache();
        // Presets the destination: the cached consignee area if one is stored, otherwise the first
        // site in datas. A name that matches a site sets shortCode1 to that site's identification,
        // loads its transfer names, and resets the count to "1" and the freight to empty. A name
        // with no match sets shortCode1 to "00".
        if (configCache != null) {
            if (!ToolString.isEmpty(configCache.getConsigneeArea())) {
                etStation.setText(configCache.getConsigneeArea());
                CooperativeSiteInfo consigneeCooper = getSiteCodeByName(etStation.getText().toString());
                if (consigneeCooper != null) {
                    shortCode1.setText(consigneeCooper.getIdentification());
                    getMudidi(consigneeCooper.getCooperativeSiteCode());
                    edtGoodsAmount.setText("1");
                    edtFreight.setText("");
                } else {
                    shortCode1.setText("00");
                }
            } else {
                if (!datas.isEmpty()) {
                    etStation.setText(datas.get(0));
                    CooperativeSiteInfo consigneeCooper = getSiteCodeByName(etStation.getText().toString());
                    if (consigneeCooper != null) {
                        shortCode1.setText(consigneeCooper.getIdentification());
                        getMudidi(consigneeCooper.getCooperativeSiteCode());

                        edtGoodsAmount.setText("1");
                        edtFreight.setText("");
                    } else {
                        shortCode1.setText("00");
                    }

                }
            }

            // The pass-through field takes the cached pass site only when a consignee area is
            // cached. Otherwise it falls back to the first entry of datas, as in the no-cache
            // branch below.
            if (!ToolString.isEmpty(configCache.getConsigneeArea())) {
                etPitStop.setText(configCache.getPassSite());
            } else {
                if (!datas.isEmpty()) {
                    etPitStop.setText(datas.get(0));
                }
            }
        } else {
            if (!datas.isEmpty()) {
                etStation.setText(datas.get(0));
                CooperativeSiteInfo consigneeCooper = getSiteCodeByName(etStation.getText().toString());
                if (consigneeCooper != null) {
                    shortCode1.setText(consigneeCooper.getIdentification());
                    getMudidi(consigneeCooper.getCooperativeSiteCode());

                    edtGoodsAmount.setText("1");
                    edtFreight.setText("");
                } else {
                    shortCode1.setText("00");
                }
            }
            if (!datas.isEmpty()) {
                etPitStop.setText(datas.get(0));
            }
        }
    }

    void initListener() {
        // The clear button is visible only while shortCode2 holds text, so clearing the field
        // through shortCodeClear hides the button again via this watcher.
        shortCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入简码后显示删除简码按钮
                if(!ToolString.isEmpty(shortCode2.getText().toString())){
                    btnShortCodeClear.setVisibility(View.VISIBLE);
                }else{
                    btnShortCodeClear.setVisibility(View.GONE);
                }

            }
        });
        //货物件数
        edtGoodsAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // shortCode3 mirrors the piece count. The print count uses the same cap of 10 as
                // the checkbox listener, so the two agree whichever one changes first. Because
                // getOptions resets the count to "1", this watcher also runs after each submit and
                // leaves shortCode3 at "1".
                if (!ToolString.isEmpty(edtGoodsAmount.getText().toString())) {
                    shortCode3.setText(edtGoodsAmount.getText().toString());
                    if (ckbChooseFlag.isChecked()) {
                        if (Integer.parseInt(edtGoodsAmount.getText().toString()) > 10) {
                            edtPrintNumber.setText("10");
                        } else {
                            edtPrintNumber.setText(edtGoodsAmount.getText().toString());
                        }
                    } else {
                        edtPrintNumber.setText("0");
                    }
                } else {
                    shortCode3.setText("");
                }

            }
        });

        etStation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                //目的地快捷地址联动
                CooperativeSiteInfo consigneeCooper = getSiteCodeByName(datas.get(position));
                if (consigneeCooper != null) {
                    shortCode1.setText(consigneeCooper.getIdentification());
                    getMudidi(consigneeCooper.getCooperativeSiteCode());
                } else {
                    shortCode1.setText("00");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        etTransitLogistics.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 // position is applied to result_my.list, whose order matches the
                 // data_temp_transit entries that getDatasList built from it for the adapter.
                 ListMode.OrderInfo model1 = result_my.list.get(position);
                getDatasList1(model1.packCode);
                str_park_code=model1.packCode;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        edTransit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null || user.getLoginSitesInfo() == null) {
                    ToolAlert.toastShort(getResources().getString(R.string.user_null));
                    forward(LoginActivity.class);
                    finish();
                }
                //定义一个自动补全弹出框
                if (m_popComplateWindow != null && m_popComplateWindow.isShowing()) { //已经显示则消失，并释放
                    m_popComplateWindow.dismiss();
                    m_popComplateWindow = null;
                }
                //中转物流选择弹出框
                m_popComplateWindow = new AutoCompleSearchWindow<CustomerEntity>(QRCodeOtherActivity.this) {

                    @Override
                    public void afterTextChanged(Editable s) {
                        // 显示名称匹配的中转物流
                        if (data_temp_transit.size() > 0) {
                            ArrayList data_temp3 = new ArrayList();
                            for (int i = 0; i < data_temp_transit.size(); i++) {
                                CustomerEntity model = (CustomerEntity) data_temp_transit.get(i);
                                if ((model.getCustomerName()).contains(s)) {
                                    data_temp3.add(model);
                                }
                            }
                            if (data_temp3.size() > 0) {
                                m_popComplateWindow.updateListNew(data_temp3);
                            } else if (data_temp_park != null && !data_temp_park.isEmpty()) {
                                dataAdapter3 = new DataAdapter(data_temp_park, QRCodeOtherActivity.this);
                                etTransitPark.setText(data_temp_park.get(0).toString());
                                etTransitPark.setAdapter(dataAdapter3);
                            }

                        }
                    }

                    @Override
                    public void onItemChooseLinstener(CustomerEntity model, int position) {
                        edTransit.setText(model.getCustomerName().toString());
                        getDatasList1(model.getCode().toString());
                        m_popComplateWindow.dismiss();
                    }

                    @Override
                    public void onOkButtonClicked(String s) {
                        // Accepts free text as typed. No park lookup follows, so etTransitPark
                        // keeps whatever list it already had.
                        edTransit.setText(s);
                        m_popComplateWindow.dismiss();
                        m_popComplateWindow = null;
                    }

                };
                // The popup is anchored to the bottom of the root layout, and its search text is
                // cleared after it is shown.
                View parent = findViewById(R.id.activity_root);
                m_popComplateWindow.setTittle("中转物流");
                m_popComplateWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                m_popComplateWindow.setEtText("");
            }
        });


    }

    @OnClick(R.id.btn_shortCode_clear)
    void shortCodeClear(){
        // Clearing shortCode2 fires its TextWatcher, which hides this button.
        shortCode2.setText("");
    }

    @Override
    public void setShortCodeOne(String code) {

        //目的地快捷地址联动
        CooperativeSiteInfo consigneeCooper = getSiteCodeByName(code);
        if (consigneeCooper != null) {
            shortCode1.setText(consigneeCooper.getIdentification());
            edtGoodsAmount.setText("1");
            edtFreight.setText("");
        } else {
            shortCode1.setText("00");
        }
    }

    @Override
    public void setShortCodeTwo(String code) {
        shortCode2.setText(code);

        //没有简码则隐藏输入框
        if (ToolString.isEmpty(code)) {
            shortCode2.setVisibility(View.GONE);
        }
    }

    //根据名称获取合作站点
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

    /**
     * Callers must check the destination first, because the lookup result below is dereferenced
     * without a null check. When the user is not logged in, this returns null and redirects to
     * login. After the map is filled, the count is reset to "1" and the freight cleared, which
     * fires the count watcher.
     */
    public Map<String, String> getOptions() {
        if (!isLogin()) {
            toast(R.string.user_null);
            forward(LoginActivity.class, null);
            return null;
        }
        Map<String, String> options = new HashMap<>();
        options.put("userCode", user.getCode());
        // String.valueOf turns a missing login-site key into the text "null" instead of throwing.
        options.put("sitesCode", String.valueOf(user.getLoginSitesInfo().get("sitesCode")));
        options.put("packCode", String.valueOf(user.getLoginSitesInfo().get("packCode")));
        options.put("autoIdentification", String.valueOf(user.getLoginSitesInfo().get("identification")));
        String consigneeSitesCode = getSiteCodeByName(etStation.getText().toString()).getCooperativeSiteCode();

        options.put("consigneeArea", etTransitPark.getText().toString());
        options.put("appointLogisticsnew", edTransit.getText().toString());
        options.put("CONSIGNEE_P", etStation.getText().toString());
        options.put("CONSIGNEE_SITES", consigneeSitesCode);
        options.put("IS_CONFIRMED_SITE", is_confirmed_site);
        // Both fee keys carry the same trimmed freight text, passed through
        // ToolString.emptyToString with "0" as its second argument.
        options.put("LONG_DISTANCE_FEE", ToolString.emptyToString(edtFreight.getText().toString().trim(), "0"));
        options.put("TRANSPORT_FEE", ToolString.emptyToString(edtFreight.getText().toString().trim(), "0"));
        options.put("CARGO_NUMBER", edtGoodsAmount.getText().toString().trim());
        options.put("shortCode1", shortCode1.getText().toString().trim());
        options.put("shortCode", shortCode2.getText().toString().trim());
        options.put("REMARK", edtRemark.getText().toString().trim());
        options.put("weight", edtGoodsWeight.getText().toString().trim());
        options.put("volume", etVolume.getText().toString().trim());
        options.put("print_number", edtPrintNumber.getText().toString().trim());
        // All four pay fields start at "0", and the selected pay-type label overwrites one of them
        // with the untrimmed freight text. For example, freight "30" with the third label gives
        // CONSIGNEEPAY "30" and leaves the other three at "0". A label that matches none of the
        // four leaves all of them at "0".
        options.put("CONSIGNEEPAY", "0");
        options.put("SHIPMENTS_PAY", "0");
        options.put("CHECKOUT_PAY", "0");
        options.put("DEDUCT_PAY", "0");
        if (etPayType.getText().toString().equals("提付")) {
            options.put("CONSIGNEEPAY", edtFreight.getText().toString());
        } else if (etPayType.getText().toString().equals("未付")) {
            options.put("CHECKOUT_PAY", edtFreight.getText().toString());
        } else if (etPayType.getText().toString().equals("扣付")) {
            options.put("DEDUCT_PAY", edtFreight.getText().toString());
        } else if (etPayType.getText().toString().equals("已付")) {
            options.put("SHIPMENTS_PAY", edtFreight.getText().toString());
        }
        edtGoodsAmount.setText("1");
        edtFreight.setText("");
        return options;
    }

    /**
     * Fetches transfer names for a cooperative site code. On a SUCCESS return code, it replaces
     * mudidi with the row names in response order and resets the print count; a transport failure
     * shows a generic network error toast. A new RestAdapter is built on every call.
     */
    public void getMudidi(String sitesCode) {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://m.logistics.example/").build();
        IOrderApi orderApi = restAdapter.create(IOrderApi.class);
        orderApi.getMudidi(sitesCode, 1000, 1000, new Callback<SimpleQueryResult<MuDiDiBean>>() {
            @Override
            public void success(SimpleQueryResult<MuDiDiBean> result, Response response) {
                ReturnCode returnCode = result.getReturnCode();
                if (returnCode != null && ReturnCode.SUCCESS.equals(returnCode)) {
                    mudidi.clear();
                    for (int i = 0; i < result.getRows().size(); i++) {
                        mudidi.add(i, result.getRows().get(i).getTransfer_name());
                    }
                    dataAdapter2 = new DataAdapter(mudidi, QRCodeOtherActivity.this);
                    // This runs only when the response arrives, so it overrides the print count
                    // that the count watcher set when initView or a destination pick set the count
                    // to "1".
                    edtPrintNumber.setText("0");
                }

            }

            @Override
            public void failure(RetrofitError retrofitError) {
                toast(R.string.http_exception_error);
            }
        });
    }
    @OnClick(R.id.btn_print_order)
    public void onViewClicked() {
        // Same checks as the title action, but submits through submit_QRNew. getOptions can still
        // return null when the login check fails, and then nothing is submitted.
        if (edtGoodsAmount.getText().toString().equals("")||edtGoodsAmount.getText().toString().equals("0")) {
            toast("请填写正确的件数");
        } else if (getSiteCodeByName(etStation.getText().toString()) == null) {
            toast("请选择目的地");
        } else {
            Map<String, String> options = getOptions();
            if (options != null) {
                recordPresenter.submit_QRNew(options);
            }
        }
    }
    public void getDatasList() {
        Log.d("ceshi", "success: " + BaseApp.gainContext().getUserInfo().sitesCode);
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://m.logistics.example/").build();
        IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
        // The first argument selects which list is returned, keyed by the login site's sitesCode.
        // The third argument is empty here, while getDatasList1 passes a pack code in it.
        iOrderApi.getListMy("appointLogistics", BaseApp.gainContext().getUserInfo().sitesCode, "", new Callback<ListMode>() {
            @Override
            public void success(ListMode result, Response response) {
                String returnCode = result.returnCode;
                if ((returnCode != null) && ("SUCCESS".equals(returnCode))) {
                    data_temp_transit.clear();
                    ListMode.OrderInfo model;
                    CustomerEntity mod_temp;
                    result_my=new ListMode();
                    result_my=result;
                    // Each OrderInfo becomes a CustomerEntity holding the logistics name and pack
                    // code. result.list's order is kept, so positions line up with result_my.list.
                    for (int i = 0; i < result.list.size(); i++) {
                        model = result.list.get(i);
                        mod_temp = new CustomerEntity();
                        mod_temp.setCustomerName(model.logistics_name);
                        mod_temp.setCode(model.packCode);
                        data_temp_transit.add(mod_temp);
                    }

                    // The first entry is preselected in both the spinner and the popup field, and
                    // its parks are requested right away. An empty list leaves the previous
                    // adapter in place.
                    if (result.list.size() > 0) {
                        dataAdapter3 = new DataAdapter(data_temp_transit, QRCodeOtherActivity.this);
                        ListMode.OrderInfo model1 = result.list.get(0);
                        etTransitLogistics.setText(model1.logistics_name);
                        etTransitLogistics.setAdapter(dataAdapter3);
                        edTransit.setText(model1.logistics_name);
                        getDatasList1(model1.packCode);
                    }
                } else {
                    ToolAlert.toastShort(result.message);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                toast(R.string.http_exception_error);
            }
        });
    }

    public void getDatasList1(String str_code) {
        Log.d("ceshi", "success: " + BaseApp.gainContext().getUserInfo().sitesCode);
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://m.logistics.example/").build();
        IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
        // Returns the parks under one pack code. The first park name becomes etTransitPark's text
        // together with the new adapter, and an empty result leaves the park field unchanged.
        iOrderApi.getListMy("selectParkByParkCode", BaseApp.gainContext().getUserInfo().sitesCode, str_code, new Callback<ListMode>() {
            @Override
            public void success(ListMode result, Response response) {
                String returnCode = result.returnCode;
                if ((returnCode != null) && ("SUCCESS".equals(returnCode))) {
                    ArrayList<String> data_temp1 = new ArrayList<>();
                    ListMode.OrderInfo model;
                    for (int i = 0; i < result.list.size(); i++) {
                        model = result.list.get(i);
                        data_temp1.add(model.parkName);
                    }
                    if (result.list.size() > 0) {
                        dataAdapter3 = new DataAdapter(data_temp1, QRCodeOtherActivity.this);
                        ListMode.OrderInfo model1 = result.list.get(0);
                        etTransitPark.setText(model1.parkName);
                        etTransitPark.setAdapter(dataAdapter3);
                    }
                } else {
                    ToolAlert.toastShort(result.message);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                toast(R.string.http_exception_error);
            }
        });
    }

    public void getDatasList2() {
        Log.d("ceshi", "success: " + BaseApp.gainContext().getUserInfo().sitesCode);
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://m.logistics.example/").build();
        IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
        iOrderApi.getListMy("consigneeArea", BaseApp.gainContext().getUserInfo().sitesCode, "", new Callback<ListMode>() {
            @Override
            public void success(ListMode result, Response response) {
                String returnCode = result.returnCode;
                if ((returnCode != null) && ("SUCCESS".equals(returnCode))) {
                    // Each success replaces data_temp_park with a new list, so the popup's
                    // fallback uses the latest response. Unlike getDatasList1, this attaches the
                    // adapter without setting any text.
                    data_temp_park=new ArrayList();
                    ListMode.OrderInfo model;
                    for (int i = 0; i < result.list.size(); i++) {
                        model = result.list.get(i);
                        data_temp_park.add(model.parkName);
                    }
                    if (result.list.size() > 0) {
                        dataAdapter3 = new DataAdapter(data_temp_park, QRCodeOtherActivity.this);
                        etTransitPark.setAdapter(dataAdapter3);
                    }
                } else {
                    ToolAlert.toastShort(result.message);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                toast(R.string.http_exception_error);
            }
        });
    }

}
