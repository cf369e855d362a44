/*
 * Binds the printer screen's views to a PrinterActivity target: two status texts, the title, two
 * checkboxes, the preview image and the print text. The print text, the two printer rows and the
 * back icon all send clicks through debouncing listeners to the single onViewClicked method, which
 * tells them apart by view id. Only seven fields are set, so unbind clears those seven. The row
 * and back views are looked up just to attach listeners and hold no field.
 */
package com.sollaro.kt56.printer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;

public class PrinterActivity$$ViewBinder<T extends PrinterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_printer_common, "field 'tvPrinterCommon'");
    target.tvPrinterCommon = finder.castView(view, R.id.tv_printer_common, "field 'tvPrinterCommon'");
    view = finder.findRequiredView(source, R.id.tv_printer_label, "field 'tvPrinterLabel'");
    target.tvPrinterLabel = finder.castView(view, R.id.tv_printer_label, "field 'tvPrinterLabel'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.cb_printer_common, "field 'cbPrinterCommon'");
    target.cbPrinterCommon = finder.castView(view, R.id.cb_printer_common, "field 'cbPrinterCommon'");
    view = finder.findRequiredView(source, R.id.cb_printer_label, "field 'cbPrinterLabel'");
    target.cbPrinterLabel = finder.castView(view, R.id.cb_printer_label, "field 'cbPrinterLabel'");
    view = finder.findRequiredView(source, R.id.iv_preview, "field 'ivPreview'");
    target.ivPreview = finder.castView(view, R.id.iv_preview, "field 'ivPreview'");
    view = finder.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = finder.castView(view, R.id.tv_print, "field 'tvPrint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The common printer row is looked up only to attach a click listener; findRequiredView still
    // fails if the layout lacks it.
    view = finder.findRequiredView(source, R.id.ll_printer_common, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_printer_label, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field here, unlike on the preview screen, so only its click is wired.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvPrinterCommon = null;
    target.tvPrinterLabel = null;
    target.tvTitle = null;
    target.cbPrinterCommon = null;
    target.cbPrinterLabel = null;
    target.ivPreview = null;
    target.tvPrint = null;
  }
}
