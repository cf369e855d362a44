/*
 * Shows a wait dialog from R.layout.dialog_wait2 with a tips line and an animated progress image.
 * Back and outside touches are both blocked, so it closes only when code calls dismiss().
 */
package com.sollaro.kt56.IdCard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sollaro.kt56.R;

/**
 * 等待窗口
 * 
 *
 */
public class DialogWait extends Dialog {
	/**
	 * 指示窗口
	 */
	private TextView tipsText;

	public DialogWait(Context context) {
		super(context, R.style.dialog_wait);
		initView(context);
		// 设置窗口不可关闭
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	private void initView(Context context) {
		setContentView(R.layout.dialog_wait2);
		tipsText = (TextView) findViewById(R.id.progressbar_tv_tips);
	}

	/**
	 * 设置显示信息
	 * 
	 * @param content
	 */
	public void setTips(String content) {
		tipsText.setText(content);
	}

	public void setTips(int str) {
		tipsText.setText(str);
	}

	@Override
	public void show() {
		super.show();
		tipsText.post(new Runnable() {

			@Override
			public void run() {
				// Started in a post after show() so it runs once the window is attached; the
				// image's background must be an AnimationDrawable or the cast throws.
				AnimationDrawable drawable = (AnimationDrawable) findViewById(R.id.progress_image).getBackground();
				drawable.start();
			}
		});
	}

	/**
	 * 重载此方法使得此框在源码中的wet也无法退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
