/*
 * Connects the views of the order detail screen to the fields of OrderDetaiNew1Activity, and wires
 * its edit, delete and label buttons to activity methods. bind runs after the layout is inflated.
 * It fills every field by looking up a required view by id and casting it to the field's type. It
 * also gives the three buttons click listeners that call editOrder, del and printLable on the
 * target. unbind later sets the same fields back to null. Because the binder writes the target's
 * fields directly, those fields must stay non-private and the binder must stay in the activity's
 * package.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;
import com.sollaro.kt56.widget.MyTitleLayout;

/**
 * The type parameter lets the same binder set fields on the activity or on any subclass of it.
 * ButterKnife locates this class from the activity's class name plus the $$ViewBinder suffix.
 */
public class OrderDetaiNew1Activity$$ViewBinder<T extends com.sollaro.kt56.module.ordermanagment.OrderDetaiNew1Activity> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the object the finder searches, such as the activity itself. The finder hides
   * whether the lookup goes through an Activity or a View. Every id below must exist in the
   * inflated layout, or binding fails at the first missing one.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each button's listener can be attached to the view
    // that was just found.
    View view;
    // findRequiredView throws when no view has this id, and the quoted description goes into that
    // error. castView then casts the view to the field's declared type and reports the same
    // description if the layout holds a view of another class.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_cargo_code, "field 'tvCargoCode'");
    target.tvCargoCode = finder.castView(view, R.id.tv_cargo_code, "field 'tvCargoCode'");
    view = finder.findRequiredView(source, R.id.tv_cargo_info, "field 'tvCargoInfo'");
    target.tvCargoInfo = finder.castView(view, R.id.tv_cargo_info, "field 'tvCargoInfo'");
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tvConsignee'");
    target.tvConsignee = finder.castView(view, R.id.tv_consignee, "field 'tvConsignee'");
    view = finder.findRequiredView(source, R.id.tv_shipper, "field 'tvShipper'");
    target.tvShipper = finder.castView(view, R.id.tv_shipper, "field 'tvShipper'");
    view = finder.findRequiredView(source, R.id.tv_freight_amount, "field 'tvFreightAmount'");
    target.tvFreightAmount = finder.castView(view, R.id.tv_freight_amount, "field 'tvFreightAmount'");
    view = finder.findRequiredView(source, R.id.tv_freight_fee, "field 'tvFreightFee'");
    target.tvFreightFee = finder.castView(view, R.id.tv_freight_fee, "field 'tvFreightFee'");
    view = finder.findRequiredView(source, R.id.tv_delivery_charge, "field 'tvDeliveryCharge'");
    target.tvDeliveryCharge = finder.castView(view, R.id.tv_delivery_charge, "field 'tvDeliveryCharge'");
    view = finder.findRequiredView(source, R.id.tv_bill_money, "field 'tvBillMoney'");
    target.tvBillMoney = finder.castView(view, R.id.tv_bill_money, "field 'tvBillMoney'");
    view = finder.findRequiredView(source, R.id.tv_discounted_money, "field 'tvDiscountedMoney'");
    target.tvDiscountedMoney = finder.castView(view, R.id.tv_discounted_money, "field 'tvDiscountedMoney'");
    view = finder.findRequiredView(source, R.id.tv_discounted, "field 'tvDiscounted'");
    target.tvDiscounted = finder.castView(view, R.id.tv_discounted, "field 'tvDiscounted'");
    view = finder.findRequiredView(source, R.id.tv_money_other, "field 'tvMoneyOther'");
    target.tvMoneyOther = finder.castView(view, R.id.tv_money_other, "field 'tvMoneyOther'");
    view = finder.findRequiredView(source, R.id.tv_onget, "field 'tvOnget'");
    target.tvOnget = finder.castView(view, R.id.tv_onget, "field 'tvOnget'");
    view = finder.findRequiredView(source, R.id.tv_cash, "field 'tvCash'");
    target.tvCash = finder.castView(view, R.id.tv_cash, "field 'tvCash'");
    view = finder.findRequiredView(source, R.id.tv_onback, "field 'tvOnback'");
    target.tvOnback = finder.castView(view, R.id.tv_onback, "field 'tvOnback'");
    view = finder.findRequiredView(source, R.id.tv_deduct, "field 'tvDeduct'");
    target.tvDeduct = finder.castView(view, R.id.tv_deduct, "field 'tvDeduct'");
    view = finder.findRequiredView(source, R.id.tv_advance_regular, "field 'tvAdvanceRegular'");
    target.tvAdvanceRegular = finder.castView(view, R.id.tv_advance_regular, "field 'tvAdvanceRegular'");
    view = finder.findRequiredView(source, R.id.tv_advance_Informal, "field 'tvAdvanceInformal'");
    target.tvAdvanceInformal = finder.castView(view, R.id.tv_advance_Informal, "field 'tvAdvanceInformal'");
    view = finder.findRequiredView(source, R.id.tv_collection_money, "field 'tvCollectionMoney'");
    target.tvCollectionMoney = finder.castView(view, R.id.tv_collection_money, "field 'tvCollectionMoney'");
    view = finder.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName'");
    target.tvAccountName = finder.castView(view, R.id.tv_account_name, "field 'tvAccountName'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.tv_account_number, "field 'tvAccountNumber'");
    target.tvAccountNumber = finder.castView(view, R.id.tv_account_number, "field 'tvAccountNumber'");
    view = finder.findRequiredView(source, R.id.llt_bank_info, "field 'lltBankInfo'");
    target.lltBankInfo = finder.castView(view, R.id.llt_bank_info, "field 'lltBankInfo'");
    view = finder.findRequiredView(source, R.id.tv_receipt, "field 'tvReceipt'");
    target.tvReceipt = finder.castView(view, R.id.tv_receipt, "field 'tvReceipt'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.tv_doorin, "field 'tvDoorin'");
    target.tvDoorin = finder.castView(view, R.id.tv_doorin, "field 'tvDoorin'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_cargo_status, "field 'tvCargoStatus'");
    target.tvCargoStatus = finder.castView(view, R.id.tv_cargo_status, "field 'tvCargoStatus'");
    view = finder.findRequiredView(source, R.id.tv_consignee_area, "field 'tvConsigneeArea'");
    target.tvConsigneeArea = finder.castView(view, R.id.tv_consignee_area, "field 'tvConsigneeArea'");
    // The description names both the field and the click method, so a missing button is reported
    // against both bindings.
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'editOrder'");
    target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
    // The listener goes on the found view, not on the field, and calls editOrder on the target
    // captured when bind ran. The debouncing base class ignores a further click until the one
    // being handled has been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.llt_cz, "field 'lltCZ'");
    target.lltCZ = finder.castView(view, R.id.llt_cz, "field 'lltCZ'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.btn_del, "field 'btn_del' and method 'del'");
    target.btn_del = finder.castView(view, R.id.btn_del, "field 'btn_del'");
    // Same pattern as the edit button: a click reaches del on the target, which opens the
    // confirmation dialog for voiding the order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_print_lable, "field 'btnPrintLable' and method 'printLable'");
    target.btnPrintLable = finder.castView(view, R.id.btn_print_lable, "field 'btnPrintLable'");
    // A click reaches printLable, which opens the print-count dialog that starts the label print
    // flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printLable();
      }
    });
  }

  /**
   * Undoes bind by clearing each field, so the views are no longer reachable through the activity.
   * Only the fields are cleared; the click listeners stay set on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.tvCargoCode = null;
    target.tvCargoInfo = null;
    target.tvConsignee = null;
    target.tvShipper = null;
    target.tvFreightAmount = null;
    target.tvFreightFee = null;
    target.tvDeliveryCharge = null;
    target.tvBillMoney = null;
    target.tvDiscountedMoney = null;
    target.tvDiscounted = null;
    target.tvMoneyOther = null;
    target.tvOnget = null;
    target.tvCash = null;
    target.tvOnback = null;
    target.tvDeduct = null;
    target.tvAdvanceRegular = null;
    target.tvAdvanceInformal = null;
    target.tvCollectionMoney = null;
    target.tvAccountName = null;
    target.tvBank = null;
    target.tvAccountNumber = null;
    target.lltBankInfo = null;
    target.tvReceipt = null;
    target.tvNotice = null;
    target.tvDoorin = null;
    target.tvRemark = null;
    target.tvCargoStatus = null;
    target.tvConsigneeArea = null;
    target.btnEdit = null;
    target.lltCZ = null;
    target.tvDate = null;
    target.btn_del = null;
    target.btnPrintLable = null;
  }
}
