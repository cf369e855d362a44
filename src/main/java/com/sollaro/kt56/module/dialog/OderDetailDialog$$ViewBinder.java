/*
 * Connects an OderDetailDialog to its layout. It looks up seven text views by id and casts each
 * into the dialog field of the same name. It also attaches a debounced click listener that sends
 * taps on the confirm view to onConfirmClick. unbind nulls those seven fields; the confirm view is
 * never kept in a field, so there is nothing of it to clear.
 */
package com.sollaro.kt56.module.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;

public class OderDetailDialog$$ViewBinder<T extends OderDetailDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the layout, and the description string names
    // the field in that error. All seven fields are therefore either all set or bind fails.
    view = finder.findRequiredView(source, R.id.tv_send_name, "field 'tv_send_name'");
    target.tv_send_name = finder.<TextView>castView(view, R.id.tv_send_name, "field 'tv_send_name'");
    view = finder.findRequiredView(source, R.id.tv_gods_no, "field 'tv_gods_no'");
    target.tv_gods_no = finder.<TextView>castView(view, R.id.tv_gods_no, "field 'tv_gods_no'");
    view = finder.findRequiredView(source, R.id.tv_arrive, "field 'tv_arrive'");
    target.tv_arrive = finder.<TextView>castView(view, R.id.tv_arrive, "field 'tv_arrive'");
    view = finder.findRequiredView(source, R.id.tv_gods_name, "field 'tv_gods_name'");
    target.tv_gods_name = finder.<TextView>castView(view, R.id.tv_gods_name, "field 'tv_gods_name'");
    view = finder.findRequiredView(source, R.id.tv_receive_name, "field 'tv_receive_name'");
    target.tv_receive_name = finder.<TextView>castView(view, R.id.tv_receive_name, "field 'tv_receive_name'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = finder.<TextView>castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = finder.findRequiredView(source, R.id.tv_start_name, "field 'tv_start_name'");
    target.tv_start_name = finder.<TextView>castView(view, R.id.tv_start_name, "field 'tv_start_name'");
    // The confirm view is looked up only to attach the listener. DebouncingOnClickListener ignores
    // a tap that closely follows another.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onConfirmClick();
        }
      });
  }

  @Override public void unbind(T target) {
    // After this, tv_arrive is null again, so setData would skip writing to the views.
    target.tv_send_name = null;
    target.tv_gods_no = null;
    target.tv_arrive = null;
    target.tv_gods_name = null;
    target.tv_receive_name = null;
    target.tv_order_no = null;
    target.tv_start_name = null;
  }
}
