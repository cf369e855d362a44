/*
 * Lists paired Bluetooth printers whose names match the caller's "from" extra ("lable" or
 * "order"), lets the user pick one, and connects with the SDK matched to the name. Device names
 * and MACs are kept in parallel lists indexed by spinner position, and spSelect copies the chosen
 * entry into the MAC field and printName. connect sets a printer type on BaseApp and takes one of
 * four paths: a Rego AsyncTask, a ZJ BluetoothService reporting to mHandler, a GP service whose
 * status arrives by broadcast, or an HPRT thread reporting to handler. Success closes the screen
 * on the Rego, ZJ and HPRT paths; the HPRT handler also closes it on failure, returning result
 * code 3.
 */
package com.sollaro.kt56.module.print;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.gprinter.io.PortParameters;
import com.zj.btsdk.BluetoothService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import rego.PrintLib.printLibException;
import rego.PrintLib.regoPrinter;

public class BTSetActivity extends BaseActivity {
	/**
	 * Static so the HPRT worker thread and handler read the address set in connectHY; it outlives
	 * this screen.
	 */
	public static String toothAddress = null;
	@Bind(R.id.title)
	MyTitleLayout title;
	@Bind(R.id.sp_btname)
	Spinner spBtname;
	@Bind(R.id.edt_btmac)
	EditText edtBtmac;
	String from;
	private BluetoothAdapter BtAdapter;

	private ArrayAdapter<String> mAdapter;
	private Message message;
	/**
	 * getbtName and getbtMac are filled together in loadBtName, so index i in both lists, and
	 * spinner position i, refer to the same device.
	 */
	private List<String> getbtName = new ArrayList<String>();
	private List<String> getbtNM = new ArrayList<String>();

	private List<String> getbtMac = new ArrayList<String>();
	private List<String> getTypes = new ArrayList<>();
	private String printName;
	private regoPrinter mobileprint = null;
	/**
	 * Result from the Rego SDK's connect call; connectRego treats only a value above 0 as
	 * connected.
	 */
	private int state;
	private BluetoothService mService = null;
	private BluetoothDevice con_dev = null;
	/**
	 * Receives the HPRT port-open result from connectHY, or -1 after an exception or for an
	 * address without ':'. It closes the loading view and returns result code 3 with the status
	 * and address. Example: PortOpen returning 0 sets printer type 4 and is_connected 0; any other
	 * value resets the type to 0.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			ToolAlert.closeLoading();
			Intent intent = new Intent();
			intent.putExtra("is_connected", msg.what);
			intent.putExtra("BTAddress", toothAddress);
			if (msg.what == 0) {
				baseApp.setPrinterType(4);
			} else {
				baseApp.setPrinterType(0);
			}

			BTSetActivity.this.setResult(3, intent);
			finish();
		}
	};
	private BaseApp baseApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_btset);
		ButterKnife.bind(this);
		baseApp = (BaseApp) getApplication();
		mobileprint = baseApp.getPrinter();
		// When BaseApp has no printer yet, initPrinter creates one and the following getPrinter
		// picks it up.
		if (baseApp.getPrinter() == null) {
			baseApp.initPrinter();
		}
		mobileprint = baseApp.getPrinter();
		// The service is built with this screen's mHandler so its state changes reach this screen.
		// It is stored on BaseApp so later screens reuse the same connection.
		mService = new   BluetoothService(this, mHandler);
		baseApp.setmService(mService);
		title.setTitle("连接打印机");
		// from selects the name filter in loadBtName and the type in connectJB; any value other
		// than "lable" or "order" lists no devices.
		from = getIntent().getStringExtra("from");
		// The receiver registered here is released in onDestroy.
		registerBroadcast();//注册打印机连接状态广播
		loadBtName();
	}

	@OnItemSelected(R.id.sp_btname)
	void spSelect(int position) {
		// position comes from the spinner's own adapter, so it is a valid index into both parallel
		// lists.
		edtBtmac.setText(getbtMac.get(position));
		printName = getbtName.get(position);
	}

	private void loadBtName() {
		try {
			// A library failure shows the dialog, but the paired-device scan below still runs.
			mobileprint.CON_InitPrintLib();
		} catch (printLibException e) {
			ToolAlert.dialog(this, "提示", "蓝牙未开启或附近没有配对的打印机", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					baseApp.removePrinter();
					finish();
				}
			});
			e.printStackTrace();

		}

		// Cleared first so a repeated load does not add entries twice.
		getbtName.clear();
		getbtNM.clear();
		getbtMac.clear();
		BtAdapter = BluetoothAdapter.getDefaultAdapter();
		// Only bonded devices are listed; no discovery scan is started.
		Set<BluetoothDevice> pairedDevices = BtAdapter.getBondedDevices();
		BluetoothDevice btDev;
		if (pairedDevices.size() > 0) {
			Iterator<BluetoothDevice> it = pairedDevices.iterator();
			while (it.hasNext()) {
				btDev = it.next();
				// Skipped because every filter below calls indexOf on the name.
				if (btDev.getName() == null) {
					continue;
				}
				// For a label caller, a name containing Gprinter, Printer or HM is listed.
				if ("lable".equals(from)) {
					if (btDev.getName().indexOf("Gprinter") != -1 || btDev.getName().indexOf("Printer") != -1 || btDev.getName().indexOf("HM") != -1) {
						getbtName.add(btDev.getName());
						getbtMac.add(btDev.getAddress());
					}
				}
				// The else-if chain adds a device at most once even when its name matches several
				// tokens. For example, "BlueTooth Printer" passes both the second and third tests
				// but is added once.
				if ("order".equals(from)) {
					if (btDev.getName().indexOf("MPT") != -1) {
						getbtName.add(btDev.getName());
						getbtMac.add(btDev.getAddress());
					} else if (btDev.getName().indexOf("BlueTooth Printer") != -1) {
						getbtName.add(btDev.getName());
						getbtMac.add(btDev.getAddress());
					} else if (btDev.getName().indexOf("Printer") != -1) {
						getbtName.add(btDev.getName());
						getbtMac.add(btDev.getAddress());
					} else if (btDev.getName().indexOf("HM") != -1) {
						getbtName.add(btDev.getName());
						getbtMac.add(btDev.getAddress());
					}
				}
			}
		}
		// On an empty list the dialog appears and the adapter below is still set, leaving the
		// spinner empty.
		if (getbtName.isEmpty()) {
			ToolAlert.dialog(this, "提示", "蓝牙未开启或附近没有配对的打印机", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					baseApp.removePrinter();
					finish();
				}
			});
		}
		mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getbtName);
		mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spBtname.setAdapter(mAdapter);
	}

	@OnClick(R.id.button_btcon)
	void connect() {
		// port is the field text, which the user may have edited after choosing a spinner entry.
		String port = edtBtmac.getText().toString().trim();
		// A position of -1 means nothing is selected, which happens when the list is empty.
		if (spBtname.getSelectedItemPosition() < 0) {
			ToolAlert.toastShort(getResources().getString(R.string.bt_printer_btclose));
			return;
		}
		String name = getbtName.get(spBtname.getSelectedItemPosition());
		// Test order decides the path. "MPT" wins over all others, and "BlueTooth Printer" takes
		// the ZJ branch with type 2 before the plain "Printer" test could send it to JB with type
		// 3. Names matching nothing get a toast unless they start with "BT".
		if (name.indexOf("MPT") != -1) {
			baseApp.setPrinterType(1);
			connectRego(port);
		}
		else if (name.indexOf("BlueTooth Printer") != -1) {
			baseApp.setPrinterType(2);
			connectZJ(port);
		}
		else if (name.indexOf("Gprinter") != -1) {
			baseApp.setPrinterType(3);
			connectJB();
		}
		else if(name.indexOf("Printer") != -1){
			baseApp.setPrinterType(3);
			connectJB();
		}
		else if (name.indexOf("HM") != -1) {
			ToolAlert.loading(this);
			baseApp.setPrinterType(4);
			connectHY();
		} else {
			if (!name.startsWith("BT"))
				ToolAlert.toastShort(getResources().getString(R.string.bt_printer_btclose));
		}
	}


	public void connectHY() {
		String mac = edtBtmac.getText().toString().trim();
		// The address is kept both in the static field that handler reads and under hy_remin in
		// the "user" preferences.
		toothAddress = edtBtmac.getText().toString().trim();
		SharedPreferences settings = getSharedPreferences("user", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("hy_remin", toothAddress);//蓝牙mac地址
		editor.commit();
		// The port is opened only for an address containing ':'; any other address fails as a
		// port that does not open.
		if (toothAddress.contains(":")) {
			// The port is opened off the main thread. The thread is kept on BaseApp.thread and
			// reports through handler, which was created with this activity and runs its messages
			// on the main thread.
			BaseApp.thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						new HPRTPrinterHelper(getApplicationContext(), HPRTPrinterHelper.PRINT_NAME_A300);
						int portOpen = HPRTPrinterHelper.PortOpen("Bluetooth," + toothAddress);
						HPRTPrinterHelper.logcat("portOpen:" + portOpen);
						message = new Message();
						message.what = portOpen;
						handler.sendMessage(message);
					} catch (Exception e) {
						e.printStackTrace();
						// -1 is treated by handler as a failure, so the printer type is reset to
						// 0.
						handler.sendEmptyMessage(-1);
					}

				}
			});

			BaseApp.thread.start();
		} else {
			handler.sendEmptyMessage(-1);
		}

	}

    /*REGO方法*/

	private void connectRego(String port) {
		ToolAlert.loading(this);

		// Result strings: "ok" shows a success toast and finishes. "conerro" shows a dialog that
		// removes the printer and finishes. An empty string shows a failure toast and removes the
		// printer.
		new AsyncTask<Integer, Void, String>() {
			@Override
			protected void onPostExecute(String res) {
				ToolAlert.closeLoading();
				if (!ToolString.isEmpty(res)) {
					if ("ok".equals(res)) {
						ToolAlert.toastShort(getResources().getString(R.string.bt_printer_con_ok));
						finish();
					} else if ("listnull".equals(res)) {
						ToolAlert.toastShort(getResources().getString(R.string.bt_printer_btclose));
						baseApp.removePrinter();
					} else if ("conerro".equals(res)) {
						ToolAlert.dialog(BTSetActivity.this, "提示", "连接过程中出现错误，请尝试重启设备。", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								baseApp.removePrinter();
								finish();
							}
						});
					}
				} else {
					ToolAlert.toastShort(getResources().getString(R.string.bt_printer_con_failed));
					baseApp.removePrinter();
				}
			}

			@Override
			protected String doInBackground(Integer... params) {
				String res = "";

				try {
					// printName comes from spSelect, not from the port argument.
					state = mobileprint.CON_ConnectDevice(printName);
				} catch (printLibException e) {
					e.printStackTrace();
				}

				// Only a positive state is stored on BaseApp and reported as "ok".
				if (state > 0) {
					baseApp.setState(state);
					res = "ok";
				} else {
					res = "conerro";
				}

				return res;
			}
		}.execute(1);
	}

	private void connectZJ(String port) {
		ToolAlert.loading(this);
		// Connecting is asynchronous; mHandler later closes the loading view on success or on
		// MESSAGE_UNABLE_CONNECT.
		con_dev = mService.getDevByMac(port);
		mService.connect(con_dev);
	}



	//jb
	void connectJB2() {
		String mac = edtBtmac.getText().toString().trim();
		BaseApp.jb_mac1 = mac;
		try {
			baseApp.getmGpService().openPort(0, 4, mac, 0);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	//jb

	void connectJB() {
		// This overrides the type set in connect: type 3 for an order caller, type 1 for a label
		// caller, and no port is opened for any other from. The outcome arrives through the
		// action.connect.status broadcast.
		String mac = edtBtmac.getText().toString().trim();
		try {
			if ("order".equals(from)) {
				baseApp.setPrinterType(3);
				baseApp.getmGpService().openPort(0, 4, mac, 0);
			} else if ("lable".equals(from)) {
				baseApp.setPrinterType(1);
				baseApp.getmGpService().openPort(0, 4, mac, 0);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Receives state messages from the BluetoothService built in onCreate.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case BluetoothService.MESSAGE_STATE_CHANGE:
				// Here only an arg1 of STATE_CONNECTED closes the screen; 2, 1 and 0 are only
				// logged.
				switch (msg.arg1) {
					case BluetoothService.STATE_CONNECTED:
						ToolAlert.toastShort(getResources().getString(R.string.bt_printer_con_ok));
						ToolAlert.closeLoading();
						finish();
						break;
					case 2:
						Log.d("蓝牙调试", "正在连接.....");
						break;
					case 1:
					case BluetoothService.STATE_NONE:
						Log.d("蓝牙调试", "等待连接.....");
						break;
				}
				break;
				// A failed ZJ connection closes the loading view and shows the dialog that removes
				// the printer before finishing.
				case BluetoothService.MESSAGE_UNABLE_CONNECT:
					ToolAlert.closeLoading();
					ToolAlert.dialog(BTSetActivity.this, "提示", "蓝牙未开启或附近没有配对的打印机", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							baseApp.removePrinter();
							finish();
						}
					});
					break;
			}
		}
	};
	private PortParameters[] mPortParam = new PortParameters[3];

	private void registerBroadcast() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action.connect.status");
		registerReceiver(PrinterStatusBroadcastReceiver, intentFilter);

	}

	private BroadcastReceiver PrinterStatusBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("action.connect.status".equals(intent.getAction())) {
				// A missing extra defaults to 0 and is handled like a disconnect, with loading off
				// and a failure toast. 2 shows loading, 3 reports success and calls finishMe, and
				// 4 and 5 are only logged.
				int type = intent.getIntExtra("connect.status", 0);
				if (type == 2) {
					Log.e("连接反馈：", "正在连接");
					loading(true);
				} else if (type == 0) {
					loading(false);
					toast("连接打印机失败，请确认打印机已开启。");
					Log.e("连接反馈：", "连接断开");
				} else if (type == 5) {
					Log.e("连接反馈：", "有效的打印机");

				} else if (type == 4) {
					Log.e("连接反馈：", "无效的打印机");
				} else if (type == 3) {
					loading(false);
					Log.e("连接反馈：", "已连接");
					toast("连接成功");
					finishMe();
				}

			}
		}
	};


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This must stay paired with registerBroadcast in onCreate; unregistering a receiver that
		// was never registered throws.
		unregisterReceiver(PrinterStatusBroadcastReceiver);//解除注册广播
	}
}
