/*
 * Shows a full-screen search popup with a text field, a result list and an optional title and
 * confirm button. Subclasses supply its behaviour through three callbacks: text edits, confirm
 * clicks and item picks. The constructor inflates and wires the views, and the caller fills the
 * list with updateList or updateListNew, typically from the text-change callback. Picking a row
 * hands the original model and its position to the subclass and closes the window, and closing
 * also hides the keyboard.
 */
package com.sollaro.kt56.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.sollaro.kt56.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义自动补齐的输入框，继承自PopupWindow
 * 
 * @param <T>
 *            返回数据类型
 */
public abstract class AutoCompleSearchWindow<T extends AutoCompleSearchWindow.IPopString> extends PopupWindow {
	private LayoutInflater inflater;
	private Context mContext;
	private EditText et_text;
	private Button btn_ok;
	private ListView lv_listView;
	private TextView tv_title;
	private LinearLayout ll_blankSpace;// 空白控件 用来判断隐藏
	
	/**
	 * Supplies the two strings shown in each result row, bound to tv_name and tv_name2.
	 */
	public interface IPopString{
		String getString();
		String getString2();
	}
	

	/**
	 * The layout must contain et_text and lv_listView, which are used without null checks; btn_ok,
	 * tv_title and ll_blankSpace are optional.
	 */
	public AutoCompleSearchWindow(Context context,int layout) {
		mContext = context;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(layout, null);
		setContentView(contentView);
		init();
	}

	public AutoCompleSearchWindow(Context context) {
		mContext = context;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(
				R.layout.pop_autocomple_search_window, null);
		setContentView(contentView);
		init();
	}

	private void init() {
		View contentView = getContentView();
		et_text = (EditText) contentView.findViewById(R.id.et_text);
		btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
		lv_listView = (ListView) contentView.findViewById(R.id.lv_listView);
		tv_title = (TextView) contentView.findViewById(R.id.tv_title);
		ll_blankSpace = (LinearLayout) contentView.findViewById(R.id.ll_blankSpace);

		// Makes the popup focusable so the text field can take keyboard input; the window fills
		// the screen and resizes when the soft keyboard opens.
		setFocusable(true);
		setBackgroundDrawable(new BitmapDrawable());
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		if (btn_ok != null) {
			btn_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onOkButtonClicked(et_text.getText().toString());
				}
			});
		}

		// The watcher is added on attach and removed on detach, so text set before the window is
		// shown does not reach afterTextChanged, and no watcher stays registered after the window
		// closes.
		et_text.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			TextWatcher textWatcher = null;
			@Override
			public void onViewAttachedToWindow(View v) {
				textWatcher = new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence text, int start, int before, int count) {
					}
					@Override
					public void beforeTextChanged(CharSequence text, int start, int count, int after) {
					}
					@Override
					public void afterTextChanged(Editable arg0) {
						AutoCompleSearchWindow.this.afterTextChanged(arg0);// 使用通用编辑事件
					}
				};
				et_text.addTextChangedListener(textWatcher);
			}
			
			@Override
			public void onViewDetachedFromWindow(View v) {
				et_text.removeTextChangedListener(textWatcher);
				textWatcher = null;
			}
		});
		
		if (ll_blankSpace != null) {
			ll_blankSpace.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap on the blank area closes the window only when an adapter exists and
					// has no rows; the tap is ignored before the first list update and while
					// results are shown.
					if(lv_listView.getAdapter()!=null && lv_listView.getAdapter().getCount()<1){
						dismiss();
					}
				}
			});
		}
		
		openKeyboard();
	}

	private void openKeyboard() {
		// Runs once after 500 ms on the Timer's own background thread, not the UI thread; every
		// construction starts a new Timer.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) et_text.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(et_text, 0);
			}
		}, 500);
	}

	@Override
	public void dismiss() {
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard for the field before closing; row clicks also close through this
		// override.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(et_text.getWindowToken(), 0);
		}
		super.dismiss();
	}

	/**
	 * Builds a new adapter on every call; the click handlers keep modelList itself, so later
	 * changes to that list change which model a tapped row reports.
	 */
	public void updateList(final List<T> modelList) {
		List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		for (T model : modelList) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("name", model.getString());
			map.put("name2", model.getString2());
			data.add(map);
		}

		SimpleAdapter adapter = new SimpleAdapter(mContext, data, R.layout.item_popstring_list, new String[] { "name", "name2" },
				new int[] { R.id.tv_name, R.id.tv_name2 }) {
			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				// The listener is set again on every getView, including recycled views, so each
				// row reports its current position.
				View view = super.getView(position, convertView, parent);
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onItemChooseLinstener(modelList.get(position), position);
						AutoCompleSearchWindow.this.dismiss();
					}
					
				});
				return view;
			}
		};
		
		lv_listView.setAdapter(adapter);
	}

	/**
	 * Works like updateList but lays rows out with item_popstring_list_new.
	 */
	public void updateListNew(final List<T> modelList) {
		List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
		for (T model : modelList) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("name", model.getString());
			map.put("name2", model.getString2());
			data.add(map);
		}
		
		SimpleAdapter adapter = new SimpleAdapter(mContext, data, R.layout.item_popstring_list_new, new String[] { "name", "name2" },
				new int[] { R.id.tv_name, R.id.tv_name2 }) {
			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onItemChooseLinstener(modelList.get(position), position);
						AutoCompleSearchWindow.this.dismiss();
					}
					
				});
				return view;
			}
		};
		
		lv_listView.setAdapter(adapter);
	}
	
	/**
	 * 设置标题
	 * 
	 * @param content
	 */
	public void setTittle(String content) {
		if (tv_title != null) {
			tv_title.setText(content);
		}
	}
	
	/**
	 * 设置hint
	 * 
	 * @param hintText
	 */
	public void setEditHint(String hintText) {
		if (et_text != null) {
			et_text.setHint(hintText);
		}
	}
	
	/**
	 * 设置按钮
	 * 
	 * @param text
	 */
	public void setRightButtonText(String text) {
		if (btn_ok != null) {
			btn_ok.setText(text);
		}
	}
	
	/**
	 * 设置EditText内容
	 * 
	 * @param text
	 */
	public void setEtText(String text) {
		// While the window is shown this also fires afterTextChanged through the attached watcher.
		et_text.setText(text);
	}

	/**
	 * item选中回调
	 * 
	 * @param model
	 * @param position
	 */
	public abstract void onItemChooseLinstener(T model,int position);

	/**
	 * 确定按钮点击事件
	 * 
	 * @param textString
	 */
	public abstract void onOkButtonClicked(String textString);

	/**
	 * 编辑文本改变动作
	 * 
	 * @param arg0
	 */
	public abstract void afterTextChanged(Editable arg0);

}
