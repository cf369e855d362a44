/*
 * Wires MainActivity to its layout: it looks up each required view by id, failing with a message
 * that names the field or method if one is absent. It stores three of these views in the
 * activity's fields and attaches click listeners that call the activity's navigation methods.
 * llt_service_other both fills a field and gets a click handler. Each listener is a
 * DebouncingOnClickListener, which drops clicks that arrive before the main thread has run the
 * re-enable step posted by the first click, so rapid taps do not start a handler twice. unbind
 * clears only the three fields, and the click listeners stay on the views.
 */
package com.sollaro.kt56.module.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;
import com.sollaro.kt56.widget.viewpagerindicator.CirclePageIndicator;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup in turn.
    View view;
    // The description string goes into the exception message when the view is missing.
    view = finder.findRequiredView(source, R.id.llt_service_other, "field 'lltServiceOther' and method 'onViewClicked'");
    target.lltServiceOther = finder.castView(view, R.id.llt_service_other, "field 'lltServiceOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // pager and indicator are only stored here; they are set up when the activity receives
    // banners.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    // From here on, views are looked up only to attach listeners, and no field keeps them.
    view = finder.findRequiredView(source, R.id.llt_record, "method 'gotoRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRecord();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_unstart, "method 'gotoUnstart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUnstart();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pick, "method 'gotoPickUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPickUp();
      }
    });
    view = finder.findRequiredView(source, R.id.llt_online_order, "method 'gotoOnLineOrderList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoOnLineOrderList();
      }
    });
    view = finder.findRequiredView(source, R.id.new_release, "method 'gotoReleaseOrderList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoReleaseOrderList();
      }
    });
    view = finder.findRequiredView(source, R.id.llt_order_management, "method 'gotoOrderManagement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoOrderManagement();
      }
    });
    view = finder.findRequiredView(source, R.id.llt_transfer_order, "method 'gotoTransfer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTransfer();
      }
    });
    view = finder.findRequiredView(source, R.id.llt_personal_center, "method 'gotoPersonalCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPersonalCenter();
      }
    });
    // Routes to callService, which checks the printer state before opening a screen.
    view = finder.findRequiredView(source, R.id.llt_service, "method 'callService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callService();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lltServiceOther = null;
    target.pager = null;
    target.indicator = null;
  }
}
