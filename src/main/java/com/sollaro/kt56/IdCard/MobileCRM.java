/*
 * Holds app-wide constants and static state: screen size and density plus the resource, image
 * cache, apk and internal-files paths, all filled in by initParams. Those fields stay zero or null
 * until initParams has run with a Context, and LogUtil.writeExceptionLog builds its folder from
 * szResPath, so initParams must be called early. dismissSoftInput is a separate helper that closes
 * the on-screen keyboard.
 */
package com.sollaro.kt56.IdCard;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

public class MobileCRM {
	private static final String TAG = "MobileCRM";
	
	// 设备模式
	public static final String UNIT_DEV = "unit";
	public static final String USB_DEV = "usb";
	public static final String BLUE_DEV = "jniLibs";

	/** 设备参数 **/
	public static final String SP_KEY_DEVICE_TYPE = "extra_devcie_type";
	
	public static String mDeviceType = "blue/HS";
	/**
	 * Anchored at both ends: one of the listed three-character prefixes starting with 1, then
	 * exactly eight digits, eleven characters in all.
	 */
	public static final String PHONENUM_PATTERN = "^((13[4-9])|(15[0,1,2,7,8,9])|(18[2,3,4,7,8])|14(7)|17(8))\\d{8}$";
	
	public static final String SP_ZHIYU_ADDRESS = "zhiyu";
	
	public static int newNoticeCount;

	/**
	 * DisplayMetrics.density, a scale factor such as 2.0.
	 */
	public static float SCREEN_DENSITY;
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	public static String szResPath;
	public static String IMAGE_CACHE_PATH;
	public static String APK_PATH;
	public static String LIB_PATH;
	
	public static void initParams(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		SCREEN_WIDTH = dm.widthPixels;
		SCREEN_HEIGHT = dm.heightPixels;
		SCREEN_DENSITY = dm.density;
		
		Log.e(TAG, "width==" + SCREEN_WIDTH + ",height==" + SCREEN_HEIGHT + ",density==" + SCREEN_DENSITY);
		// The cache and apk folders below are built under szResPath, so it must be set first.
		szResPath = FileUtil.initDir();
		IMAGE_CACHE_PATH = szResPath + "/picCache";
		APK_PATH = szResPath + "/apk";
		
		File dir = new File(IMAGE_CACHE_PATH);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		
		dir = new File(APK_PATH);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		LIB_PATH = context.getFilesDir().getAbsolutePath();
		Log.e(TAG, "LIB_PATH---" + LIB_PATH);
	}
	
	public static final String BUNDLE_KEY_MSG = "msg";
	public static final int PERPAGE_SIZE = 10;
	
	public static final boolean DEBUG = true;
	public static final int COUNT_COMPARE_PHONE = 2;
	
	/**
	 * 关闭软键盘
	 */
	public static void dismissSoftInput(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = activity.getCurrentFocus();
		// Hiding needs a window token, so nothing happens when no view has focus; HIDE_NOT_ALWAYS
		// leaves a keyboard that the user opened explicitly on screen.
		if (focus != null) {
			imm.hideSoftInputFromWindow(
					focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
