/*
 * Loads two lists of call orders, the intended calls and the already-called ones, from the kitchen
 * list use case and publishes them, newest first, through separate LiveData. It also sends call
 * and scan-call actions, whose returned order key goes to orderKey, approves or rejects a whole
 * order and then reloads the matching list, and pushes a batch to a KDS calling endpoint. Each use
 * case is created on first use from App.getMdbService() and disposed in onCleared. Loading and
 * error state go through the base class's mLoadingState and mErrorInfo, and the last order
 * sub-type filter is remembered so refreshes reuse it.
 */
package com.pelvatix.diancaibao.v2.more.call.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.viewmodel.BaseViewModel;
import com.pelvatix.diancaibao.v2.more.call.misc.CallingIpUtils;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.kitchen.FoodMakeStatusOperationUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.kitchen.GetKitchenMaFoodLstUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.kitchen.UpdateFoodProStageNumberUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.kds.KDSCallingUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.call.CallOrderModel;
import com.pelvatix.mendianbao.mdbdata.net.service.kdsapi.entity.KdsContentParams;
import com.pelvatix.mendianbao.mdbdata.net.service.kdsapi.entity.KdsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CallViewModel extends BaseViewModel {

  //叫号类型
  public static final int TAG_INTEND = 0;//意向
  /**
   * The tag given to GetKitchenMaObserver picks which LiveData receives the result; the one given
   * to UpdateFoodObserver picks which list is refetched.
   */
  public static final int TAG_ALREADY = 1;//已叫

  /**
   * Set only by CallObserver, and only for a non-empty key.
   */
  public MutableLiveData<String> orderKey = new MutableLiveData<>();

  /**
   * Created lazily by the getters, while GetKitchenMaObserver writes these fields directly, so the
   * matching getter must be called before a fetch result arrives.
   */
  private MutableLiveData<List<CallOrderModel>> mIntendCall;
  private MutableLiveData<List<CallOrderModel>> mAlreadyCall;

  private GetKitchenMaFoodLstUseCase mGetKitchenMaFoodLstUseCase;
  private UpdateFoodProStageNumberUseCase mUpdateFoodProStageNumberUseCase;
  private FoodMakeStatusOperationUseCase mFoodMakeStatusOperationUseCase;
  private KDSCallingUseCase mKDSCallingUseCase;
  /**
   * True from just before a KDS request is sent until CallingObserver sees a result or an error;
   * while true, further KDSCalling calls are dropped.
   */
  private Boolean isKDSCalling = false;


  public MutableLiveData<List<CallOrderModel>> getIntendCall() {
    if (mIntendCall == null) {
      mIntendCall = new MutableLiveData<>();
    }
    return mIntendCall;
  }

  public MutableLiveData<List<CallOrderModel>> getAlreadyCall() {
    if (mAlreadyCall == null) {
      mAlreadyCall = new MutableLiveData<>();
    }
    return mAlreadyCall;
  }

  //分订单类型
  private int orderSubType = -1;

  /**
   * Sub-type codes that getOrderSubType maps to request strings.
   */
  private final static int ORDER_TYPE_WIMAI = 20;
  private final static int ORDER_TYPE_TAKE = 21;

  public CallViewModel(@NonNull Application application) {
    super(application);
  }

  //获取意向喊菜列表
  public void fetchIntendLst(boolean showLoading, int orderSubType) {
    // fetchIntendLst and fetchAlreadyLst share one lazily created use case instance.
    if (mGetKitchenMaFoodLstUseCase == null) {
      mGetKitchenMaFoodLstUseCase =
          App.getMdbService().create(GetKitchenMaFoodLstUseCase.class);
    }

    // Compared with fetchAlreadyLst, only the data type and the ascending sequence differ.
    GetKitchenMaFoodLstUseCase.Params params =
        new GetKitchenMaFoodLstUseCase.Params.Builder()
            .setDataType("CHUANCAI")
            .setShowStyle("Zhengdan")
            .setSequence("ASC")
            .setOrderSubType(getOrderSubType(orderSubType))
            .build();

    mGetKitchenMaFoodLstUseCase.execute(new GetKitchenMaObserver(TAG_INTEND, showLoading), params);
  }

  //获取已叫列表
  public void fetchAlreadyLst(boolean showLoading, int orderSubType) {
    if (mGetKitchenMaFoodLstUseCase == null) {
      mGetKitchenMaFoodLstUseCase =
          App.getMdbService().create(GetKitchenMaFoodLstUseCase.class);
    }

    // Same query as the intended list but with a different data type and a descending sequence.
    GetKitchenMaFoodLstUseCase.Params params =
        new GetKitchenMaFoodLstUseCase.Params.Builder()
            .setDataType("YIWANCHENG")
            .setShowStyle("Zhengdan")
            .setSequence("DESC")
            .setOrderSubType(getOrderSubType(orderSubType))
            .build();
    mGetKitchenMaFoodLstUseCase.execute(new GetKitchenMaObserver(TAG_ALREADY, showLoading), params);
  }

  /**
   * Besides mapping the code, this stores it so UpdateFoodObserver refetches with the same filter.
   * 0 gives "TS", 20 gives "WM", 21 gives "ZT", and any other value, such as the initial -1 or 5,
   * stays "ALL".
   */
  private String getOrderSubType(int orderSubType) {
    this.orderSubType = orderSubType;
    String type = "ALL"; // all
    switch (orderSubType) {
      case 0:
        type = "TS";
        break;
      case ORDER_TYPE_WIMAI:
        type = "WM";
        break;
      case ORDER_TYPE_TAKE:
        type = "ZT";
        break;
    }
    return type;
  }

  //叫号
  public void call(String saasOrderKey) {
    if (mFoodMakeStatusOperationUseCase == null) {
      mFoodMakeStatusOperationUseCase =
          App.getMdbService().create(FoodMakeStatusOperationUseCase.class);
    }
    // The result is handled by CallObserver, which shows loading and publishes the returned order
    // key.
    FoodMakeStatusOperationUseCase.Params params =
        new FoodMakeStatusOperationUseCase.Params.Builder()
            .setSaasOrderKey(saasOrderKey)
            .setActionType("CCJH")
            .build();
    mFoodMakeStatusOperationUseCase.execute(new CallObserver(), params);
  }

  /**
   * Returns without sending if a request is in flight or the call IP or port is empty. Builds one
   * entry per order: the order whose saas key matches model gets status "1", others get "0" if
   * never called (makeCallCount 0) or "2" otherwise; every entry carries callNum. E.g. orders A
   * (count 0), B (matches model), C (count 3) give "0", "1", "2". A null model gives no "1" entry.
   */
  public void KDSCalling(List<CallOrderModel> callAllOrders, CallOrderModel model, int callNum) {
    if (isKDSCalling) {
      return;
    }
    if (TextUtils.isEmpty(CallingIpUtils.getCallIp())
        || TextUtils.isEmpty(CallingIpUtils.getCallPort())) {
      return;
    }

    if (mKDSCallingUseCase == null) {
      mKDSCallingUseCase = App.getMdbService().create(KDSCallingUseCase.class);
    }
    List<KdsContentParams> kdsContentParams = new ArrayList<>();
    for (CallOrderModel callAllOrder : callAllOrders) {
      KdsContentParams params;
      if (model != null && callAllOrder.getSaasOrderKey().equals(model.getSaasOrderKey())) {
        params = new KdsContentParams(callAllOrder.getChannelKey(), callAllOrder.getOrderSubType(),
                "", callAllOrder.getDeliverNo(),
                "","","1",
                callNum,"");
      } else {
        params = new KdsContentParams(callAllOrder.getChannelKey(), callAllOrder.getOrderSubType(),
                "", callAllOrder.getDeliverNo(),
                "","",callAllOrder.getMakeCallCount() == 0 ?  "0" : "2",
                callNum,"");
      }
      kdsContentParams.add(params);
    }
    KdsParams kdsParams = new KdsParams(0,
            kdsContentParams, CallingIpUtils.getCallIp(), CallingIpUtils.getCallPort());
    // Set only after every early return, right before execute, so a skipped call never leaves the
    // flag stuck.
    isKDSCalling = true;
    mKDSCallingUseCase.execute(new CallingObserver(), kdsParams);
  }

  //扫描叫号
  public void scanCall(String scanCode) {
    if (mFoodMakeStatusOperationUseCase == null) {
      mFoodMakeStatusOperationUseCase =
          App.getMdbService().create(FoodMakeStatusOperationUseCase.class);
    }
    // Only the scan code is set, with no action type; the reply goes through the same CallObserver
    // as call.
    FoodMakeStatusOperationUseCase.Params params =
        new FoodMakeStatusOperationUseCase.Params.Builder()
            .setScanCode(scanCode)
            .build();
    mFoodMakeStatusOperationUseCase.execute(new CallObserver(), params);
  }

  //同意/拒绝一单
  public void allOrderHc(CallOrderModel model) {
    if (mUpdateFoodProStageNumberUseCase == null) {
      mUpdateFoodProStageNumberUseCase =
          App.getMdbService().create(UpdateFoodProStageNumberUseCase.class);
    }
    UpdateFoodProStageNumberUseCase.Params params =
        new UpdateFoodProStageNumberUseCase.Params.Builder()
            .setUpdateType("CHUANCAI")
            .setSaasOrderKey(model.getSaasOrderKey())
            .setUpdateMap(model.getAllHCInfo())
            .build();
    // TAG_INTEND makes the observer refetch the intended list once the approval succeeds.
    mUpdateFoodProStageNumberUseCase.execute(new UpdateFoodObserver(TAG_INTEND), params);
  }

  public void allOrderRejectHc(CallOrderModel model) {
    if (mUpdateFoodProStageNumberUseCase == null) {
      mUpdateFoodProStageNumberUseCase =
          App.getMdbService().create(UpdateFoodProStageNumberUseCase.class);
    }
    UpdateFoodProStageNumberUseCase.Params params =
        new UpdateFoodProStageNumberUseCase.Params.Builder()
            .setUpdateType("CHUANCAI")
            .setSaasOrderKey(model.getSaasOrderKey())
            .setUpdateMap(model.getAllRejectHCInfo())
            .build();
    // TAG_ALREADY makes the observer refetch the already-called list after the rejection.
    mUpdateFoodProStageNumberUseCase.execute(new UpdateFoodObserver(TAG_ALREADY), params);
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Only use cases that were actually created are disposed.
    if (mGetKitchenMaFoodLstUseCase != null) {
      mGetKitchenMaFoodLstUseCase.dispose();
    }
    if (mUpdateFoodProStageNumberUseCase != null) {
      mUpdateFoodProStageNumberUseCase.dispose();
    }
    if (mFoodMakeStatusOperationUseCase != null) {
      mFoodMakeStatusOperationUseCase.dispose();
    }
    if (mKDSCallingUseCase != null) {
      mKDSCallingUseCase.dispose();
    }
  }

  private final class GetKitchenMaObserver extends DefaultObserver<List<CallOrderModel>> {
    private boolean showLoading;
    private final int tag;

    private GetKitchenMaObserver(int tag, boolean showLoading) {
      this.tag = tag;
      this.showLoading = showLoading;
    }

    @Override
    protected void onStart() {
      super.onStart();
      // Loading is shown only on request, and onNext and onError clear it under the same flag so
      // the spinner is not left on.
      if (showLoading) {
        mLoadingState.setValue(true);
      }
    }

    @Override
    public void onNext(@NotNull List<CallOrderModel> orders) {
      super.onNext(orders);
      if (showLoading) {
        mLoadingState.setValue(false);
      }
      if (tag == TAG_INTEND) {
        // Compares indexWithVoucher as numbers, then reverses, e.g. "3","10","7" sorts to 3, 7, 10
        // and ends as 10, 7, 3. If any value is not a valid long, the exception is printed and the
        // list is still reversed and published without a completed sort.
        try {
          Collections.sort(orders, (o, t1) -> Long.compare(Long.parseLong(o.getIndexWithVoucher()),
              Long.parseLong(t1.getIndexWithVoucher())));
        } catch (Exception e) {
          e.printStackTrace();
        }
        Collections.reverse(orders);
        mIntendCall.setValue(orders);
      } else {
        try {
          // Ascending createTime reversed puts the newest order first.
          Collections.sort(orders, (o, t1) -> Long.compare(o.getCreateTime(), t1.getCreateTime()));
        } catch (Exception e) {
          e.printStackTrace();
        }
        Collections.reverse(orders);
        mAlreadyCall.setValue(orders);
      }
    }

    @Override
    public void onError(Throwable throwable) {
      super.onError(throwable);
      if (showLoading) {
        mLoadingState.setValue(false);
      }
      mErrorInfo.setValue(throwable);
    }
  }

  /**
   * Unlike GetKitchenMaObserver, this always shows loading while the request runs.
   */
  private final class CallObserver extends DefaultObserver<String> {

    @Override
    protected void onStart() {
      super.onStart();
      mLoadingState.setValue(true);
    }

    @Override
    public void onNext(String orderKey) {
      super.onNext(orderKey);
      mLoadingState.setValue(false);
      if (!TextUtils.isEmpty(orderKey)) {
        CallViewModel.this.orderKey.setValue(orderKey);
      }
    }

    @Override
    public void onError(Throwable throwable) {
      super.onError(throwable);
      mLoadingState.setValue(false);
      mErrorInfo.setValue(throwable);
    }
  }

  private final class UpdateFoodObserver extends DefaultObserver<Boolean> {

    private final int updateType;

    private UpdateFoodObserver(int updateType) {
      this.updateType = updateType;
    }

    @Override
    protected void onStart() {
      super.onStart();
      mLoadingState.setValue(true);
    }

    @Override
    public void onNext(Boolean success) {
      super.onNext(success);
      mLoadingState.setValue(false);
      // Any type other than TAG_ALREADY refreshes the intended list; both use the sub-type stored
      // by the last getOrderSubType, which is -1, or "ALL", if no fetch has run.
      if (updateType != TAG_ALREADY) {
        fetchIntendLst(true, orderSubType);
      } else {
        fetchAlreadyLst(true, orderSubType);
      }
    }

    @Override
    public void onError(Throwable throwable) {
      super.onError(throwable);
      mLoadingState.setValue(false);
      mErrorInfo.setValue(throwable);
    }
  }

  /**
   * Only clears the in-flight flag; the success value is not used.
   */
  private final class CallingObserver extends DefaultObserver<Boolean> {
    @Override
    protected void onStart() {
      super.onStart();
    }

    @Override
    public void onNext(Boolean success) {
      super.onNext(success);
      isKDSCalling = false;
    }

    @Override
    public void onError(Throwable throwable) {
      super.onError(throwable);
      isKDSCalling = false;
    }
  }
}
