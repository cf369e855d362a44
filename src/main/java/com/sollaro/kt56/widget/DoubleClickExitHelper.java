/*
 * Turns the back key into a two-press exit. onKeyDown arms isOnKeyBacking and shows a toast, and a
 * delayed runnable disarms it after 2000 ms. A second press while armed cancels that runnable and
 * calls removeAll.
 */
package com.sollaro.kt56.widget;

import android.app.Activity;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import com.sollaro.kt56.app.BaseApp;

/**
 * 双击返回键退出程序：第一次提示，2秒内再按一次关闭所有界面。
 */
public class DoubleClickExitHelper {
	private final Activity mActivity;
	private boolean isOnKeyBacking;
	private Handler mHandler;

	public DoubleClickExitHelper(Activity activity) {
		mActivity = activity;
		mHandler = new Handler(activity.getMainLooper());
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		if (isOnKeyBacking) {
			mHandler.removeCallbacks(onBackTimeRunnable);
			isOnKeyBacking = false;
			// 关闭所有打开的界面
			BaseApp.gainContext().removeAll();
		} else {
			isOnKeyBacking = true;
			Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			mHandler.postDelayed(onBackTimeRunnable, 2000);
		}
		// Both branches return true, so every back press is consumed here and the caller's own
		// back handling does not run.
		return true;
	}

	private Runnable onBackTimeRunnable = new Runnable() {
		@Override
		public void run() {
			isOnKeyBacking = false;
		}
	};
}
