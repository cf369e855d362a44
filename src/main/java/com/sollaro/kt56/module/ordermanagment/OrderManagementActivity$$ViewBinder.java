/*
 * Wires OrderManagementActivity to its layout. bind stores the title bar, the pull-to-refresh list
 * and the search field in the activity, and attaches a debounced click handler to the search icon
 * that calls searchOn. unbind clears the three stored fields. The search icon is looked up only
 * for its click, so the activity keeps no reference to it.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OrderManagementActivity$$ViewBinder<T extends OrderManagementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (MyTitleLayout) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
        target. pullRefreshList= (PullToRefreshListView) finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");

        //输入单号
        view = (View) finder.findRequiredView(source, R.id.et_search_text, "field 'et_search_text'");
        target.et_search_text = (EditText) finder.castView(view, R.id.et_search_text, "field 'et_search_text'");

        //单号搜索
        view = (View) finder.findRequiredView(source, R.id.iv_search, "method 'searchOn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.searchOn();
                    }
                }
        );
    }

    @Override
    public void unbind(
            T target
    ) {
        target.title = null;

        target.pullRefreshList = null;

        target.et_search_text = null;
    }
}
