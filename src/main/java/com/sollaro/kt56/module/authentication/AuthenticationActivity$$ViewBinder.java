/*
 * Connects an AuthenticationActivity to its layout. bind looks up four views by id, casts each one
 * into the matching activity field, and sends item clicks on the list to onListItemClick with the
 * clicked position. unbind sets those same four fields back to null, so the activity stops holding
 * the views.
 */
package com.sollaro.kt56.module.authentication;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollaro.kt56.R;
import com.sollaro.kt56.widget.MyTitleLayout;

public class AuthenticationActivity$$ViewBinder<T extends AuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated layout, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<MyTitleLayout>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.<TextView>castView(view, R.id.tv_message, "field 'tvMessage'");
    // This one view is both stored in a field and given an item-click listener, which is why its
    // description mentions the field and the method.
    view = finder.findRequiredView(source, R.id.carappvoval_lv, "field 'carappvovalLv' and method 'onListItemClick'");
    target.carappvovalLv = finder.<ListView>castView(view, R.id.carappvoval_lv, "field 'carappvovalLv'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the row position p2 is passed on; the parent view, the row view and the row id
          // are dropped.
          target.onListItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.llt_auth, "field 'lltAuth'");
    target.lltAuth = finder.<LinearLayout>castView(view, R.id.llt_auth, "field 'lltAuth'");
  }

  @Override public void unbind(T target) {
    // Only the fields set in bind are cleared here; the item-click listener stays attached to the
    // list view.
    target.title = null;
    target.tvMessage = null;
    target.carappvovalLv = null;
    target.lltAuth = null;
  }
}
