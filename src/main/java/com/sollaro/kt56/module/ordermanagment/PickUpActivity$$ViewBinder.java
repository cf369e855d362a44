/*
 * Connects the view fields of PickUpActivity to the views of its inflated layout, and clears them
 * again. bind looks up each of fifteen ids through the ButterKnife Finder and casts each result
 * into the matching field on the target. unbind sets the same fifteen fields to null. The two
 * methods must stay in step, so a field added to one also belongs in the other.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.view.View;

import butterknife.ButterKnife;

import com.sollaro.kt56.R;

/**
 * The type bound lets bind write the package-private fields of PickUpActivity directly, which
 * works because this binder sits in the same package.
 */
public class PickUpActivity$$ViewBinder<T extends com.sollaro.kt56.module.ordermanagment.PickUpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws instead of returning null when source lacks an id, so a layout missing
   * any of these ids fails here at bind time. The quoted description names the field in that
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lv_goods'");
    // castView casts the found view to the declared type of the field, for example ListView here
    // and MyTitleLayout for title.
    target.lv_goods = finder.castView(view, R.id.lv_goods, "field 'lv_goods'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_arrive, "field 'tv_arrive'");
    target.tv_arrive = finder.castView(view, R.id.tv_arrive, "field 'tv_arrive'");
    view = finder.findRequiredView(source, R.id.tv_driver, "field 'tv_driver'");
    target.tv_driver = finder.castView(view, R.id.tv_driver, "field 'tv_driver'");
    view = finder.findRequiredView(source, R.id.tv_car_no, "field 'tv_car_no'");
    target.tv_car_no = finder.castView(view, R.id.tv_car_no, "field 'tv_car_no'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tv_order_count'");
    target.tv_order_count = finder.castView(view, R.id.tv_order_count, "field 'tv_order_count'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tv_weight'");
    target.tv_weight = finder.castView(view, R.id.tv_weight, "field 'tv_weight'");
    view = finder.findRequiredView(source, R.id.tv_volume, "field 'tv_volume'");
    target.tv_volume = finder.castView(view, R.id.tv_volume, "field 'tv_volume'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // ll_time is the one container among these fields. PickUpActivity hides it right after
    // binding.
    view = finder.findRequiredView(source, R.id.ll_time, "field 'll_time'");
    target.ll_time = finder.castView(view, R.id.ll_time, "field 'll_time'");
    view = finder.findRequiredView(source, R.id.tv_arrive_hint, "field 'tv_arrive_hint'");
    target.tv_arrive_hint = finder.castView(view, R.id.tv_arrive_hint, "field 'tv_arrive_hint'");
    view = finder.findRequiredView(source, R.id.tv_load_count, "field 'tv_load_count'");
    target.tv_load_count = finder.castView(view, R.id.tv_load_count, "field 'tv_load_count'");
  }

  /**
   * unbind only drops the view references so the target stops holding views after teardown. It
   * leaves every other field of the target as it was.
   */
  @Override public void unbind(T target) {
    target.lv_goods = null;
    target.title = null;
    target.tv_arrive = null;
    target.tv_driver = null;
    target.tv_car_no = null;
    target.tv_amount = null;
    target.tv_count = null;
    target.tv_remark = null;
    target.tv_order_count = null;
    target.tv_weight = null;
    target.tv_volume = null;
    target.tv_time = null;
    target.ll_time = null;
    target.tv_arrive_hint = null;
    target.tv_load_count = null;
  }
}
