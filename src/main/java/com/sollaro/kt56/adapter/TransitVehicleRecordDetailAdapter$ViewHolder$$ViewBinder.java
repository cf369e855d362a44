/*
 * Gives a TransitVehicleRecordDetailAdapter.ViewHolder its six TextView fields from a row view,
 * and clears them again. ButterKnife.bind(this, view) in the holder's constructor leads to bind
 * here, and unbind drops the same references.
 */
package com.sollaro.kt56.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollaro.kt56.R;

public class TransitVehicleRecordDetailAdapter$ViewHolder$$ViewBinder<T extends TransitVehicleRecordDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found by id with findRequiredView, which fails with the quoted description if
   * the row layout lacks that id. castView then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_short_order_code, "field 'tvShortOrderCode'");
    target.tvShortOrderCode = finder.castView(view, R.id.tv_short_order_code, "field 'tvShortOrderCode'");
    view = finder.findRequiredView(source, R.id.tv_consignee_name, "field 'tvConsigneeName'");
    target.tvConsigneeName = finder.castView(view, R.id.tv_consignee_name, "field 'tvConsigneeName'");
    view = finder.findRequiredView(source, R.id.tv_cargo_name, "field 'tvCargoName'");
    target.tvCargoName = finder.castView(view, R.id.tv_cargo_name, "field 'tvCargoName'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'");
    target.tvCreateDate = finder.castView(view, R.id.tv_create_date, "field 'tvCreateDate'");
    // The field keeps its spelling tvOderStatus but is bound to R.id.tv_order_status, and the
    // error description quotes the field name as written.
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOderStatus'");
    target.tvOderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOderStatus'");
  }

  /**
   * Nulls exactly the six fields that bind filled, so the holder no longer holds on to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.tvShortOrderCode = null;
    target.tvConsigneeName = null;
    target.tvCargoName = null;
    target.tvRemark = null;
    target.tvCreateDate = null;
    target.tvOderStatus = null;
  }
}
