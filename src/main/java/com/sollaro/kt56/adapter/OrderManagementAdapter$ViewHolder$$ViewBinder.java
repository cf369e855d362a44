/*
 * Connects each TextView field of an order-management row holder to its view in the row, and later
 * releases those references. bind looks up each id under the source view through the finder, then
 * casts the view to the field's type. The finder's required lookup throws if an id is absent from
 * the layout. unbind nulls the same eight fields, so the holder no longer references the row's
 * views.
 */
package com.sollaro.kt56.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollaro.kt56.R;

public class OrderManagementAdapter$ViewHolder$$ViewBinder<T extends OrderManagementAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the target field, so a lookup or cast failure reports which
   * field could not be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_instead, "field 'textInstead'");
    target.textInstead = finder.castView(view, R.id.text_instead, "field 'textInstead'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.tv_short_order_code, "field 'tvShortOrderCode'");
    target.tvShortOrderCode = finder.castView(view, R.id.tv_short_order_code, "field 'tvShortOrderCode'");
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tvConsignee'");
    target.tvConsignee = finder.castView(view, R.id.tv_consignee, "field 'tvConsignee'");
    // The field and id names differ here: tvConsigneeName reads id tv_consignee_info, the view the
    // adapter fills with name and phone.
    view = finder.findRequiredView(source, R.id.tv_consignee_info, "field 'tvConsigneeName'");
    target.tvConsigneeName = finder.castView(view, R.id.tv_consignee_info, "field 'tvConsigneeName'");
    view = finder.findRequiredView(source, R.id.tv_cargo_info, "field 'tvCargoInfo'");
    target.tvCargoInfo = finder.castView(view, R.id.tv_cargo_info, "field 'tvCargoInfo'");
    view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'");
    target.tvCreateDate = finder.castView(view, R.id.tv_create_date, "field 'tvCreateDate'");
    view = finder.findRequiredView(source, R.id.tv_consignee_address, "field 'tvConsigneeAddress'");
    target.tvConsigneeAddress = finder.castView(view, R.id.tv_consignee_address, "field 'tvConsigneeAddress'");
  }

  /**
   * Clears every field set in bind. After this the holder's views are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.textInstead = null;
    target.textStatus = null;
    target.tvShortOrderCode = null;
    target.tvConsignee = null;
    target.tvConsigneeName = null;
    target.tvCargoInfo = null;
    target.tvCreateDate = null;
    target.tvConsigneeAddress = null;
  }
}
