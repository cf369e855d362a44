/*
 * Text field that also offers a dropdown list. NiceSpinner.dropDown adds the arrow drawable and
 * builds the popup, and this class keeps the popup's ListView so that setAdapter can fill it.
 * Touches on the arrow area, or any click while the field is not focusable, toggle the popup.
 * Choosing a row copies its text into the field and closes the popup. The popup opens only once
 * setAdapter has supplied a non-empty adapter.
 */
package com.sollaro.kt56.widget.dropedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sollaro.kt56.widget.nicespinner.NiceSpinner;

/**
 * 可下拉选择的输入框：可以直接输入，也可以点右边箭头从列表里选。
 * setmEditTextEditAble(false) 后只能从列表里选。
 */
public class DropEditText extends EditText {
	private DataAdapter adapter;
	private ListView listView;
	private PopupWindow popupWindow;

	public DropEditText(Context context) {
		super(context);
		init();
	}

	public DropEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DropEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		popupWindow = NiceSpinner.dropDown(this, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				performItemClick(position);
			}
		});
		listView = (ListView) popupWindow.getContentView();

		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 不可输入时点哪里都弹出列表
				if (!isFocusable()) {
					showDropDown();
				}
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 点击箭头区域弹出列表
		if (event.getX() >= getWidth() - getTotalPaddingRight()) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				showDropDown();
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	private void showDropDown() {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else if (adapter != null && adapter.getCount() > 0) {
			// The popup was created with WRAP_CONTENT, so it is sized to the field's current width
			// each time it opens.
			popupWindow.setWidth(getWidth());
			popupWindow.showAsDropDown(this);
		}
	}

	public void setAdapter(DataAdapter adapter) {
		this.adapter = adapter;
		listView.setAdapter(adapter);
	}

	/**
	 * 把第 position 项的文字填进输入框，和用户在下拉列表里点击一样。
	 */
	public void performItemClick(int position) {
		// A missing adapter or an out-of-range position leaves the text unchanged.
		if (adapter == null || position < 0 || position >= adapter.getCount()) {
			return;
		}
		setText(String.valueOf(adapter.getItem(position)));
		popupWindow.dismiss();
	}

	/**
	 * false：不能输入，只能从列表里选。
	 */
	public void setmEditTextEditAble(boolean editAble) {
		// Turning off both focus modes is what makes the click listener in init open the list on
		// any tap.
		setFocusable(editAble);
		setFocusableInTouchMode(editAble);
		setCursorVisible(editAble);
	}
}
