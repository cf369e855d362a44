/*
 * Connects an OrderScreening screen to its layout: bind looks up each required view by id, casts
 * it to the field's declared type and stores it on the target, and attaches click handlers that
 * forward to the target's selectDate and submit. unbind clears the view fields again so the
 * activity stops holding them, while the click listeners stay attached to the views. bind must run
 * after the layout has been set, because every lookup here is required.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;
import com.sollaro.kt56.widget.nicespinner.NiceSpinner;

public class OrderScreening$$ViewBinder<T extends OrderScreening> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails with the quoted description when the id is absent from
    // the layout, so a missing view shows up at bind time instead of as a later null field.
    view = finder.findRequiredView(source, R.id.edt_consignee_name, "field 'edt_consignee_name'");
    target.edt_consignee_name = finder.castView(view, R.id.edt_consignee_name, "field 'edt_consignee_name'");
    view = finder.findRequiredView(source, R.id.edt_consignee_phone, "field 'edt_consignee_phone'");
    target.edt_consignee_phone = finder.castView(view, R.id.edt_consignee_phone, "field 'edt_consignee_phone'");
    view = finder.findRequiredView(source, R.id.tv_shipper_name, "field 'tv_shipper_name'");
    target.tv_shipper_name = finder.castView(view, R.id.tv_shipper_name, "field 'tv_shipper_name'");
    view = finder.findRequiredView(source, R.id.edt_shipper_phone, "field 'edt_shipper_phone'");
    target.edt_shipper_phone = finder.castView(view, R.id.edt_shipper_phone, "field 'edt_shipper_phone'");
    view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tv_create_date' and method 'selectDate'");
    target.tv_create_date = finder.castView(view, R.id.tv_create_date, "field 'tv_create_date'");
    // The debouncing listener ignores further taps until the pending one has been handled, so a
    // quick double tap opens the date picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectDate();
      }
    });
    view = finder.findRequiredView(source, R.id.tifu_c, "field 'tifu_c'");
    target.tifu_c = finder.castView(view, R.id.tifu_c, "field 'tifu_c'");
    view = finder.findRequiredView(source, R.id.xianfu_c, "field 'xianfu_c'");
    target.xianfu_c = finder.castView(view, R.id.xianfu_c, "field 'xianfu_c'");
    view = finder.findRequiredView(source, R.id.spiner_choose_status, "field 'spinerChooseStatus'");
    target.spinerChooseStatus = finder.castView(view, R.id.spiner_choose_status, "field 'spinerChooseStatus'");
    // The submit button is bound only for its click and has no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edt_consignee_name = null;
    target.edt_consignee_phone = null;
    target.tv_shipper_name = null;
    target.edt_shipper_phone = null;
    target.tv_create_date = null;
    target.tifu_c = null;
    target.xianfu_c = null;
    target.spinerChooseStatus = null;
  }
}
