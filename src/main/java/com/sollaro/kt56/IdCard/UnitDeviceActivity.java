/*
 * Reads a second-generation ID card through the IDCard native library and returns the result to
 * the caller that started this activity. onCreate shows a wait dialog and starts a worker thread;
 * only request type 3 does anything, running read(), which opens, initializes and queries the
 * reader and then reads the card. The worker posts message codes to mHandler to change the dialog
 * text or to ask whether to retry. A finished read ends in backAction, which sets the result
 * Intent and finishes.
 */
package com.sollaro.kt56.IdCard;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.sollaro.kt56.app.BaseActivity;
import com.cmcc.nativepackage.IDCard;

import org.json.JSONObject;

public class UnitDeviceActivity extends BaseActivity {

	public static final String REQUEST_TYPE = "type";
	public static final String TYPE_PRINT = "print";

	public static final int TYPE_SCAN_INT = 3;
	public static final String TYPE_SCAN = "scan";

	public static final String TYPE_APDU = "apdu";

	public static final String TYPE_BANK_CARD = "card";
	public static final int TYPE_BANK_CARD_INT = 4;

	public static final int TYPE_PRINT_INT = 2;
	// 打印机，蓝牙方式
	public static final int EXTRA_DEVICE_BLUETOOTH = 2;

	// 串口 方式
	public static final int EXTRA_DEVICE_CHUANKOU = 4;

	// 键盘类型
	public static final int TYPE_KEY_BOARD = 5;

	private static final String TAG = "UnitDeviceActivity";

	private static final boolean DEBUG = true;

	private int curType;

	public static final int TYPE_APDU_READ_CARDSN = 11;
	public static final int TYPE_APDU_READ_CARDINFO = 12;
	public static final int TYPE_APDU_WRITE_CARD = 13;

	private DialogWait mDialogWait;

	public static final int ERROR_EXE_SUCCESS = 0;

	public static final int ERROR_PRINT_EXE_FAIL = 2000;
	public static final int ERROR_NOT_FIND_PRINT = 2001;
	public static final int ERROR_FAIL_CON_PRINT = 2002;
	public static final int ERROR_PRINT_BLU_PAIR = 2003;
	public static final int ERROR_PARA_AREA = 2004;
	public static final int ERROR_PARA_FORMAT = 2005;
	public static final int ERROR_NO_PAPER = 2006;

	public static final int ERROR_SCAN_EXE_FAIL = 3000;
	public static final int ERROR_NOT_FIND_SCAN = 3001;
	public static final int ERROR_FAIL_CON_SCAN = 3002;
	public static final int ERROR_SCAN_BLU_PAIR = 3003;
	public static final int ERROR_NO_IDCARD = 3004;

	public static final int ERROR_BANK_EXE_FAIL = 4000;
	public static final int ERROR_NOT_FIND_BANK = 4001;
	public static final int ERROR_FAIL_CON_BANK = 4002;
	public static final int ERROR_BANK_BLU_PAIR = 4003;
	public static final int ERROR_NO_BANKCARD = 4004;

	/**
	 * Message codes from the worker: 31 and 32 switch the wait text to connecting and reading, 33
	 * offers to reconnect after a failed connection, and 1111 offers a retry after any other open
	 * error; a retry starts a new worker, while declining finishes without setting a result.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 31:
					mDialogWait.dismiss();
					mDialogWait.setTips("连接中...");
					mDialogWait.show();
					break;
				case 32:
					mDialogWait.dismiss();
					mDialogWait.setTips("读卡中...");
					mDialogWait.show();
					break;
				case 33:
					mDialogWait.dismiss();
					DialogMessage.showConfirmDialog(UnitDeviceActivity.this, "提示", "读卡器连接失败，是否重新连接？",
							new IDialogListener() {
						@Override
						public void positive(Object... object) {
							connectToDevice();
						}
						
						@Override
						public void negative() {
							finish();
						}
					});
					break;
				case 1111:
					mDialogWait.dismiss();
					DialogMessage.showConfirmDialog(UnitDeviceActivity.this, "提示", "操作失败，是否重试一次？",
							new IDialogListener() {
								@Override
								public void positive(Object... object) {
									connectToDevice();
								}
								
								@Override
								public void negative() {
									finish();
								}
					});
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The type arrives as an int extra; a missing extra gives 0, which connectToDevice
		// ignores.
		curType = intent.getIntExtra(REQUEST_TYPE, 0);

		initView();
		// initView must run first, since read and backAction use mDialogWait.
		connectToDevice();
	}

	/**
	 * 初始化页面元素
	 */
	private void initView() {
		mDialogWait = new DialogWait(this);
		// Not cancelable, so the back key is handled by the listener below, which returns a
		// cancelled result with an empty message.
		mDialogWait.setCancelable(false);
		mDialogWait.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					Log.e(TAG, "dialog wait back key is pressed");
					mDialogWait.dismiss();
					backAction(false, "");
				}
				return false;
			}
		});

		mDialogWait.show();
	}


	private void connectToDevice() {
		new Thread() {
			@Override
			public void run() {
				// Each attempt runs on a fresh thread, so a retry never calls Looper.prepare twice
				// on the same thread.
				Looper.prepare();
				switch (curType) {

				case TYPE_SCAN_INT:
					read();
					break;
				default:
					break;
				}
			};
		}.start();
	}

	private void read() {
		Log.e(TAG, "read-----");
		mHandler.sendEmptyMessage(31);
		int ret = 0;
		try {
			ret = IDCard.openIDCard(4, "", "");
		} catch (Exception e) {
			// Any exception while opening is treated like a failed connection and offers a
			// reconnect.
			mHandler.sendEmptyMessage(33);
			return;
		}
		Log.e(TAG, "------" + ret);
		// Codes 3000, 3001 and 3003 end with a message, 3002 offers a reconnect, and any other
		// nonzero code offers a retry.
		if (ret != 0) {
			if (ret == ERROR_SCAN_EXE_FAIL)
				backAction(false, "读卡执行失败！");
			else if (ret == ERROR_NOT_FIND_SCAN)
				backAction(false, "未找到二代身份识别设备！");
			else if (ret == ERROR_FAIL_CON_SCAN)
				mHandler.sendEmptyMessage(33);
			else if (ret == ERROR_SCAN_BLU_PAIR) {
				backAction(false, "蓝牙配对密码错误！");
			} else
				mHandler.sendEmptyMessage(1111);
		} else {
			ret = IDCard.initialIDCard();
			if (ret != 0) {
				// After a successful open, every later failure closes the reader before returning.
				IDCard.closeIDCard();
				if (ret == ERROR_SCAN_EXE_FAIL)
					backAction(false, "读卡执行失败！");
				else
					backAction(false, "读卡器初始化失败！");
			} else {
				// The three version bytes are only used for the success check.
				byte type[] = new byte[3];
				ret = IDCard.getIDCardVersion(type);
				if (ret != 0) {
					IDCard.closeIDCard();
					if (ret == ERROR_SCAN_EXE_FAIL)
						backAction(false, "读卡执行失败！");
					else
						backAction(false, "获取读卡器版本信息失败！");
				} else {
					// The nine text fields are mapped by index below into the JSON keys, from name
					// at 0 to imgpath at 8.
					String[] texts = new String[9];
					// 40960 + 10856 = 51816 bytes; getIdCardInfo fills this buffer, but nothing
					// here reads it afterwards.
					byte[] iconbuf = new byte[40960 + 10856];
					mHandler.sendEmptyMessage(32);
					ret = IDCard.getIdCardInfo(texts, iconbuf);
					if (ret != 0) {
						IDCard.closeIDCard();
						if (ret == ERROR_NO_IDCARD) {
							backAction(false, "未发现二代证件！");
						} else {
							backAction(false, "未找到身份证");
						}

					} else {
						// A success code with no name is still reported as no card found.
						if (texts[0] != null) {
							IDCard.closeIDCard();
							JSONObject jsondata = new JSONObject();
							try {
								jsondata.put("name", texts[0]);
								jsondata.put("sex", texts[1]);
								jsondata.put("nation", texts[2]);
								jsondata.put("date", texts[3]);
								jsondata.put("address", texts[4]);
								jsondata.put("cardnum", texts[5]);
								jsondata.put("government", texts[6]);
								jsondata.put("validdate", texts[7]);
								jsondata.put("imgpath", texts[8]);
								Log.e("imagepath....", texts[8]);
								
							} catch (Exception e) {
								e.printStackTrace();
							}
							// The caller gets the JSON text as the msg extra; a put failure is
							// only printed, and whatever was already added is still sent.
							backAction(true, jsondata.toString());
						} else {
							IDCard.closeIDCard();
							backAction(false, "未找到身份证");
						}

					}
				}
			}
		}

	}
	
	/**
	 * result picks RESULT_OK or RESULT_CANCELED, and msg travels under MobileCRM.BUNDLE_KEY_MSG;
	 * the wait dialog is dismissed if showing so that it does not outlive the activity.
	 */
	private void backAction(boolean result, String msg) {
		Log.e(TAG, "msg----" + msg);
		Intent in = new Intent();
		in.putExtra(MobileCRM.BUNDLE_KEY_MSG, msg);
		setResult(result ? RESULT_OK : RESULT_CANCELED, in);
		if (mDialogWait.isShowing())
			mDialogWait.dismiss();
		finish();
	}
}
