/*
 * ButterKnife binder for BasePresenter: bind looks up two error strings in the resources of the
 * source's context and assigns them to the presenter's package-private fields; unbind has nothing
 * to release.
 */
package com.sollaro.kt56.app;

import android.content.Context;
import android.content.res.Resources;

import butterknife.ButterKnife;

import com.sollaro.kt56.R;

public class BasePresenter$$ViewBinder<T extends BasePresenter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.errorParserString = res.getString(R.string.parser_failed);
    target.errorNetConnectString = res.getString(R.string.http_exception_error);
  }

  @Override public void unbind(T target) {
  }
}
