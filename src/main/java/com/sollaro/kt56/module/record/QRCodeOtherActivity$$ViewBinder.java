/*
 * Wires the views of QRCodeOtherActivity's layout to its annotated fields and routes two button
 * clicks to its methods. bind looks up each view by resource id in the given source, casts it to
 * the field's declared type and assigns it, and unbind later clears the same fields. The lookups
 * here must stay in step with the activity's @Bind fields and @OnClick methods, because every
 * lookup is required.
 */
package com.sollaro.kt56.module.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;

/**
 * bind writes the activity's fields directly, so those fields must be visible to this class and
 * cannot be private.
 */
public class QRCodeOtherActivity$$ViewBinder<T extends com.sollaro.kt56.module.record.QRCodeOtherActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from source, and the quoted description
   * names the field in that error. castView then casts to the field type, so a layout widget of
   * the wrong class fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_transit_logistics, "field 'etTransitLogistics'");
    target.etTransitLogistics = finder.castView(view, R.id.et_transit_logistics, "field 'etTransitLogistics'");
    view = finder.findRequiredView(source, R.id.et_transit_park, "field 'etTransitPark'");
    target.etTransitPark = finder.castView(view, R.id.et_transit_park, "field 'etTransitPark'");
    view = finder.findRequiredView(source, R.id.et_station, "field 'etStation'");
    target.etStation = finder.castView(view, R.id.et_station, "field 'etStation'");
    view = finder.findRequiredView(source, R.id.et_pitStop, "field 'etPitStop'");
    target.etPitStop = finder.castView(view, R.id.et_pitStop, "field 'etPitStop'");
    view = finder.findRequiredView(source, R.id.edt_goods_amount, "field 'edtGoodsAmount'");
    target.edtGoodsAmount = finder.castView(view, R.id.edt_goods_amount, "field 'edtGoodsAmount'");
    view = finder.findRequiredView(source, R.id.edt_goods_weight, "field 'edtGoodsWeight'");
    target.edtGoodsWeight = finder.castView(view, R.id.edt_goods_weight, "field 'edtGoodsWeight'");
    view = finder.findRequiredView(source, R.id.et_volume, "field 'etVolume'");
    target.etVolume = finder.castView(view, R.id.et_volume, "field 'etVolume'");
    view = finder.findRequiredView(source, R.id.shortCode_1, "field 'shortCode1'");
    target.shortCode1 = finder.castView(view, R.id.shortCode_1, "field 'shortCode1'");
    view = finder.findRequiredView(source, R.id.shortCode_2, "field 'shortCode2'");
    target.shortCode2 = finder.castView(view, R.id.shortCode_2, "field 'shortCode2'");
    // This view backs both a field and a click method, so the description names both. The same
    // View reference stays in view for the listener attached next.
    view = finder.findRequiredView(source, R.id.btn_shortCode_clear, "field 'btnShortCodeClear' and method 'shortCodeClear'");
    target.btnShortCodeClear = finder.castView(view, R.id.btn_shortCode_clear, "field 'btnShortCodeClear'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap calls
    // shortCodeClear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shortCodeClear();
      }
    });
    view = finder.findRequiredView(source, R.id.shortCode_3, "field 'shortCode3'");
    target.shortCode3 = finder.castView(view, R.id.shortCode_3, "field 'shortCode3'");
    view = finder.findRequiredView(source, R.id.edt_freight, "field 'edtFreight'");
    target.edtFreight = finder.castView(view, R.id.edt_freight, "field 'edtFreight'");
    view = finder.findRequiredView(source, R.id.edt_print_number, "field 'edtPrintNumber'");
    target.edtPrintNumber = finder.castView(view, R.id.edt_print_number, "field 'edtPrintNumber'");
    view = finder.findRequiredView(source, R.id.ckb_choose_flag, "field 'ckbChooseFlag'");
    target.ckbChooseFlag = finder.castView(view, R.id.ckb_choose_flag, "field 'ckbChooseFlag'");
    view = finder.findRequiredView(source, R.id.et_pay_type, "field 'etPayType'");
    target.etPayType = finder.castView(view, R.id.et_pay_type, "field 'etPayType'");
    view = finder.findRequiredView(source, R.id.edt_remark, "field 'edtRemark'");
    target.edtRemark = finder.castView(view, R.id.edt_remark, "field 'edtRemark'");
    view = finder.findRequiredView(source, R.id.btn_print_order, "field 'btnPrintOrder' and method 'onViewClicked'");
    target.btnPrintOrder = finder.castView(view, R.id.btn_print_order, "field 'btnPrintOrder'");
    // The print button gets the same debouncing. Each accepted tap calls onViewClicked, which
    // validates the form and submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.sv_scrollView, "field 'svScrollView'");
    target.svScrollView = finder.castView(view, R.id.sv_scrollView, "field 'svScrollView'");
    view = finder.findRequiredView(source, R.id.activity_root, "field 'activityRoot'");
    target.activityRoot = finder.castView(view, R.id.activity_root, "field 'activityRoot'");
    view = finder.findRequiredView(source, R.id.ed_transit, "field 'edTransit'");
    target.edTransit = finder.castView(view, R.id.ed_transit, "field 'edTransit'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   * Call this once the views are no longer needed, so the activity stops holding them.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.etTransitLogistics = null;
    target.etTransitPark = null;
    target.etStation = null;
    target.etPitStop = null;
    target.edtGoodsAmount = null;
    target.edtGoodsWeight = null;
    target.etVolume = null;
    target.shortCode1 = null;
    target.shortCode2 = null;
    target.btnShortCodeClear = null;
    target.shortCode3 = null;
    target.edtFreight = null;
    target.edtPrintNumber = null;
    target.ckbChooseFlag = null;
    target.etPayType = null;
    target.edtRemark = null;
    target.btnPrintOrder = null;
    target.svScrollView = null;
    target.activityRoot = null;
    target.edTransit = null;
  }
}
