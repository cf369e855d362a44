/*
 * Connects the six view fields of FreightDetailActivity to views in its layout. bind looks up each
 * id through ButterKnife's Finder, casts the view to the field's type, and stores it on the
 * activity; unbind clears the same fields again.
 */
package com.sollaro.kt56.module.record;

import android.view.View;

import butterknife.ButterKnife;

import com.sollaro.kt56.R;

public class FreightDetailActivity$$ViewBinder<T extends com.sollaro.kt56.module.record.FreightDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // the wrong type; every lookup is required, so a layout lacking any of these ids fails the
    // whole bind.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.edt_delivery_charge, "field 'edtDeliveryCharge'");
    target.edtDeliveryCharge = finder.castView(view, R.id.edt_delivery_charge, "field 'edtDeliveryCharge'");
    view = finder.findRequiredView(source, R.id.edt_billmoney, "field 'edtBillmoney'");
    target.edtBillmoney = finder.castView(view, R.id.edt_billmoney, "field 'edtBillmoney'");
    view = finder.findRequiredView(source, R.id.edt_collection_money, "field 'edtCollectionMoney'");
    target.edtCollectionMoney = finder.castView(view, R.id.edt_collection_money, "field 'edtCollectionMoney'");
    view = finder.findRequiredView(source, R.id.edt_discounted, "field 'edtDiscounted'");
    target.edtDiscounted = finder.castView(view, R.id.edt_discounted, "field 'edtDiscounted'");
    view = finder.findRequiredView(source, R.id.edt_money_other, "field 'edtMoneyOther'");
    target.edtMoneyOther = finder.castView(view, R.id.edt_money_other, "field 'edtMoneyOther'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields set in bind; any field added there needs a matching line here.
    target.title = null;
    target.edtDeliveryCharge = null;
    target.edtBillmoney = null;
    target.edtCollectionMoney = null;
    target.edtDiscounted = null;
    target.edtMoneyOther = null;
  }
}
