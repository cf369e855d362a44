/*
 * Draws one circle per ViewPager page and fills the one for the current page. setViewPager reads
 * the starting page and registers a page listener that updates mCurrentPage and redraws. The page
 * count always comes from the pager's adapter, so without a pager or an adapter the view has no
 * circles to draw.
 */
package com.sollaro.kt56.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点页面指示器：每页一个圆圈，当前页实心。
 */
public class CirclePageIndicator extends View {
	private ViewPager mViewPager;
	private int mCurrentPage;
	private float mRadius;
	private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		mRadius = 4 * density;
		mPaintFill.setStyle(Paint.Style.FILL);
		mPaintFill.setColor(0xFF1E88E5);
		mPaintStroke.setStyle(Paint.Style.STROKE);
		mPaintStroke.setStrokeWidth(density);
		mPaintStroke.setColor(0xFFBBBBBB);
	}

	public void setViewPager(ViewPager view) {
		mViewPager = view;
		mCurrentPage = view.getCurrentItem();
		// setOnPageChangeListener replaces any listener already set on the pager.
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mCurrentPage = position;
				invalidate();
			}
		});
		requestLayout();
		invalidate();
	}

	private int getCount() {
		if (mViewPager == null || mViewPager.getAdapter() == null) {
			return 0;
		}
		return mViewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getCount();
		// Each circle is 2r wide with a 2r gap between circles, plus 1 px; 3 pages at r = 8 px
		// give 48 + 32 + 1 = 81 px plus padding. With zero pages the gap term goes negative, hence
		// the clamp to 0.
		int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + (count - 1) * mRadius * 2 + 1);
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
		setMeasuredDimension(resolveSize(Math.max(width, 0), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getCount();
		if (count == 0) {
			return;
		}
		// 圆心间距 4 倍半径，整体居中
		float spacing = 4 * mRadius;
		// Centres are 4r apart, which matches the measured width per circle, and the row is
		// centred on the full width without horizontal padding; width 200, 3 pages and r 8 give
		// spacing 32 and startX = (200 - 64) / 2 = 68.
		float startX = (getWidth() - (count - 1) * spacing) / 2f;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			float cx = startX + i * spacing;
			canvas.drawCircle(cx, cy, mRadius, i == mCurrentPage ? mPaintFill : mPaintStroke);
		}
	}
}
