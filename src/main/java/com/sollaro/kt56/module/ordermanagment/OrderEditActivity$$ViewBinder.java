/*
 * Connects the edit-order screen's widgets to the activity's fields and click methods. bind looks
 * up every required view by resource id in the source it is given, casts it to the type the field
 * declares, and stores it on the target. For four ids it also attaches a debounced listener that
 * calls the matching target method. unbind nulls the same fields afterwards. bind has to run
 * before the activity reads any of these fields, and because every lookup is required, a layout
 * without one of the ids stops bind with an error naming the field or method.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.sollaro.kt56.widget.nicespinner.NiceSpinner;

/**
 * T is bounded by OrderEditActivity so bind and unbind can write its fields directly; those fields
 * are package-private, which only works because this binder sits in the same package as the
 * activity.
 */
public class OrderEditActivity$$ViewBinder<T extends com.sollaro.kt56.module.ordermanagment.OrderEditActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife.bind(this) in onCreate passes the activity as both target and source, so each
     * lookup searches the activity's content view. Lookups run one after another in a fixed order,
     * and the first missing or mistyped view throws and aborts the rest, leaving every later field
     * unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder,
                     final T target,
                     Object source) {
        // One local is reused for every lookup; each setOnClickListener call must stay directly
        // after its own lookup, because the next assignment replaces view with a different widget.
        View view;
        // The description text is used only to build the error message when the id is absent, so
        // it names both the field and the method tied to this id.
        view = (View) finder.findRequiredView(source, R.id.btn_submit,
                "field 'btnSubmit' and method 'submit'");
        target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit,
                "field 'btnSubmit'");
        // DebouncingOnClickListener ignores further clicks until a re-enable task it posts to the
        // main thread has run, so a quick double tap does not start two saves. The gate is shared
        // by all these handlers, so a tap on another bound view in that same instant is dropped
        // too.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards straight to the activity's submit; any fee check happens inside submit,
                // not in the listener.
                target.submit();
            }
        } );
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (MyTitleLayout) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.shortCode_1, "field 'shortCode1'");
        target.shortCode1 = (EditText) finder.castView(view, R.id.shortCode_1, "field 'shortCode1'");
        view = (View) finder.findRequiredView(source, R.id.shortCode_2, "field 'shortCode2'");
        target.shortCode2 = (EditText) finder.castView(view, R.id.shortCode_2, "field 'shortCode2'");
        view = (View) finder.findRequiredView(source, R.id.btn_shortCode_clear,
                "field 'btnShortCodeClear' and method 'shortCodeClear'");
        target.btnShortCodeClear = (Button) finder.castView(view, R.id.btn_shortCode_clear,
                "field 'btnShortCodeClear'");
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shortCodeClear();
            }
        } );
        view = (View) finder.findRequiredView(source, R.id.shortCode_3, "field 'shortCode3'");
        target.shortCode3 = (EditText) finder.castView(view, R.id.shortCode_3, "field 'shortCode3'");
        view = (View) finder.findRequiredView(source, R.id.et_station, "field 'etStation'");
        target.etStation = (EditText) finder.castView(view, R.id.et_station, "field 'etStation'");
        view = (View) finder.findRequiredView(source, R.id.et_pitStop, "field 'etPitStop'");
        // Cast to NiceSpinner rather than EditText; castView throws if the layout places a
        // different widget type under this id, so the layout and the field type must change
        // together.
        target.etPitStop = (NiceSpinner) finder.castView(view, R.id.et_pitStop, "field 'etPitStop'");
        view = (View) finder.findRequiredView(source, R.id.edt_goods_name, "field 'edtGoodsName'");
        target.edtGoodsName = (EditText) finder.castView(view, R.id.edt_goods_name,
                "field 'edtGoodsName'");
        view = (View) finder.findRequiredView(source, R.id.edt_goods_amount,
                "field 'edtGoodsAmount'");
        target.edtGoodsAmount = (EditText) finder.castView(view, R.id.edt_goods_amount,
                "field 'edtGoodsAmount'");
        view = (View) finder.findRequiredView(source, R.id.edt_goods_volume,
                "field 'edtGoodsVolume'");
        target.edtGoodsVolume = (EditText) finder.castView(view, R.id.edt_goods_volume,
                "field 'edtGoodsVolume'");
        view = (View) finder.findRequiredView(source, R.id.edt_goods_weight,
                "field 'edtGoodsWeight'");
        target.edtGoodsWeight = (EditText) finder.castView(view, R.id.edt_goods_weight,
                "field 'edtGoodsWeight'");
        view = (View) finder.findRequiredView(source, R.id.tv_consignee_name,
                "field 'tv_consignee_name'");
        // Cast to EditText, as the activity declares tv_consignee_name; the same holds for
        // tv_shipper_name and tv_consignee_dizhi below.
        target.tv_consignee_name = (EditText) finder.castView(view, R.id.tv_consignee_name,
                "field 'tv_consignee_name'");
        view = (View) finder.findRequiredView(source, R.id.edt_consignee_phone,
                "field 'edtConsigneePhone'");
        target.edtConsigneePhone = (EditText) finder.castView(view, R.id.edt_consignee_phone,
                "field 'edtConsigneePhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_shipper_name,
                "field 'tv_shipper_name'");
        target.tv_shipper_name = (EditText) finder.castView(view, R.id.tv_shipper_name,
                "field 'tv_shipper_name'");
        view = (View) finder.findRequiredView(source, R.id.edt_shipper_phone,
                "field 'edtShipperPhone'");
        target.edtShipperPhone = (EditText) finder.castView(view, R.id.edt_shipper_phone,
                "field 'edtShipperPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_freight_amount,
                "field 'tvFreightAmount'");
        target.tvFreightAmount = (TextView) finder.castView(view, R.id.tv_freight_amount,
                "field 'tvFreightAmount'");
        view = (View) finder.findRequiredView(source, R.id.edt_freight, "field 'edtFreight'");
        target.edtFreight = (EditText) finder.castView(view, R.id.edt_freight, "field 'edtFreight'");
        view = (View) finder.findRequiredView(source, R.id.edt_advance_regular,
                "field 'edtAdvanceRegular'");
        target.edtAdvanceRegular = (EditText) finder.castView(view, R.id.edt_advance_regular,
                "field 'edtAdvanceRegular'");
        view = (View) finder.findRequiredView(source, R.id.edt_advance_Informal,
                "field 'edtAdvanceInformal'");
        target.edtAdvanceInformal = (EditText) finder.castView(view, R.id.edt_advance_Informal,
                "field 'edtAdvanceInformal'");
        view = (View) finder.findRequiredView(source, R.id.edt_collection_money,
                "field 'edtCollectionMoney'");
        target.edtCollectionMoney = (EditText) finder.castView(view, R.id.edt_collection_money,
                "field 'edtCollectionMoney'");
        view = (View) finder.findRequiredView(source, R.id.ckb_useCard, "field 'useCard'");
        // The error text names the field useCard, not the ckb_useCard id, so a failure report
        // points to the Java field.
        target.useCard = (CheckBox) finder.castView(view, R.id.ckb_useCard, "field 'useCard'");
        view = (View) finder.findRequiredView(source, R.id.edt_identification,
                "field 'edtIdentification'");
        target.edtIdentification = (EditText) finder.castView(view, R.id.edt_identification,
                "field 'edtIdentification'");
        view = (View) finder.findRequiredView(source, R.id.edt_accountname,
                "field 'edtAccountname'");
        target.edtAccountname = (EditText) finder.castView(view, R.id.edt_accountname,
                "field 'edtAccountname'");
        view = (View) finder.findRequiredView(source, R.id.edt_bank, "field 'edtBank'");
        target.edtBank = (EditText) finder.castView(view, R.id.edt_bank, "field 'edtBank'");
        view = (View) finder.findRequiredView(source, R.id.edt_accountnumber,
                "field 'edtAccountnumber'");
        target.edtAccountnumber = (EditText) finder.castView(view, R.id.edt_accountnumber,
                "field 'edtAccountnumber'");
        view = (View) finder.findRequiredView(source, R.id.llt_bankinfo, "field 'lltBankinfo'");
        target.lltBankinfo = (LinearLayout) finder.castView(view, R.id.llt_bankinfo, "field 'lltBankinfo'");
        view = (View) finder.findRequiredView(source, R.id.ckb_receipt, "field 'ckbReceipt'");
        target.ckbReceipt = (CheckBox) finder.castView(view, R.id.ckb_receipt, "field 'ckbReceipt'");
        view = (View) finder.findRequiredView(source, R.id.ckb_notice, "field 'ckbNotice'");
        target.ckbNotice = (CheckBox) finder.castView(view, R.id.ckb_notice, "field 'ckbNotice'");
        view = (View) finder.findRequiredView(source, R.id.ckb_doorin, "field 'ckbDoorin'");
        target.ckbDoorin = (CheckBox) finder.castView(view, R.id.ckb_doorin, "field 'ckbDoorin'");
        view = (View) finder.findRequiredView(source, R.id.edt_remark, "field 'edtRemark'");
        target.edtRemark = (EditText) finder.castView(view, R.id.edt_remark, "field 'edtRemark'");
        view = (View) finder.findRequiredView(source, R.id.tv_payment,
                "field 'tvPayment' and method 'gotoFreightPaymentActivity'");
        target.tvPayment = (TextView) finder.castView(view, R.id.tv_payment, "field 'tvPayment'");
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoFreightPaymentActivity();
            }
        } );
        view = (View) finder.findRequiredView(source, R.id.sp_salesman, "field 'spSalesman'");
        target.spSalesman = (NiceSpinner) finder.castView(view, R.id.sp_salesman, "field 'spSalesman'");
        view = (View) finder.findRequiredView(source, R.id.llt_expect, "field 'lltExcept'");
        // The id llt_expect is stored in the field lltExcept; renaming either side needs this line
        // and the matching line in unbind to follow.
        target.lltExcept = (LinearLayout) finder.castView(view, R.id.llt_expect, "field 'lltExcept'");
        view = (View) finder.findRequiredView(source, R.id.tv_consignee_dizhi,
                "field 'tv_consignee_dizhi'");
        target.tv_consignee_dizhi = (EditText) finder.castView(view, R.id.tv_consignee_dizhi,
                "field 'tv_consignee_dizhi'");
        view = (View) finder.findRequiredView(source, R.id.fa_idcard, "field 'fa_idcard'");
        target.fa_idcard = (EditText) finder.castView(view, R.id.fa_idcard, "field 'fa_idcard'");
        view = (View) finder.findRequiredView(source, R.id.fa_idname, "field 'fa_idname'");
        target.fa_idname = (EditText) finder.castView(view, R.id.fa_idname, "field 'fa_idname'");
        // btn_freight has no field, only a click handler, so the view is found just to attach the
        // listener and unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.btn_freight, "method 'gotoFreightActivity'");
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoFreightActivity();
            }
        } );
    }

    /**
     * Nulls, in the same order, each field bind assigned, so the activity stops referring to the
     * views once it is unbound. Any activity code that touches these fields after unbind meets
     * null, so such code must run only while the target is bound.
     */
    @Override
    public void unbind(T target) {
        // Listeners set in bind are not removed here; they stay on the views and keep their
        // reference to the target.
        target.btnSubmit = null;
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
        target.edtBank = null;
        target.edtAccountnumber = null;
        target.lltBankinfo = null;
        target.ckbReceipt = null;
        target.ckbNotice = null;
        target.ckbDoorin = null;
        target.edtRemark = null;
        target.tvPayment = null;
        target.spSalesman = null;
        target.lltExcept = null;
        target.tv_consignee_dizhi = null;
        target.fa_idcard = null;
        target.fa_idname = null;
    }
}
