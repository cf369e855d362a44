/*
 * Binds the device list screen's views to a PrinterConnectActivity target: the device list, back
 * icon, title and add text. Clicks on the back icon and the add text both go through debouncing
 * listeners to onViewClicked, which switches on the view id. unbind nulls the four fields so the
 * target no longer refers to the views.
 */
package com.sollaro.kt56.printer;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;

public class PrinterConnectActivity$$ViewBinder<T extends PrinterConnectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list only gets a field here; its item clicks are set up in the activity itself.
    view = finder.findRequiredView(source, R.id.lv_device, "field 'lvDevice'");
    target.lvDevice = finder.castView(view, R.id.lv_device, "field 'lvDevice'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lvDevice = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAdd = null;
  }
}
