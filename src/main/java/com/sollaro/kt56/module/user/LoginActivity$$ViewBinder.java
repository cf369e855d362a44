/*
 * ButterKnife binder for the login screen. bind looks up the username field, password field and
 * login button by id and stores them in the activity, failing with the quoted name if one is
 * missing.
 */
package com.sollaro.kt56.module.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sollaro.kt56.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
    target.et_username = finder.castView(view, R.id.et_username, "field 'et_username'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'login'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    // The login button gets a debouncing listener, so a fast repeat tap does not call login twice
    // and start a second request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays set on the button.
   */
  @Override public void unbind(T target) {
    target.et_username = null;
    target.et_password = null;
    target.btn_login = null;
  }
}
