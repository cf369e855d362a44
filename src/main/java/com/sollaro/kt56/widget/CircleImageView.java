/*
 * Clips the normal ImageView drawing to the largest circle centred in the view.
 */
package com.sollaro.kt56.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片（头像），把图片裁成视图中央的最大圆。
 */
public class CircleImageView extends ImageView {
	private final Path mClipPath = new Path();

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		mClipPath.reset();
		// Rebuilt on each draw so that size changes apply; a 200x100 view gets centre (100, 50)
		// and radius 50.
		mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		// save and restore keep the clip from affecting any drawing after this view's content.
		canvas.save();
		canvas.clipPath(mClipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
