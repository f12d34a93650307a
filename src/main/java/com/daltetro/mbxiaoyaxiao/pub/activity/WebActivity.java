/*
 * Screen that shows one web page in a WebView, taking the address and heading from the "url" and
 * "title" intent extras. onCreate binds the views, turns on hardware acceleration and then calls
 * initui. initui sets the title, installs the client and settings, and only then loads the page.
 * Page script can close the screen by calling clickBackBtn on the object exposed as "android", and
 * the finish button closes it directly.
 */
package com.daltetro.mbxiaoyaxiao.pub.activity;

import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltetro.mbxiaoyaxiao.R;
import com.daltetro.mbxiaoyaxiao.pub.base.BaseActivity;

public class WebActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate and null before that call, as are the other bound
     * views.
     */
    @BindView(R.id.web_view)
    WebView mWebView;
    String url;
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.title)
    TextView title;
    /**
     * Appended to the app's files directory to form the web cache path.
     */
    private static final String APP_CACHE_DIRNAME = "/webcache";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_layout);
        ButterKnife.bind(this);

        //开启窗口硬件加速
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Both extras are read before initui, which uses them; either is null if the caller did
        // not supply it.
        url = getIntent().getStringExtra("url");
        titles = getIntent().getStringExtra("title");

        // Must run after ButterKnife.bind, because it uses the bound views.
        initui();

    }

    String titles;

    private void initui() {
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        title.setText(titles);

        title.setTextColor(Color.parseColor("#000000"));
        // Installing a WebViewClient keeps link navigation inside this WebView instead of passing
        // it to another app.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.e("", "onReceivedSslError: " + error);
                // 证书错误时不加载页面
                handler.cancel();
                // Repeats the mixed-content setting that initui already applies on these versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
            }
        });

        WebSettings settings = mWebView.getSettings();
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // 设置webview 可以运行javascript
        settings.setJavaScriptEnabled(true);
        // Exposes this activity's @JavascriptInterface methods, here clickBackBtn, to page script
        // as window.android.
        mWebView.addJavascriptInterface(this, "android");
        // 设置js 可以打开新的窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置应用缓存的开启
        settings.setAppCacheEnabled(true);
        // LOAD_DEFAULT uses cached copies according to the normal HTTP caching rules.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //设置缓存的路径

        settings.setAppCachePath(getFilesDir().getAbsolutePath() + APP_CACHE_DIRNAME);
        // 设置支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);

        //将图片调整到适合的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //设置默认字体大小
        settings.setDefaultFontSize(12);
        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);


        // Runs last, so the first page loads with every setting and the script bridge already in
        // place.
        mWebView.loadUrl(url);
    }

    /**
     * The WebView calls this on a background thread rather than the UI thread, so finish is posted
     * through runOnUiThread.
     */
    @JavascriptInterface
    public void clickBackBtn() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * ButterKnife wires this handler to the finish button during bind.
     */
    @OnClick(R.id.finish)
    public void onClick() {
        finish();
    }
}
