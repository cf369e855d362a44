/*
 * Backs a dropdown ListView with any list, showing each element through String.valueOf in a padded
 * TextView; item ids are just positions.
 */
package com.sollaro.kt56.widget.dropedittext;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉列表的数据适配器，每行显示 item.toString()。
 */
public class DataAdapter extends BaseAdapter {
	private List<?> mData;
	private Context mContext;

	public DataAdapter(List<?> data, Context context) {
		mData = data;
		mContext = context;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list never asks for a row from it.
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) convertView;
		if (tv == null) {
			tv = new TextView(mContext);
			// 12 dp of padding converted to pixels; at density 2 this gives 24 px on every side.
			int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
			tv.setPadding(pad, pad, pad, pad);
			tv.setTextSize(16);
			tv.setTextColor(0xFF333333);
		}
		tv.setText(String.valueOf(getItem(position)));
		return tv;
	}
}
