/*
 * Starts from a URI intent carrying base64 data in queryParameters and a shopID. It checks, in
 * order: the intent and URI, login state with service and token, fast-food mode, the FoodManager,
 * the data, and a matching shop. Any failing check shows a toast and hands control back through
 * naviToHcd, which posts a delayed launch and finishes. On success the decoded data is stored in
 * App. It then goes to HomeActivity straight away if the food unit cache has entries, or after a
 * flat food list has been fetched and stored.
 */
package com.pelvatix.diancaibao.v2.home.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.hutool.core.codec.Base64;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.RemoteHCDUtil;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.GetCategorizedFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.saas.device.DeviceParamModel;

/**
 * 接收哗菜单传来的菜品数据（base64），校验登录状态与店铺后进入主页；
 * 校验失败时返回哗菜单
 */
@SuppressLint("NonConstantResourceId")
public class HuacaidanLoadingActivity extends BaseActivity {

  private static final String LOG_TAG = "HuacaidanLoadingActivity";

  /**
   * Created only once every early check in init() has passed, so it can still be null by
   * onDestroy.
   */
  private GetCategorizedFoodListUseCase mGetCategorizedFoodListUseCase;
  private FoodManager mFoodManager;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_huacaidanloading);
  }

  /**
   * 返回哗菜单
   *
   * @param str 哗菜单数据的 base64
   */
  private void naviToHcd(String str) {
    // Posted to a Handler on the current thread's looper, so the launch runs 500 ms later even
    // though finish() is called at once.
    new Handler().postDelayed(() ->
        RemoteHCDUtil.launchHCD(getContext(), str), 500L);
    finish();
  }

  @Override
  public void init() {
    try {
      //获取登录状态
      Boolean state = mAppViewModel.getLoginState().getValue();
      Intent intent = getIntent();
      if (intent == null) {
        naviToHcd("");
        return;
      }
      Uri uri = intent.getData();
      if (uri == null) {
        naviToHcd("");
        return;
      }
      // Most failures pass this raw base64 value back so the other app gets its data again. A
      // missing intent, URI or data, and an exception, pass an empty string instead.
      String data = uri.getQueryParameter("queryParameters");
      String shopId = uri.getQueryParameter("shopID");
      MdbConfig mdbConfig = App.getMdbConfig();
      // The login checks come before any other validation, so a logged-out user gets this toast
      // whatever else is wrong.
      if (!state || !App.isMdbServiceReady() || TextUtils.isEmpty(mdbConfig.getAccessToken())) {
        ToastUtil.showWithoutIconToast(getContext(), "请先登录点菜宝，再使用哗菜单");
        naviToHcd(data);
        return;
      }
      // Only the first device parameter entry is looked at for fast-food mode. A null or empty
      // list skips the check.
      if (mdbConfig.getDeviceParams() != null && !mdbConfig.getDeviceParams().isEmpty()) {
        DeviceParamModel deviceParamModel = App.getMdbConfig().getDeviceParams().get(0);
        if (deviceParamModel.isFastFoodMode()) {
          ToastUtil.showWithoutIconToast(getContext(), "当前店铺为快餐模式，请切换为正餐模式进行使用");
          naviToHcd(data);
          return;
        }
      }
      //初始化
      mFoodManager = App.getMdbService().getFoodManager();
      mGetCategorizedFoodListUseCase = App.getMdbService().create(GetCategorizedFoodListUseCase.class);
      if (mFoodManager == null) {
        ToastUtil.showWithoutIconToast(getContext(), "未获取到菜品数据");
        naviToHcd(data);
        return;
      }
      if (data == null || data.isEmpty()) {
        ToastUtil.showWithoutIconToast(getContext(), "哗菜单数据有误请检查");
        naviToHcd("");
        return;
      }
      // A missing shopID, or a config without a shop parameter, is handled as a shop mismatch.
      if (shopId == null || mdbConfig.getShopParam() == null
          || !shopId.equals(mdbConfig.getShopParam().getShopId())
      ) {
        ToastUtil.showWithoutIconToast(getContext(), "请使用相同店铺进行下单");
        naviToHcd(data);
        return;
      }
      // 解析数据
      Log.i(LOG_TAG, "收到哗菜单数据");
      Log.i(LOG_TAG, "哗菜单数据 " + uri + "\ndata = " + Base64.decodeStr(data));
      // App keeps the decoded string, not the base64 form, for the home flow to use.
      App.getInstance().setFoodLstFromHuacaidan(Base64.decodeStr(data));
      // Reads the FoodManager again from the service. A non-empty unit cache is taken to mean food
      // data is already loaded, so the fetch is skipped.
      if (App.getMdbService().getFoodManager().getFoodUnitKeyCache() != null &&
          !App.getMdbService().getFoodManager().getFoodUnitKeyCache().isEmpty()) {
        navigateToHome();
      } else {
        fetchFood();
      }
    } catch (Exception e) {
      Log.i(LOG_TAG, "哗菜单数据出错了 " + e.getMessage());
      ToastUtil.showWithoutIconToast(getContext(), "哗菜单数据出错了");
      naviToHcd("");
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Guards against init() having returned before the use case was created.
    if (mGetCategorizedFoodListUseCase != null) {
      mGetCategorizedFoodListUseCase.dispose();
    }
  }

  /**
   * finish() removes this loading screen from the back stack, so Back from home does not come back
   * here.
   */
  private void navigateToHome() {
    ToastUtil.showWithoutIconToast(getContext(), "请选择要下单的桌台");
    startActivity(new Intent(getContext(), HomeActivity.class));
    finish();
  }

  private void fetchFood() {
    GetCategorizedFoodListUseCase.Params params = GetCategorizedFoodListUseCase
        .Params
        .FLAT_USE_CACHE;
    mGetCategorizedFoodListUseCase.execute(new CategorizedFoodLstObserver(), params);
  }

  private final class CategorizedFoodLstObserver extends DefaultObserver<FoodBundleModel> {
    @Override
    public void onNext(@NonNull FoodBundleModel foodBundleModel) {
      super.onNext(foodBundleModel);
      mFoodManager.setCategoriesFlatFoodList(foodBundleModel);
      // Home opens only after the list is stored. On error the other app is opened again.
      navigateToHome();
    }

    /**
     * A failed food fetch shows a toast and returns with empty data, not the original base64.
     */
    @Override
    public void onError(Throwable t) {
      super.onError(t);
      Log.i(LOG_TAG, "获取菜品数据出错了 " + t.getMessage());
      ToastUtil.showWithoutIconToast(getContext(), "未获取到菜品数据");
      naviToHcd("");
    }

    @Override
    public void onComplete() {
      super.onComplete();
    }
  }
}
