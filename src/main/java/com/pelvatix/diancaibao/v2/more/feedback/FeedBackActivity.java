/*
 * Opens a feedback web page in a WebView and posts the shop, user and device details to it. init
 * fetches local server info first; only when that succeeds does initView create the WebView, add
 * it to the container and post a form to the feedback URL. The form carries the app version number
 * from the server info as customInfo. Back navigation moves through the page's history before
 * leaving the activity, and onDestroy disposes the use case and tears down the WebView.
 */
package com.pelvatix.diancaibao.v2.more.feedback;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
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
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.misc.DeviceInfoUtil;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetLocalServerInfoUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.LocalServerInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;

import org.jetbrains.annotations.NotNull;

public class FeedBackActivity extends BaseActivity {

  private static final String TAG = FeedBackActivity.class.getSimpleName();

  /**
   * This is the default target of postUrl; a system property, when set, overrides it.
   */
  private static final String URL = "https://support.qq.com/product/YOUR_PRODUCT_ID";

  /**
   * Stays null until the server info arrives, so onBackPressed and onDestroy both check for null.
   */
  private WebView mWebView;

  private GetLocalServerInfoUseCase mGetLocalServerInfoUseCase;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feed_back);
  }

  @Override
  public void init() {
    initUseCase();
    fetchLocalServerInfo();
  }

  private void initUseCase() {
    mGetLocalServerInfoUseCase = App.getMdbService().create(GetLocalServerInfoUseCase.class);
  }

  private void fetchLocalServerInfo() {
    // The string "1" is passed as this use case's parameter, and its result feeds initView.
    mGetLocalServerInfoUseCase.execute(new GetLocalServerInfoObserver(), "1");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mGetLocalServerInfoUseCase.dispose();

    // The web view only exists once the server info has been loaded
    if (mWebView != null) {
      mWebView.clearCache(true);
      mWebView.clearHistory();
      mWebView.destroy();
      mWebView = null;
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void initView(String serverInfoResult) {
    FrameLayout mFlContainer = findViewById(R.id.fl_feed_back_container);
    // The back icon goes through onBackPressed, so it steps back in web history first; the close
    // text calls finish and leaves at once.
    findViewById(R.id.img_setting_feed_back).setOnClickListener(v -> onBackPressed());
    findViewById(R.id.tv_setting_feed_back_close).setOnClickListener(v -> finish());

    FrameLayout.LayoutParams layoutParams =
      new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // getContext comes from BaseActivity.
    mWebView = new WebView(getContext());
    WebSettings webSettings = mWebView.getSettings();
    webSettings.setAllowContentAccess(true);
    //HTML5数据库支持
    webSettings.setDatabaseEnabled(true);
    webSettings.setSupportZoom(true);
    //允许JS自动打开窗口
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    // 页面自适应手机屏幕显示
    webSettings.setLoadWithOverviewMode(true);
    // 支持viewport
    webSettings.setUseWideViewPort(true);
    //设置默认文字编码
    webSettings.setDefaultTextEncodingName("utf-8");
    // 自动加载图片
    webSettings.setLoadsImagesAutomatically(true);
    //开启JS支持
    webSettings.setJavaScriptEnabled(true);
    //设置网页加载的优先级
    webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    // 资源加载模式
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    // 启动应用缓存
    webSettings.setAppCacheEnabled(true);
    // 开启DOM存储
    webSettings.setDomStorageEnabled(true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // On API 21 and above, HTTP resources on an HTTPS page are blocked; older versions keep the
      // WebView default.
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
    mWebView.setWebChromeClient(new WebChromeClient());
    mWebView.setLayoutParams(layoutParams);
    mFlContainer.addView(mWebView);

    MdbConfig mdbConfig = App.getMdbConfig();
    ShopParamModel shopParamModel = mdbConfig.getShopParam();
    UserModel userModel = mdbConfig.getUser();
    // The openid joins group id, shop id and employee code with hyphens; for example, group 12,
    // shop 34 and employee E05 give "12-34-E05".
    String openId = new StringBuilder()
      .append(shopParamModel.getGroupId())
      .append("-")
      .append(shopParamModel.getShopId())
      .append("-")
      .append(userModel.getEmpCode())
      .toString();
    // The body is a form-encoded string of key=value pairs joined by "&".
    String postData = new StringBuilder()
      .append("nickname=")
      .append(userModel.getEmpName())
      .append("&")
      .append("avatar=https://www.tiaofangzi.com/31c517a23a6e16aa1704e48a19dae5c5.png")
      .append("&")
      .append("openid=")
      .append(openId)
      .append("&")
      .append("clientInfo=")
      .append(DeviceInfoUtil.getDeviceName())
      .append("&")
      .append("clientVersion=2.6.8")
      .append("&")
      .append("os=Android")
      .append("&")
      .append("osVersion=")
      .append(DeviceInfoUtil.getKernelVersion())
      .append("&")
      .append("imei=")
      .append(DeviceInfoUtil.getDeviceId(this))
      .append("&")
      .append("customInfo=")
      .append(serverInfoResult)
      .toString();
    // getBytes uses the platform default charset for the form body.
    // The system property "mdb.feedbackUrl" points the page at another host (tests: 127.0.0.1)
    mWebView.postUrl(System.getProperty("mdb.feedbackUrl", URL), postData.getBytes());
    // Every link the page opens is loaded back into this same WebView instead of being handed to
    // another app.
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        mWebView.loadUrl(url);
        return true;
      }

      @TargetApi(21)
      @Override
      public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // On API 21 and above, the request-based callback delegates to the URL-string overload, so
        // both paths resolve interception the same way.
        return shouldInterceptRequest(view, request.getUrl().toString());
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书无效时拒绝加载
        handler.cancel();
        // Only the primary error code is logged.
        Log.i(TAG, "onReceivedSslError: " + error.getPrimaryError());
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The loading indicator is tied to page loads, so each link followed shows it again until
        // that page finishes.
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
    // When the page has history, back steps within the WebView; only an empty history lets the
    // activity handle back.
    if (mWebView != null && mWebView.canGoBack()) {
      mWebView.goBack();
      mWebView.removeAllViews();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * onStart and onError only call the base observer, so a failed fetch never creates the WebView
   * and leaves the container empty.
   */
  private final class GetLocalServerInfoObserver extends DefaultObserver<LocalServerInfoModel> {
    @Override
    protected void onStart() {
      super.onStart();
    }

    @Override
    public void onNext(@NotNull LocalServerInfoModel result) {
      super.onNext(result);
      // Only the app version number from the server info is used, as the customInfo value in the
      // posted form.
      initView(result.getAppVersionNo());
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
    }

  }
}
