// Stand-in for Chris Banes' Android-PullToRefresh library (com.handmark.pulltorefresh.library), which no
// registry serves: a vertical LinearLayout holding the refreshable view. There is no touch gesture; a pull
// is made by pullDown()/pullUp(), which start refreshing and call the listener as the mode allows.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private Mode mMode = Mode.PULL_FROM_START;
    private boolean mRefreshing = false;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private T mRefreshableView;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Shows or hides the loading text of a pull from the start (true) or the end (false). */
    protected abstract void onRefreshingChanged(boolean refreshing, boolean fromStart);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    public final void onRefreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            onRefreshingChanged(false, true);
            onRefreshingChanged(false, false);
        }
    }

    /** A pull from the top; false when the mode does not allow it or a refresh is running. */
    public boolean pullDown() {
        return pull(true);
    }

    /** A pull from the bottom; false when the mode does not allow it or a refresh is running. */
    public boolean pullUp() {
        return pull(false);
    }

    private boolean pull(boolean fromStart) {
        boolean allowed = mMode == Mode.BOTH || mMode == (fromStart ? Mode.PULL_FROM_START : Mode.PULL_FROM_END);
        if (!allowed || mRefreshing) {
            return false;
        }
        mRefreshing = true;
        onRefreshingChanged(true, fromStart);
        if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
        return true;
    }
}
