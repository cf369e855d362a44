/*
 * Connects PersonalCenterActivity's view fields and click handlers to the views in the given
 * source. bind looks up each id as a required view, casts four of them into the activity's fields,
 * and installs debouncing click listeners that call the activity's handler methods.
 * tv_set_wirteIDCard gets both a field and a listener. unbind clears only the four fields and
 * leaves the listeners on the views.
 */
package com.sollaro.kt56.module.personalcenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;
import com.sollaro.kt56.widget.CircleImageView;
import com.sollaro.kt56.widget.MyTitleLayout;

public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The target is final so the anonymous listeners can call back into it; each quoted text names
   * the field or method, for the error raised when a required view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain every id listed
    // here.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    // One lookup serves both the field and the click handler for this view.
    view = finder.findRequiredView(source, R.id.tv_set_wirteIDCard, "field 'tv_set_wirteIDCard' and method 'setIDCard'");
    target.tv_set_wirteIDCard = finder.castView(view, R.id.tv_set_wirteIDCard, "field 'tv_set_wirteIDCard'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setIDCard();
      }
    });
    // These views get no field, only a click handler, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_init_short_order_code, "method 'InitShortOrderCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.InitShortOrderCode();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_set_lableprinter, "method 'tv_set_lableprinter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_set_lableprinter();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_authentication, "method 'gotoAuthentication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoAuthentication();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_version, "method 'gotoCheckVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoCheckVersion();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about, "method 'gotoAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoAbout();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call_service_center, "method 'callServiceCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.callServiceCenter();
      }
    });
  }

  /**
   * Only field references are nulled; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.imgHead = null;
    target.tv_version = null;
    target.tv_set_wirteIDCard = null;
  }
}
