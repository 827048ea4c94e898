/*
 * Shows a popup where the user picks foods for a promotion from a three-column grid, then hands
 * the choice back through EventBus. showPop stores the promotion model and picks one food list
 * from it in a fixed priority: present foods, reduced foods, upgrade foods, discounted foods, then
 * the first staged reduce list. It resets earlier counts and builds the adapter with its selection
 * caps. onConfirmClick walks the same priority to write the adapter's chosen foods back into that
 * same model, posts the model in a PromotionFoodSelectedEvent and closes the popup. Because
 * onConfirmClick uses the model and adapter left by showPop, showPop must be called first.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.misc.CollectionUtil;
import com.pelvatix.diancaibao.v2.misc.DeviceInfoUtil;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.event.PromotionFoodSelectedEvent;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.promotion.ui.adapter.SelectPromotionFoodAdapter;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CurrentFoodPromotionPopHelper {

    private Context context;
    private PopupWindow popupWindow;

    @BindView(R.id.tvPromotionName)
    TextView tvPromotionName;

    @BindView(R.id.recycleFoodList)
    RecyclerView recycleFoodList;
    /**
     * Both fields are replaced by each showPop call and read by onConfirmClick.
     */
    private SelectPromotionFoodAdapter adapter;
    private ExecuteV2Model promotionDetail;
    private int foodCount;

    /**
     * The layout is inflated and bound once here; every showPop call reuses the same popup window.
     */
    public CurrentFoodPromotionPopHelper(Context context) {
        this.context = context;
        initPop();
    }

    private void initPop() {
        View view = View.inflate(context, R.layout.pop_food_promotion,null);
        // Binding through CurrentFoodPromotionPopHelper_ViewBinding fills tvPromotionName and
        // recycleFoodList and routes the cancel, close and confirm clicks to this object.
        ButterKnife.bind(this,view);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Cancel and close only dismiss the popup; neither posts an event.
     */
    @OnClick(R.id.tvCancel)
    public void onCancelClick(){
        popupWindow.dismiss();
    }

    @OnClick(R.id.tvClose)
    public void onCloseClick(){
        popupWindow.dismiss();
    }

    @OnClick(R.id.tvConfirm)
    public void onConfirmClick(){
        // At least one chosen food is required before anything is written back to the model.
        if (CollectionUtil.isEmpty(adapter.getPresentFood())){
            ToastUtil.showWithoutIconToast(context, R.string.caption_msg_select_at_least_one_food);
            return;
        }

        PromotionFoodSelectedEvent foodSelectedEvent = new PromotionFoodSelectedEvent();

        ExecuteV2Model.SelectFoodList selectPresentFoodList = promotionDetail.getSelectPresentFoodList();
        ExecuteV2Model.SelectFoodList selectReduceFoodList = promotionDetail.getSelectReduceFoodList();
        ExecuteV2Model.UpgradeFoodInfo upgradeFoodInfo = promotionDetail.getUpgradeFoodInfo();
        ExecuteV2Model.SelectFoodList foodDiscountInfo = promotionDetail.getFoodDiscountInfo();
        List<ExecuteV2Model.SelectFoodList> selectReduceFoodListList = promotionDetail.getSelectReduceFoodListByStageNum();
        // This test matches the one in showPop, so the selection goes back into the list the
        // adapter was built from. The present-food list is chosen only when there is no staged
        // reduce list; otherwise the later branches are tried.
        if (selectPresentFoodList != null && !CollectionUtil.isEmpty(selectPresentFoodList.getOptionalFood()) && selectReduceFoodListList == null) {
            selectPresentFoodList.setOptionalFood(adapter.getPresentFood());
        } else if (selectReduceFoodList != null && !CollectionUtil.isEmpty(selectReduceFoodList.getOptionalFood())) {
            selectReduceFoodList.setOptionalFood(adapter.getPresentFood());
        } else if (upgradeFoodInfo != null) {
            // Upgrade selections are rebuilt as UpgradeFoodModel entries with the count stored as
            // text, and totalCount sums the counts; choosing two of one food and one of another
            // gives totalCount 3.
            List<ExecuteV2Model.UpgradeFoodInfo.UpgradeFoodModel> list=new ArrayList<>();
            int totalCount = 0;
            if (!CollectionUtil.isEmpty(adapter.getPresentFood())) {
                for (ExecuteV2Model.SelectFoodList.OptionalFood model : adapter.getPresentFood()) {
                    ExecuteV2Model.UpgradeFoodInfo.UpgradeFoodModel upgradeFoodModel = new ExecuteV2Model.UpgradeFoodInfo.UpgradeFoodModel();
                    upgradeFoodModel.setFoodName(model.getFoodName());
                    upgradeFoodModel.setPresentCount(model.getPresentCount() + "");
                    upgradeFoodModel.setFoodUnit(model.getFoodUnit());
                    list.add(upgradeFoodModel);
                    totalCount += model.getPresentCount();
                }
            }
            List<String> preFoodKeyList = upgradeFoodInfo.getPreFoodKeyList();
            if (!CollectionUtil.isEmpty(preFoodKeyList)) {
                // The first key is appended totalCount - 1 times, so a key list of ["a"] with
                // totalCount 3 becomes ["a", "a", "a"]; a total of 0 or 1 adds nothing.
                for (int i = 0; i < totalCount - 1; i++) {
                    preFoodKeyList.add(preFoodKeyList.get(0));
                }
            }
            upgradeFoodInfo.setUpgradeFoodList(list);
        } else if (foodDiscountInfo != null && !CollectionUtil.isEmpty(foodDiscountInfo.getOptionalFood())) {
            foodDiscountInfo.setOptionalFood(adapter.getPresentFood());
        } else if (selectReduceFoodListList != null && !selectReduceFoodListList.isEmpty()) {
            // Only the first stage's list is updated, matching the list shown by showPop.
            selectReduceFoodListList.get(0).setOptionalFood(adapter.getPresentFood());
        }

        // The event carries the same model object that was passed to showPop, now holding the
        // selection.
        foodSelectedEvent.setPromotionDetail(promotionDetail);
        EventBus.getDefault().post(foodSelectedEvent);
        popupWindow.dismiss();
    }

    /**
     * Without a food number, the upgrade cap falls back to totalMaxNum.
     */
    public void showPop(View view, ExecuteV2Model promotionDetail) {
        showPop(view, promotionDetail, null);
    }

    public void showPop(View view, ExecuteV2Model promotionDetail, BigDecimal foodNum) {
        this.promotionDetail = promotionDetail;
        tvPromotionName.setText(promotionDetail.getPromotion().getPromotionName());
        ExecuteV2Model.SelectFoodList selectPresentFoodList = promotionDetail.getSelectPresentFoodList();
        ExecuteV2Model.SelectFoodList selectReduceFoodList = promotionDetail.getSelectReduceFoodList();
        ExecuteV2Model.UpgradeFoodInfo upgradeFoodInfo = promotionDetail.getUpgradeFoodInfo();
        ExecuteV2Model.SelectFoodList foodDiscountInfo = promotionDetail.getFoodDiscountInfo();
        List<ExecuteV2Model.SelectFoodList> selectReduceFoodListList = promotionDetail.getSelectReduceFoodListByStageNum();
        if (selectPresentFoodList != null && !CollectionUtil.isEmpty(selectPresentFoodList.getOptionalFood()) && selectReduceFoodListList == null) {
            //如果是赠菜活动，当选菜的时候，如果前面已经有勾选了，那么重置数量
            for (ExecuteV2Model.SelectFoodList.OptionalFood z:selectPresentFoodList.getOptionalFood()){
                z.setPresentCount(0);
            }
            adapter = new SelectPromotionFoodAdapter(promotionDetail.getSelectPresentFoodList().getOptionalFood());
            adapter.setMaxCount(selectPresentFoodList.getMaxCount());
        } else if (selectReduceFoodList != null && !CollectionUtil.isEmpty(selectReduceFoodList.getOptionalFood())) {
            // As in the present-food branch, counts from an earlier selection are reset before the
            // adapter is built.
            for (ExecuteV2Model.SelectFoodList.OptionalFood z:selectReduceFoodList.getOptionalFood()){
                z.setPresentCount(0);
            }
            adapter = new SelectPromotionFoodAdapter(promotionDetail.getSelectReduceFoodList().getOptionalFood());
            adapter.setMaxCount(selectReduceFoodList.getMaxCount());
        } else if (upgradeFoodInfo != null) {
            // Upgrade foods are copied into new OptionalFood entries with a count of 0 so the
            // shared adapter can show them; onConfirmClick turns the chosen ones back into
            // UpgradeFoodModel entries.
            List<ExecuteV2Model.SelectFoodList.OptionalFood> optionalFoodList=new ArrayList<>();
            for (ExecuteV2Model.UpgradeFoodInfo.UpgradeFoodModel model : upgradeFoodInfo.getUpgradeFoodList()) {
                ExecuteV2Model.SelectFoodList.OptionalFood optionalFood = new ExecuteV2Model.SelectFoodList.OptionalFood();
                optionalFood.setPresentCount(0);
                optionalFood.setFoodName(model.getFoodName());
                optionalFood.setFoodUnit(model.getFoodUnit());
                optionalFoodList.add(optionalFood);
            }
            adapter = new SelectPromotionFoodAdapter(optionalFoodList);
            // A null foodNum makes intValue throw, the catch leaves foodNumPromotion at 0, and so
            // when totalMaxNum is also 0 the total cap becomes 0.
            int foodNumPromotion = 0;
            try {
                foodNumPromotion = foodNum.intValue();
            }catch (Exception e){
                e.printStackTrace();
            }
            int maxSelect = upgradeFoodInfo.getTotalMaxNum().intValue();
            // A totalMaxNum of 0 means the cap is foodNum; otherwise the cap is the smaller of the
            // two, or totalMaxNum alone when foodNum is null. For example, totalMaxNum 5 and foodNum
            // 3 give 3, and totalMaxNum 0 with foodNum 4 gives 4.
            adapter.setMaxCount(maxSelect==0?(foodNumPromotion==0?maxSelect:foodNumPromotion):Math.min(upgradeFoodInfo.getTotalMaxNum().intValue(), foodNum == null ? maxSelect : foodNumPromotion));
            // foodMaxNum sets a separate limit for each food, on top of the total cap above.
            adapter.setFoodMaxCount(upgradeFoodInfo.getFoodMaxNum().intValue());
        } else if (foodDiscountInfo != null && !CollectionUtil.isEmpty(foodDiscountInfo.getOptionalFood())) {
            // Discounted foods go through the same reset-then-wrap steps as the present and
            // reduced lists.
            for (ExecuteV2Model.SelectFoodList.OptionalFood z:foodDiscountInfo.getOptionalFood()){
                z.setPresentCount(0);
            }
            adapter = new SelectPromotionFoodAdapter(promotionDetail.getFoodDiscountInfo().getOptionalFood());
            adapter.setMaxCount(foodDiscountInfo.getMaxCount());
        } else if (selectReduceFoodListList != null && !selectReduceFoodListList.isEmpty()) {
            // Only the first stage of the staged reduce lists is offered.
            ExecuteV2Model.SelectFoodList selectFoodList = selectReduceFoodListList.get(0);
            List<ExecuteV2Model.SelectFoodList.OptionalFood> optionalFood = selectFoodList.getOptionalFood();
            for (ExecuteV2Model.SelectFoodList.OptionalFood z:optionalFood){
                z.setPresentCount(0);
            }
            adapter = new SelectPromotionFoodAdapter(optionalFood);
            adapter.setMaxCount(selectFoodList.getMaxCount());
        }

        // adapter stays null only if no branch has matched on any call so far; in that case the
        // grid is left unset.
        if (adapter!=null){
            recycleFoodList.setLayoutManager(new GridLayoutManager(context,3));
            recycleFoodList.setAdapter(adapter);
        }

        popupWindow.showAsDropDown(view,0, -DeviceInfoUtil.getScreenHeight(context),Gravity.BOTTOM);
    }

}
