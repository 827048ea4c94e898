/*
 * Shows a web page inside a WebView built in code and added to the layout container, loading the
 * address passed in the launching intent's "questionnaireUrl" extra. init configures the WebView,
 * wires the two header buttons and starts the load. The WebViewClient keeps every link inside this
 * view, shows the loading indicator while a page loads and stops any page whose certificate fails.
 * onBackPressed walks the page history before leaving, and onDestroy clears the WebView's cache
 * and history and destroys it.
 */
package com.pelvatix.diancaibao.v2.more.questionnaire;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;

public class QuestionnaireActivity extends BaseActivity {

    private static final String LOG_TAG = QuestionnaireActivity.class.getSimpleName();
    private static final String URL = "https://wj.qq.com/s2/9903168/4d51";
    /**
     * Created in init and released in onDestroy; onBackPressed checks it for null before use.
     */
    private WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.destroy();
        mWebView = null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init() {
        Intent intent = getIntent();
        // May be null when the extra is absent; the value is passed to loadUrl as it is.
        String url = intent.getStringExtra("questionnaireUrl");
        FrameLayout container = findViewById(R.id.fl_questionnaire_container);
        // The back icon goes through onBackPressed, so it first steps back in the web history,
        // while the close text finishes the activity at once.
        findViewById(R.id.img_setting_questionnaire).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.tv_setting_questionnaire_close).setOnClickListener(view -> finish());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Built here and added to the container below, so onDestroy can clear and destroy this
        // same instance.
        mWebView = new WebView(getContext());
        WebSettings settings = mWebView.getSettings();
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        //按照网页排版自适应屏幕大小
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        //设置是否支持JS代码，默认不支持
        settings.setJavaScriptEnabled(true);
        //设置 webView 网页页面提高渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //默认缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置缓存可用
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        //支持https和http的混合加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http subresources; the setting exists only from API 21,
            // hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setLayoutParams(params);
        container.addView(mWebView);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in this same WebView and returns true, so the link is not handed
                // to another app.
                mWebView.loadUrl(url);
                return true;
            }

            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Forwards to the URL-string overload inherited from WebViewClient, so newer API
                // levels take the same interception path as older ones.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of that page; the primary error code is only logged.
                handler.cancel();// 证书无效时不继续加载
                Log.i(LOG_TAG, "onReceivedSslError: " + error.getPrimaryError());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every page start, including links followed in place, shows the loading indicator
                // until onPageFinished hides it.
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }
        });

    }

    @Override
    public void onBackPressed() {

        // Steps back one page while history exists; with none left, the default behaviour closes
        // the activity.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            mWebView.removeAllViews();
        } else {
            super.onBackPressed();
        }
    }
}
