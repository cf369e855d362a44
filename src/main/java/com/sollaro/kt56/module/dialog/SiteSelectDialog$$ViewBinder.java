/*
 * Binds SiteSelectDialog's lvSites field to the view with id lv_sites, failing if that view is
 * absent, and sets the field back to null on unbind.
 */
package com.sollaro.kt56.module.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sollaro.kt56.R;

public class SiteSelectDialog$$ViewBinder<T extends SiteSelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_sites, "field 'lvSites'");
    target.lvSites = finder.castView(view, R.id.lv_sites, "field 'lvSites'");
  }

  @Override
  public void unbind(T target) {
    target.lvSites = null;
  }
}
