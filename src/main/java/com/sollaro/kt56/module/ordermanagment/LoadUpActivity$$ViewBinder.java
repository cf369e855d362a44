/*
 * Copies the views of the loading screen's layout into the matching fields of a LoadUpActivity and
 * wires the modify label's clicks to its onViewClicked method. bind runs once per screen, each
 * lookup paired with a checked cast to the field's type; unbind clears the same sixteen fields
 * afterwards. The field list, the ids used here and the annotations on the activity's fields have
 * to change together.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;
import com.sollaro.kt56.widget.MyTitleLayout;

/**
 * Generic over T so that subclasses of LoadUpActivity can use this binder; because it writes the
 * fields directly from outside the class, they cannot be private.
 */
public class LoadUpActivity$$ViewBinder<T extends com.sollaro.kt56.module.ordermanagment.LoadUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so each id below must exist there; castView then checks that the view has the
    // field's type.
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lv_goods'");
    target.lv_goods = (ListView) finder.castView(view, R.id.lv_goods, "field 'lv_goods'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitleLayout) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_arrive, "field 'tv_arrive'");
    target.tv_arrive = (TextView) finder.castView(view, R.id.tv_arrive, "field 'tv_arrive'");
    view = finder.findRequiredView(source, R.id.tv_driver, "field 'tv_driver'");
    target.tv_driver = (TextView) finder.castView(view, R.id.tv_driver, "field 'tv_driver'");
    view = finder.findRequiredView(source, R.id.tv_car_no, "field 'tv_car_no'");
    target.tv_car_no = (TextView) finder.castView(view, R.id.tv_car_no, "field 'tv_car_no'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = (TextView) finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_load_count, "field 'tv_load_count'");
    target.tv_load_count = (TextView) finder.castView(view, R.id.tv_load_count, "field 'tv_load_count'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tv_order_count'");
    target.tv_order_count = (TextView) finder.castView(view, R.id.tv_order_count, "field 'tv_order_count'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tv_weight'");
    target.tv_weight = (TextView) finder.castView(view, R.id.tv_weight, "field 'tv_weight'");
    view = finder.findRequiredView(source, R.id.tv_volume, "field 'tv_volume'");
    target.tv_volume = (TextView) finder.castView(view, R.id.tv_volume, "field 'tv_volume'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // The description names both the field and the click method because this one view carries both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_modify, "field 'tv_modify' and method 'onViewClicked'");
    target.tv_modify = (TextView) finder.castView(view, R.id.tv_modify, "field 'tv_modify'");
    // The debouncing listener drops rapid repeated clicks, so a double tap on the modify label
    // starts onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_arrive_hint, "field 'tv_arrive_hint'");
    target.tv_arrive_hint = (TextView) finder.castView(view, R.id.tv_arrive_hint, "field 'tv_arrive_hint'");
    // The id tv_pass feeds the field tvPass, so the two names differ and a rename must be made on
    // both sides.
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'tvPass'");
    target.tvPass = (TextView) finder.castView(view, R.id.tv_pass, "field 'tvPass'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no references to the old views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.lv_goods = null;
    target.title = null;
    target.tv_arrive = null;
    target.tv_driver = null;
    target.tv_car_no = null;
    target.tv_amount = null;
    target.tv_count = null;
    target.tv_load_count = null;
    target.tv_remark = null;
    target.tv_order_count = null;
    target.tv_weight = null;
    target.tv_volume = null;
    target.tv_time = null;
    target.tv_modify = null;
    target.tv_arrive_hint = null;
    target.tvPass = null;
  }
}
