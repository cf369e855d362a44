/*
 * ButterKnife binder for the printer screen. bind looks up each view by id and assigns it to the
 * activity's package-visible field, failing with the quoted field name if a view is missing.
 * unbind clears both references.
 */
package com.sollaro.kt56.module.print;

import android.view.View;

import butterknife.ButterKnife;

import com.sollaro.kt56.R;

/**
 * Binds the title and the status text of BTPrinterActivity by view id.
 */
public class BTPrinterActivity$$ViewBinder<T extends BTPrinterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.tvStatus = null;
  }
}
