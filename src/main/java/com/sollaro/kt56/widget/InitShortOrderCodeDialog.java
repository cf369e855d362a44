/*
 * Builds an AlertDialog with one numeric EditText whose buttons do not close it on click.
 * Builder.createDialog creates the field, registers each button with a null listener so that
 * AlertDialog creates it, and stores the caller's listener on the dialog. onCreate then replaces
 * each button view's click handler. The entered number is read back through the Builder, which
 * keeps the EditText of the last dialog it created.
 */
package com.sollaro.kt56.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sollaro.kt56.R;

/**
 * 输入一个数字的对话框（重置货号）。按钮点击后不自动关闭，由调用者 dismiss。
 */
public class InitShortOrderCodeDialog extends AlertDialog {
	private DialogInterface.OnClickListener positiveListener;
	private DialogInterface.OnClickListener negativeListener;

	protected InitShortOrderCodeDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The button views exist only after super.onCreate builds the dialog, so bindButton must
		// follow it; before that, getButton returns null.
		super.onCreate(savedInstanceState);
		// 替换按钮的默认点击（默认会关闭对话框）
		bindButton(BUTTON_POSITIVE, positiveListener);
		bindButton(BUTTON_NEGATIVE, negativeListener);
	}

	private void bindButton(final int which, final DialogInterface.OnClickListener listener) {
		Button button = getButton(which);
		if (button != null && listener != null) {
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Calls the listener with this dialog and the button id, skipping
					// AlertDialog's own handler, so the dialog stays open.
					listener.onClick(InitShortOrderCodeDialog.this, which);
				}
			});
		}
	}

	public static class Builder {
		protected Context context;
		protected String hint = "请输入货号";
		private String title;
		private String positiveText;
		private String negativeText;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;
		private EditText et_number;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		/**
		 * 输入的货号，没有输入返回 -1。
		 */
		public int getShortOrderCode() {
			return getNumber(-1);
		}

		/**
		 * Empty text, no field yet, or text that Integer.parseInt rejects all give emptyValue;
		 * "0042" gives 42.
		 */
		protected int getNumber(int emptyValue) {
			String text = et_number == null ? "" : et_number.getText().toString().trim();
			try {
				return text.length() == 0 ? emptyValue : Integer.parseInt(text);
			} catch (NumberFormatException e) {
				return emptyValue;
			}
		}

		protected InitShortOrderCodeDialog newDialog() {
			return new InitShortOrderCodeDialog(context);
		}

		public Dialog createDialog() {
			InitShortOrderCodeDialog dialog = newDialog();
			dialog.setTitle(title);
			et_number = new EditText(context);
			et_number.setId(R.id.widget_dialog_number);
			et_number.setInputType(InputType.TYPE_CLASS_NUMBER);
			// The filter allows at most nine characters, so a digit-only entry is at most
			// 999999999 and fits an int.
			et_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
			et_number.setHint(hint);
			// This is 16dp in pixels; at density 2 it is 32, giving 32 px sides and a 16 px top.
			int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
			dialog.setView(et_number, pad, pad / 2, pad, 0);
			if (positiveText != null) {
				// A null listener still creates the button; its behaviour is swapped in onCreate.
				dialog.setButton(BUTTON_POSITIVE, positiveText, (DialogInterface.OnClickListener) null);
				dialog.positiveListener = positiveListener;
			}
			if (negativeText != null) {
				dialog.setButton(BUTTON_NEGATIVE, negativeText, (DialogInterface.OnClickListener) null);
				dialog.negativeListener = negativeListener;
			}
			return dialog;
		}
	}
}
