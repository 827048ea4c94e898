/*
 * Wraps one food for the electronic menu with a size weight and its front and detail image URLs.
 * Rows and pages add up these weights against their capacity. Instances come from the three size
 * factories, which copy the URLs the food model builds, and the setters can replace any field
 * afterwards. Whether an image exists is judged only by a non-empty URL string.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.emenu;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

public class EMenuFoodModel {

    private static final String BASE_IMAGE_URL = "http://img1.menu-images.example/";

    /**
     * Sizes are units of capacity, where a row holds 9 and a page 18 (see EMenuRowModel). A row
     * therefore fits three medium foods or nine small ones, and a page fits exactly one large food
     * plus two medium ones.
     */
    public static final int SIZE_SMALL = 1;
    public static final int SIZE_MEDIUM = 3;
    public static final int SIZE_LARGE = 12;

    private FoodModel mFoodModel;
    private int mSize;
    private String mFrontImageUrl;
    private String mDetailImageUrl;

    public void setDetailImageUrl(String mDetailImageUrl) {
        this.mDetailImageUrl = mDetailImageUrl;
    }

    public void setFoodModel(FoodModel mFoodModel) {
        this.mFoodModel = mFoodModel;
    }

    public void setFrontImageUrl(String mFrontImageUrl) {
        this.mFrontImageUrl = mFrontImageUrl;
    }

    public void setSize(int mSize) {
        this.mSize = mSize;
    }

    public FoodModel getFoodModel() {
        return mFoodModel;
    }

    public int getSize() {
        return mSize;
    }

    public String getFrontImageUrl() {
        return mFrontImageUrl;
    }

    public String getDetailImageUrl() {
        return mDetailImageUrl;
    }

    /**
     * A null food is allowed and leaves both URLs null, so both image checks return false. Layout
     * pages rely on this for slots whose food was not found.
     */
    private EMenuFoodModel(FoodModel foodModel, int size) {
        mFoodModel = foodModel;
        mSize = size;
        if (foodModel != null) {
            mFrontImageUrl = foodModel.buildFrontImageUrl();
            mDetailImageUrl = foodModel.buildDetailImageUrl();
        }
    }

    public static EMenuFoodModel forLarge(FoodModel foodModel) {
        return new EMenuFoodModel(foodModel, SIZE_LARGE);
    }

    public static EMenuFoodModel forMedium(FoodModel foodModel) {
        return new EMenuFoodModel(foodModel, SIZE_MEDIUM);
    }

    public static EMenuFoodModel forSmall(FoodModel foodModel) {
        return new EMenuFoodModel(foodModel, SIZE_SMALL);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one means there is no image.
     */
    public boolean hasFrontImage() {
        return !TextUtils.isEmpty(mFrontImageUrl);
    }

    public boolean hasDetailImage() {
        return !TextUtils.isEmpty(mDetailImageUrl);
    }

    private String constructFrontImageUrl(FoodModel foodModel) {
        String path = "";
        if (!TextUtils.isEmpty(foodModel.getImagePath())) {
            path = foodModel.getImagePath();
        } else {
            path = foodModel.getMaterial_2DUrl();
        }
        if (TextUtils.isEmpty(path)) {
            return "";
        } else {
            return BASE_IMAGE_URL + path;
        }
    }

    private String constructDetailImageUrl(FoodModel foodModel) {
        String path = "";
        if (!TextUtils.isEmpty(foodModel.getMaterial_2DUrl())) {
            path = foodModel.getMaterial_2DUrl();
        } else {
            path = foodModel.getImagePath();
        }
        if (TextUtils.isEmpty(path)) {
            return "";
        } else {
            return BASE_IMAGE_URL + path;
        }
    }

    /**
     * Prints only the food's name instead of the whole food model, and "null" for empty slots.
     */
    @Override
    public String toString() {
        return "EMenuFoodModel{" +
                "mFoodModel=" + (mFoodModel == null ? "null" : mFoodModel.getFoodName()) +
                ", mSize=" + mSize +
                ", mFrontImageUrl='" + mFrontImageUrl + '\'' +
                ", mDetailImageUrl='" + mDetailImageUrl + '\'' +
                '}';
    }
}
