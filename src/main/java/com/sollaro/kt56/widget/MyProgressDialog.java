/*
 * Provides a centered wait dialog built by a static factory that keeps the latest dialog and its
 * context in static fields shared by every instance. Pressing back cancels that stored dialog and
 * finishes the stored context's activity.
 */
package com.sollaro.kt56.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;

import com.sollaro.kt56.R;

public class MyProgressDialog extends Dialog
{
	private static Context mContext = null;
	private static MyProgressDialog mMyProgressDialog = null;

	public MyProgressDialog(Context context, int theme)
	{
		super(context, theme);
		mContext = context;
	}
	
	public MyProgressDialog(Context context)
	{
		super(context);
		mContext = context;
	}
	
	/**
	 * Each call replaces the static dialog and context, so back handling in an older dialog acts
	 * on the newest one.
	 */
	public static MyProgressDialog createDialog(Context context)
	{
		mContext = context;
		mMyProgressDialog = new MyProgressDialog(mContext, R.style.MyProgressDialog);
		mMyProgressDialog.setContentView(R.layout.dialog_wait);
		mMyProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		
		return mMyProgressDialog;
	}
	
	
	public void onWindowFocusChanged(boolean hasFocus)
	{
		if(mMyProgressDialog == null) return;
	}
	
	public MyProgressDialog setMessage(String strMessage)
	{
		return mMyProgressDialog;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			exit();
			return false;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * mContext must be an Activity or the cast throws; the activity finishes even when no dialog
	 * is showing.
	 */
	private void exit()
	{
		// MyProgressDialog 退出按键事件
		if (mMyProgressDialog != null)
		{
			if (mMyProgressDialog.isShowing())
			{
				mMyProgressDialog.cancel();
			}
		}
		((Activity) mContext).finish();
	}
}
