/*
 * Holds store-level parameters in a flat bean whose accessors Lombok generates. Two reads are
 * custom: one turns a stored zero into a usable count, and the other turns the subtotal code into
 * a boolean.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.saas.CashRuleModel;

import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TransParamMapModel {

    private boolean usingFoodAlias;
    private String operationMode;
    private String saasNoticeMsgJson;
    private String DebugModel;
    private String logoImage;
    private String selfHelpWaitClearTablePeronZero;
    private String reportStatTestOrderActive;
    private boolean isOpenRefundOrderMsg;
    private String brandLogoImg;
    private String localOrderDataSaveDayCount;
    private String spotOrderJson;
    private int fastFoodChooseTable;
    private String allowEnterBillingPage;
    /**
     * orderExitTable and numOfDishesDisplayed start as "0", and estimatesAccordingNumber starts at
     * 99, until a setter replaces them.
     */
    private String orderExitTable = "0";
    private String currencySymbol;
    private BigDecimal estimatesAccordingNumber = BigDecimal.valueOf(99);
    private boolean orderProChooseSponsor;
    private boolean enterOrderPageAfterLogin;
    private boolean shoppingCartDisplayCategory;
    private String subtotal;
    private String checkPhone;
    private boolean seatNo;
    private String westernPrint;
    private boolean couponMatchFoodname;
    private List<CashRuleModel> cashRuleLst;
    private String numOfDishesDisplayed = "0";

    /**
     * A stored zero returns a new 99, matching the default, so callers never see zero. Any other
     * value, negative included, passes through. A null set through the setter makes compareTo
     * throw NullPointerException.
     */
    public BigDecimal getEstimatesAccordingNumber() {
        if (estimatesAccordingNumber.compareTo(BigDecimal.ZERO) == 0) {
            return new BigDecimal(99);
        } else {
            return estimatesAccordingNumber;
        }
    }

    /**
     * Only the exact text "2" is true, and null or any other value is false. The generated
     * getSubtotal still returns the raw string.
     */
    public boolean isSubTotal() {
        return TextUtils.equals(subtotal, "2");
    }

}
