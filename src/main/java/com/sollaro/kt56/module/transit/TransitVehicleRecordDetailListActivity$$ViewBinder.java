/*
 * Links TransitVehicleRecordDetailListActivity with its views: bind looks up R.id.title and
 * R.id.pull_refresh_list in source as required views, casts them to MyTitleLayout and
 * PullToRefreshListView and assigns the target's fields, and unbind sets those two fields back to
 * null once the views are no longer needed.
 */
package com.sollaro.kt56.module.transit;

import android.view.View;

import butterknife.ButterKnife;

import com.sollaro.kt56.R;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TransitVehicleRecordDetailListActivity$$ViewBinder<T extends com.sollaro.kt56.module.transit.TransitVehicleRecordDetailListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitleLayout) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshList = (PullToRefreshListView) finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.pullRefreshList = null;
  }
}
