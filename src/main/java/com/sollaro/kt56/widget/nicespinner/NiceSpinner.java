/*
 * A clickable TextView that works as a single-choice spinner, plus a static helper shared with
 * DropEditText. dropDown draws the arrow and returns a focusable popup whose ListView forwards row
 * clicks, and init keeps that ListView so setAdapter can fill it. A row click goes through
 * performItemClick, which updates the text and closes the popup, then notifies the click listeners
 * before the selected listener. setSelectedIndex changes the shown item without notifying anyone.
 * setAdapter clears the selection and then selects row 0 if the adapter has any rows.
 */
package com.sollaro.kt56.widget.nicespinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sollaro.kt56.widget.dropedittext.DataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：点击后在下方弹出数据列表，选中一项后显示该项文字。
 * 监听器收到的 position 就是数据列表里的下标。
 */
public class NiceSpinner extends TextView {
	private ListAdapter adapter;
	/**
	 * -1 means nothing is selected, as after setAdapter with an empty adapter.
	 */
	private int selectedIndex = -1;
	private ListView listView;
	private PopupWindow popupWindow;
	private AdapterView.OnItemSelectedListener onItemSelectedListener;
	/**
	 * Several click listeners can be registered; each one is called on every selection made
	 * through performItemClick.
	 */
	private List<AdapterView.OnItemClickListener> onItemClickListeners = new ArrayList<AdapterView.OnItemClickListener>();

	public NiceSpinner(Context context) {
		super(context);
		init();
	}

	public NiceSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NiceSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * 给输入框加上右边的下拉箭头，返回它的下拉列表（内容是一个 ListView，点击交给 onItemClick）
	 */
	public static PopupWindow dropDown(TextView view, AdapterView.OnItemClickListener onItemClick) {
		float density = view.getResources().getDisplayMetrics().density;
		// 右边的下拉箭头
		Path path = new Path();
		// A downward triangle in a 10 x 6 unit box; PathShape scales it to the drawable bounds of
		// 10 x 6 dp, which is 20 x 12 px at density 2.
		path.moveTo(0, 0);
		path.lineTo(10, 0);
		path.lineTo(5, 6);
		path.close();
		ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 10, 6));
		arrow.getPaint().setColor(0xFF888888);
		arrow.setIntrinsicWidth((int) (10 * density));
		arrow.setIntrinsicHeight((int) (6 * density));
		view.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
		// Leaves an 8 dp gap between the text and the arrow.
		view.setCompoundDrawablePadding((int) (8 * density));
		view.setSingleLine(true);

		ListView listView = new ListView(view.getContext());
		listView.setOnItemClickListener(onItemClick);
		// A focusable popup takes the touches and the back key; with a background set and outside
		// touches enabled, a tap outside dismisses it.
		PopupWindow popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popupWindow.setOutsideTouchable(true);
		return popupWindow;
	}

	private void init() {
		setClickable(true);
		popupWindow = dropDown(this, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				performItemClick(position);
			}
		});
		listView = (ListView) popupWindow.getContentView();

		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				} else if (adapter != null && adapter.getCount() > 0) {
					popupWindow.setWidth(getWidth());
					popupWindow.showAsDropDown(NiceSpinner.this);
				}
			}
		});
	}

	public <T> void attachDataSource(List<T> dataset) {
		setAdapter(new DataAdapter(dataset, getContext()));
	}

	/**
	 * 设置数据后默认选中第一项。
	 */
	public void setAdapter(ListAdapter adapter) {
		this.adapter = adapter;
		listView.setAdapter(adapter);
		// Resetting first means an empty adapter leaves -1 rather than the old index, because
		// setSelectedIndex ignores out-of-range positions.
		selectedIndex = -1;
		setSelectedIndex(0);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * 选中第 position 项并显示它的文字，不通知监听器。
	 */
	public void setSelectedIndex(int position) {
		if (adapter != null && position >= 0 && position < adapter.getCount()) {
			selectedIndex = position;
			setText(String.valueOf(adapter.getItem(position)));
		}
	}

	/**
	 * 选中第 position 项，和用户在下拉列表里点击一样通知监听器。
	 */
	public void performItemClick(int position) {
		if (adapter == null || position < 0 || position >= adapter.getCount()) {
			return;
		}
		setSelectedIndex(position);
		popupWindow.dismiss();
		long id = adapter.getItemId(position);
		// Iterating over a copy lets a listener add listeners during its callback without a
		// ConcurrentModificationException.
		for (AdapterView.OnItemClickListener l : new ArrayList<AdapterView.OnItemClickListener>(onItemClickListeners)) {
			// The row view is passed as null because the selection may come from code rather than
			// from a tap on a row.
			l.onItemClick(listView, null, position, id);
		}
		if (onItemSelectedListener != null) {
			onItemSelectedListener.onItemSelected(listView, null, position, id);
		}
	}

	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
		onItemClickListeners.add(listener);
	}
}
