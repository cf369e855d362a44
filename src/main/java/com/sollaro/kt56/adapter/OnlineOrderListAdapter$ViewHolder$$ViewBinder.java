/*
 * Binds the eight views of an online order row into an OnlineOrderListAdapter.ViewHolder through
 * the ButterKnife finder. Each id is found as a required view in the source, then cast to the
 * field's declared type: seven are TextViews and one is a Button. unbind nulls all eight fields
 * again so the holder drops its references to the row.
 */
package com.sollaro.kt56.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollaro.kt56.R;

public class OnlineOrderListAdapter$ViewHolder$$ViewBinder<T extends OnlineOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cargo_info, "field 'tvCargoInfo'");
    target.tvCargoInfo = finder.castView(view, R.id.tv_cargo_info, "field 'tvCargoInfo'");
    view = finder.findRequiredView(source, R.id.tv_consignee_info, "field 'tvConsigneeInfo'");
    target.tvConsigneeInfo = finder.castView(view, R.id.tv_consignee_info, "field 'tvConsigneeInfo'");
    view = finder.findRequiredView(source, R.id.tv_ship_info, "field 'tvShipInfo'");
    target.tvShipInfo = finder.castView(view, R.id.tv_ship_info, "field 'tvShipInfo'");
    // The two address fields keep underscore names, and both the description text and the
    // assignment use those names.
    view = finder.findRequiredView(source, R.id.tv_ship_address, "field 'tv_ship_address'");
    target.tv_ship_address = finder.castView(view, R.id.tv_ship_address, "field 'tv_ship_address'");
    view = finder.findRequiredView(source, R.id.tv_consignee_address, "field 'tv_consignee_address'");
    target.tv_consignee_address = finder.castView(view, R.id.tv_consignee_address, "field 'tv_consignee_address'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'");
    target.tvCreateDate = finder.castView(view, R.id.tv_create_date, "field 'tvCreateDate'");
    // newReleaseId is cast to a Button, matching its declared type in the holder.
    view = finder.findRequiredView(source, R.id.new_release_id, "field 'newReleaseId'");
    target.newReleaseId = finder.castView(view, R.id.new_release_id, "field 'newReleaseId'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvCargoInfo = null;
    target.tvConsigneeInfo = null;
    target.tvShipInfo = null;
    target.tv_ship_address = null;
    target.tv_consignee_address = null;
    target.tvRemark = null;
    target.tvCreateDate = null;
    target.newReleaseId = null;
  }
}
