/*
 * Home screen that shows a banner carousel and a grid of entry points; most entries open their
 * screen only for a logged-in user and otherwise open the login screen. On create it binds views,
 * asks MainPresenter for banners, and registers an update listener with PgyUpdateManager, which
 * onDestroy unregisters. The back key is handed to DoubleClickExitHelper, and resume and pause are
 * reported to MobclickAgent.
 */
package com.sollaro.kt56.module.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.adapter.ImagePagerAdapter;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.ImageBean;
import com.sollaro.kt56.module.onlineorder.OnlineOrderListActivity;
import com.sollaro.kt56.module.ordermanagment.NewOrderReleaseActivity;
import com.sollaro.kt56.module.ordermanagment.OrderManagementActivity;
import com.sollaro.kt56.module.ordermanagment.PickUpListActivity;
import com.sollaro.kt56.module.ordermanagment.UnStartActivity;
import com.sollaro.kt56.module.personalcenter.PersonalCenterActivity;
import com.sollaro.kt56.module.print.BTSetActivity;
import com.sollaro.kt56.module.record.QRCodeActivity;
import com.sollaro.kt56.module.record.QRCodeOtherActivity;
import com.sollaro.kt56.module.record.RecordActivity;
import com.sollaro.kt56.module.transit.TransitVehicleRecordActivity;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.presenter.MainPresenter;
import com.sollaro.kt56.utils.PageIndicatorUtil;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.widget.DoubleClickExitHelper;
import com.sollaro.kt56.widget.viewpagerindicator.CirclePageIndicator;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements IMain {
    @Bind(R.id.llt_service_other)
    LinearLayout lltServiceOther;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.indicator)
    CirclePageIndicator indicator;
    /**
     * Created only when banners arrive, and null until then.
     */
    protected PageIndicatorUtil pagerUtil;
    private List<ImageBean> imageIdList;
    TextView tvTemperature;
    private boolean isloadimages = false;
    private MainPresenter mainPresenter;
    private DoubleClickExitHelper mDoubleClickExit;
    private BaseApp baseApp;

    /**
     * Filled from the update result and read by the update dialog's title and message.
     */
    AppBean appBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Constructed in onCreate, before any key event can reach onKeyDown, which dereferences
        // it.
        mDoubleClickExit = new DoubleClickExitHelper(this);
        // The activity is passed to the presenter as its view; initBanner(List) below is the IMain
        // callback that takes banner data.
        mainPresenter = new MainPresenter(this);
        mainPresenter.initBanner();
        // 设置更新监听
        PgyUpdateManager.register(MainActivity.this, new UpdateManagerListener() {
            @Override
            public void onUpdateAvailable(final String result) {
                // The raw result string is also kept by the button handler, which parses it again
                // to get the download URL.
                appBean = getAppBeanFromString(result);
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("版本号：" + appBean.getVersionName())
                        .setMessage("更新内容" + appBean.getReleaseNote())
                        .setNegativeButton(
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The download starts only when the JSON field code is the
                                        // string "0". A missing key or malformed text throws
                                        // JSONException, which is only logged, so the dialog
                                        // closes with no download.
                                        try {
                                            JSONObject jsonData = new JSONObject(result);
                                            String cod = jsonData.getString("code");
                                            if ("0".equals(cod)) {
                                                JSONObject data = jsonData.getJSONObject("data");
                                                String url = data.getString("downloadURL");
                                                startDownloadTask(MainActivity.this, url);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).show();
            }

            @Override
            public void onNoUpdateAvailable() {

            }
        });
    }

    @Override
    public void initBanner(List<ImageBean> banners) {
        // A null list leaves the pager without an adapter and isloadimages false.
        if (banners != null) {
            ImagePagerAdapter adapter = new ImagePagerAdapter(this, banners);
            pager.setAdapter(adapter);
            // Attached after the adapter is set, so the indicator sees the banner pages.
            indicator.setViewPager(pager);
            pagerUtil = new PageIndicatorUtil(pager);
            pagerUtil.start();
            isloadimages = true;
        }
    }

    /**
     * 点击记录
     */
    @OnClick(R.id.llt_record)
    void gotoRecord() {
        gotoActivity(RecordActivity.class);
    }

    /**
     * 点击未启运
     */
    @OnClick(R.id.ll_unstart)
    void gotoUnstart() {
        gotoActivity(UnStartActivity.class);
    }

    /**
     * 点击提货
     */
    @OnClick(R.id.ll_pick)
    void gotoPickUp() {
        gotoActivity(PickUpListActivity.class);
    }

    /**
     * 点击在线下单
     */
    @OnClick(R.id.llt_online_order)
    void gotoOnLineOrderList() {
        // Unlike gotoActivity, this path also shows a toast before opening the login screen.
        if (!isLogin()) {
            ToolAlert.toastShort(getResources().getString(R.string.user_null));
            overlay(LoginActivity.class);
        } else {
            overlay(OnlineOrderListActivity.class);
        }
    }

    /**
     * 点击发布货源
     */
    @OnClick(R.id.new_release)
    void gotoReleaseOrderList() {
        if (!isLogin()) {
            ToolAlert.toastShort(getResources().getString(R.string.user_null));
            overlay(LoginActivity.class);
        } else {
            overlay(NewOrderReleaseActivity.class);
        }
    }

    /**
     * 点击订单管理
     */
    @OnClick(R.id.llt_order_management)
    void gotoOrderManagement() {
        gotoActivity(OrderManagementActivity.class);
    }

    /**
     * 点击运转订单
     */
    @OnClick(R.id.llt_transfer_order)
    void gotoTransfer() {
        // The same login check as gotoActivity, written out here; no toast is shown.
        if (!isLogin()) {
            overlay(LoginActivity.class);
        } else {
            overlay(TransitVehicleRecordActivity.class);
        }
    }

    /**
     * 点击个人中心
     */
    @OnClick(R.id.llt_personal_center)
    void gotoPersonalCenter() {
        gotoActivity(PersonalCenterActivity.class);
    }

    /**
     * 点击服务：打印机未连接时转到蓝牙设置，否则进入二维码页面
     */
    @OnClick(R.id.llt_service)
    void callService() {
        Bundle data = new Bundle();
        // The from extra goes only to the Bluetooth settings screen; the QR code screen is opened
        // without it.
        data.putString("from", "order");
        // Printer type 0 always redirects to Bluetooth settings; types 1 and 2 redirect only when
        // their connection object is null; any other value falls through to the QR code screen.
        // For example, type 1 with a printer set reaches gotoActivity, which can still send a
        // logged-out user to login.
        switch (mbaseApp.getPrinterType()) {
            case 0:
                overlay(BTSetActivity.class, data);
                ToolAlert.toastShort(getResources().getString(R.string.bt_printer_nocon));
                // Returning skips the QR code screen entirely.
                return;
            case 1:
                if (mbaseApp.getPrinter() == null) {
                    overlay(BTSetActivity.class, data);
                    ToolAlert.toastShort(getResources().getString(R.string.bt_printer_nocon));
                    return;
                }
                break;
            case 2:
                if (mbaseApp.getmService() == null) {
                    // Type 2 shows a different message, and shows it before navigating.
                    ToolAlert.toastShort(getResources().getString(R.string.bt_printer_con_break));
                    overlay(BTSetActivity.class, data);
                    return;
                }
                break;
        }
        gotoActivity(QRCodeActivity.class);
    }

    /**
     * 点击其他服务，进入其他二维码页面
     */
    @OnClick(R.id.llt_service_other)
    public void onViewClicked() {
        Bundle data = new Bundle();
        data.putString("from", "order");
        gotoActivity(QRCodeOtherActivity.class);
    }

    /**
     * 根据登录状态去向不同的页面
     */
    private void gotoActivity(Class<?> cls) {
        // Shared login gate: a user who is not logged in gets the login screen instead of cls,
        // with no toast.
        if (!isLogin()) {
            overlay(LoginActivity.class);
        } else {
            overlay(cls);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press goes to the helper, and its return value decides whether the event
        // counts as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return mDoubleClickExit.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent sees when this screen is in the
        // foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in onCreate so the update listener does not outlive the
        // activity.
        PgyUpdateManager.unregister();
        super.onDestroy();
    }
}
