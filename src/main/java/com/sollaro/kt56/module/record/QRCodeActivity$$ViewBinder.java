/*
 * Binds the views of QRCodeActivity for ButterKnife. bind looks up each view by resource id in the
 * given source, casts it to the field's type and stores it on the activity. It also attaches two
 * debounced click listeners, which call shortCodeClear and submit. unbind sets the same fields
 * back to null, so it belongs after bind, and the activity must not use those fields once it has
 * run.
 */
package com.sollaro.kt56.module.record;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.sollaro.kt56.widget.dropedittext.DropEditText;
import com.sollaro.kt56.widget.nicespinner.NiceSpinner;

/***自動实现findviewbylist****/
public class QRCodeActivity$$ViewBinder<T extends QRCodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through the Finder, so the same code serves whatever source object holds the
   * views. Each description string is what ButterKnife reports if that required view is absent
   * from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The clear button is the only view that gets both a field and a click listener.
    view = finder.findRequiredView(source, R.id.btn_shortCode_clear, "field 'btnShortCodeClear' and method 'shortCodeClear'");
    target.btnShortCodeClear = finder.castView(view, R.id.btn_shortCode_clear, "field 'btnShortCodeClear'");
    // The listener captures target, so it keeps calling into the activity for as long as the view
    // holds it. DebouncingOnClickListener drops repeat clicks that arrive before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shortCodeClear();
      }
    });
    // The remaining lookups only fill fields, in the same order as the fields are declared on the
    // activity.
    view = finder.findRequiredView(source, R.id.edt_freight, "field 'edtFreight'");
    target.edtFreight = finder.castView(view, R.id.edt_freight, "field 'edtFreight'");
    view = finder.findRequiredView(source, R.id.edt_print_number, "field 'edtPrintNumber'");
    target.edtPrintNumber = finder.castView(view, R.id.edt_print_number, "field 'edtPrintNumber'");
    view = finder.findRequiredView(source, R.id.ckb_choose_flag, "field 'ckbChooseFlag'");
    target.ckbChooseFlag = finder.castView(view, R.id.ckb_choose_flag, "field 'ckbChooseFlag'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_station, "field 'etStation'");
    target.etStation = finder.castView(view, R.id.et_station, "field 'etStation'");
    view = finder.findRequiredView(source, R.id.et_mudidi, "field 'et_mudidi'");
    target.et_mudidi = finder.castView(view, R.id.et_mudidi, "field 'et_mudidi'");
    view = finder.findRequiredView(source, R.id.et_pitStop, "field 'etPitStop'");
    target.etPitStop = finder.castView(view, R.id.et_pitStop, "field 'etPitStop'");
    view = finder.findRequiredView(source, R.id.edt_goods_amount, "field 'edtGoodsAmount'");
    target.edtGoodsAmount = finder.castView(view, R.id.edt_goods_amount, "field 'edtGoodsAmount'");
    view = finder.findRequiredView(source, R.id.edt_goods_weight, "field 'edt_goods_weight'");
    target.edt_goods_weight = finder.castView(view, R.id.edt_goods_weight, "field 'edt_goods_weight'");
    view = finder.findRequiredView(source, R.id.et_volume, "field 'et_volume'");
    target.et_volume = finder.castView(view, R.id.et_volume, "field 'et_volume'");
    view = finder.findRequiredView(source, R.id.shortCode_1, "field 'shortCode1'");
    target.shortCode1 = finder.castView(view, R.id.shortCode_1, "field 'shortCode1'");
    view = finder.findRequiredView(source, R.id.shortCode_2, "field 'shortCode2'");
    target.shortCode2 = finder.castView(view, R.id.shortCode_2, "field 'shortCode2'");
    view = finder.findRequiredView(source, R.id.shortCode_3, "field 'shortCode3'");
    target.shortCode3 = finder.castView(view, R.id.shortCode_3, "field 'shortCode3'");
    view = finder.findRequiredView(source, R.id.edt_remark, "field 'edtRemark'");
    target.edtRemark = finder.castView(view, R.id.edt_remark, "field 'edtRemark'");
    // The print button is looked up only to attach the submit listener. It has no field, which is
    // why unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.btn_print_order, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Only the fields are reset. The click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.btnShortCodeClear = null;
    target.edtFreight = null;
    target.edtPrintNumber = null;
    target.ckbChooseFlag = null;
    target.title = null;
    target.etStation = null;
    target.et_mudidi = null;
    target.etPitStop = null;
    target.edtGoodsAmount = null;
    target.edt_goods_weight = null;
    target.et_volume = null;
    target.shortCode1 = null;
    target.shortCode2 = null;
    target.shortCode3 = null;
    target.edtRemark = null;
  }
}
