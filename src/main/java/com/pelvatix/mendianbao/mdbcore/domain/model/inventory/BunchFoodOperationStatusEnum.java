package com.pelvatix.mendianbao.mdbcore.domain.model.inventory;

/**
 * The skewer screen's four tabs. The value is the action code the inventory food operation is
 * submitted with (FoodOperationUseCase: 0 on shelf, 1 replenish, 2 take stock, 3 confirm
 * replenishment).
 */
public enum BunchFoodOperationStatusEnum {
    BUNCH_STATUS_EXHIBIT("0"),//上架
    BUNCH_STATUS_REPLENISH("1"),//补单
    BUNCH_STATUS_TAKE_STOCK("2"),//盘点
    BUNCH_STATUS_REPLENISHMENT_CONFIRM("3");//确认

    private final String mValue;

    BunchFoodOperationStatusEnum(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
