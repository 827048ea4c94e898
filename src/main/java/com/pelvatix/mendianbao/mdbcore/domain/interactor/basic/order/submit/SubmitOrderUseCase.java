/*
 * Sends an order action to the cloud repository and turns the reply into an OrderModel. Callers
 * pick one of the Params factories, each of which fills a string map with an actionType code and
 * an orderJson body, plus in most cases a fresh submitBatchNo. buildUseCaseObservable hands that
 * map to submitOrder and runs the reply through Precondition.checkSuccess before converting it
 * with SubmitOrderModelMapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.submit;

import android.util.Pair;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.SubmitOrderModelMapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SubmitOrderUseCase extends MdbUseCase<OrderModel, SubmitOrderUseCase.Params> {

  public SubmitOrderUseCase(Context context) {
    super(context);
  }

  @Override
  public Observable<OrderModel> buildUseCaseObservable(Params params) {
    // The reply goes through Precondition.checkSuccess first, and whatever that returns is what
    // SubmitOrderModelMapper.transform converts.
    return mRepositoryFactory.getCloudRepository()
      .submitOrder(params.getParams())
      .map(Precondition::checkSuccess)
      .map(SubmitOrderModelMapper::transform);
  }

  /**
   * The private constructor means instances come only from the static factories below. Each
   * factory sets actionType to one of these codes.
   */
  public static class Params {

    private static final String ACTION_PLACE_ORDER = "LD";
    private static final String ACTION_SAVE_ORDER = "BC";
    private static final String ACTION_CHECK_OUT = "JZ";
    private static final String ACTION_APPEND_ORDER = "BD";
    private static final String ACTION_DISPOSE_ORDER = "ZF";
    private static final String ACTION_MERGE_CHECK = "HBJZ";  // 合并买单

    private final Map<String, String> mParams;

    private Params(Map<String, String> params) {
      mParams = params;
    }

    /**
     * Returns the map itself, not a copy, so a caller's changes reach what buildUseCaseObservable
     * later sends.
     */
    public Map<String, String> getParams() {
      return mParams;
    }

    public static Params forSubmitPromotionFoods(OrderModel order, int orderStatus, boolean isSave,
              boolean isSubmitSecondScreen) {
      Map<String, String> params = new HashMap<>();
      params.put("actionType", ACTION_PLACE_ORDER);
      // A new random UUID is drawn on every call, so two Params built for the same order carry
      // different batch numbers.
      params.put("submitBatchNo", UUID.randomUUID().toString());
      // Uses the promotion-food serializer, which takes no union-table flag, unlike the other
      // order submissions.
      params.put("orderJson", OrderJsonParam.fromOrderWithPendingPromotionFood(order, orderStatus,
              false, isSave, isSubmitSecondScreen, false)
              .toJson());
      return new Params(params);
    }

    public static Params forSubmit(OrderModel order, int orderStatus, boolean isSave, boolean isSubmitSecondScreen) {
      Map<String, String> params = new HashMap<>();
      params.put("actionType", ACTION_PLACE_ORDER);
      params.put("submitBatchNo", UUID.randomUUID().toString());
      // The last argument is true only when the order's union table list is non-null and
      // non-empty.
      params.put("orderJson", OrderJsonParam.fromOrderWithPendingFood(order, orderStatus,
                      false, isSave, isSubmitSecondScreen, false, order.getUnionTables() != null && !order.getUnionTables().isEmpty())
        .toJson());
      return new Params(params);
    }

    public static Params forSubmitWithMerge(OrderModel order, int orderStatus, boolean isSave, boolean isSubmitSecondScreen) {
      Map<String, String> params = new HashMap<>();
      // Identical to forSubmit except for the merged-check action code.
      params.put("actionType", ACTION_MERGE_CHECK);
      params.put("submitBatchNo", UUID.randomUUID().toString());
      params.put("orderJson", OrderJsonParam.fromOrderWithPendingFood(order, orderStatus,
              false, isSave, isSubmitSecondScreen, false, order.getUnionTables() != null && !order.getUnionTables().isEmpty())
              .toJson());
      return new Params(params);
    }

    public static Params forSave(OrderModel order, int orderStatus, boolean isSave, boolean isSubmitSecondScreen) {
      Map<String, String> params = new HashMap<>();
      params.put("actionType", ACTION_SAVE_ORDER);
      params.put("submitBatchNo", UUID.randomUUID().toString());
      params.put("orderJson", OrderJsonParam.fromOrderWithPendingFood(order, orderStatus,
                      false, isSave, isSubmitSecondScreen, false, order.getUnionTables() != null && !order.getUnionTables().isEmpty())
        .toJson());
      return new Params(params);
    }

    public static Params forSave(OrderModel order, int orderStatus, boolean isSave, boolean isSubmitSecondScreen,
                                 Pair<String, String> disposeVip) {
      Map<String, String> params = new HashMap<>();
      params.put("actionType", ACTION_SAVE_ORDER);
      params.put("submitBatchNo", UUID.randomUUID().toString());
      params.put("orderJson", OrderJsonParam.fromOrderWithPendingFood(order, orderStatus,
                      false, isSave, isSubmitSecondScreen, false, order.getUnionTables() != null && !order.getUnionTables().isEmpty())
              .toJson());
      // The temporary employee code and password are added only when a pair is supplied. With
      // null, the request matches the other forSave overload.
      if (disposeVip != null) {
        params.put("tempAllowEmpCode", disposeVip.first);
        params.put("tempAllowEmpPWD", disposeVip.second);
      }
      return new Params(params);
    }

    public static Params forCheckout(OrderModel order, boolean isSave, int orderStatus,
                                     boolean isOnLine, boolean isSubmitSecondScreen) {
      Map<String, String> params = new HashMap<>();
      params.put("actionType", ACTION_CHECK_OUT);
      params.put("submitBatchNo", UUID.randomUUID().toString());
      // Unlike the other submissions, checkout passes true in the third position and forwards
      // isOnLine. In this factory's own parameter list, isSave comes before orderStatus.
      params.put("orderJson", OrderJsonParam.fromOrder(order, orderStatus, true, isSave,
        isOnLine, isSubmitSecondScreen).toJson());
      return new Params(params);
    }

    /**
     * Puts only the order key and remark into an otherwise empty OrderJsonParam. This is the one
     * factory that adds no submitBatchNo.
     */
    public static Params forDisposeOrder(String saasOrderKey, String remark) {
      Map<String, String> params = new HashMap<>();
      params.put("actionType", ACTION_DISPOSE_ORDER);
      OrderJsonParam orderJsonParam = new OrderJsonParam();
      orderJsonParam.setSaasOrderKey(saasOrderKey);
      orderJsonParam.setSaasOrderRemark(remark);
      params.put("orderJson", orderJsonParam.toJson());
      return new Params(params);
    }

    public static Params forAppend(OrderModel order, boolean printDish, boolean sileFeed) {
      Map<String, String> params = new HashMap<>();
      params.put("actionType", ACTION_APPEND_ORDER);
      params.put("submitBatchNo", UUID.randomUUID().toString());
      // Passes -1 in the order-status position, and puts printDish and sileFeed where the other
      // factories put isSave and isSubmitSecondScreen.
      params.put("orderJson", OrderJsonParam.fromOrderWithPendingFood(order, -1,
              false, printDish, sileFeed, false, order.getUnionTables() != null && !order.getUnionTables().isEmpty())
        .toJson());
      return new Params(params);
    }
  }

}
