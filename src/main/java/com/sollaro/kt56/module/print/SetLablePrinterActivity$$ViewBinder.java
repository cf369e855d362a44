/*
 * ButterKnife binder for the label printer settings screen, used when the activity calls
 * ButterKnife.bind(this). Each required view is looked up by id and cast into its target field,
 * and a missing view makes the lookup fail with the quoted description.
 */
package com.sollaro.kt56.module.print;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;

/**
 * Binds the title, host, port and version fields of SetLablePrinterActivity and wires the save
 * button to save().
 */
public class SetLablePrinterActivity$$ViewBinder<T extends SetLablePrinterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.edt_host, "field 'edtHost'");
    target.edtHost = finder.castView(view, R.id.edt_host, "field 'edtHost'");
    view = finder.findRequiredView(source, R.id.edt_port, "field 'edtPort'");
    target.edtPort = finder.castView(view, R.id.edt_port, "field 'edtPort'");
    view = finder.findRequiredView(source, R.id.sp_version, "field 'spVersion'");
    target.spVersion = finder.castView(view, R.id.sp_version, "field 'spVersion'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'save'");
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not run save
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  /**
   * Clears the four view fields; the save button keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.edtHost = null;
    target.edtPort = null;
    target.spVersion = null;
  }
}
