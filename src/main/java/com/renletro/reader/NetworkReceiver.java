/*
 * Bound to one ReaderManagerService, this receiver checks network availability on each broadcast
 * and, if usable, clears the service's retry counters and wakes a thread blocked on the service's
 * waitLock.
 */
package com.renletro.reader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NetworkReceiver
        extends BroadcastReceiver {
    final ReaderManagerService service;

    NetworkReceiver(ReaderManagerService service) {
        this.service = service;
    }

    // When the network comes back, reset the retry state and wake the waiting worker.
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if ((context != null) && (this.service.isNetWorkEnable(context))) {
                this.service.retryCount = 0L;
                this.service.retryTime = 0L;
                // notify requires holding waitLock's monitor and wakes only one waiting thread.
                synchronized (this.service.waitLock) {
                    this.service.waitLock.notify();
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so onReceive never throws.
            LogUtil.error(ReaderManagerService.TAG, "检查失败", e);
        }
    }
}
