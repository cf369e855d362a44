/*
 * Drops repeated clicks: each key keeps the time of its last accepted click, and a click within
 * one second of it is ignored; otherwise the time is stored and preformAction runs. View clicks
 * and long clicks are keyed by view id and dialog clicks by button index, all in one shared map,
 * so a click and a long click on the same view lock each other.
 */
package com.sollaro.kt56.IdCard;

import android.content.DialogInterface;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

public abstract class OnClickThresholdListener implements View.OnClickListener, View.OnLongClickListener, DialogInterface.OnClickListener{
	private static final long TIME_THRESHOLD = 1 * 1000L;

	public abstract boolean preformAction(View v);

	private SparseArray<Long> buttonTimeMap = new SparseArray<Long>();
	protected DialogInterface parentDialog;
	protected int dialogWich;

	private synchronized void setLockId(int id, long curTime) {
		buttonTimeMap.put(id, curTime);
	}

	/**
	 * A missing entry gives 0, so the first click on any key always passes the threshold check.
	 */
	private synchronized long getLockTime(int id) {
		Long time = buttonTimeMap.get(id);
		if (time != null)
			return time;
		return 0;
	}

	@Override
	public void onClick(View v) {
		long now = 0, lastTime = 0;
		boolean locked = false;
		int id = v.getId();

		now = System.currentTimeMillis();
		Long lockTimeId = getLockTime(id);
		Log.d("ButtonTime", "lastTime=" + lockTimeId);
		// Only a gap strictly over 1000 ms passes: with the last accepted click at 5000, a click
		// at 5800 or 6000 is dropped and one at 6001 runs; a dropped click leaves the stored time
		// unchanged.
		if (lockTimeId == null || (now - lockTimeId) > TIME_THRESHOLD) {
			lastTime = now;
		} else {
			lastTime = lockTimeId;
			locked = true;
		}
		if (!locked) {
			long putTime = lastTime;
			setLockId(id, putTime);
			Log.d("ButtonTime", "putTime=" + putTime);
			preformAction(v);
		}
	}
	@Override
	public void onClick(DialogInterface parent, int which) {
		long now = 0, lastTime = 0;
		boolean locked = false;
		now = System.currentTimeMillis();
		Long lockTimeId = getLockTime(which);
		Log.d("ButtonTime", "lastTime=" + lockTimeId);
		if (lockTimeId == null || (now - lockTimeId) > TIME_THRESHOLD) {
			lastTime = now;
		} else {
			lastTime = lockTimeId;
			locked = true;
		}
		if (!locked) {
			long putTime = lastTime;
			setLockId(which, putTime);
			// The dialog is stored before preformAction, which receives null, so subclasses read
			// the dialog from parentDialog.
			parentDialog = parent;
			preformAction(null);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		long now = 0, lastTime = 0;
		boolean locked = false;
		int id = v.getId();

		boolean ret = false;

		now = System.currentTimeMillis();
		Long lockTimeId = getLockTime(id);
		Log.d("ButtonTime", "lastTime=" + lockTimeId);

		if (lockTimeId == null || (now - lockTimeId) > TIME_THRESHOLD) {
			lastTime = now;
		} else {
			lastTime = lockTimeId;
			locked = true;
		}
		if (!locked) {
			long putTime = lastTime;
			setLockId(id, putTime);
			Log.d("ButtonTime", "putTime=" + putTime);
			ret = preformAction(v);
		} else {
			ret = true;
		}
		return ret;
	}
}
