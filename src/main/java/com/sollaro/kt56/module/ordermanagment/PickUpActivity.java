/*
 * Runs a pick-up screen for one vehicle record. It shows the record's summary and keeps the
 * scanned orders in scanOrderModel, newest touched first. Scanner broadcasts reach a
 * BroadcastReceiver registered by getsystemscandata, pass through onScanSucceed, and change the
 * list through addGodsByCode, addCodeByCount or moveToFirst. Those methods post UPDATE_LIST to
 * mHandle, which refreshes the adapter and the totals. getUploadInfo seeds the list with orders
 * the server already holds, marked not new, and saveLoad uploads only the entries marked new.
 * deleteOrder and getOrderDetail act on single rows chosen through GoodsAdapter.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.CommonOrderModel;
import com.sollaro.kt56.model.bean.CommonResultModel;
import com.sollaro.kt56.model.bean.OrderDetailModel;
import com.sollaro.kt56.model.bean.PickUpInfoModel;
import com.sollaro.kt56.model.bean.ScanOrderModel;
import com.sollaro.kt56.model.bean.UserBean;
import com.sollaro.kt56.module.dialog.ConfirmlDialog;
import com.sollaro.kt56.module.dialog.CountInputDialog;
import com.sollaro.kt56.module.dialog.OderDetailDialog;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.module.widget.GoodsItem;
import com.sollaro.kt56.network.IOrderApi;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.google.gson.Gson;
import com.zltd.industry.ScannerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Expects the intent extras "type" and "data". "data" is required, because onCreate reads fields
 * of the CommonOrderModel.OrderInfo at once.
 */
public class PickUpActivity extends BaseActivity
{
	@Bind(R.id.lv_goods)ListView lv_goods;
	@Bind(R.id.title) MyTitleLayout title;
	@Bind(R.id.tv_arrive) TextView tv_arrive;
	@Bind(R.id.tv_driver) TextView tv_driver;
	@Bind(R.id.tv_car_no) TextView tv_car_no;
	@Bind(R.id.tv_amount) TextView tv_amount;
	@Bind(R.id.tv_count) TextView tv_count;
	@Bind(R.id.tv_remark) TextView tv_remark;
	@Bind(R.id.tv_order_count) TextView tv_order_count;
	@Bind(R.id.tv_weight) TextView tv_weight;
	@Bind(R.id.tv_volume) TextView tv_volume;
	@Bind(R.id.tv_time) TextView tv_time;
	@Bind(R.id.ll_time) LinearLayout ll_time;
	@Bind(R.id.tv_arrive_hint) TextView tv_arrive_hint;
	@Bind(R.id.tv_load_count) TextView tv_load_count;

	/**
	 * 0 means scanning mode, with a save button and per-piece counting. Any other value gives a
	 * read-only record view, where a scan only moves a matching order to the top.
	 */
	private int type = 0;
	private ConfirmlDialog confirmlDialog = null;
	private ScannerManager mScannerManager;
	private BroadcastReceiver mBrReceiver;
	protected static final int UPDATE_LIST = 0x1000;
	protected static final int UPDATE_NUMBER = 0x1001;

	/**
	 * Shared list state, read by GoodsAdapter, updateCount, saveLoad and deleteOrder. The header
	 * codes are filled once in onCreate from the intent and the logged-in user.
	 */
	ScanOrderModel scanOrderModel = new ScanOrderModel();
	private GoodsAdapter mAdaper = null;

	private OderDetailDialog orderDetailDialog = null;

	@SuppressLint("HandlerLeak")
	protected Handler mHandle = new Handler()
	{
		// UPDATE_LIST must do both steps: notifyDataSetChanged redraws the rows, and updateCount
		// recomputes the loaded and total piece counts from the same list.
		public void handleMessage(android.os.Message msg)
		{
			switch (msg.what)
			{
				case UPDATE_LIST:
					mAdaper.notifyDataSetChanged();
					updateCount();
					break;
				case UPDATE_NUMBER:
					break;
				default:
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_load_up);
		ButterKnife.bind(this);
		type = getIntent().getIntExtra("type", 0);
		tv_arrive_hint.setText("发    站：");

		if (type == 0)
		{
			title.setTitle("扫码接车");
			title.setRightText("保存");
			title.setRightTextListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
		            saveLoad();
				}
			});
		} else {
			title.setTitle("记录详情");
		}

		ll_time.setVisibility(View.GONE);

		mbaseApp = BaseApp.gainContext();

		// orders must exist before the adapter is created further down, because getCount reads its
		// size.
		scanOrderModel.orders = new LinkedList<ScanOrderModel.OrderDetail>();
		CommonOrderModel.OrderInfo orderInfo = (CommonOrderModel.OrderInfo)getIntent().getSerializableExtra("data");
		scanOrderModel.arriveSiteCode = orderInfo.arrive_sites_code;
		scanOrderModel.licenseNumber = orderInfo.license_number;
		scanOrderModel.sitesCode = mbaseApp.getUserInfo().sitesCode;
		scanOrderModel.userCode = mbaseApp.getUserInfo().getCode();
		scanOrderModel.vehiclePhone = orderInfo.phone;
		scanOrderModel.vehicleRecordCode = orderInfo.code;

		initView(orderInfo);

		try
		{
			// If getInstance throws, mScannerManager stays null. The NullPointerException catches
			// in onResume and onPause then absorb the calls on it.
			mScannerManager = ScannerManager.getInstance();
		}
		catch (Exception e){}
		mAdaper = new GoodsAdapter();
		lv_goods.setAdapter(mAdaper);
		getsystemscandata();
		Intent intent = new Intent("com.android.service_settings");
		intent.putExtra("pda_sn", "string");
		sendBroadcast(intent);

		// Runs after the adapter is set, because its success callback calls notifyDataSetChanged
		// on mAdaper.
		getUploadInfo();

		lv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes scanOrderModel.orders directly, the same list and order that
				// getView draws from.
				ScanOrderModel.OrderDetail data = scanOrderModel.orders.get(position);
				getOrderDetail(data);
			}
		});
	}

	private void initView(CommonOrderModel.OrderInfo info)
	{
		tv_arrive.setText(info.leavesitesname);
		tv_car_no.setText(info.license_number);
		tv_driver.setText(info.phone);
		tv_amount.setText(info.transport_fee);
		tv_count.setText(info.unloading_order_number + "/"+info.sumCargoNumber);
		tv_remark.setText(info.remark);
		tv_weight.setText(""+info.WEIGHT);
		tv_volume.setText(""+info.VOLUME);
		tv_order_count.setText(""+info.total_order_count);
		tv_time.setText(info.deliver_time);
		tv_load_count.setText(""+info.unloading_order_number);
		tv_count.setText(""+info.sumCargoNumber);
		// The loaded count turns title_bg when it equals the total and color_bg_yellow otherwise.
		// updateCount applies the same rule.
		if (info.unloading_order_number == info.sumCargoNumber) {
			tv_load_count.setTextColor(getResources().getColor(R.color.title_bg));
		} else {
			tv_load_count.setTextColor(getResources().getColor(R.color.color_bg_yellow));
		}
	}

	/**
	 * Sums over every order. For example, orders with loading/cargo of 2/3 and 1/1 show "3" loaded
	 * of "4", in yellow.
	 */
	private void updateCount()
	{
		int loadingCount = 0;
		int total = 0;
		for (ScanOrderModel.OrderDetail detail: scanOrderModel.orders) {
			loadingCount = loadingCount + detail.loadingNumber;
			total = total +detail.cargoNumber;
		}
		tv_load_count.setText(""+loadingCount);
		tv_count.setText(""+total);
		if (loadingCount == total) {
			tv_load_count.setTextColor(getResources().getColor(R.color.title_bg));
		} else {
			tv_load_count.setTextColor(getResources().getColor(R.color.color_bg_yellow));
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// the receiver is unregistered in onPause, so register it again when coming back
		if (mBrReceiver == null) {
			getsystemscandata();
		}
		try
		{
			mScannerManager.connectDecoderSRV();
		}
		catch (NullPointerException e){}
	}

	@Override
	public void onPause()
	{
		try
		{
			// The receiver is unregistered and then set to null, which is what makes onResume
			// register a fresh one.
			mScannerManager.disconnectDecoderSRV();
			unregisterReceiver(mBrReceiver);
			mBrReceiver = null;
		}
		catch (NullPointerException e){}
		super.onPause();
	}

	protected void closeSelf()
	{
		this.finish();
	}

	public void getsystemscandata()
	{

		mBrReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();

				// Only the scan action carries a barcode, passed in the "data" extra.
				if (intent.getAction().equals("com.android.receive_scan_action")) {
					String text = intent.getStringExtra("data");

					onScanSucceed(text);
				}

			}
		};

		IntentFilter filter = new IntentFilter(
				"com.android.receive_scan_action");

		this.registerReceiver(this.mBrReceiver, filter);
	}

	private void onScanSucceed(String result)
	{
		// Anything shorter than six characters cannot hold the two three-character fields at the
		// end.
		if (TextUtils.isEmpty(result) || result.length()<6) {
			return;
		}

		int count = -1;
		String no = null;
		String orderCode = null;

		// barcode layout: order code, then 3 digits of piece count, then 3 digits of piece number
		try {
			// Example: "ABC123005002" gives count 5 from "005", no "002", and orderCode "ABC123".
			// A non-numeric count field throws, so count stays -1 and the scan is dropped below.
			count = Integer.parseInt(result.substring(result.length()-6, result.length()-3));
			no = result.substring(result.length()-3, result.length());
			orderCode = result.substring(0, result.length()-6);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (count == -1) {
			return;
		}

		if (no == null) {
			return;
		}

		if (type == 0)
		{
			BaseApp app = BaseApp.gainContext();
			// Orders with more pieces than the user's SCAN_LIMIT_NUMBER are counted through a
			// dialog instead of piece by piece.
			if (count > app.getUserInfo().SCAN_LIMIT_NUMBER) {
				addCodeByCount(orderCode, count);
			} else {
				addGodsByCode(orderCode, no, count);
			}
		} else {
			moveToFirst(orderCode);
		}
	}

	/**
	 * Used in record mode. A known order moves to index 0 with its counts unchanged, and an
	 * unknown code only shows a toast.
	 */
	private void moveToFirst(String code) {
		ScanOrderModel.OrderDetail orderDetail = findOrderDetail(code);
		if (orderDetail == null) {
			Toast.makeText(this, "未找到该单号", Toast.LENGTH_SHORT).show();
		} else {
			scanOrderModel.orders.remove(orderDetail);
			scanOrderModel.orders.add(0, orderDetail);
			Message msg = mHandle.obtainMessage(UPDATE_LIST);
			mHandle.sendMessage(msg);
		}
	}

	/**
	 * A new order starts with loadingNumber 1 and cargoNumber taken from the barcode. A repeated
	 * piece number only moves the order to the top. A new piece number is recorded and adds 1, so
	 * scanning 001, 002, 001 of a 3-piece order leaves loadingNumber at 2.
	 */
	private void addGodsByCode(String orderCode, String no, int count) {
		ScanOrderModel.OrderDetail orderDetail = findOrderDetail(orderCode);
		if (orderDetail == null) {
			orderDetail = new ScanOrderModel.OrderDetail();
			orderDetail.orderCode = orderCode;
			orderDetail.loadingNumber = 1;
			// cargoNumber is set only when the order first appears, so later scans never change
			// it.
			orderDetail.cargoNumber = count;
			orderDetail.isNew = true;
			orderDetail.barCodeList = new ArrayList<String>();
			orderDetail.barCodeList.add(no);
			scanOrderModel.orders.add(0, orderDetail);
		} else {
			if (isNoAdded(orderDetail.barCodeList, no)) {
				scanOrderModel.orders.remove(orderDetail);
				scanOrderModel.orders.add(0, orderDetail);
			} else {
				orderDetail.isNew = true;
				if (orderDetail.barCodeList == null) {
					orderDetail.barCodeList = new ArrayList<String>();
				}
				orderDetail.barCodeList.add(no);
				orderDetail.loadingNumber = orderDetail.loadingNumber + 1;
				scanOrderModel.orders.remove(orderDetail);
				scanOrderModel.orders.add(0, orderDetail);
			}
		}

		Message msg = mHandle.obtainMessage(UPDATE_LIST);
		mHandle.sendMessage(msg);
	}

	private CountInputDialog dialog = null;

	/**
	 * Marks the order new and moves it to the top, then lets CountInputDialog edit the same
	 * OrderDetail. No piece number is recorded here, so barCodeList stays as it was.
	 */
	private void addCodeByCount(String orderCode, int count) {
		ScanOrderModel.OrderDetail orderDetail = findOrderDetail(orderCode);
		if (orderDetail == null) {
			orderDetail = new ScanOrderModel.OrderDetail();
			orderDetail.orderCode = orderCode;
			orderDetail.loadingNumber = 1;
			orderDetail.cargoNumber = count;
			orderDetail.isNew = true;
			scanOrderModel.orders.add(0, orderDetail);
		} else {
			orderDetail.isNew = true;
			scanOrderModel.orders.remove(orderDetail);
			scanOrderModel.orders.add(0, orderDetail);
		}

		// One dialog is reused. setData replaces its order and callback on each scan, and it is
		// shown only if it is not already visible.
		if (dialog == null) {
			dialog = new CountInputDialog(this);
		}

		dialog.setData(orderDetail, new CountInputDialog.Callback() {
			@Override
			public void onConfirm() {
				Message msg = mHandle.obtainMessage(UPDATE_LIST);
				mHandle.sendMessage(msg);
			}
		});

		if (!dialog.isShowing()) {
			dialog.show();
		}

		// Posted at once so the new or moved row appears before the dialog is confirmed.
		// Confirming posts a second refresh.
		Message msg = mHandle.obtainMessage(UPDATE_LIST);
		mHandle.sendMessage(msg);
	}

	/**
	 * Exact string match against the recorded piece numbers. A null or empty list counts as not
	 * added.
	 */
	private boolean isNoAdded(List<String> nos, String no) {
		boolean result = false;
		if (nos == null || nos.size() == 0) {
			return result;
		}

		for (String noTemp: nos) {
			if (no.equals(noTemp)) {
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * Linear search that returns the first entry whose orderCode equals the given code, or null.
	 */
	private ScanOrderModel.OrderDetail findOrderDetail(String orderCode) {
		if (scanOrderModel.orders.size() == 0) {
			return null;
		} else {
			for (ScanOrderModel.OrderDetail orderDetail: scanOrderModel.orders) {
				if (orderDetail.orderCode.equals(orderCode)) {
					return orderDetail;
				}
			}
			return null;
		}
	}

	/**
	 * Checks network, then login (sending the user to LoginActivity if needed), and only then
	 * builds the upload.
	 */
	public void saveLoad() 
	{
		if (!isNetworkConnected())
		{
			toast(R.string.network_not_connected);
		}
		else if (!isLogin())
		{
			toast(R.string.user_null);
			forward(LoginActivity.class);
		}
		else
		{
			RestAdapter restAdapter = new RestAdapter.Builder()
					.setEndpoint("http://m.freight.example/").build();
			
			final IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);

			Map<String,String> options = new HashMap<String,String>();
			// A copy of the header with a fresh orders list, so only new entries are sent while
			// scanOrderModel keeps them all.
			ScanOrderModel tempModel = new ScanOrderModel();
			tempModel.orders = new ArrayList<ScanOrderModel.OrderDetail>();
			tempModel.vehicleRecordCode = scanOrderModel.vehicleRecordCode;
			tempModel.vehiclePhone = scanOrderModel.vehiclePhone;
			tempModel.arriveSiteCode = scanOrderModel.arriveSiteCode;
			tempModel.userCode = scanOrderModel.userCode;
			tempModel.sitesCode = scanOrderModel.sitesCode;
			tempModel.licenseNumber = scanOrderModel.licenseNumber;
			tempModel.vehiclePhone = scanOrderModel.vehiclePhone;
			for (ScanOrderModel.OrderDetail d: scanOrderModel.orders) {
				if (d.isNew) {
					tempModel.orders.add(d);
					// Joins the piece numbers with commas, for example ["001","002"] becomes
					// "001,002". The result is written onto the shared detail object itself.
					if (d.barCodeList != null && d.barCodeList.size() != 0) {
						String temp = null;
						for (String s: d.barCodeList) {
							if (temp == null) {
								temp = s;
							} else {
								temp = temp + ","+s;
							}
						}
						d.orderBarCode = temp;
					}
				}
			}

			// With nothing new, it shows a toast and returns before loading starts or any request
			// is made.
			if (tempModel.orders.size() == 0) {
				Toast.makeText(this, "未增加货物", Toast.LENGTH_SHORT).show();
				return;
			}

			// The whole model is sent as one JSON string under the form key "data".
			options.put("data", new Gson().toJson(tempModel));
			loading(true);
			iOrderApi.savePickUp(options,new retrofit.Callback<CommonResultModel>() {
				@Override
				public void success(CommonResultModel result, Response response)
				{
					loading(false);
					String returnCode = result.returnCode;
					// Only the exact code "SUCCESS" closes the screen. Any other code shows the
					// server's message and keeps the scans.
					if (returnCode != null && "SUCCESS"
							.equals(returnCode))
					{
						finish();
						ToolAlert.toastShort("保存成功");
					} else {
						ToolAlert.toastShort(result.message);
					}
				}

				@Override
				public void failure(RetrofitError retrofitError)
				{
					loading(false);
					toast(R.string.http_exception_error);
				}
			});
		}
	}

	/**
	 * Loads the orders already recorded for this vehicle record at the user's site, using the same
	 * network and login checks as saveLoad.
	 */
	public void getUploadInfo()
	{
		if (!isNetworkConnected())
		{
			toast(R.string.network_not_connected);
		}
		else if (!isLogin())
		{
			toast(R.string.user_null);
			forward(LoginActivity.class);
		}
		else
		{
			loading(true);
			BaseApp app = BaseApp.gainContext();
			RestAdapter restAdapter = new RestAdapter.Builder()
					.setEndpoint("http://m.freight.example/").build();
			final IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);

			iOrderApi.getPickUpInfo(scanOrderModel.vehicleRecordCode, app.getUserInfo().sitesCode, new retrofit.Callback<PickUpInfoModel>() {
				@Override
				public void success(PickUpInfoModel model, Response response) {
					loading(false);
					String returnCode = model.returnCode;
					if (returnCode != null && "SUCCESS"
							.equals(returnCode)) {
						if (model.list != null && model.list.size() > 0) {
							for (PickUpInfoModel.LoadUpInfo info: model.list) {
								ScanOrderModel.OrderDetail orderDetail = new ScanOrderModel.OrderDetail();
								orderDetail.orderCode = info.order_code;
								orderDetail.loadingNumber = info.loading_order_number;
								orderDetail.cargoNumber = info.cargo_number;
								orderDetail.track_code = info.track_code;
								orderDetail.unique_order_code = info.unique_order_code;
								orderDetail.isNew = false;
								// A stored serial string such as "001,002" becomes two barCodeList
								// entries. isNoAdded then treats rescans of those pieces as
								// duplicates.
								if (info.loading_serial_number != null && info.loading_serial_number.length() > 0) {
									String[] barcodes = info.loading_serial_number.split(",");
									if (barcodes.length >0) {
										orderDetail.barCodeList = new ArrayList<String>();
										for (int i=0; i<barcodes.length; i++) {
											orderDetail.barCodeList.add(barcodes[i]);
										}
									}
								}
								// Appended at the end with isNew false, so saveLoad will not
								// resend them until a later scan marks them new.
								scanOrderModel.orders.add(orderDetail);
							}
							// Only the rows are redrawn here, so the loaded and total counts keep
							// the values initView set until the next UPDATE_LIST.
							mAdaper.notifyDataSetChanged();
						}
					} else {
						ToolAlert.toastShort(model.message);
					}
				}

				@Override
				public void failure(RetrofitError retrofitError) {
					loading(false);
					toast(R.string.http_exception_error);
				}
			});
		}
	}

	/**
	 * Renders each entry of scanOrderModel.orders as a GoodsItem. Row callbacks route to
	 * deleteOrder or getOrderDetail.
	 */
	public class GoodsAdapter extends BaseAdapter
	{

		@Override
		public int getCount()
		{
			return scanOrderModel.orders.size();
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Rows are recycled, so setData must run on every call to rebind the row to its
			// current position.
			if (convertView == null)
			{
				convertView = new GoodsItem(PickUpActivity.this);
			}

			((GoodsItem) convertView).setData(scanOrderModel.orders.get(position), 0, new GoodsItem.Callback() {
				@Override
				public void onDeleteClick(final ScanOrderModel.OrderDetail data, int type)
				{
					// Type 1 asks for confirmation before deleting, and any other type opens the
					// order detail.
					if (type == 1) {
						if (confirmlDialog == null) {
							confirmlDialog = new ConfirmlDialog(PickUpActivity.this);
						}

						// The shared dialog's callback is replaced on each click, so confirming
						// deletes the row clicked last.
						confirmlDialog.setCallback(new ConfirmlDialog.Callback() {
							@Override
							public void onConfirm() {
								deleteOrder(data);

							}
						});

						if (!confirmlDialog.isShowing()) {
							confirmlDialog.show();
						}
					} else {
						getOrderDetail(data);
					}
				}
			});
			return convertView;
		}
	}

	/**
	 * Asks the server to remove this order's loaded pieces from the vehicle record, keyed by
	 * order, track and unique codes plus user and site.
	 */
	private void deleteOrder(final ScanOrderModel.OrderDetail data) {
		if (!isNetworkConnected())
		{
			toast(R.string.network_not_connected);
		}
		else if (!isLogin())
		{
			toast(R.string.user_null);
			forward(LoginActivity.class);
		}
		else
		{
			loading(true);
			RestAdapter restAdapter = new RestAdapter.Builder()
					.setEndpoint("http://m.freight.example/").build();

			final IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);

			Map<String,String> options = new HashMap<String,String>();
			UserBean user = BaseApp.gainContext().getUserInfo();
			options.put("cargoCodes", data.orderCode);
			options.put("sitesCode", user.sitesCode);
			options.put("trackCodes", data.track_code);
			options.put("uniqueOrderCodes", data.unique_order_code);
			options.put("userCode", user.getCode());
			options.put("vehicleRecordCode", scanOrderModel.vehicleRecordCode);


			iOrderApi.deleteLoadUp(options,new retrofit.Callback<CommonOrderModel>() {
				@Override
				public void success(CommonOrderModel model, Response response)
				{
					loading(false);
					String returnCode = model.returnCode;
					if (returnCode != null && "SUCCESS"
							.equals(returnCode))
					{
						// The row leaves the local list only after the server reports "SUCCESS". A
						// failure leaves it in place.
						scanOrderModel.orders.remove(data);
						Message msg = mHandle.obtainMessage(UPDATE_LIST);
						mHandle.sendMessage(msg);
					} else {
						ToolAlert.toastShort(model.message);
					}
				}

				@Override
				public void failure(RetrofitError retrofitError)
				{
					loading(false);
					toast(R.string.http_exception_error);
				}
			});
		}
	}

	/**
	 * Fetches one order by orderCode and shows it in a reused OderDetailDialog.
	 */
	private void getOrderDetail(final ScanOrderModel.OrderDetail data) {
		if (!isNetworkConnected())
		{
			toast(R.string.network_not_connected);
		}
		else if (!isLogin())
		{
			toast(R.string.user_null);
			forward(LoginActivity.class);
		}
		else
		{
			loading(true);
			RestAdapter restAdapter = new RestAdapter.Builder()
					.setEndpoint("http://m.freight.example/").build();

			final IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);

			iOrderApi.getOrderDetail(data.orderCode,new retrofit.Callback<OrderDetailModel>() {
				@Override
				public void success(OrderDetailModel model, Response response)
				{
					loading(false);
					String returnCode = model.returnCode;
					if (returnCode != null && "SUCCESS"
							.equals(returnCode) && model.list != null && model.list.size() > 0)
					{
						if (orderDetailDialog == null) {
							orderDetailDialog = new OderDetailDialog(PickUpActivity.this);
						}

						orderDetailDialog.setData(model.list.get(0));

						if (!orderDetailDialog.isShowing()) {
							orderDetailDialog.show();
						}
					} else {
						ToolAlert.toastShort(model.message);
					}
				}

				@Override
				public void failure(RetrofitError retrofitError)
				{
					loading(false);
					toast(R.string.http_exception_error);
				}
			});
		}
	}
}
