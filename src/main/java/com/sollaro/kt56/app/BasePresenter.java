/*
 * Holds two error messages that ButterKnife fills from string resources when the presenter is
 * bound.
 */
package com.sollaro.kt56.app;

import butterknife.BindString;

import com.sollaro.kt56.R;

public class BasePresenter {

    @BindString(R.string.parser_failed)
    String errorParserString;

    @BindString(R.string.http_exception_error)
    String errorNetConnectString;
}
