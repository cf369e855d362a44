/*
 * Binds SetIDCardActivity's title, idcard_type spinner and btn_submit button to their required
 * views in the source, and unbind clears those three fields again. No click listeners are
 * installed here, because the activity sets its own.
 */
package com.sollaro.kt56.module.personalcenter;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.sollaro.kt56.R;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.sollaro.kt56.widget.nicespinner.NiceSpinner;

public class SetIDCardActivity$$ViewBinder<T extends SetIDCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if its id is missing from the layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.idcard_type, "field 'idcard_type'");
    target.idcard_type = finder.castView(view, R.id.idcard_type, "field 'idcard_type'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.idcard_type = null;
    target.btn_submit = null;
  }
}
