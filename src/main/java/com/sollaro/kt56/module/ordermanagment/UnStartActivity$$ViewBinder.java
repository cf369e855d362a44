/*
 * Binds UnStartActivity's title bar and pull-to-refresh list by id to its fields, failing at bind
 * time if either view is missing or has another type; unbind clears both fields.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.view.View;

import butterknife.ButterKnife;

import com.sollaro.kt56.R;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UnStartActivity$$ViewBinder<T extends UnStartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
