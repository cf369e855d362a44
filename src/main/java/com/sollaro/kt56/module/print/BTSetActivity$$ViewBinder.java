/*
 * Connects BTSetActivity's views and handlers to its layout. bind looks up the title, spinner and
 * MAC field and stores them on the activity. It sends spinner selections to spSelect with the
 * chosen position and debounced button clicks to connect. unbind clears the three stored views.
 */
package com.sollaro.kt56.module.print;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;
import com.sollaro.kt56.widget.MyTitleLayout;

public class BTSetActivity$$ViewBinder<T extends BTSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, so every one of these views
    // must exist in activity_btset.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.sp_btname, "field 'spBtname' and method 'spSelect'");
    target.spBtname = finder.castView(view, R.id.sp_btname, "field 'spBtname'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.spSelect(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.edt_btmac, "field 'edtBtmac'");
    target.edtBtmac = finder.castView(view, R.id.edt_btmac, "field 'edtBtmac'");
    // The button itself is not stored on the target, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.button_btcon, "method 'connect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connect();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.spBtname = null;
    target.edtBtmac = null;
  }
}
