/*
 * Connects the three TextView fields of a vehicle-record row holder to their views, and releases
 * them. bind throws if any id is missing under the source view, then casts each view to TextView.
 */
package com.sollaro.kt56.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollaro.kt56.R;

public class TransitVehicleRecordAdapter$ViewHolder$$ViewBinder<T extends TransitVehicleRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shipper, "field 'tvShipper'");
    target.tvShipper = finder.castView(view, R.id.tv_shipper, "field 'tvShipper'");
    view = finder.findRequiredView(source, R.id.tv_no_complete_count, "field 'tvNoCompleteCount'");
    target.tvNoCompleteCount = finder.castView(view, R.id.tv_no_complete_count, "field 'tvNoCompleteCount'");
    view = finder.findRequiredView(source, R.id.tv_deliver_time, "field 'tvDeliverTime'");
    target.tvDeliverTime = finder.castView(view, R.id.tv_deliver_time, "field 'tvDeliverTime'");
  }

  /**
   * Nulls the three fields bound above, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.tvShipper = null;
    target.tvNoCompleteCount = null;
    target.tvDeliverTime = null;
  }
}
