/*
 * Counts down 60 seconds in one-second ticks, keeping the button disabled and relabelled until
 * onFinish restores it; start() must be called to begin.
 */
package com.sollaro.kt56.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 发送验证码按钮倒计时：60秒内按钮不可点并显示剩余秒数，结束后恢复。
 */
public class MyCountTimer extends CountDownTimer {
	private TextView btn;
	private int normalColor;
	private int countingColor;

	public MyCountTimer(TextView btn, int normalColor, int countingColor) {
		super(60000, 1000);
		this.btn = btn;
		this.normalColor = normalColor;
		this.countingColor = countingColor;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		btn.setEnabled(false);
		btn.setBackgroundColor(countingColor);
		// Shows whole seconds left, truncated: 59400 ms shows 59.
		btn.setText((millisUntilFinished / 1000) + "秒后重发");
	}

	@Override
	public void onFinish() {
		btn.setText("重新获取");
		btn.setBackgroundColor(normalColor);
		btn.setEnabled(true);
	}
}
