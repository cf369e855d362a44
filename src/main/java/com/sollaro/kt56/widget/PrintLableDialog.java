/*
 * Reuses the short-order-code input dialog to ask for a print count. The builder changes only the
 * hint and the dialog class it creates, and reads the typed number with 0 as the fallback.
 */
package com.sollaro.kt56.widget;

import android.content.Context;

/**
 * 打印标签对话框：输入打印次数，其余同 InitShortOrderCodeDialog。
 */
public class PrintLableDialog extends InitShortOrderCodeDialog {

	protected PrintLableDialog(Context context) {
		super(context);
	}

	public static class Builder extends InitShortOrderCodeDialog.Builder {

		public Builder(Context context) {
			super(context);
			hint = "请输入打印次数";
		}

		/**
		 * 输入的打印次数，没有输入返回 0。
		 */
		public int getPrintTime() {
			return getNumber(0);
		}

		@Override
		protected InitShortOrderCodeDialog newDialog() {
			return new PrintLableDialog(context);
		}
	}
}
