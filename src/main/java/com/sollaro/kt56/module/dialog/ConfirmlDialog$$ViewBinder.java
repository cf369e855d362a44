/*
 * Connects a ConfirmlDialog to its layout. It stores the content text view in tvContent and
 * attaches debounced click listeners to the confirm and cancel views, which call onConfirmClick
 * and onCancelClick. Only tvContent is cleared on unbind, because the two buttons are never kept
 * in fields.
 */
package com.sollaro.kt56.module.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;

public class ConfirmlDialog$$ViewBinder<T extends ConfirmlDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.<TextView>castView(view, R.id.tv_content, "field 'tvContent'");
    // The confirm and cancel views are looked up only to attach listeners.
    // DebouncingOnClickListener drops a tap that follows another too quickly.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onConfirmClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCancelClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
  }
}
