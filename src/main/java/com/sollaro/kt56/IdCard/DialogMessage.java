/*
 * Builds a modal message dialog from R.layout.dialog_message with a title, either a text body or a
 * caller-supplied view, and one to three buttons chosen by a type constant. The constructor
 * inflates the layout and wires the buttons, then setupAnim sets the window animation and a
 * transparent background. The static helpers build an instance, fill in title and content, attach
 * an IDialogListener and show it; getFailureDialog instead returns the dialog for the caller to
 * show. The positive button dismisses and then calls listener.positive, the negative button calls
 * listener.negative and then dismisses, and the back button only cancels. The back key and touches
 * outside the dialog do not close it.
 */
package com.sollaro.kt56.IdCard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.sollaro.kt56.R;

/**
 * 定义弹出信息显示框
 *
 */
public class DialogMessage extends Dialog {
	/**
	 * 标题栏
	 */
	private TextView titleText;

	/**
	 * 显示内容栏
	 */
	private TextView contentText;
	
	/**
	 * 如果显示内容为View,则需要此控件、
	 */
	private ViewGroup contentLayout;

	/**
	 * 确定按钮
	 */
	private Button positiveButton;

	/**
	 * 取消按钮
	 */
	private Button negativeButton;

	/**
	 * 返回按钮
	 */
	private Button backButton;

	/**
	 * 消息监听器
	 */
	private IDialogListener listener = null;

	/**
	 * initView runs setContentView first, so every view field is set before any setter or static
	 * helper touches it; the type picks which extra buttons are made visible.
	 */
	public DialogMessage(Context context, int type) {
		super(context, R.style.dialog_msg);
		initView(type);
		setupAnim();
	}

	/**
	 * 代码实现动画效果,效果 style中定义
	 */
	private void setupAnim() {
		Window window = getWindow();
		window.setWindowAnimations(R.style.dialogWindowAnim);
		// A transparent window background means only the layout's own drawing is visible around
		// the content.
		window.setBackgroundDrawableResource(android.R.color.transparent);
		setCanceledOnTouchOutside(false);//点击对话框外部不会取消对话框
	}

	
	/**
	 * 显示相差完成对话框
	 * 
	 * @param context
	 * @param listener
	 */
	public static void showSuccessDialog(Context context,IDialogListener listener) {
		// A null context means nothing is built or shown and no listener method is ever called.
		if (context == null)
			return;

		DialogMessage dialog = new DialogMessage(context,
				DialogMessage.TYPE_CONFIRM);
		dialog.setContent(context.getString(R.string.lbl_finished));
		if (listener != null)
			dialog.setDialogListener(listener);
		dialog.show();
	}
	public static void showMessageDialog(Context context, String title,
			String msg, IDialogListener l) {
		if (context == null)
			return;

		DialogMessage dialog = new DialogMessage(context,
				DialogMessage.TYPE_CONFIRM);
		dialog.setTitle(title);
		dialog.setContent(msg);

		if (l != null)
			dialog.setDialogListener(l);
		dialog.show();
	}

	/**
	 * 重载此方法使得此框在源码中的wet也无法退出，必须选择有效选项
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for the back key without calling the base handler consumes it, so back
		// cannot dismiss the dialog; every other key returns false and is left unhandled.
		return keyCode == KeyEvent.KEYCODE_BACK;
	}

	/**
	 * 在界面显示确认信息，说明相关功能信息
	 */
	public static void showMessageViewDialog(Context context, String title,
			View msgView, IDialogListener l) {
		if (context == null)
			return;

		DialogMessage dialog = new DialogMessage(context,
				DialogMessage.TYPE_CONFIRM);

		dialog.setTitle(title);
		// contentLayout belongs to this dialog and was set up by its constructor just above.
		dialog.contentLayout.addView(msgView);
		// Showing the layout and hiding the text view is the same switch setContentLayout makes;
		// msgView must not already have a parent, or addView throws.
		dialog.contentLayout.setVisibility(View.VISIBLE);
		dialog.contentText.setVisibility(View.GONE);

		if (l != null)
			dialog.setDialogListener(l);
		dialog.show();
	}
	
	
	/**
	 * 显示提示对话框
	 * 
	 * @param context
	 * @param title
	 * @param msg
	 * @param l
	 */
	public static void showConfirmDialog(Context context, String title,
			String msg, IDialogListener l) {
		if (context == null)
			return;

		// Unlike showMessageDialog, this type also makes the negative button visible, so the
		// listener's negative() can be reached.
		DialogMessage dialog = new DialogMessage(context,
				DialogMessage.TYPE_CONFIRM_CANCEL);

		dialog.setTitle(title);
		dialog.setContent(msg);

		if (l != null)
			dialog.setDialogListener(l);
		dialog.show();
	}

	/**
	 * 显示相差失败对话框
	 * 
	 * @param context
	 * @param listener
	 */
	public static DialogMessage getFailureDialog(Context context,
			IDialogListener listener) {
		if (context == null)
			return null;

		DialogMessage dialog = new DialogMessage(context,
				DialogMessage.TYPE_CONFIRM);
		dialog.setContent(context.getString(R.string.lbl_failed));

		if (listener != null)
			dialog.setDialogListener(listener);
		
		// Not shown here: the caller must call show() and may first change text or buttons. A null
		// context gives null.
		return dialog;
	}

	

	/*************************************************
	 * 
	 * 初始化信息页面
	 * 
	 ************************************************/

	/**
	 * 仅显示一个确定按钮--------------<TYPE_CONFIRM> <br>
	 * 显示确认与取消两个按钮-----------<TYPE_CONFIRM_CANCEL> <br>
	 * 显示提交取消与返回三个按钮--------<TYPE_CONFIRM_CANCEL_BACK> <br>
	 */
	private void initView(int type) {

		setContentView(R.layout.dialog_message);

		titleText = (TextView) findViewById(R.id.msg_tv_title);
		// contentText and contentLayout belong to this instance and point at this dialog's views.
		contentText = (TextView) findViewById(R.id.msg_tv_content);
		contentLayout = (ViewGroup) findViewById(R.id.msg_layout_content);
		positiveButton = (Button) findViewById(R.id.msg_btn_ok);
		negativeButton = (Button) findViewById(R.id.msg_btn_cancel);
		backButton = (Button) findViewById(R.id.msg_btn_back);

		/********** 按钮状态设定 **********/
		switch (type) {

		// TYPE_CONFIRM has no case, so it and any unknown value leave both extra buttons at the
		// visibility the layout gives them.
		case TYPE_CONFIRM_CANCEL:
			negativeButton.setVisibility(View.VISIBLE);
			break;

		case TYPE_CONFIRM_CANCEL_BACK:
			negativeButton.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.VISIBLE);
			break;

		}

		positiveButton.setOnClickListener(new OnClickThresholdListener() {
			@Override
			public boolean preformAction(View v) {
				// Dismisses first and then notifies; the negative button below does the reverse
				// order.
				dismiss();
				if (listener != null){
					listener.positive(this);
				}
				return false;
			}
		});
		negativeButton.setOnClickListener(new OnClickThresholdListener() {
			@Override
			public boolean preformAction(View v) {
				if (listener != null)
					listener.negative();
				dismiss();
				return false;
			}
		});
		backButton.setOnClickListener(new OnClickThresholdListener() {
			@Override
			public boolean preformAction(View v) {
				// Back only cancels the dialog; no IDialogListener method is called for it.
				cancel();
				return false;
			}
		});
		
	}

	/********************************************************
	 * 
	 * 提供外部访问接口
	 * 
	 ********************************************************/
	/**
	 * 设置标题文字
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		// A String argument resolves to this overload rather than Dialog's CharSequence one, so
		// the text goes to the layout's title view and makes it visible.
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(title);
	}

	@Override
	public void setTitle(int title) {
		// The resource text is shown in the layout's title view instead of the window title.
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(title);
	}
	/**
	 * 设置按钮的标题文本内容. 按钮的定义按顺序，即优先设定positiveButton<br>
	 * 1、positiveButton<br>
	 * 2、negativeButton<br>
	 * 3、backButton<br>
	 * 
	 * @param text
	 */
	public void setButtonText(String... text) {
		if (text.length > 0) {
			// Only the positive button gets white text and 8/4 px padding; for example
			// setButtonText("OK", "Back") sets two labels and leaves the back button's text as it
			// was.
			positiveButton.setText(text[0]);
			positiveButton.setTextColor(Color.WHITE);
			positiveButton.setPadding(8, 4, 8, 4);
		}

		if (text.length > 1)
			negativeButton.setText(text[1]);
		if (text.length > 2)
			backButton.setText(text[2]);
	}
	/**设置positiveButton背景效果
	 * 
	 * @param imgId
	 */
	public void setButtonBack(int imgId){
		positiveButton.setBackgroundResource(imgId);
	}

	public void setContent(String msg) {
		contentText.setVisibility(View.VISIBLE);
		contentText.setText(msg);
		// Hides the custom-view area but does not remove views already added to it.
		contentLayout.setVisibility(View.GONE);
	}

	/**
	 * 设置视图为文本框内容
	 */
	public void setContentLayout(View msgView) {
		contentText.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		// Each call appends another child, so views from earlier calls stay in contentLayout.
		contentLayout.addView(msgView);
	}
	
	/**
	 * 设置监听器
	 * 
	 * @param l
	 */
	public void setDialogListener(IDialogListener l) {
		// Read when a button is clicked, so a listener set after show() still takes effect; null
		// means clicks only dismiss or cancel.
		this.listener = l;
	}

	/**
	 * 隐藏确定按键
	 */
	public void setVButton() {
		// GONE rather than INVISIBLE, so the button also gives up its space in the layout.
		positiveButton.setVisibility(View.GONE);
	}

	/**
	 * 	仅确定按钮
	 */
	public static final int TYPE_CONFIRM = 0;
	/**
	 * 	确定与取消按钮 
	 */
	public static final int TYPE_CONFIRM_CANCEL = 1;
	/**
	 * 	确定、取消与返回按钮
	 */
	public static final int TYPE_CONFIRM_CANCEL_BACK = 2;
}
