/*
 * Connects AddUnstartOrder to its layout: bind finds each required view by id and casts it into
 * the matching field, and also puts a click listener on the pass-site view that calls
 * onViewClicked. unbind nulls every bound field, so the activity must not touch them after
 * unbinding.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.sollaro.kt56.widget.nicespinner.NiceSpinner;

public class AddUnstartOrder$$ViewBinder<T extends AddUnstartOrder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_pitStop, "field 'etPitStop'");
    target.etPitStop = finder.castView(view, R.id.et_pitStop, "field 'etPitStop'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_car_no, "field 'et_car_no'");
    target.et_car_no = finder.castView(view, R.id.et_car_no, "field 'et_car_no'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'et_amount'");
    target.et_amount = finder.castView(view, R.id.et_amount, "field 'et_amount'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    // The description names both the field and the method, so a missing view is reported as needed
    // by both.
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = finder.castView(view, R.id.tv_pass, "field 'tvPass'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.etPitStop = null;
    target.title = null;
    target.et_car_no = null;
    target.et_phone = null;
    target.et_amount = null;
    target.et_remark = null;
    target.tvPass = null;
    target.textView = null;
  }
}
