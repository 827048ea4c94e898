/*
 * Builds the payment-line entries sent when adding or removing payments on an order. Static
 * factories fill the subject key, code and name from the built-in constants, from a
 * PaySubjectModel or from an existing OrderPayModel. Amounts pass through the two BigDecimal
 * setters, which store them as strings via ParamMapperUtil.mapBigDecimalStripZero. Removal
 * requests come in two forms: copies of each third-party payment already on the order, or entries
 * that carry only the itemID of each payment to undo.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.payset;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.ParamMapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@lombok.Setter
@lombok.ToString
@lombok.Getter
public class PayLstParamItem {

  public static final String PAY_SUBJECT_CASH_KEY = "ps_10010001";
  public static final String PAY_SUBJECT_CASH_CODE = "10010001";
  public static final String PAY_SUBJECT_CASH_NAME = "人民币";

  public static final String PAY_SUBJECT_BANK_CARD_KEY = "ps_10020001";
  public static final String PAY_SUBJECT_BANK_CARD_CODE = "10020001";
  public static final String PAY_SUBJECT_BANK_CARD_NAME = "银行卡";

  public static final String PAY_SUBJECT_REDUCE_KEY = "ps_51010505";
  public static final String PAY_SUBJECT_REDUCE_CODE = "51010505";
  public static final String PAY_SUBJECT_REDUCE_NAME = "账单减免";

  private String paySubjectKey; // 支付科目key
  private String paySubjectCode; // 支付科目code
  private String paySubjectName; // 支付科目名称
  private String paySubjectGroupName; // 支付科目分组名称
  private String debitAmount; // 支付金额
  private String debitAmountGiftTotal;
  private String paySubjectRealAmount; // 实际收款金额
  private String giftItemNoLst; // 赠送菜品itemID拼接串
  private String payRemark; // 补记原因
  private String payTransNo; // 支付原始凭证
  private String receiveAmount; // 收款金额(原币)
  private String itemID; // 唯一键(撤销已支付时需要)

  /**
   * This class declares a one-argument setDebitAmount, so Lombok does not generate its String
   * setter for this field. Amounts can therefore only arrive here as BigDecimal and are kept in
   * their converted string form.
   */
  public void setDebitAmount(BigDecimal debitAmount) {
    this.debitAmount = ParamMapperUtil.mapBigDecimalStripZero(debitAmount);
  }

  /**
   * Like debitAmount, this overload takes the place of Lombok's String setter, so the field can
   * only be set from a BigDecimal here or by direct assignment inside the class.
   */
  public void setPaySubjectRealAmount(BigDecimal paySubjectRealAmount) {
    this.paySubjectRealAmount = ParamMapperUtil.mapBigDecimalStripZero(paySubjectRealAmount);
  }

  public static PayLstParamItem forCash(BigDecimal amount, String remark) {
    PayLstParamItem item = new PayLstParamItem();
    item.setPaySubjectCode(PAY_SUBJECT_CASH_CODE);
    item.setPaySubjectKey(PAY_SUBJECT_CASH_KEY);
    item.setPaySubjectName(PAY_SUBJECT_CASH_NAME);
    item.setDebitAmount(amount);
    // This reads back the debit string that was already converted, so receiveAmount is the same
    // text as debitAmount. The bank-card, reduce and plain subject factories copy it the same way.
    item.setReceiveAmount(item.getDebitAmount());
    item.setPaySubjectRealAmount(amount);
    item.setPayRemark(remark);
    return item;
  }

  public static PayLstParamItem forBankCard(BigDecimal amount) {
    PayLstParamItem item = new PayLstParamItem();
    item.setPaySubjectCode(PAY_SUBJECT_BANK_CARD_CODE);
    item.setPaySubjectKey(PAY_SUBJECT_BANK_CARD_KEY);
    item.setPaySubjectName(PAY_SUBJECT_BANK_CARD_NAME);
    item.setDebitAmount(amount);
    item.setReceiveAmount(item.getDebitAmount());
    item.setPaySubjectRealAmount(amount);
    return item;
  }

  public static PayLstParamItem forReduce(BigDecimal amount, String payRemark) {
    PayLstParamItem item = new PayLstParamItem();
    item.setPaySubjectCode(PAY_SUBJECT_REDUCE_CODE);
    item.setPaySubjectKey(PAY_SUBJECT_REDUCE_KEY);
    item.setPaySubjectName(PAY_SUBJECT_REDUCE_NAME);
    item.setDebitAmount(amount);
    item.setReceiveAmount(item.getDebitAmount());
    // The reduction records the full amount as debited and received but zero as actually
    // collected. The field is assigned directly to store the literal "0", because only the
    // BigDecimal setter exists.
    item.paySubjectRealAmount = "0";
    item.setPayRemark(payRemark);
    return item;
  }

  public static PayLstParamItem forPaySubject(PaySubjectModel model, BigDecimal amount) {
    PayLstParamItem item = new PayLstParamItem();
    item.setPaySubjectCode(model.getSubjectCode());
    item.setPaySubjectKey(model.getSubjectKey());
    item.setPaySubjectName(model.getSubjectName());
    item.setDebitAmount(amount);
    item.setReceiveAmount(item.getDebitAmount());
    item.setPaySubjectRealAmount(amount);
    item.setPayRemark(model.getPayRemark());
    return item;
  }

  /**
   * The debit and receive amounts may differ here, and the actually collected amount follows
   * receiveAmount rather than debitAmount.
   */
  public static PayLstParamItem forCustomVoucherPaySubject(PaySubjectModel model,
                                                           BigDecimal debitAmount,
                                                           BigDecimal receiveAmount) {
    PayLstParamItem item = new PayLstParamItem();
    item.setPaySubjectCode(model.getSubjectCode());
    item.setPaySubjectKey(model.getSubjectKey());
    item.setPaySubjectName(model.getSubjectName());
    item.setDebitAmount(debitAmount);
    item.setReceiveAmount(ParamMapperUtil.mapBigDecimalStripZero(receiveAmount));
    item.setPaySubjectRealAmount(receiveAmount);
    item.setPayRemark(model.getPayRemark());
    return item;
  }

  /**
   * Sets only the subject identity and receiveAmount. debitAmount, paySubjectRealAmount and
   * payRemark are left null.
   */
  public static PayLstParamItem forForeignPaySubject(PaySubjectModel model, BigDecimal amount) {
    PayLstParamItem item = new PayLstParamItem();
    item.setPaySubjectCode(model.getSubjectCode());
    item.setPaySubjectKey(model.getSubjectKey());
    item.setPaySubjectName(model.getSubjectName());
    item.setReceiveAmount(ParamMapperUtil.mapBigDecimalStripZero(amount));
    return item;
  }

  /**
   * Returns an empty list when the order's pay list is null or empty. Otherwise it adds one entry
   * per third-party payment, in list order, copying the subject and both amounts but no remark,
   * receive amount or itemID.
   */
  public static List<PayLstParamItem> forRemoveThirdPartyPaySet(OrderModel order) {
    List<PayLstParamItem> paySetLst = new ArrayList<>();
    List<OrderPayModel> payLst = order.getPayList();
    if (payLst != null && !payLst.isEmpty()) {
      for (OrderPayModel orderPay : payLst) {
        if (orderPay.isThirdParty()) {
          PayLstParamItem paySet = new PayLstParamItem();
          paySet.setPaySubjectCode(orderPay.getPaySubjectCode());
          paySet.setPaySubjectKey(orderPay.getPaySubjectKey());
          paySet.setPaySubjectName(orderPay.getPaySubjectName());
          paySet.setDebitAmount(orderPay.getDebitAmount());
          paySet.setPaySubjectRealAmount(orderPay.getPaySubjectRealAmount());
          paySetLst.add(paySet);
        }
      }
    }
    return paySetLst;
  }

  /**
   * Each ID yields an entry that carries only itemID, in argument order. No arguments give an
   * empty list, and repeated IDs give repeated entries.
   */
  public static List<PayLstParamItem> forRemove(String... paySetIDLst) {
    List<PayLstParamItem> paySets = new ArrayList<>();
    for (String setID : paySetIDLst) {
      PayLstParamItem payItem = new PayLstParamItem();
      payItem.setItemID(setID);
      paySets.add(payItem);
    }
    return paySets;
  }

}
