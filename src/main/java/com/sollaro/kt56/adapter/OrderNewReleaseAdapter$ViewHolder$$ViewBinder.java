/*
 * Connects the fields of a new-release row holder, six TextViews and one Button, to their views in
 * the row, and releases them again. bind finds each id under the source view, throwing if the id
 * is missing, and casts each view to its field's type. unbind nulls the same seven fields.
 */
package com.sollaro.kt56.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollaro.kt56.R;

public class OrderNewReleaseAdapter$ViewHolder$$ViewBinder<T extends OrderNewReleaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_short_order_code, "field 'tvShortOrderCode'");
    target.tvShortOrderCode = finder.castView(view, R.id.tv_short_order_code, "field 'tvShortOrderCode'");
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tvConsignee'");
    target.tvConsignee = finder.castView(view, R.id.tv_consignee, "field 'tvConsignee'");
    view = finder.findRequiredView(source, R.id.tv_consignee_info, "field 'tvConsigneeName'");
    target.tvConsigneeName = finder.castView(view, R.id.tv_consignee_info, "field 'tvConsigneeName'");
    view = finder.findRequiredView(source, R.id.tv_cargo_info, "field 'tvCargoInfo'");
    target.tvCargoInfo = finder.castView(view, R.id.tv_cargo_info, "field 'tvCargoInfo'");
    view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'");
    target.tvCreateDate = finder.castView(view, R.id.tv_create_date, "field 'tvCreateDate'");
    // castView converts this view to the Button type of the new_release_id field. If the layout
    // holds a different view type at this id, the cast fails here.
    view = finder.findRequiredView(source, R.id.new_release_id, "field 'new_release_id'");
    target.new_release_id = finder.castView(view, R.id.new_release_id, "field 'new_release_id'");
    view = finder.findRequiredView(source, R.id.tv_consignee_address, "field 'tvConsigneeAddress'");
    target.tvConsigneeAddress = finder.castView(view, R.id.tv_consignee_address, "field 'tvConsigneeAddress'");
  }

  /**
   * Releases every reference taken in bind, so the row's views are no longer held through the
   * holder.
   */
  @Override public void unbind(T target) {
    target.tvShortOrderCode = null;
    target.tvConsignee = null;
    target.tvConsigneeName = null;
    target.tvCargoInfo = null;
    target.tvCreateDate = null;
    target.new_release_id = null;
    target.tvConsigneeAddress = null;
  }
}
