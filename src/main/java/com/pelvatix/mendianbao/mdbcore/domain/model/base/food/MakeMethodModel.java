/*
 * A mutable data holder for one group of preparation notes on a food item: its name and type,
 * choice flags, the options offered, linked order notes, and a limit mode with minimum and maximum
 * counts. Values go in through setters and come back unchanged through getters, except for three
 * derived methods that combine or test the stored strings. The nested NoteDetailModel describes
 * one option, with its add-on price and default flag.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.food;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;

import java.math.BigDecimal;
import java.util.List;

public class MakeMethodModel {

    /**
     * Named values for the limit field; nothing in this class checks that limit holds one of them.
     */
    public static final String LIMIT_NOT_LIMIT = "notLimit";
    public static final String LIMIT_RANGE_LIMIT = "rangeLimit";
    public static final String LIMIT_MANDATORY_LIMIT = "mandatoryLimit";

    private String groupName;
    private String notesType;
    private String additionSingle; // "1" means single choice
    private String additionMust;
    private List<NoteDetailModel> detailList;
    private List<OrderNoteModel> orderNoteModels;
    private String limit; // notLimit,rangeLimit,mandatoryLimit

    private BigDecimal maxNum;
    private BigDecimal minNum;


    public void setAdditionMust(String additionMust) {
        this.additionMust = additionMust;
    }

    public void setAdditionSingle(String additionSingle) {
        this.additionSingle = additionSingle;
    }

    public void setDetailList(List<NoteDetailModel> detailList) {
        this.detailList = detailList;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setMaxNum(BigDecimal maxNum) {
        this.maxNum = maxNum;
    }

    public void setMinNum(BigDecimal minNum) {
        this.minNum = minNum;
    }

    public void setNotesType(String notesType) {
        this.notesType = notesType;
    }

    public void setOrderNoteModels(List<OrderNoteModel> orderNoteModels) {
        this.orderNoteModels = orderNoteModels;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getNotesType() {
        return notesType;
    }

    public String getAdditionSingle() {
        return additionSingle;
    }

    public String getAdditionMust() {
        return additionMust;
    }

    public List<NoteDetailModel> getDetailList() {
        return detailList;
    }

    public List<OrderNoteModel> getOrderNoteModels() {
        return orderNoteModels;
    }

    public String getLimit() {
        return limit;
    }

    public BigDecimal getMaxNum() {
        return maxNum;
    }

    public BigDecimal getMinNum() {
        return minNum;
    }
    /**
     * Joins the two strings with no separator, so groupName "Spice" and notesType "2" give
     * "Spice2"; concat throws NullPointerException if either value is null.
     */
    public String getGroupNameAndType(){
        return groupName.concat(notesType);
    }

    /**
     * True only when additionSingle is exactly "1"; equals is called on the field, so a null
     * additionSingle throws NullPointerException.
     */
    public boolean isSingle() {
        return additionSingle.equals("1");
    }

    /**
     * Tests additionMust rather than additionSingle; true only for exactly "1", and a null field
     * throws NullPointerException.
     */
    public boolean isMulti() {
        return additionMust.equals("1");
    }

    /**
     * One option within the group, named by notesName, with an integer price type code, a price
     * value and a default flag.
     */
    public static class NoteDetailModel {
        private int addPriceType;
        private BigDecimal addPriceValue;
        private boolean isDefault;
        private String notesName;

        public void setAddPriceType(int addPriceType) {
            this.addPriceType = addPriceType;
        }

        public void setAddPriceValue(BigDecimal addPriceValue) {
            this.addPriceValue = addPriceValue;
        }

        /**
         * The setter and isDefault() together expose the boolean as the bean property "default",
         * stored in the isDefault field.
         */
        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        public void setNotesName(String notesName) {
            this.notesName = notesName;
        }

        public String getNotesName() {
            return notesName;
        }

        public int getAddPriceType() {
            return addPriceType;
        }

        public BigDecimal getAddPriceValue() {
            return addPriceValue;
        }

        public boolean isDefault() {
            return isDefault;
        }
    }

}
