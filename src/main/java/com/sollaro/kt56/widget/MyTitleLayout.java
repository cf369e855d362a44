/*
 * Inflates a title bar with back, title and right views into itself, applies the XML attributes,
 * and wires back to finish the hosting Activity. The right view starts as the inflated layout
 * defines it until setRightText or setRightTextVisible changes it.
 */
package com.sollaro.kt56.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollaro.kt56.R;

/**
 * 标题栏：左边返回（关闭所在的Activity），中间标题，右边文字按钮。
 * 布局里可用 app:titleText / app:rightText 设置标题和右边文字。
 */
public class MyTitleLayout extends RelativeLayout {
	private TextView tv_back;
	private TextView tv_title;
	private TextView tv_right;

	public MyTitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// attachToRoot true puts the inflated views directly inside this layout, so findViewById
		// below finds them.
		LayoutInflater.from(context).inflate(R.layout.widget_title, this, true);
		tv_back = (TextView) findViewById(R.id.widget_title_back);
		tv_title = (TextView) findViewById(R.id.widget_title_text);
		tv_right = (TextView) findViewById(R.id.widget_title_right);
		if (getBackground() == null) {
			// Applied only when the XML gave no background, so a layout's own background wins.
			setBackgroundColor(0xFF1E88E5);
		}

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTitleLayout);
		String title = a.getString(R.styleable.MyTitleLayout_titleText);
		String rightText = a.getString(R.styleable.MyTitleLayout_rightText);
		// Recycled right after reading, since the two strings have already been read out.
		a.recycle();
		if (title != null) {
			setTitle(title);
		}
		if (rightText != null) {
			setRightText(rightText);
		}

		tv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If the view was inflated with a wrapped context that is not an Activity, back
				// does nothing.
				if (getContext() instanceof Activity) {
					((Activity) getContext()).finish();
				}
			}
		});
	}

	public void setTitle(String title) {
		tv_title.setText(title);
	}

	/**
	 * 设置右边文字，同时显示出来。
	 */
	public void setRightText(String text) {
		tv_right.setText(text);
		tv_right.setVisibility(View.VISIBLE);
	}

	public void setRightTextVisible(boolean visible) {
		tv_right.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setRightTextListener(View.OnClickListener listener) {
		tv_right.setOnClickListener(listener);
	}
}
