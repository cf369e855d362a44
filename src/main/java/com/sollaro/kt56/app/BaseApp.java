/*
 * Application object holding process-wide state shared by all screens: a stack of weak activity
 * references fed by BaseActivity, the logged-in user with its per-user ConfigCache, printer and
 * Bluetooth handles, and label-printer settings persisted in ACache. onCreate sets the static
 * context, installs the uncaught exception handler, then runs init, which creates the cache, binds
 * the print service and prepares the printer helper; every accessor that reads mCache depends on
 * init having run. Push alias and tag registration go through a Handler whose callbacks re-post
 * the same message after 60 seconds on a timeout while the network is up.
 */
package com.sollaro.kt56.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.sollaro.kt56.model.bean.ConfigCache;
import com.sollaro.kt56.model.bean.UserBean;
import com.sollaro.kt56.printer.helper.CommonHelper;
import com.sollaro.kt56.printer.helper.CommonModulesManager;
import com.sollaro.kt56.utils.ACache;
import com.sollaro.kt56.utils.ToolNetwork;
import com.sollaro.kt56.utils.ToolString;
import com.gprinter.aidl.GpService;
import com.pgyersdk.crash.PgyCrashManager;
import com.umeng.analytics.MobclickAgent;
import com.zj.btsdk.BluetoothService;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.Stack;

import rego.PrintLib.regoPrinter;

import sunrise.bluetooth.SRBluetoothCardReader;

public class BaseApp extends MultiDexApplication {

    // ############## debug option #############
    protected static final boolean DEBUG_SHOW = true;


    protected static final String TAG = "MobileCRM";

    private ACache mCache;
    private ConfigCache configCache;

    public static String server_address = "";
    public static int server_port = 6000;

    public static int is_open = -1;


    public static String ORDER_FILL_ID = null;
    public static String ORDER_LABEL_ID = "0";
    public static String closeDeleteFlag = "0";

    /**
     * Set in onCreate; gainContext casts it back to BaseApp and the push handler passes it to
     * JPushInterface, so both need onCreate to have run.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        // Installed before init, so exceptions thrown while initialising also reach AppException's
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(AppException.getAppExceptionHandler());// 异常处理

        init();

        PgyCrashManager.register(this);

        MultiDex.install(this);
    }

    public static Context STATIC_CONTEXT;

    public static synchronized BaseApp gainContext() {
        return (BaseApp) context;
    }

    // 用于让退栈程序时，所有的activity都同时做退出处理
    private final Stack<WeakReference<Activity>> activitys = new Stack<>();

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    private void init() {
        // Must come first in init: the config, port, host and version accessors all read or write
        // mCache.
        mCache = ACache.get(this);

        MobclickAgent.setDebugMode(true);
        connection();
        CommonHelper.modulesManager = new CommonModulesManager();
        CommonHelper.printer().init(this);

    }

    /**
     * 初始化极光推送
     */
    public void initJpush() {
        JPushInterface.init(this); 			// 初始化 JPush
        JPushInterface.setDebugMode(false); 	// 关闭调试日志
    }

    /**
     * Called from BaseActivity.onCreate; the newest activity sits on top of the stack.
     */
    public void pushTask(WeakReference<Activity> task) {
        activitys.push(task);
    }

    /**
     * Matches by reference identity because WeakReference does not override equals; passing a
     * fresh WeakReference to the same activity removes nothing.
     */
    public void removeTask(WeakReference<Activity> task) {
        activitys.remove(task);
    }

    /**
     * Index 0 is the first pushed entry; an index at or beyond the size is ignored, while a
     * negative index throws from the underlying Vector.
     */
    public void removeTask(int taskIndex) {
        if (activitys.size() > taskIndex) {
            activitys.remove(taskIndex);
        }
    }

    public void removeToTop() {
        // Walks from the top down and stops before index 0, so the first pushed activity survives;
        // with 4 entries, indices 3, 2 and 1 are finished. Entries are only finished here, and
        // BaseActivity removes its own entry later in onDestroy.
        for (int i = activitys.size() - 1; i >= 1; i--) {
            Activity mActivity = activitys.get(i).get();
            // Collected references and activities already finishing are skipped.
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
            }
        }
    }

    public void removeAll() {
        // finish only schedules onDestroy for later, so removeTask does not modify the stack while
        // this loop iterates over it.
        for (WeakReference<Activity> task : activitys) {
            Activity mActivity = task.get();
            if (mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
            }
        }
    }

    public Activity currentActivity() {
        // lastElement throws NoSuchElementException when no activity is registered, and get
        // returns null if the top activity has been collected.
        WeakReference<Activity> task = activitys.lastElement();
        return task.get();
    }

    public void exit() {
        removeAll();
        // Activities are asked to finish first, then the process is terminated without waiting for
        // their callbacks.
        System.exit(0);
    }

    //用户信息
    private static UserBean userInfo;

    public UserBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBean userInfo) {
        // The user is kept in a static field, so every instance accessor and BaseActivity.isLogin
        // see the same value.
        BaseApp.userInfo = userInfo;

        if (userInfo != null) {
            // Loads the config saved under the user's code; it may be null if nothing was saved,
            // which getConfigCache later replaces with a new ConfigCache.
            configCache = (ConfigCache) mCache.getAsObject(userInfo.getCode());
        }

    }

    public void logout() {
        userInfo = null;

        // Clears every key of the private "user" preferences file; commit writes synchronously
        // before returning.
        SharedPreferences preferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.commit();
    }


    public void setConfigCache(ConfigCache configCache) {
        // Ignored unless a user is logged in and the config is non-null, because the cache key is
        // the user's code.
        if (userInfo != null && configCache != null) {
            mCache.put(userInfo.getCode(), configCache);
            this.configCache = configCache;
        }
    }

    public ConfigCache getConfigCache() {
        // Lazily loads by user code and falls back to a new empty ConfigCache; with no user and
        // nothing loaded, the result is null.
        if (configCache == null && userInfo != null) {
            configCache = (ConfigCache) mCache.getAsObject(userInfo.getCode());
            if (configCache == null) {
                configCache = new ConfigCache();
            }
        }
        return configCache;
    }

    private regoPrinter printer = null;

    public regoPrinter getPrinter() {
        return printer;
    }

    public void initPrinter() {
        printer = new regoPrinter();
    }

    public void removePrinter() {
        if (printer != null) {
            printer = null;
        }
    }

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static final int MSG_SET_ALIAS = 1001;
    public static final int MSG_SET_TAGS = 1002;
    // 极光推送关联别名用
    public void setAlias(String alias) {
        // Posted to the handler rather than calling the push library directly, so the timeout
        // retry reuses the same message path.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    public void setTags(Set<String> tagSet) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tagSet));
    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAlias(context, (String) msg.obj, mAliasCallback);
                    break;

                case MSG_SET_TAGS:
                    // A null alias with the tag set passes only the tags in this call.
                    JPushInterface.setAliasAndTags(context, null, (Set<String>) msg.obj, mTagsCallback);
                    break;

                default:

            }
        }
    };
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Only code 6002 is acted on: it re-posts MSG_SET_ALIAS with the same alias 60 * 1000
            // = 60000 ms later, and only while a network is connected; any other code is ignored.
            switch (code) {
                case 6002:
                    // 超时后60秒重试
                    if (ToolNetwork.isNetworkConnected(BaseApp.this)) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 60 * 1000);
                    }
                    break;

                default:
            }
        }

    };
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Tags follow the same scheme as the alias callback, re-posting the returned tag set
            // after 60000 ms on code 6002 while connected.
            switch (code) {
                case 0:
                    break;

                case 6002:
                    // 超时后60秒重试
                    if (ToolNetwork.isNetworkConnected(BaseApp.this)) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 60 * 1000);
                    }
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
            }
        }

    };

    /**
     * 关闭极光推送
     */
    public void stopJpush() {
        JPushInterface.stopPush(this);
    }

    /**
     * 获取程序的版本信息.
     *
     * @return the package info
     */
    public PackageInfo getPackageInfo() {
        // Falls back to an empty PackageInfo, so callers always get a non-null object, whose
        // fields hold defaults when the lookup fails.
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {

            e.printStackTrace(System.err);
        }
        if (info == null) {
            info = new PackageInfo();
        }
        return info;
    }

    private boolean isupdate = false;

    public boolean isupdate() {
        return isupdate;
    }

    public void setIsupdate(boolean isupdate) {
        this.isupdate = isupdate;
    }

    public String getPrinterType;

    private int printerType = 1;

    public int getPrinterType() {
        return printerType;
    }

    public void setPrinterType(int printerType) {
        this.printerType = printerType;
    }

    public static final int lablePort = 0;
    public static final int orderPort = 0;

    private BluetoothService mService = null;

    public BluetoothService getmService() {
        return mService;
    }

    public void setmService(BluetoothService mService) {
        this.mService = mService;
    }

    public static SRBluetoothCardReader mBlueReaderHelper;

    public static String Blueaddress = null;
    public static String btName = null;

    public static String jb_mac0 = null;
    public static String jb_mac1 = null;

    public static String[] bankNames;


    public static Thread thread;

    public String lablePrinterHost = "192.168.216.156";
    private int LablePrinterVersion = 0;
    public String port = "9100";

    public String getPort() {
        // A non-empty cached value overrides the field; otherwise the last field value, initially
        // "9100", is returned. setPort writes both, so the value survives restarts through ACache.
        String tempPort = mCache.getAsString("lablePrinterPort");
        if (!ToolString.isEmpty(tempPort)) {
            port = tempPort;
        }
        return port;
    }

    public void setPort(String port) {
        mCache.put("lablePrinterPort", port);
        this.port = port;
    }

    public String getLablePrinterHost() {
        // Same scheme as getPort, using the cache key "lablePrinterHost".
        String tempHost = mCache.getAsString("lablePrinterHost");
        if (!ToolString.isEmpty(tempHost)) {
            lablePrinterHost = tempHost;
        }
        return lablePrinterHost;
    }

    public void setLablePrinterHost(String lablePrinterHost) {
        mCache.put("lablePrinterHost", lablePrinterHost);
        this.lablePrinterHost = lablePrinterHost;
    }

    public void upExceptionToUmeng(Throwable e) {
        MobclickAgent.reportError(getApplicationContext(), e);
    }

    private PrinterServiceConnection conn = null;
    private GpService mGpService;

    private void connection() {
        conn = new PrinterServiceConnection();
        Intent intent = new Intent();
        intent.setAction("com.gprinter.aidl.GpPrintService");
        intent.setPackage("com.sollaro.kt56");
        // BIND_AUTO_CREATE starts the service if needed; mGpService stays null until
        // onServiceConnected runs asynchronously, so getmGpService can return null just after
        // startup.
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    class PrinterServiceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the binder in the AIDL proxy used for calls to the print service.
            mGpService = GpService.Stub.asInterface(service);
        }
    }

    public GpService getmGpService() {
        return mGpService;
    }

    public void setmGpService(GpService mGpService) {
        this.mGpService = mGpService;
    }

    public int getLablePrinterVersion() {
        String cacheVersion = mCache.getAsString("LablePrinterVersion");
        // Only a non-empty numeric cached string overrides the field: a cached "2" returns 2,
        // while a non-numeric value keeps the last field value, initially 0.
        if (!ToolString.isEmpty(cacheVersion) && ToolString.isNumeric(cacheVersion)) {
            LablePrinterVersion = Integer.parseInt(cacheVersion);
        }
        return LablePrinterVersion;
    }

    public void setLablePrinterVersion(int lablePrinterVersion) {
        LablePrinterVersion = lablePrinterVersion;
        // Stored as a string, which is why the getter checks and parses it.
        mCache.put("LablePrinterVersion", lablePrinterVersion + "");
    }
}
