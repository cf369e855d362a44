/*
 * Binds the arrival list screen's title bar, pull-to-refresh list and search field into the
 * activity's fields, and routes the scan and search buttons to its sacn and searchOn methods. Each
 * lookup is required, so a layout missing any of these five ids fails at bind time instead of
 * leaving a null field.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ArrivalLibsActivity$$ViewBinder<T extends ArrivalLibsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
    view = finder.findRequiredView(source, R.id.et_search_text, "field 'et_search_text'");
    target.et_search_text = finder.castView(view, R.id.et_search_text, "field 'et_search_text'");
    view = finder.findRequiredView(source, R.id.btn_scan, "method 'sacn'");
    // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
    // starts a single scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sacn();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'searchOn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchOn();
      }
    });
  }

  /**
   * Only the three view fields are cleared here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.pullRefreshList = null;
    target.et_search_text = null;
  }
}
