/*
 * Connects the views of ArrivalDetailActivtiy's layout to its fields and click handlers for
 * ButterKnife. bind looks up each view id in the source, casts it into the matching field, and
 * attaches debounced click listeners that call sendAucode, print_rego_release and btn_release on
 * the target. unbind clears the same seventeen fields that bind fills.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;

public class ArrivalDetailActivtiy$$ViewBinder<T extends com.sollaro.kt56.module.ordermanagment.ArrivalDetailActivtiy> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when the id is absent from the layout, so
   * each field here must have a matching view in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_conaddress, "field 'tvConaddress'");
    target.tvConaddress = finder.castView(view, R.id.tv_conaddress, "field 'tvConaddress'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.llt_arrival, "field 'lltArrival'");
    target.lltArrival = finder.castView(view, R.id.llt_arrival, "field 'lltArrival'");
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.btn_sendCode, "field 'btn_sendCode' and method 'sendAucode'");
    target.btn_sendCode = finder.castView(view, R.id.btn_sendCode, "field 'btn_sendCode'");
    // The debouncing listener drops a quick repeat tap, so one tap sends one code request rather
    // than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendAucode();
      }
    });
    view = finder.findRequiredView(source, R.id.edt_auCode, "field 'edt_auCode'");
    target.edt_auCode = finder.castView(view, R.id.edt_auCode, "field 'edt_auCode'");
    view = finder.findRequiredView(source, R.id.btn_print, "field 'btn_print' and method 'print_rego_release'");
    target.btn_print = finder.castView(view, R.id.btn_print, "field 'btn_print'");
    // Print taps are also debounced; print_rego_release keeps its own busy flag for taps that come
    // after the debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.print_rego_release();
      }
    });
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
    view = finder.findRequiredView(source, R.id.llt_collection, "field 'llt_collection'");
    target.llt_collection = finder.castView(view, R.id.llt_collection, "field 'llt_collection'");
    // btn_release is bound only for its click and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_release, "method 'btn_release'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn_release();
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.tvCargoCode = null;
    target.tvCargoInfo = null;
    target.tvConsignee = null;
    target.tvShipper = null;
    target.tvConaddress = null;
    target.tvDate = null;
    target.lltArrival = null;
    target.btn_sendCode = null;
    target.edt_auCode = null;
    target.btn_print = null;
    target.tvCollectionMoney = null;
    target.tvAccountName = null;
    target.tvBank = null;
    target.tvAccountNumber = null;
    target.lltBankInfo = null;
    target.llt_collection = null;
  }
}
