/*
 * Shows a page from a given URL in a WebView and, when print is tapped, renders the page into a
 * shared bitmap and opens the printer screen. The static intent method starts the activity with
 * the URL as an extra, and onCreate binds the views before init configures and loads the WebView.
 * On print, the captured page picture is drawn into a bitmap of WIDTH by HEIGHT times scale and
 * stored in the static previewBitmap. PrinterActivity then reads that bitmap, so it must be set
 * before that activity starts.
 */
package com.sollaro.kt56.printer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;

public class PreviewWebView extends BaseActivity {


    /**
     * The same scale sets the WebView's initial zoom in percent and multiplies the bitmap size, so
     * 2.0 gives a 200 percent zoom and a 1456 by 600 pixel bitmap.
     */
    public static float scale = 2.0f;//缩放值
    public static float WIDTH = 728f;//图片宽度
    public static float HEIGHT = 300f;
    /**
     * Static so the printer screen can read the captured page without passing it in an Intent; it
     * stays null until print has been tapped once.
     */
    public static Bitmap previewBitmap = null;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_print)
    TextView tvPrint;
    @Bind(R.id.wv_preview)
    WebView wvPreview;

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the launch goes through the application context
     * rather than an Activity.
     */
    public static void intent(String url) {
        Intent in = new Intent(BaseApp.gainContext(), PreviewWebView.class);
        in.putExtra("url", url);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.gainContext().startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView creates the WebView, so the whole document, not just the
        // visible part, is drawn when the page is captured for printing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_preview_web);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        wvPreview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 在当前的webview中跳转到新的url
                return true;
            }
        });
        wvPreview.requestFocus();
        wvPreview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);// 滚动条风格：外部覆盖
        wvPreview.setWebChromeClient(new WebChromeClient());
        wvPreview.setDrawingCacheEnabled(true);

        WebSettings setting = wvPreview.getSettings();
        // 支持缩放
        setting.setSupportZoom(true);
        // 启用内置缩放装置
        setting.setBuiltInZoomControls(true);
        // 启用JS脚本
        setting.setJavaScriptEnabled(true);
        // 不显示缩放控件
        setting.setDisplayZoomControls(false);
        // 默认缓存模式
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        /* 设置允许JS弹窗 */
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否可以访问文件
        setting.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setting.setAllowFileAccessFromFileURLs(false);
            setting.setAllowUniversalAccessFromFileURLs(false);
        }
        /* 设置自适应屏幕 */
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // HTML5("Web Storage")支持
        setting.setDomStorageEnabled(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 页面加载时自动加载图片，不然只有文字
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setting.setLoadsImagesAutomatically(true);
        } else {
            setting.setLoadsImagesAutomatically(false);
        }
        //cookie管理
        CookieManager cookieManager = null;
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // 设置文字大小
        setting.setDefaultFontSize((int) getResources().getDimension(R.dimen.font_size_bigger));
        wvPreview.setScrollContainer(true);
        // 垂直滚动条
        wvPreview.setVerticalScrollBarEnabled(true);
        // 水平滚动条
        wvPreview.setHorizontalScrollBarEnabled(true);

        // The URL comes from the extra set by intent().
        wvPreview.loadUrl(getIntent().getStringExtra("url"));

        wvPreview.setInitialScale((int) (scale * 100));//初始缩放比例

    }

    @OnClick({R.id.iv_back, R.id.tv_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishMe();
                break;
            case R.id.tv_print:
                Picture picture = wvPreview.capturePicture();

                picture.getWidth();
                picture.getHeight();

                // The bitmap size comes from the fixed WIDTH and HEIGHT, not from the picture's
                // own size, so page content beyond 1456 by 600 pixels is cut off and a smaller
                // page leaves transparent space.
                previewBitmap = Bitmap.createBitmap((int) (WIDTH * scale), (int) (HEIGHT * scale), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(previewBitmap);
                picture.draw(canvas);

                // Started only after previewBitmap is filled, since PrinterActivity shows and
                // prints that bitmap.
                PrinterActivity.intent();
                break;
        }
    }
}
