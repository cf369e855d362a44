/*
 * Connects OnlineOrderListActivity to its layout: bind looks up the title bar and the
 * pull-to-refresh list by id and casts each into the matching target field, and unbind clears both
 * fields again.
 */
package com.sollaro.kt56.module.onlineorder;

import android.view.View;

import butterknife.ButterKnife;

import com.sollaro.kt56.R;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OnlineOrderListActivity$$ViewBinder<T extends OnlineOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.pullRefreshList = null;
  }
}
