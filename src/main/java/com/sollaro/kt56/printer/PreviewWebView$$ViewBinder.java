/*
 * Binds the preview screen's views to the fields of a PreviewWebView target and sends clicks on
 * the back icon and the print text to its onViewClicked method. bind looks up each required view
 * in the source and casts it into the matching field. It wraps the click handlers in debouncing
 * listeners. unbind sets the same four fields back to null so the target stops holding the views.
 */
package com.sollaro.kt56.printer;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;

public class PreviewWebView$$ViewBinder<T extends PreviewWebView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener passes the clicked view on, so onViewClicked can switch on its id to
    // tell the back icon from the print text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = finder.castView(view, R.id.tv_print, "field 'tvPrint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wv_preview, "field 'wvPreview'");
    target.wvPreview = finder.castView(view, R.id.wv_preview, "field 'wvPreview'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvPrint = null;
    target.wvPreview = null;
  }
}
