/*
 * Shows the personal center screen: a title bar with a logout action, the installed version name,
 * and rows that open other screens or run actions. onCreate inflates the layout and binds the
 * views before initView and the version lookup use them. Click handlers open the label printer,
 * authentication and ID card settings screens through overlay, run an Umeng update check, open the
 * dialer, or show a dialog that resets the short order code through OrderEditPresenter.
 */
package com.sollaro.kt56.module.personalcenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.module.authentication.AuthenticationActivity;
import com.sollaro.kt56.module.print.SetLablePrinterActivity;
import com.sollaro.kt56.presenter.OrderEditPresenter;
import com.sollaro.kt56.presenter.UserPresenter;
import com.sollaro.kt56.widget.CircleImageView;
import com.sollaro.kt56.widget.InitShortOrderCodeDialog;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.umeng.update.UmengUpdateAgent;

public class PersonalCenterActivity extends BaseActivity {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.tv_version)
    TextView tv_version;
    @Bind(R.id.tv_set_wirteIDCard)
    TextView tv_set_wirteIDCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        // Binding must come after setContentView so the views exist, and before initView, which
        // uses title.
        ButterKnife.bind(this);

        initView();

        try {
            // The lookup is for this app's own package with flags 0, and the failure case only
            // logs, leaving the version text unset.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            tv_version.setText("当前版本："+info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        this.title.setTitle("个人中心");
        this.title.setRightText("注销");
        this.title.setRightTextVisible(true);
        // Logout is delegated to a new UserPresenter built on this activity on each tap.
        this.title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPresenter userPresenter = new UserPresenter(PersonalCenterActivity.this);
                userPresenter.logout();
            }
        });
    }

    @OnClick(R.id.tv_init_short_order_code)
    void InitShortOrderCode() {
        final InitShortOrderCodeDialog.Builder builder = new InitShortOrderCodeDialog.Builder(this);
        builder.setTitle("重置货号");
        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A negative value from the builder counts as no entry, so a toast is shown and
                // dismiss is skipped; 0 or more is passed to initSortOrderCode and the dialog is
                // dismissed.
                int result = builder.getShortOrderCode();
                if(result<0){
                    toast("请输入货号！");
                }else {
                    OrderEditPresenter orderEditPresenter = new OrderEditPresenter(PersonalCenterActivity.this);
                    orderEditPresenter.initSortOrderCode(result);
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.createDialog().show();
    }

    @OnClick(R.id.tv_set_lableprinter)
    void tv_set_lableprinter() {
        overlay(SetLablePrinterActivity.class);
    }

    @OnClick(R.id.tv_authentication)
    void gotoAuthentication() {
        overlay(AuthenticationActivity.class);
    }

    @OnClick(R.id.tv_check_version)
    void gotoCheckVersion() {
        // Allows the update check on any network, not only Wi-Fi, before asking Umeng for an
        // update.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
    }

    @OnClick(R.id.tv_about)
    void gotoAbout() {

    }
    /**
     * 拨打客服电话
     * */
    @OnClick(R.id.tv_call_service_center)
    void callServiceCenter(){
        // ACTION_DIAL only fills in the dialer and does not place the call, so it needs no call
        // permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        // NEW_TASK starts the dialer in its own task rather than stacking it on this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 设置读取身份证方式
     */
    @OnClick(R.id.tv_set_wirteIDCard)
    void setIDCard(){
        overlay(SetIDCardActivity.class);
    }
}
