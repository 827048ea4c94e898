/*
 * Carries the response to a food-list request. It adds a Page to the generic records response,
 * whose payload type is the nested Data. Data extends the records-data base typed to a list of
 * FoodRecord, and adds a version string, a list of FoodTagRecord and a FoodSalRecord holding
 * hidden and shown food IDs. These are plain holders with no logic.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.Page;

import java.util.List;

public class GetFoodLstResponse extends BaseRecordsResponse<GetFoodLstResponse.Data> {
    /**
     * The page sits on the outer response, beside the payload, not inside Data.
     */
    private Page page;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public static class Data extends BaseRecordsData<List<FoodRecord>> {
        private String EBookVersionNo;
        private List<FoodTagRecord> foodTagList;
        /**
         * This is the Realm object whose equals ignores the order and duplicates of its ID lists.
         */
        private FoodSalRecord foodSal;

        public String getEBookVersionNo() {
            return EBookVersionNo;
        }

        public void setEBookVersionNo(String EBookVersionNo) {
            this.EBookVersionNo = EBookVersionNo;
        }

        public List<FoodTagRecord> getFoodTagList() {
            return foodTagList;
        }

        public void setFoodTagList(List<FoodTagRecord> foodTagList) {
            this.foodTagList = foodTagList;
        }

        public FoodSalRecord getFoodSal() {
            return foodSal;
        }

        public void setFoodSal(FoodSalRecord foodSal) {
            this.foodSal = foodSal;
        }
    }
}
