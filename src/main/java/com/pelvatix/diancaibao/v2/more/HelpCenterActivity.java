/*
 * Shows a help page in a WebView that is created in code and added to the layout's container.
 * startActivity packs a title and a page address into the intent, and init reads them back. The
 * title is applied only when one was given, and an empty address falls back to the list page. The
 * back arrow goes through onBackPressed, which walks back through the WebView history before
 * leaving the screen, while the close control finishes at once. Page loads show and hide the
 * loading indicator, and onDestroy releases the WebView.
 */
package com.pelvatix.diancaibao.v2.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;

/**
 * Help center: a web page in the screen's container. Opened from settings (the help center's list
 * page) or with a title and a document address through startActivity.
 */
public class HelpCenterActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private static final String HELP_CENTER_URL = "http://help.example/categoryList";

    private WebView mWebView;

    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.tv_help_center_title)).setText(title);
        }
        findViewById(R.id.img_help_center_back).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.tv_help_center_close).setOnClickListener(view -> finish());

        // mWebView stays null until init runs, so onBackPressed and onDestroy both test it before
        // use.
        mWebView = new WebView(getContext());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows is loaded in this same WebView, so it joins the
                // history that onBackPressed walks back through.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start, including a link followed inside the page, shows the loading
                // indicator again until onPageFinished hides it.
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }
        });
        FrameLayout container = findViewById(R.id.fl_help_center_container);
        container.addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The system property "mdb.helpCenterUrl" points the list page at another host (tests: 127.0.0.1)
        mWebView.loadUrl(TextUtils.isEmpty(url) ? System.getProperty("mdb.helpCenterUrl", HELP_CENTER_URL) : url);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only once the WebView is on its first page; before that, each
        // press goes back one page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy runs after super.onDestroy. The field is then cleared, so later null checks
        // treat the WebView as gone.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }
}
