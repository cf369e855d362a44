/*
 * Lets the user create a record of a shipment that has not started yet: choose an arrival site,
 * enter plate number, phone, fee and remark, optionally pick pass-through sites, and save it to
 * the server. onCreate checks for a logged-in user with site info before init fills the arrival
 * spinner from the user's cooperating sites, leaving out the login site. coopersTemp holds those
 * sites in spinner order and is shared by save and the pass-site dialog. A successful save closes
 * this screen and hands the order details on to LoadUpActivity.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.CommonOrderModel;
import com.sollaro.kt56.model.bean.CommonResultModel;
import com.sollaro.kt56.model.bean.CooperativeSiteInfo;
import com.sollaro.kt56.model.bean.UserBean;
import com.sollaro.kt56.module.dialog.SiteSelectDialog;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.network.IOrderApi;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.sollaro.kt56.widget.nicespinner.NiceSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Description：新增未起运单
 */
public class AddUnstartOrder extends BaseActivity {
    @Bind(R.id.et_pitStop)
    NiceSpinner etPitStop;
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.et_car_no)
    EditText et_car_no;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_amount)
    EditText et_amount;
    @Bind(R.id.et_remark)
    EditText et_remark;
    private BaseApp baseApp;
    private UserBean user;
    /**
     * Copy of the user's cooperating sites, including the login site.
     */
    private List<CooperativeSiteInfo> coopers;
    /**
     * Site names shown in the spinner, in the same order as coopersTemp.
     */
    List<String> datas;
    /**
     * Cooperating sites other than the login site; spinner index i and coopersTemp index i refer
     * to the same site.
     */
    private List<CooperativeSiteInfo> coopersTemp;
    @Bind(R.id.tv_pass)
    TextView tvPass;
    @Bind(R.id.textView)
    TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_add_unstart_order);
        ButterKnife.bind(this);
        coopers = new ArrayList<>();
        baseApp = (BaseApp) this.getApplication();
        user = baseApp.getUserInfo(); //获取用户信息
        // With no user or site info, the app goes to login and finishes without running init.
        if (user == null || user.getLoginSitesInfo() == null) {
            ToolAlert.toastShort(getResources().getString(R.string.user_null));
            forward(LoginActivity.class);
            finish();
            return;
        }
        title.setTitle("新增记录");
        title.setRightTextVisible(true);
        title.setRightText("保存");

        init();
    }

    private void init() {
        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        coopersTemp = new ArrayList<>();
        if (user != null && user.getCoopers() != null) {
            coopers.clear();
            coopers.addAll(user.getCoopers());
        }
        datas = new ArrayList<>();

        for (CooperativeSiteInfo ci : coopers) {
            // The login site is left out so it cannot be chosen as its own arrival or pass site.
            String localSitesCode = user.getLoginSitesInfo().get("sitesCode");
            if (!ci.getCooperativeSiteCode().equals(localSitesCode)) {
                datas.add(ci.getSitesName());
                // Selection flags are cleared so the pass-site dialog starts with nothing chosen.
                ci.isSelect = false;
                coopersTemp.add(ci);
            }
        }

        if (!datas.isEmpty()) {
            etPitStop.attachDataSource(datas);
            if (!datas.isEmpty())
                etPitStop.setSelectedIndex(0);
        }
    }


    private void save() {
        // Checks run in order and only the first failing one is reported; fee and remark may be
        // empty.
        if (etPitStop.getSelectedIndex() == -1) {
            Toast.makeText(this, "请选择到站", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(et_car_no.getText().toString())) {
            Toast.makeText(this, "请输入车牌号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(et_phone.getText().toString())) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!isNetworkConnected()) {
            this.toast(R.string.network_not_connected);
        } else if (!isLogin()) {
            this.toast(R.string.user_null);
            forward(LoginActivity.class);
        } else {
            this.loading(true);
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint("http://m.freight.example/").build();
            IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
            Map<String, String> map = new HashMap<String, String>();
            // The spinner index picks the site from coopersTemp, which works because datas and
            // coopersTemp were filled together.
            map.put("arrive_sites_code", coopersTemp.get(etPitStop.getSelectedIndex()).getCooperativeSiteCode());
            map.put("license_number", et_car_no.getText().toString());
            map.put("remark", et_remark.getText().toString());
            map.put("sitesCode", user.sitesCode);
            map.put("transport_fee", et_amount.getText().toString());
            map.put("userCode", user.getCode());
            map.put("vehicle_phone", et_phone.getText().toString());
            map.put("remark", et_remark.getText().toString());
            // strPath and passNames are the comma-joined codes and names from the pass-site
            // dialog, or empty when none were chosen.
            map.put("passSitesCode", strPath);
            map.put("passSitesName", passNames);
            // info repeats the form values for the next screen; code and deliver_time are filled
            // in from the server reply.
            final CommonOrderModel.OrderInfo info=new CommonOrderModel.OrderInfo();
            info.arrive_sites_code=coopersTemp.get(etPitStop.getSelectedIndex()).getCooperativeSiteCode();
            info.license_number=et_car_no.getText().toString();
            info.transport_fee=et_amount.getText().toString();
            info.phone=et_phone.getText().toString();
            info.name=coopersTemp.get(etPitStop.getSelectedIndex()).getSitesName();
            info.remark=et_remark.getText().toString();
            info.passSitesCode=strPath;
            info.passSitesName=passNames;

            iOrderApi.saveUnstart(map, new Callback<CommonResultModel>() {
                @Override
                public void success(CommonResultModel result, Response response) {
                    loading(false);
                    String returnCode = result.returnCode;
                    // Only the exact returnCode SUCCESS counts; any other value shows the server
                    // message.
                    if (returnCode != null && "SUCCESS".equals(returnCode)) {
                        toast("保存成功");
                        // finish() does not stop this callback, so the bundle is still built and
                        // passed to overlay with LoadUpActivity.
                        finish();
                        Bundle bundle=new Bundle();
                        info.code=result.object.vehicleRecordCode;
                        info.deliver_time=result.object.date;
                        bundle.putSerializable("data",info);

                        overlay(LoadUpActivity.class,bundle);
                    } else {
                        ToolAlert.toastShort(result.message);
                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    loading(false);
                    toast(R.string.http_exception_error);
                }
            });
        }
    }

    @OnClick(R.id.tv_pass)
    public void onViewClicked() {
        SiteSelectDialog dialog=new SiteSelectDialog(this);
        // The dialog works on the same coopersTemp objects, so it sets their isSelect flags
        // directly.
        dialog.setData(coopersTemp);
        dialog.setCallback(new SiteSelectDialog.Callback() {
            @Override
            public void onItemSelect() {
                // Both strings are rebuilt from scratch on each selection, so deselected sites
                // drop out.
                passNames="";
                strPath="";
                for (CooperativeSiteInfo cs : coopersTemp) {
                    if (cs.isSelect) {
                        // The first selected site is added without a comma; for example, selecting
                        // A (code 01) and then B (code 02) gives passNames A,B and strPath 01,02.
                        if(TextUtils.isEmpty(passNames)){
                        passNames=passNames+cs.getSitesName();
                        strPath = strPath + cs.getCooperativeSiteCode();
                        }else{
                            passNames = passNames+ "," + cs.getSitesName();
                            strPath = strPath + "," + cs.getCooperativeSiteCode();
                    }}
                }
                tvPass.setText(passNames);
            }
        });
        dialog.show();
    }

    /**
     * Both start empty, so save sends empty pass values if the dialog was never used.
     */
    private String passNames="";
    private String strPath = "";
}
