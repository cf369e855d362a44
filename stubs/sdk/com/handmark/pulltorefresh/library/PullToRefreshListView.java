// Stand-in for the PullToRefresh library's list (com.handmark.pulltorefresh.library.PullToRefreshListView).
// As in the library, the ListView (id android.R.id.list) carries a header row and a footer row for the
// loading texts, so its data rows start at position 1.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private TextView mHeaderText;
    private TextView mFooterText;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        mHeaderText = loadingText(context, "正在刷新...");
        mFooterText = loadingText(context, "正在加载...");
        listView.addHeaderView(frame(context, mHeaderText), null, false);
        listView.addFooterView(frame(context, mFooterText), null, false);
        return listView;
    }

    private static TextView loadingText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 20, 0, 20);
        tv.setVisibility(View.GONE);
        return tv;
    }

    private static FrameLayout frame(Context context, View child) {
        FrameLayout frame = new FrameLayout(context);
        frame.addView(child, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return frame;
    }

    // As in the library, the empty view leaves its old parent and shows in place of the list while the list is empty.
    public final void setEmptyView(View newEmptyView) {
        ViewParent parent = newEmptyView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(newEmptyView);
        }
        addView(newEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        getRefreshableView().setEmptyView(newEmptyView);
    }

    @Override
    protected void onRefreshingChanged(boolean refreshing, boolean fromStart) {
        (fromStart ? mHeaderText : mFooterText).setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }
}
