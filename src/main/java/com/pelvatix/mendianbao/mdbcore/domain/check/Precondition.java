/*
 * Static checks run on server responses. Each one either returns its argument unchanged, so calls
 * can be chained, or throws a domain exception that holds the server message and code. The boolean
 * variants call the throwing checks, so they throw rather than return false. Only
 * checkSuccessResult reports failure without throwing.
 */
package com.pelvatix.mendianbao.mdbcore.domain.check;

import com.pelvatix.mendianbao.mdbcore.domain.exception.NullCloudEntityDataException;
import com.pelvatix.mendianbao.mdbcore.domain.exception.OrderRequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseLanguageResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public final class Precondition {

  /**
   * A null t throws NullPointerException at isSuccess; a null code is swapped for "" before the
   * exception is built.
   */
  public static <T extends BaseResponse> T checkSuccess(T t) {
    if (!t.isSuccess()) {
      String code = t.getCode() != null ? t.getCode() : "";
      throw new RequestFailedException(t.getMsg(), code);
    }
    return t;
  }

  /**
   * Overload for language responses, which report success through success() instead of
   * isSuccess().
   */
  public static <T extends BaseLanguageResponse> T checkSuccess(T t) {
    if (!t.success()) {
      String code = t.getCode() != null ? t.getCode() : "";
      throw new RequestFailedException(t.getMsg(), code);
    }
    return t;
  }

  /**
   * Runs the same checks as the first checkSuccess, with the same exception and the same code
   * handling.
   */
  public static <T extends BaseResponse> T checkSuccess2(T t) {
    if (!t.isSuccess()) {
      String code = t.getCode() != null ? t.getCode() : "";
      throw new RequestFailedException(t.getMsg(), code);
    }
    return t;
  }

  /**
   * Unlike checkSuccess, the code is passed through unchanged and may be null; a non-null
   * orderModel selects the order-specific exception, which carries the model.
   */
  public static <T extends BaseResponse> T checkSuccessForOrderRequest(T t,
      OrderModel orderModel) {
    if (!t.isSuccess()) {
      if (orderModel != null) {
        throw new OrderRequestFailedException(t.getMsg(), t.getCode(), orderModel);
      } else {
        throw new RequestFailedException(t.getMsg(), t.getCode());
      }
    }
    return t;
  }

  /**
   * Throws for a null response as well as for a null payload; the exception receives the response,
   * which may be null.
   */
  public static <T extends BaseResponse> T checkDataNotNull(T resultData) {
    if (resultData == null || resultData.getData() == null) {
      throw new NullCloudEntityDataException(resultData);
    }
    return resultData;
  }

  /**
   * Returns true or throws, since checkDataNotNull only returns its non-null argument.
   */
  public static boolean isDataNotNull(BaseResponse resultData) {
    return checkDataNotNull(resultData) != null;
  }

  /**
   * Checks three levels in order: the response, its data and the records list. The first null
   * stops the check, so later getters never run on null.
   */
  public static <T extends BaseRecordsResponse<?>> T checkDataRecordsNotNull(T resultData) {
    if (resultData == null || resultData.getData() == null
        || resultData.getData().getRecords() == null) {
      throw new NullCloudEntityDataException(resultData);
    }
    return resultData;
  }

  /**
   * Returns true or throws, like isDataNotNull.
   */
  public static <T extends BaseRecordsResponse<?>> boolean isDataRecordsNotNull(T resultData) {
    return checkDataRecordsNotNull(resultData) != null;
  }

  /**
   * Throws IllegalArgumentException rather than NullPointerException, so callers can tell this
   * case apart.
   */
  public static void checkTransformValueNotNull(Object t) {
    if (t == null) {
      throw new IllegalArgumentException("Cannot transform null value");
    }
  }

  /**
   * Returns false for a null response instead of throwing.
   */
  public static boolean checkSuccessResult(BaseResponse br) {
    return br != null && br.isSuccess();
  }
}
