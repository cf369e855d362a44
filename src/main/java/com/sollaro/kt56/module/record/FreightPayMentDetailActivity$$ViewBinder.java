/*
 * Connects the ten view fields of FreightPayMentDetailActivity to its layout and wires four text
 * labels to the activity's click methods. bind finds each required view through ButterKnife's
 * Finder, casts it to the field's type and stores it. For the four labels it also attaches a
 * listener that calls back_onget, back_cash, back_onback or back_deduct. unbind nulls the same ten
 * fields.
 */
package com.sollaro.kt56.module.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;

public class FreightPayMentDetailActivity$$ViewBinder<T extends com.sollaro.kt56.module.record.FreightPayMentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.edt_onget, "field 'edtOnget'");
    target.edtOnget = finder.castView(view, R.id.edt_onget, "field 'edtOnget'");
    view = finder.findRequiredView(source, R.id.edt_cash, "field 'edtCash'");
    target.edtCash = finder.castView(view, R.id.edt_cash, "field 'edtCash'");
    view = finder.findRequiredView(source, R.id.edt_onback, "field 'edtOnback'");
    target.edtOnback = finder.castView(view, R.id.edt_onback, "field 'edtOnback'");
    view = finder.findRequiredView(source, R.id.edt_deduct, "field 'edtDeduct'");
    target.edtDeduct = finder.castView(view, R.id.edt_deduct, "field 'edtDeduct'");
    view = finder.findRequiredView(source, R.id.tv_transport_fee, "field 'tvTransportFee'");
    target.tvTransportFee = finder.castView(view, R.id.tv_transport_fee, "field 'tvTransportFee'");
    // This description names both the field and the method because the view serves as a field and
    // as a click source; a missing id fails binding with this text.
    view = finder.findRequiredView(source, R.id.tv_onget, "field 'tvOnget' and method 'back_onget'");
    target.tvOnget = finder.castView(view, R.id.tv_onget, "field 'tvOnget'");
    // DebouncingOnClickListener ignores a click that arrives before it re-enables clicks on the
    // main thread, so a quick double tap doesn't call the handler twice; each handler finishes the
    // activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Calls through the final target parameter, so the listener keeps its own reference to
          // the activity and does not depend on the fields that unbind clears.
          target.back_onget();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'back_cash'");
    target.tvCash = finder.castView(view, R.id.tv_cash, "field 'tvCash'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.back_cash();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_onback, "field 'tvOnback' and method 'back_onback'");
    target.tvOnback = finder.castView(view, R.id.tv_onback, "field 'tvOnback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.back_onback();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_deduct, "field 'tvDeduct' and method 'back_deduct'");
    target.tvDeduct = finder.castView(view, R.id.tv_deduct, "field 'tvDeduct'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.back_deduct();
        }
      });
  }

  /**
   * Clears only the fields; the click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.edtOnget = null;
    target.edtCash = null;
    target.edtOnback = null;
    target.edtDeduct = null;
    target.tvTransportFee = null;
    target.tvOnget = null;
    target.tvCash = null;
    target.tvOnback = null;
    target.tvDeduct = null;
  }
}
