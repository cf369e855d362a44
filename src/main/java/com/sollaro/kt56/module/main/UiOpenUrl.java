/*
 * Web page viewer that reads the pageurl and title extras from the launching intent, shows the
 * title in MyTitleLayout and loads the URL in a WebView with JavaScript enabled. Links followed
 * inside the page load in the same WebView. The chrome client is an InjectedChromeClient built
 * with the name HostApp and the HostJsScope class. With an empty URL nothing is loaded and the
 * WebView stays blank.
 */
package com.sollaro.kt56.module.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.utils.HostJsScope;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.sollaro.kt56.widget.webview.InjectedChromeClient;

public class UiOpenUrl extends BaseActivity {

    private MyTitleLayout mtitle;
    private String pageurl;
    private ProgressBar mypProgressBar;
    private WebView webView;
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_openurl);
        pageurl = getIntent().getStringExtra("pageurl");
        title = getIntent().getStringExtra("title");
        init();
    }

    private void init() {
        mtitle = (MyTitleLayout) findViewById(R.id.aci_mytitle);
        webView = (WebView) findViewById(R.id.webView1);
        // An empty title keeps whatever title the layout already shows.
        if (!ToolString.isEmpty(title)) {
            mtitle.setTitle(title);
        }
        if (!ToolString.isEmpty(pageurl)) {
            // The clients and the JavaScript setting are applied before loadUrl so the first page
            // already loads under them.
            webView.setWebViewClient(new WebViewClientCustom());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new CustomChromeClient("HostApp", HostJsScope.class));
            webView.loadUrl(pageurl);
        }
    }

    private class WebViewClientCustom extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each navigated URL in this WebView and returns true to tell WebView the load
            // is handled, so links stay inside this screen instead of opening a browser.
            view.loadUrl(url);
            return true;
        }
    }

    public class CustomChromeClient extends InjectedChromeClient {

        public CustomChromeClient(String injectedName, Class<?> injectedCls) {
            super(injectedName, injectedCls);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Both JavaScript dialog overrides pass straight through to InjectedChromeClient.
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // The bar is updated only when it is present. Once progress reaches 75 it is hidden
            // before the page finishes, and nothing here makes it visible again.
            if (mypProgressBar != null) {
                mypProgressBar.setProgress(progress);
                if (progress >= 75) {
                    mypProgressBar.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }
}
