/*
 * Binds the views of an authentication list row into an AuthenticationAdapter.ViewHolder through
 * the ButterKnife finder. bind finds each required id in the source, casts it and assigns the
 * field. unbind sets the same four fields back to null.
 */
package com.sollaro.kt56.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollaro.kt56.R;

public class AuthenticationAdapter$ViewHolder$$ViewBinder<T extends AuthenticationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_authentication_name, "field 'tvAuthenticationName'");
    target.tvAuthenticationName = finder.castView(view, R.id.tv_authentication_name, "field 'tvAuthenticationName'");
    view = finder.findRequiredView(source, R.id.tv_authentication_status, "field 'tvAuthenticationStatus'");
    target.tvAuthenticationStatus = finder.castView(view, R.id.tv_authentication_status, "field 'tvAuthenticationStatus'");
    // This is the only view cast to ImageView; if the layout used another view type under this id,
    // the cast would fail.
    view = finder.findRequiredView(source, R.id.iv_authentication_image, "field 'ivAuthenticationImage'");
    target.ivAuthenticationImage = finder.castView(view, R.id.iv_authentication_image, "field 'ivAuthenticationImage'");
    view = finder.findRequiredView(source, R.id.tv_authentication_notice, "field 'tvAuthenticationNotice'");
    target.tvAuthenticationNotice = finder.castView(view, R.id.tv_authentication_notice, "field 'tvAuthenticationNotice'");
  }

  @Override public void unbind(T target) {
    target.tvAuthenticationName = null;
    target.tvAuthenticationStatus = null;
    target.ivAuthenticationImage = null;
    target.tvAuthenticationNotice = null;
  }
}
