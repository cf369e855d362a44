/*
 * Binds the five text views of an arrival list row into an ArrivalAdapter.ViewHolder through the
 * ButterKnife finder. bind looks up each view id in the source, casts it to the field's type and
 * assigns it. unbind clears the same five fields so the holder no longer points at the row's
 * views.
 */
package com.sollaro.kt56.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollaro.kt56.R;

public class ArrivalAdapter$ViewHolder$$ViewBinder<T extends ArrivalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the row; the quoted text only names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_short_order_code, "field 'tvShortOrderCode'");
    target.tvShortOrderCode = finder.castView(view, R.id.tv_short_order_code, "field 'tvShortOrderCode'");
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tvConsignee'");
    target.tvConsignee = finder.castView(view, R.id.tv_consignee, "field 'tvConsignee'");
    // The field tvConsigneeName is filled from the tv_consignee_info id, so field and id names
    // differ here.
    view = finder.findRequiredView(source, R.id.tv_consignee_info, "field 'tvConsigneeName'");
    target.tvConsigneeName = finder.castView(view, R.id.tv_consignee_info, "field 'tvConsigneeName'");
    view = finder.findRequiredView(source, R.id.tv_cargo_info, "field 'tvCargoInfo'");
    target.tvCargoInfo = finder.castView(view, R.id.tv_cargo_info, "field 'tvCargoInfo'");
    view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'");
    target.tvCreateDate = finder.castView(view, R.id.tv_create_date, "field 'tvCreateDate'");
  }

  @Override public void unbind(T target) {
    target.tvShortOrderCode = null;
    target.tvConsignee = null;
    target.tvConsigneeName = null;
    target.tvCargoInfo = null;
    target.tvCreateDate = null;
  }
}
