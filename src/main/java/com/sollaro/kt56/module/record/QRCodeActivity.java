/*
 * Collects a shipment's details in a form and sends them through RecordPresenter.submit_QR.
 * onCreate checks the logged-in user held by BaseApp and then calls initView. initView fills the
 * station spinner and the pass-site list from the user's cooperating sites, leaving out the login
 * site, and applies defaults from the config cache when there is one. initListener then links the
 * short-code fields to the piece count and the station choice, and the presenter is asked for a
 * short order code. Choosing a known station shows its identification in shortCode1 and loads its
 * destination list over the network in getMudidi. Submitting reads the whole form into a map in
 * getOptions and clears part of it.
 */
package com.sollaro.kt56.module.record;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.ConfigCache;
import com.sollaro.kt56.model.bean.CooperativeSiteInfo;
import com.sollaro.kt56.model.bean.MuDiDiBean;
import com.sollaro.kt56.model.bean.ReturnCode;
import com.sollaro.kt56.model.bean.SimpleQueryResult;
import com.sollaro.kt56.model.bean.UserBean;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.network.IOrderApi;
import com.sollaro.kt56.presenter.RecordPresenter;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.sollaro.kt56.widget.dropedittext.DataAdapter;
import com.sollaro.kt56.widget.dropedittext.DropEditText;
import com.sollaro.kt56.widget.nicespinner.NiceSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class QRCodeActivity extends BaseActivity implements IRecord{
    @Bind(R.id.btn_shortCode_clear)
    Button btnShortCodeClear;
    @Bind(R.id.edt_freight)
    EditText edtFreight;
    @Bind(R.id.edt_print_number)
    EditText edtPrintNumber;
    @Bind(R.id.ckb_choose_flag)
    CheckBox ckbChooseFlag;
    @Bind(R.id.title)
    MyTitleLayout title;
    /**
     * Sent as IS_CONFIRMED_SITE. getOptions sets it to "0" before every submit, so the initial "1"
     * is never sent.
     */
    private String is_confirmed_site = "1";

    @Bind(R.id.et_station)
    NiceSpinner etStation;
    @Bind(R.id.et_mudidi)
    DropEditText et_mudidi;
    @Bind(R.id.et_pitStop)
    DropEditText etPitStop;
    @Bind(R.id.edt_goods_amount)
    EditText edtGoodsAmount; //运输物品的件数

    @Bind(R.id.edt_goods_weight)
    EditText edt_goods_weight;//物品重量
    @Bind(R.id.et_volume)
    EditText et_volume; //物品体积

    @Bind(R.id.shortCode_1)
    EditText shortCode1;
    @Bind(R.id.shortCode_2)
    EditText shortCode2;
    @Bind(R.id.shortCode_3)
    EditText shortCode3;
    @Bind(R.id.edt_remark)
    EditText edtRemark;
    /**
     * Wraps datas and is shared by both the station spinner and the pass-site field.
     */
    private DataAdapter dataAdapter;
    /**
     * Replaced with a new adapter on each successful destination load.
     */
    private DataAdapter dataAdapter2;
    /**
     * A copy of the user's cooperating sites. getSiteCodeByName searches it, and it stays empty if
     * the user has none.
     */
    private List<CooperativeSiteInfo> coopers;
    /**
     * Names from coopers in the same order, minus the login site. A spinner position indexes this
     * list in onItemSelected.
     */
    private List<String> datas;
    private BaseApp baseApp;
    private UserBean user;
    private RecordPresenter recordPresenter;

    /**
     * The login check returns early, so initView and the short-code request never run without a
     * user and login site info.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine);
        ButterKnife.bind(this);
        recordPresenter = new RecordPresenter(this);
        coopers = new ArrayList<>();
        //判断用户是否过期
        baseApp=(BaseApp)getApplication();
        user =baseApp.getUserInfo();
        if (user==null || user.getLoginSitesInfo()==null){
            ToolAlert.toastShort(getResources().getString(R.string.user_null));
            forward(LoginActivity.class);
            finish();
            return;
        }
        initView();
        initListener();
        // This runs after initView has filled coopers, which setShortCodeOne searches.
        recordPresenter.getShortOrderCode();
    }


    /**
     * An empty piece count or exactly "0" is rejected with a toast. Any other text, such as "00"
     * or "5", goes on to getOptions. A null map there means the user was sent to login, and
     * nothing is submitted. The title bar's right-hand action repeats this check.
     */
    @OnClick(R.id.btn_print_order)
    void submit() {
        if (edtGoodsAmount.getText().toString().equals("") || edtGoodsAmount.getText().toString().equals("0")){
            toast("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u4ef6\u6570");
        }else {
            Map<String, String> options = getOptions();
            if (options != null) {
                recordPresenter.submit_QR(options);
            }
        }
    }

    /**======initView=========*/
    protected void initView() {
        title.setTitle("\u8fd0\u5355\u53f7\u4e8c\u7ef4\u7801");
        title.setRightText("\u4fdd\u5b58");
        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtGoodsAmount.getText().toString().equals("") || edtGoodsAmount.getText().toString().equals("0")){
                    toast("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u4ef6\u6570");
                }else {
                    Map<String, String> options = getOptions();
                    if (options != null) {
                        recordPresenter.submit_QR(options);
                    }
                }
            }
        });
        // Keeps the print count in step with the checkbox. When checked, it copies the piece count
        // capped at 10, so 25 gives "10" and 4 gives "4". An empty count gives "0", and unchecking
        // always gives "0".
        ckbChooseFlag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
        // user cannot be null here, because onCreate returns before initView when it is.
        if (user != null && user.getCoopers()!=null){
            coopers.clear();
            coopers.addAll(user.getCoopers());
        }

        datas = new ArrayList<>();

        // Each site's code is compared with the sitesCode entry of the login site info, so the
        // login site itself is not offered.
        for (CooperativeSiteInfo ci : coopers){
            String localSitesCode =(String) user.getLoginSitesInfo().get("sitesCode");
            if (!ci.getCooperativeSiteCode().equals(localSitesCode)){
                datas.add(ci.getSitesName());
            }
        }

        dataAdapter = new DataAdapter(datas, this);
        etStation.setAdapter(dataAdapter);
        etPitStop.setAdapter(dataAdapter);
        // The pass site can only be picked from the list, not typed.
        etPitStop.setmEditTextEditAble(false);
        // There are three setups for the station: the cached consignee area, else the first listed
        // site, and that same first-site fallback when there is no cache. In each case a matching
        // site fills shortCode1 with its identification, starts the destination load and clears
        // the count and freight fields. A name that matches no site puts "00" in shortCode1.
        ConfigCache configCache = baseApp.getConfigCache();
        if (configCache!=null){

            if(!ToolString.isEmpty(configCache.getConsigneeArea())){
                etStation.setText(configCache.getConsigneeArea());
                CooperativeSiteInfo consigneeCooper = getSiteCodeByName(etStation.getText().toString());//等到收货地
                if (consigneeCooper != null) {
                    shortCode1.setText(consigneeCooper.getIdentification());
                    getMudidi(consigneeCooper.getCooperativeSiteCode());
                    edtGoodsAmount.setText("");
                    edtFreight.setText("");
                } else {
                    shortCode1.setText("00");
                }
            }else {
                if (!datas.isEmpty()) {
                    etStation.setText(datas.get(0));
                    CooperativeSiteInfo consigneeCooper = getSiteCodeByName(etStation.getText().toString());//等到收货地
                    if (consigneeCooper != null) {
                        shortCode1.setText(consigneeCooper.getIdentification());
                        getMudidi(consigneeCooper.getCooperativeSiteCode());
                        edtGoodsAmount.setText("");
                        edtFreight.setText("");
                    } else {
                        shortCode1.setText("00");
                    }
                }
            }

            // The cached pass site is used whenever the cached consignee area is non-empty.
            // Otherwise the first listed site is used, if there is one.
            if (!ToolString.isEmpty(configCache.getConsigneeArea())){
                etPitStop.setText(configCache.getPassSite());
            }else {
                if (!datas.isEmpty()) {
                    etPitStop.setText(datas.get(0));
                }
            }
        }else {
            if (!datas.isEmpty()) {
                etStation.setText(datas.get(0));
                CooperativeSiteInfo consigneeCooper = getSiteCodeByName(etStation.getText().toString());//等到收货地
                if (consigneeCooper != null) {
                    shortCode1.setText(consigneeCooper.getIdentification());
                    getMudidi(consigneeCooper.getCooperativeSiteCode());
                    edtGoodsAmount.setText("");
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

    /**======initListener=========*/
    void initListener(){

        // Shows the clear button only while shortCode2 holds text. Clearing it through
        // shortCodeClear therefore also hides the button.
        shortCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ToolString.isEmpty(shortCode2.getText().toString())){
                    btnShortCodeClear.setVisibility(View.VISIBLE);
                }else {
                    btnShortCodeClear.setVisibility(View.GONE);
                }
            }
        });

        // Mirrors the piece count into shortCode3 and recomputes the print count with the same cap
        // of 10 as the checkbox listener. Emptying the count clears shortCode3 but leaves the
        // print count as it was.
        edtGoodsAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ToolString.isEmpty(edtGoodsAmount.getText().toString())){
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
                }else {
                    shortCode3.setText("");
                }

            }
        });

        //运输目的地下拉选择框
        etStation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // position indexes datas, the list behind the spinner's adapter. Unlike the setup in
            // initView, a pick here does not clear the count and freight fields.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CooperativeSiteInfo consigneeCooper = getSiteCodeByName(datas.get(position));//等到收货地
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

    }

    @OnClick(R.id.btn_shortCode_clear)
    void shortCodeClear(){
        shortCode2.setText("");
    }

    /**
     * code is matched as a site name against coopers. A match fills shortCode1 and clears the
     * count and freight fields, while no match writes "00".
     */
    @Override
    public void setShortCodeOne(String code) {
        CooperativeSiteInfo consigneeCooper = getSiteCodeByName(code);//等到收货地
        if (consigneeCooper != null) {
            shortCode1.setText(consigneeCooper.getIdentification());
            edtGoodsAmount.setText("");
            edtFreight.setText("");
        } else {
            shortCode1.setText("00");
        }
    }

    /**
     * An empty code hides shortCode2, and nothing here shows it again when a later code is
     * non-empty.
     */
    @Override
    public void setShortCodeTwo(String code) {
        shortCode2.setText(code);
        if (ToolString.isEmpty(code)){
            shortCode2.setVisibility(View.GONE);
        }
    }

    /**=========获得对应标识id==========*/
    private CooperativeSiteInfo getSiteCodeByName(String name) {
        // Returns the first site whose name equals name exactly. An empty name or no match returns
        // null, which the callers turn into the "00" short code.
        if (!ToolString.isEmpty(name)){
            for(CooperativeSiteInfo info :coopers){
                if (name.equals(info.getSitesName())){
                    return info;
                }
            }
        }
        return null;
    }

    /**=========提交数据=======*/
    public Map<String, String> getOptions() {
        // When isLogin fails, this sends the user to login and returns null, which callers take to
        // mean nothing is submitted.
        if (!isLogin()){
            toast(R.string.user_null);
            forward(LoginActivity.class,null);
            return null;
        }
        Map<String, String> options = new HashMap<>();
        options.put("userCode", user.getCode());
        options.put("sitesCode", String.valueOf(user.getLoginSitesInfo().get("sitesCode")));
        options.put("autoIdentification", String.valueOf(user.getLoginSitesInfo().get("identification")));
        CooperativeSiteInfo consigneeCooper = getSiteCodeByName(etStation.getText().toString());
        is_confirmed_site = "0";
        // A station name that matches no site is sent with an empty CONSIGNEE_SITES.
        String consigneeSitesCode = consigneeCooper != null ? consigneeCooper.getCooperativeSiteCode() : "";


        options.put("consigneeArea", etStation.getText().toString());
        options.put("CONSIGNEE_P", etStation.getText().toString());
        options.put("CONSIGNEE_SITES", consigneeSitesCode);
        options.put("IS_CONFIRMED_SITE", is_confirmed_site);
        // The one freight value goes out under both LONG_DISTANCE_FEE and TRANSPORT_FEE.
        options.put("LONG_DISTANCE_FEE", edtFreight.getText().toString().trim());
        options.put("TRANSPORT_FEE", edtFreight.getText().toString().trim());
        options.put("CARGO_NUMBER", edtGoodsAmount.getText().toString().trim());
        options.put("shortCode1", shortCode1.getText().toString().trim());
        options.put("shortCode", shortCode2.getText().toString().trim());
        options.put("REMARK", edtRemark.getText().toString().trim());
        options.put("mudidi", et_mudidi.getText().toString().trim());
        options.put("weight", edt_goods_weight.getText().toString().trim());
        options.put("volume", et_volume.getText().toString().trim());

        options.put("print_number", edtPrintNumber.getText().toString().trim());
        // Clears the count, freight, weight, volume and destination once they are read, while the
        // remark, short codes and print count are kept. Emptying the count also fires its watcher,
        // which empties shortCode3.
        edtGoodsAmount.setText("");
        edtFreight.setText("");
        edt_goods_weight.setText("");
        et_volume.setText("");
        et_mudidi.setText("");
        return options;
    }


    /**
     * Builds a new RestAdapter on every call and queries the destinations for sitesCode. On
     * Android, Retrofit runs the callback on the main thread, so it can update views directly.
     */
    public void getMudidi(String sitesCode) {
        RestAdapter.Builder builder = new RestAdapter.Builder();
        RestAdapter restAdapter = builder.setEndpoint("https://m.logistics.example/").build();
        IOrderApi orderApi = restAdapter.create(IOrderApi.class);

        orderApi.getMudidi(sitesCode,1000,1000,new retrofit.Callback<SimpleQueryResult<MuDiDiBean>>() {
            @Override
            public void success(SimpleQueryResult<MuDiDiBean> result, Response response) {
                ReturnCode returnCode = result.getReturnCode();
                // Only a SUCCESS return code replaces the list. Otherwise the old destinations and
                // adapter stay in place.
                if (returnCode != null && ReturnCode.SUCCESS.equals(returnCode)) {
                    // The list is refilled in place in server order and wrapped in a fresh
                    // adapter. Checking the box can set the print count from the piece count, for
                    // example "5" for 5 pieces, but the next lines then force it to "0".
                    mudidi.clear();
                    for(int i = 0; i < result.getRows().size(); i++){
                        mudidi.add(i,result.getRows().get(i).getTransfer_name());
                    }
                    dataAdapter2 = new DataAdapter(mudidi, QRCodeActivity.this);
                    et_mudidi.setAdapter(dataAdapter2);
                    et_mudidi.setText("");
                    ckbChooseFlag.setChecked(true);
                    edtPrintNumber.setText("0");
                }

            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // A failed request only shows a toast, and the previous destination list stays.
                toast(R.string.http_exception_error);
            }
        });
    }

    /**
     * Destination names from the last successful getMudidi call, shared with the adapter built
     * from them.
     */
    private List<String> mudidi = new ArrayList<>();

}
