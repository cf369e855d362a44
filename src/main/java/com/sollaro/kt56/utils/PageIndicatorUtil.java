/*
 * Advances a ViewPager by one page every five seconds on the thread that created the Handler,
 * wrapping from the last page back to the first. start schedules the shared Runnable, which
 * reschedules itself after each move, and stop cancels it.
 */
package com.sollaro.kt56.utils;

import android.os.Handler;
import android.support.v4.view.ViewPager;

/**
 * ViewPage页面指示器-一款简易的焦点图轮播的指示器(伪装指示器) <b>尝试着模仿ViewPager指示器</b>
 * 
 */
public class PageIndicatorUtil {

	private ViewPager pager;
	/**
	 * 自动滚动时间间隔
	 */
	private static final long SCROLL_DELAY = 5 * 1000;
	private Handler handler = new Handler();

	public PageIndicatorUtil(ViewPager pager) {
		this.pager = pager;
	}

	/**
	 * 停止自动滚动
	 */
	public void stop() {
		handler.removeCallbacks(autoScroll);
	}

	/**
	 * 开始自动滑动
	 */
	public void start() {
		// Removing the pending callback first keeps repeated start calls from stacking several
		// scroll loops.
		handler.removeCallbacks(autoScroll);
		handler.postDelayed(autoScroll, SCROLL_DELAY);
	}

	/**
	 * 自动滚动操作
	 */
	private Runnable autoScroll = new Runnable() {
		public void run() {
			final int currentPage = pager.getCurrentItem();
			// Without an adapter the loop ends and does not reschedule until start is called
			// again.
			if (pager.getAdapter() != null) {
				int totalPage = pager.getAdapter().getCount();
				if (totalPage == 0) {
					pager.setCurrentItem(0, true);
				} else {
					// E.g. with 4 pages, page 3 moves to (3 + 1) % 4 = 0.
					pager.setCurrentItem((currentPage + 1) % totalPage, true);
				}
				handler.postDelayed(autoScroll, SCROLL_DELAY);
			}
		}
	};
}
