package com.sollaro.kt56.IdCard;

/**
 * 消息对话框监听器
 *
 */
public interface IDialogListener {

	/****
	 * 当点击确定按钮时
	 * 
	 * @param aArgs
	 */
	public void positive(Object... aArgs);

	/****
	 * 当点击取消按钮时
	 */
	public void negative();

}
