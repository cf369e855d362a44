/*
 * Wires an OnlineOrderRecordActivity to its layout. bind looks up each required view in source by
 * resource id and casts it into the matching activity field. For the clear, payment, freight and
 * submit controls it also attaches click listeners that call back into the activity. unbind later
 * nulls the same fields. bind must run before the activity touches any bound field; unbind drops
 * only the activity's references and leaves the listeners on the views.
 */
package com.sollaro.kt56.module.onlineorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;

/**
 * The type parameter lets this binder serve OnlineOrderRecordActivity or a subclass, since every
 * assignment goes through target.
 */
public class OnlineOrderRecordActivity$$ViewBinder<T extends com.sollaro.kt56.module.onlineorder.OnlineOrderRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses ButterKnife's findRequiredView, which throws with the quoted description when
   * an id is absent from source, so a layout missing any of these ids stops binding at that view.
   * castView then casts the view to the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.shortCode_1, "field 'shortCode1'");
    target.shortCode1 = finder.castView(view, R.id.shortCode_1, "field 'shortCode1'");
    view = finder.findRequiredView(source, R.id.shortCode_2, "field 'shortCode2'");
    target.shortCode2 = finder.castView(view, R.id.shortCode_2, "field 'shortCode2'");
    // One view serves both a field and a click handler, so the description names both. The
    // listener is attached before the local view is reassigned by the next lookup, and that order
    // must be kept.
    view = finder.findRequiredView(source, R.id.btn_shortCode_clear, "field 'btnShortCodeClear' and method 'shortCodeClear'");
    target.btnShortCodeClear = finder.castView(view, R.id.btn_shortCode_clear, "field 'btnShortCodeClear'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap does not call
    // shortCodeClear twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shortCodeClear();
      }
    });
    view = finder.findRequiredView(source, R.id.shortCode_3, "field 'shortCode3'");
    target.shortCode3 = finder.castView(view, R.id.shortCode_3, "field 'shortCode3'");
    view = finder.findRequiredView(source, R.id.et_station, "field 'etStation'");
    target.etStation = finder.castView(view, R.id.et_station, "field 'etStation'");
    view = finder.findRequiredView(source, R.id.et_pitStop, "field 'etPitStop'");
    target.etPitStop = finder.castView(view, R.id.et_pitStop, "field 'etPitStop'");
    view = finder.findRequiredView(source, R.id.edt_goods_name, "field 'edtGoodsName'");
    target.edtGoodsName = finder.castView(view, R.id.edt_goods_name, "field 'edtGoodsName'");
    view = finder.findRequiredView(source, R.id.edt_goods_amount, "field 'edtGoodsAmount'");
    target.edtGoodsAmount = finder.castView(view, R.id.edt_goods_amount, "field 'edtGoodsAmount'");
    view = finder.findRequiredView(source, R.id.edt_goods_volume, "field 'edtGoodsVolume'");
    target.edtGoodsVolume = finder.castView(view, R.id.edt_goods_volume, "field 'edtGoodsVolume'");
    view = finder.findRequiredView(source, R.id.edt_goods_weight, "field 'edtGoodsWeight'");
    target.edtGoodsWeight = finder.castView(view, R.id.edt_goods_weight, "field 'edtGoodsWeight'");
    view = finder.findRequiredView(source, R.id.tv_consignee_name, "field 'tv_consignee_name'");
    target.tv_consignee_name = finder.castView(view, R.id.tv_consignee_name, "field 'tv_consignee_name'");
    view = finder.findRequiredView(source, R.id.edt_consignee_phone, "field 'edtConsigneePhone'");
    target.edtConsigneePhone = finder.castView(view, R.id.edt_consignee_phone, "field 'edtConsigneePhone'");
    view = finder.findRequiredView(source, R.id.tv_shipper_name, "field 'tv_shipper_name'");
    target.tv_shipper_name = finder.castView(view, R.id.tv_shipper_name, "field 'tv_shipper_name'");
    view = finder.findRequiredView(source, R.id.edt_shipper_phone, "field 'edtShipperPhone'");
    target.edtShipperPhone = finder.castView(view, R.id.edt_shipper_phone, "field 'edtShipperPhone'");
    view = finder.findRequiredView(source, R.id.tv_freight_amount, "field 'tvFreightAmount'");
    target.tvFreightAmount = finder.castView(view, R.id.tv_freight_amount, "field 'tvFreightAmount'");
    view = finder.findRequiredView(source, R.id.edt_freight, "field 'edtFreight'");
    target.edtFreight = finder.castView(view, R.id.edt_freight, "field 'edtFreight'");
    view = finder.findRequiredView(source, R.id.edt_advance_regular, "field 'edtAdvanceRegular'");
    target.edtAdvanceRegular = finder.castView(view, R.id.edt_advance_regular, "field 'edtAdvanceRegular'");
    view = finder.findRequiredView(source, R.id.edt_advance_Informal, "field 'edtAdvanceInformal'");
    target.edtAdvanceInformal = finder.castView(view, R.id.edt_advance_Informal, "field 'edtAdvanceInformal'");
    view = finder.findRequiredView(source, R.id.edt_collection_money, "field 'edtCollectionMoney'");
    target.edtCollectionMoney = finder.castView(view, R.id.edt_collection_money, "field 'edtCollectionMoney'");
    // The field name and the id differ here (useCard against ckb_useCard), so the description
    // string uses the Java field name.
    view = finder.findRequiredView(source, R.id.ckb_useCard, "field 'useCard'");
    target.useCard = finder.castView(view, R.id.ckb_useCard, "field 'useCard'");
    view = finder.findRequiredView(source, R.id.edt_identification, "field 'edtIdentification'");
    target.edtIdentification = finder.castView(view, R.id.edt_identification, "field 'edtIdentification'");
    view = finder.findRequiredView(source, R.id.edt_accountname, "field 'edtAccountname'");
    target.edtAccountname = finder.castView(view, R.id.edt_accountname, "field 'edtAccountname'");
    view = finder.findRequiredView(source, R.id.spin_bank, "field 'spin_bank'");
    target.spin_bank = finder.castView(view, R.id.spin_bank, "field 'spin_bank'");
    view = finder.findRequiredView(source, R.id.edt_accountnumber, "field 'edtAccountnumber'");
    target.edtAccountnumber = finder.castView(view, R.id.edt_accountnumber, "field 'edtAccountnumber'");
    view = finder.findRequiredView(source, R.id.llt_bankinfo, "field 'lltBankinfo'");
    target.lltBankinfo = finder.castView(view, R.id.llt_bankinfo, "field 'lltBankinfo'");
    view = finder.findRequiredView(source, R.id.ckb_receipt, "field 'ckbReceipt'");
    target.ckbReceipt = finder.castView(view, R.id.ckb_receipt, "field 'ckbReceipt'");
    view = finder.findRequiredView(source, R.id.ckb_notice, "field 'ckbNotice'");
    target.ckbNotice = finder.castView(view, R.id.ckb_notice, "field 'ckbNotice'");
    view = finder.findRequiredView(source, R.id.ckb_doorin, "field 'ckbDoorin'");
    target.ckbDoorin = finder.castView(view, R.id.ckb_doorin, "field 'ckbDoorin'");
    view = finder.findRequiredView(source, R.id.edt_remark, "field 'edtRemark'");
    target.edtRemark = finder.castView(view, R.id.edt_remark, "field 'edtRemark'");
    // tvPayment is both a bound field and the trigger for the payment-split screen.
    view = finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'gotoFreightPaymentActivity'");
    target.tvPayment = finder.castView(view, R.id.tv_payment, "field 'tvPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFreightPaymentActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.sp_salesman, "field 'spSalesman'");
    target.spSalesman = finder.castView(view, R.id.sp_salesman, "field 'spSalesman'");
    // Field lltExcept is bound to id llt_expect, so renaming either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.llt_expect, "field 'lltExcept'");
    target.lltExcept = finder.castView(view, R.id.llt_expect, "field 'lltExcept'");
    // btn_freight and btn_submit have no fields on the activity. Only their click handlers are
    // attached, so the activity cannot reach these buttons as views.
    view = finder.findRequiredView(source, R.id.btn_freight, "method 'gotoFreightActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFreightActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Nulls each field that bind assigned, in the same order, so none of them still refers to a
   * view. The two buttons without fields need no entry, and the listeners set in bind stay on
   * their views.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.shortCode1 = null;
    target.shortCode2 = null;
    target.btnShortCodeClear = null;
    target.shortCode3 = null;
    target.etStation = null;
    target.etPitStop = null;
    target.edtGoodsName = null;
    target.edtGoodsAmount = null;
    target.edtGoodsVolume = null;
    target.edtGoodsWeight = null;
    target.tv_consignee_name = null;
    target.edtConsigneePhone = null;
    target.tv_shipper_name = null;
    target.edtShipperPhone = null;
    target.tvFreightAmount = null;
    target.edtFreight = null;
    target.edtAdvanceRegular = null;
    target.edtAdvanceInformal = null;
    target.edtCollectionMoney = null;
    target.useCard = null;
    target.edtIdentification = null;
    target.edtAccountname = null;
    target.spin_bank = null;
    target.edtAccountnumber = null;
    target.lltBankinfo = null;
    target.ckbReceipt = null;
    target.ckbNotice = null;
    target.ckbDoorin = null;
    target.edtRemark = null;
    target.tvPayment = null;
    target.spSalesman = null;
    target.lltExcept = null;
  }
}
