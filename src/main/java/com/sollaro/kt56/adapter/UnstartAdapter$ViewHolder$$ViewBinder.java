/*
 * Connects an UnstartAdapter.ViewHolder to its row view. bind looks up fifteen views by id and
 * stores them in the holder's fields, then attaches click listeners to three views: tv_pick,
 * tv_pick_finish and tv_detail. Each listener calls one of the holder's handlers. unbind later
 * nulls the fifteen fields but leaves the listeners attached to the views.
 */
package com.sollaro.kt56.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;

public class UnstartAdapter$ViewHolder$$ViewBinder<T extends UnstartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description if an id is missing from
   * layout_unstart_item. castView casts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_arrive, "field 'tv_arrive'");
    target.tv_arrive = finder.castView(view, R.id.tv_arrive, "field 'tv_arrive'");
    view = finder.findRequiredView(source, R.id.tv_driver, "field 'tv_driver'");
    target.tv_driver = finder.castView(view, R.id.tv_driver, "field 'tv_driver'");
    view = finder.findRequiredView(source, R.id.tv_car_no, "field 'tv_car_no'");
    target.tv_car_no = finder.castView(view, R.id.tv_car_no, "field 'tv_car_no'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tv_order_count'");
    target.tv_order_count = finder.castView(view, R.id.tv_order_count, "field 'tv_order_count'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tv_weight'");
    target.tv_weight = finder.castView(view, R.id.tv_weight, "field 'tv_weight'");
    view = finder.findRequiredView(source, R.id.tv_volume, "field 'tv_volume'");
    target.tv_volume = finder.castView(view, R.id.tv_volume, "field 'tv_volume'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // The description names both the field and the click method, so an error about a missing id
    // mentions both of them.
    view = finder.findRequiredView(source, R.id.tv_pick, "field 'tv_pick' and method 'onPickClick'");
    target.tv_pick = finder.castView(view, R.id.tv_pick, "field 'tv_pick'");
    // ButterKnife's DebouncingOnClickListener shares one flag across all such listeners and drops
    // clicks until the main thread re-enables it. A fast double tap therefore starts only one
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The anonymous listener calls the holder's method directly, so onPickClick must not be
        // private.
        target.onPickClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_site_hint, "field 'tv_site_hint'");
    target.tv_site_hint = finder.castView(view, R.id.tv_site_hint, "field 'tv_site_hint'");
    view = finder.findRequiredView(source, R.id.tv_pick_finish, "field 'tv_pick_finish' and method 'onPickFinish'");
    target.tv_pick_finish = finder.castView(view, R.id.tv_pick_finish, "field 'tv_pick_finish'");
    // This is the finish button. Its handler passes the holder's stored order to the adapter's
    // Callback, if one was given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPickFinish();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pass_name, "field 'tv_pass_name'");
    target.tv_pass_name = finder.castView(view, R.id.tv_pass_name, "field 'tv_pass_name'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'll_time'");
    target.ll_time = finder.castView(view, R.id.ll_time, "field 'll_time'");
    // tv_detail is looked up only to attach its click listener. It has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_detail, "method 'onDetailClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDetailClick();
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views and still point at the
   * holder.
   */
  @Override public void unbind(T target) {
    target.tv_arrive = null;
    target.tv_driver = null;
    target.tv_car_no = null;
    target.tv_amount = null;
    target.tv_count = null;
    target.tv_remark = null;
    target.tv_order_count = null;
    target.tv_weight = null;
    target.tv_volume = null;
    target.tv_time = null;
    target.tv_pick = null;
    target.tv_site_hint = null;
    target.tv_pick_finish = null;
    target.tv_pass_name = null;
    target.ll_time = null;
  }
}
