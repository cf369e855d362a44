/*
 * Connects a CountInputDialog to its layout. It stores the count input, the confirm view and the
 * count label in their fields, and routes debounced clicks on the confirm view to onConfirmClick.
 * unbind clears all three fields.
 */
package com.sollaro.kt56.module.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;

public class CountInputDialog$$ViewBinder<T extends CountInputDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_count, "field 'et_count'");
    target.et_count = finder.<EditText>castView(view, R.id.et_count, "field 'et_count'");
    // The confirm view is both stored in tv_confirm and given the click listener, which is why its
    // description mentions the field and the method.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onConfirmClick'");
    target.tv_confirm = finder.<TextView>castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onConfirmClick();
        }
      });
    // tv_count is bound last, but setData and onCreate write to it at the same moments as
    // et_count.
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.<TextView>castView(view, R.id.tv_count, "field 'tv_count'");
  }

  @Override public void unbind(T target) {
    target.et_count = null;
    target.tv_confirm = null;
    target.tv_count = null;
  }
}
