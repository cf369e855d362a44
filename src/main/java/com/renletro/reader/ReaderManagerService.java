package com.renletro.reader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;

/**
 * Keeps a retry worker alive while the service runs. While the network is down the worker counts
 * retries and waits on waitLock, each time a little longer; NetworkReceiver resets the
 * counters and wakes it when the network comes back.
 */
public class ReaderManagerService extends Service {

    static String TAG = "ReaderManagerService";

    /** Wait added per retry, in ms. */
    private static final long RETRY_STEP = 5000L;
    /** Longest wait between two retries, in ms. */
    private static final long RETRY_MAX = 60000L;

    volatile long retryCount = 0L;
    volatile long retryTime = 0L;
    final Object waitLock = new Object();

    private volatile boolean running = false;
    private Thread worker = null;
    private NetworkReceiver netReceiver = null;

    @Override
    public void onCreate() {
        super.onCreate();
        netReceiver = new NetworkReceiver(this);
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        running = true;
        worker = new Thread(new RetryWorker(), TAG);
        worker.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        running = false;
        synchronized (waitLock) {
            waitLock.notifyAll();
        }
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
            netReceiver = null;
        }
        super.onDestroy();
    }

    boolean isNetWorkEnable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * While the network is down: count one retry, wait retryTime ms (5 s per retry, at most 60 s)
     * or until notified. While it is up: wait until notified.
     */
    class RetryWorker implements Runnable {

        RetryWorker() {
        }

        @Override
        public void run() {
            boolean down = false;
            while (running) {
                try {
                    synchronized (waitLock) {
                        if (!running) {
                            break;
                        }
                        if (isNetWorkEnable(ReaderManagerService.this)) {
                            if (down) {
                                down = false;
                                Log.i(TAG, "网络已恢复，重试次数" + retryCount + "，等待" + retryTime + "ms");
                            }
                            waitLock.wait();
                        } else {
                            down = true;
                            retryCount++;
                            retryTime = Math.min(retryCount * RETRY_STEP, RETRY_MAX);
                            Log.i(TAG, "网络不可用，第" + retryCount + "次重试，等待" + retryTime + "ms");
                            waitLock.wait(retryTime);
                        }
                    }
                } catch (InterruptedException e) {
                    break;
                } catch (Exception e) {
                    LogUtil.error(TAG, "重试失败", e);
                }
            }
        }
    }
}
