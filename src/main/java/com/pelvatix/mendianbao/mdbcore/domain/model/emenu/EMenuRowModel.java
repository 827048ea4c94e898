/*
 * A row or page of electronic menu foods with a capacity measured in size units: 18 for layout
 * pages and 9 for plain rows. Layout pages are built whole by pageFromLayout. Plain rows start
 * empty and grow through hasRoomFor and then addFood, which keeps the running total in step with
 * the food list.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.emenu;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem;

import java.util.ArrayList;
import java.util.List;

public class EMenuRowModel {

    public static final int TYPE_PAGE_BSS = 0x0;
    public static final int TYPE_PAGE_SSB = 0x1;
    public static final int TYPE_ROW = 0x2;

    /**
     * The page capacity exactly fits the 12 + 3 + 3 units of a three-slot layout page.
     */
    private static final int SIZE_PAGE = 18;
    private static final int SIZE_ROW = 9;

    private final int mType;
    private final int mMaxSize;
    private final List<EMenuFoodModel> mFoods;
    /**
     * Sum of the foods' sizes. setTotalSize can override it, after which it no longer matches the
     * list.
     */
    private int mTotalSize = 0;

    public void setTotalSize(int mTotalSize) {
        this.mTotalSize = mTotalSize;
    }

    @Override
    public String toString() {
        return "EMenuRowModel(" +
                "mType=" + getType() +
                ", mFoods=" + getFoods() +
                ", mMaxSize=" + getMaxSize() +
                ", mTotalSize=" + getTotalSize() +
                ")";
    }

    public int getType() {
        return mType;
    }

    public List<EMenuFoodModel> getFoods() {
        return mFoods;
    }

    public int getMaxSize() {
        return mMaxSize;
    }

    private EMenuRowModel(List<EMenuFoodModel> foodModelList, int type) {
        mFoods = foodModelList;
        mType = type;
        // Any type other than the two page types, including unknown values, gets row capacity.
        switch (type) {
            case TYPE_PAGE_BSS:
            case TYPE_PAGE_SSB:
                mMaxSize = SIZE_PAGE;
                break;
            case TYPE_ROW:
            default:
                mMaxSize = SIZE_ROW;
                break;
        }
        // A food list passed in at construction is counted here, including slots without a food,
        // since their size is still set.
        for (EMenuFoodModel eMenuFoodModel : foodModelList) {
            mTotalSize += eMenuFoodModel.getSize();
        }
    }

    public int getTotalSize() {
        return mTotalSize;
    }

    public void addFood(EMenuFoodModel eMenuFoodModel) {
        mFoods.add(eMenuFoodModel);
        mTotalSize += eMenuFoodModel.getSize();
    }

    /**
     * For example, a row holding 7 units has room for a small food (1) but not for a medium one
     * (3).
     */
    public boolean hasRoomFor(EMenuFoodModel eMenuFoodModel) {
        return (mMaxSize - mTotalSize) >= eMenuFoodModel.getSize();
    }

    public boolean isFull() {
        return mTotalSize >= mMaxSize;
    }

    /**
     * This is decided by capacity rather than by type, so both BSS and SSB pages count as pages.
     */
    public boolean isPage() {
        return mMaxSize == SIZE_PAGE;
    }

    public static EMenuRowModel forEmptyRow() {
        return new EMenuRowModel(new ArrayList<EMenuFoodModel>(), TYPE_ROW);
    }

    /**
     * Any layout type other than "SSB" gives the large-first order. The foods may be null, which
     * leaves empty slots whose sizes still count toward the 18-unit total.
     */
    public static EMenuRowModel pageFromLayout(CloudEBookLayoutItem layoutItem, FoodModel b, FoodModel s1, FoodModel s2) {
        List<EMenuFoodModel> foodModelList = new ArrayList<>();
        if (layoutItem.getLayoutType().equals("SSB")) {
            foodModelList.add(EMenuFoodModel.forMedium(s1));
            foodModelList.add(EMenuFoodModel.forMedium(s2));
            foodModelList.add(EMenuFoodModel.forLarge(b));
            return new EMenuRowModel(foodModelList, TYPE_PAGE_SSB);
        } else {
            foodModelList.add(EMenuFoodModel.forLarge(b));
            foodModelList.add(EMenuFoodModel.forMedium(s1));
            foodModelList.add(EMenuFoodModel.forMedium(s2));
            return new EMenuRowModel(foodModelList, TYPE_PAGE_BSS);
        }
    }


}
