/*
 * Connects a GoodsItem to its layout: each of the four TextView fields is looked up by id in the
 * given source and cast before being stored, and clicks on the delete view call the target's
 * onDeleteClick. unbind clears the same four fields.
 */
package com.sollaro.kt56.module.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;

public class GoodsItem$$ViewBinder<T extends GoodsItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is absent from the source, and the quoted text
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onDeleteClick'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    // The listener goes on the same view just stored in tv_delete, and DebouncingOnClickListener
    // drops rapid repeat clicks so onDeleteClick is not fired twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_load_count, "field 'tv_load_count'");
    target.tv_load_count = finder.castView(view, R.id.tv_load_count, "field 'tv_load_count'");
  }

  /**
   * Only the field references are nulled; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.tv_count = null;
    target.tv_order_no = null;
    target.tv_delete = null;
    target.tv_load_count = null;
  }
}
