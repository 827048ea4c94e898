/*
 * Shows one food from the order held in OrderStoreV2: its name, unit, price, make status and a
 * time-sorted log of who ordered, rejected, gave free, modified or called it up, plus a
 * five-column grid of operation buttons. init runs the setup steps in a fixed order, and the last
 * step fills the view, which needs both adapters and the found food to exist. Each button either
 * calls SingleFoodPresenter directly or opens a dialog whose confirm callback does.
 * operateSuccess, the SingleFoodView callback, takes the new order, finds the same food again by
 * its item key and redraws, or closes the screen when the food is no longer in the order.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.misc.TimeUtil;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.misc.OnClickUtils;
import com.pelvatix.diancaibao.v2.misc.Permission;
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils;
import com.pelvatix.diancaibao.v2.palceorder.menu.misc.FoodAide;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.adapter.FoodOpAdapter;
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.viewmodel.SingleFoodOpViewModel;
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.AuthorizationDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.presenter.SingleFoodPresenter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.SingleFoodView;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.SingleBottomMenuAdapter;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.FoodConfirmNumDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.FoodModifyPriceDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.FoodOperateDialog;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.views.FoodSplitDialog;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class FoodOperateLogActivity extends BaseActivity implements SingleFoodView, HasPresenter<SingleFoodPresenter> {
   private static final String TAG = "FoodOperateLogActivity";
   @BindView(R.id.img_single_dish_back)
   ImageView mImgBack;

   @BindView(R.id.img_single_dish_title)
   TextView mTvTitle;

   @BindView(R.id.tv_single_dish_desc)
   TextView mTvDesc;

   @BindView(R.id.tv_confirm_dish_confirm)
   QMUIRoundButton mConfirmTag;

   @BindView(R.id.rl_single_dish)
   RecyclerView mRvSingleDish;

   @BindView(R.id.rl_single_dish_bottom)
   RecyclerView mRvBottomMenu;

   @BindView(R.id.tv_confirm_dish_name)
   TextView mTvDishNameUnit;

   @BindView(R.id.tv_single_dish_price)
   TextView mTvDishPrice;

   @BindView(R.id.tv_single_dish_status)
   TextView mTvDishStatus;

   private FoodOpAdapter mAdapter;

   /**
    * Item key read from the "foodItemKey" intent extra. initData and operateSuccess use it to pick
    * this screen's food out of the order's food list.
    */
   private String foodItemKey;

   private OrderFoodModel mOrderFoodModel;
   /**
    * Final list reused for every rebuild. initFoodOperatingData clears and refills it, and
    * initView hands it to the adapter.
    */
   private final List<SingleFoodOpViewModel> foodOperating = new ArrayList<>();
   /**
    * Language index from the shop config, passed to getFoodName and getUnit so the name and unit
    * come in the same language.
    */
   private int mLangIndex;
   private OrderModel mOrderMode;
   private SingleFoodPresenter mPresenter;
   /**
    * True whenever fast food mode is on, otherwise taken from the shop parameter. It decides
    * whether position 2 deletes an unsubmitted food or rejects a submitted one, and it feeds the
    * menu flags.
    */
   private boolean isSaveMode;
   private boolean isFastMode;
   private SingleBottomMenuAdapter menuAdapter;
   /**
    * Name and password entered in the reject authorization dialog. It stays null until that dialog
    * is confirmed, then keeps its value for later rejects on this screen and is passed to the
    * presenter's reject call.
    */
   private Pair<String, String> tempPermission;

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Only sets the layout here. The bound views and the data are used in init.
      setContentView(R.layout.activity_single_dish);
   }

   @Override
   protected void onPause() {
      super.onPause();
   }

   private void initData() {
      // Looks up this food by its item key in the shared order. If there is no order, an empty
      // list or no match, mOrderFoodModel stays null.
      mOrderMode = OrderStoreV2.getInstance().getOrder();
      if (mOrderMode != null) {
         List<OrderFoodModel> lst = mOrderMode.getFoodList();
         if (lst != null && !lst.isEmpty()) {
            for (OrderFoodModel model : lst) {
               if (model.getItemKey().equals(foodItemKey)) {
                  mOrderFoodModel = model;
                  break;
               }
            }
         }
      }
   }

   @Override
   public void onBackPressed() {
      finishView();
   }

   @Override
   public void init() {
      // getIntentData must come before initData so the key is known. initData must come before
      // initFoodOperatingData because that step reads the food. initList and initMenu must come
      // before initView because initView calls mAdapter.setData and updateMenu.
      getIntentData();
      initShopData();
      initEvent();
      initPresenter();
      initData();
      initFoodOperatingData();
      initList();
      initMenu();
      initView();
   }

   private void initShopData() {
      // Reads the fast food flag from the first device parameter entry only.
      isFastMode = App.getMdbConfig()
          .getDeviceParams()
          .get(0)
          .isFastFoodMode();

      // Fast food mode always forces save mode on, whatever the shop parameter says.
      if (isFastMode) {
         isSaveMode = true;
      } else {
         isSaveMode = App.getMdbConfig().getShopParam().isSaveMode();
      }
   }

   private void initPresenter() {
      mPresenter = new SingleFoodPresenter();
      mPresenter.setView(this);
   }

   private void getIntentData() {
      mLangIndex = App.getMdbConfig().getLangeIndex();
      foodItemKey = getIntent().getStringExtra("foodItemKey");
   }

   private void initFoodOperatingData() {
      // Clears the list so repeated calls from operateSuccess do not append duplicate log rows.
      foodOperating.clear();
      // Each of the four blocks that follow adds an entry only when its "by" field is non-empty. A
      // food with no operator recorded for an action gets no row for it.
      if (mOrderFoodModel != null && !TextUtils.isEmpty(mOrderFoodModel.getOrderBy())) {
         SingleFoodOpViewModel model1 = new SingleFoodOpViewModel();
         model1.setOperationName(getString(R.string.caption_food_operate_log_order_waiter));
         model1.setOperationBy(mOrderFoodModel.getOrderBy());
         model1.setOperationTime(mOrderFoodModel.getCreateTime());
         model1.setOperationReason("");
         foodOperating.add(model1);
      }

      if (mOrderFoodModel != null && !TextUtils.isEmpty(mOrderFoodModel.getCancelBy())) {
         SingleFoodOpViewModel model = new SingleFoodOpViewModel();
         model.setOperationName(getString(R.string.caption_food_operate_log_reject_waiter));
         model.setOperationBy(mOrderFoodModel.getCancelBy());
         model.setOperationTime(mOrderFoodModel.getCancelTime());
         model.setOperationReason(mOrderFoodModel.getCancelReason());
         foodOperating.add(model);
      }

      if (mOrderFoodModel != null && !TextUtils.isEmpty(mOrderFoodModel.getSendBy())) {
         SingleFoodOpViewModel model = new SingleFoodOpViewModel();
         model.setOperationName(getString(R.string.caption_food_operate_log_free_waiter));
         model.setOperationBy(mOrderFoodModel.getSendBy());
         model.setOperationTime(mOrderFoodModel.getSendTime());
         model.setOperationReason(mOrderFoodModel.getSendReason());
         foodOperating.add(model);
      }

      if (mOrderFoodModel != null && !TextUtils.isEmpty(mOrderFoodModel.getModifyBy())) {
         SingleFoodOpViewModel model = new SingleFoodOpViewModel();
         model.setOperationName(getString(R.string.caption_food_operate_log_modify_waiter));
         model.setOperationBy(mOrderFoodModel.getModifyBy());
         model.setOperationTime(mOrderFoodModel.getModifyTime());
         model.setOperationReason(mOrderFoodModel.getModifyReason());
         foodOperating.add(model);
      }

      // The call-up row needs both a call-up time and make status 4. Its time is parsed only to
      // build the elapsed-time label.
      if (mOrderFoodModel != null && !TextUtils.isEmpty(mOrderFoodModel.getCallUpTime()) && mOrderFoodModel.getMakeStatus() == 4) {
         // The pattern expects a 14-digit timestamp: year, month, day, hour, minute, second. A
         // value in any other form throws, and the row is skipped.
         SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
         try {
            Date tradeDate = format.parse(mOrderFoodModel.getCallUpTime());

            SingleFoodOpViewModel model = new SingleFoodOpViewModel();
            // The label is the fixed literal followed by the elapsed time in parentheses, as
            // produced by TimeUtil.getElapseTime.
            model.setOperationName("叫起".concat(" (").concat(TimeUtil.getElapseTime(getContext(), tradeDate)).concat(")"));
            model.setOperationBy("------");
            model.setOperationTime(mOrderFoodModel.getCallUpTime());
            model.setOperationReason("");
            foodOperating.add(model);
         } catch (Exception ignore) {
            ignore.printStackTrace();
         }
      }

      // Drops entries whose time is empty or exactly "0". This keeps them out of the numeric sort
      // below, where Long.parseLong would throw on an empty string.
      Iterator<SingleFoodOpViewModel> ite = foodOperating.iterator();
      while (ite.hasNext()) {
         SingleFoodOpViewModel next = ite.next();
         if (!TextUtils.isEmpty(next.getOperationTime()) && !TextUtils.equals(next.getOperationTime(), "0")) continue;
         ite.remove();
      }
      // Sorts oldest first by the time read as a number. For example, times 90 and 150 end up
      // ordered 90 then 150. Any remaining time that is not all digits throws
      // NumberFormatException here.
      Collections.sort(foodOperating, (o1, o2) -> Long.compare(Long.parseLong(o1.getOperationTime()), Long.parseLong(o2.getOperationTime())));
   }

   private void initEvent() {
      mImgBack.setOnClickListener(v -> {
         finishView();
      });
   }

   private void initView() {
      if (FoodAide.isFoodServed(mOrderFoodModel)) {
         // setFlags replaces all paint flags, so anti-aliasing is set again together with the
         // strike-through.
         mTvDishNameUnit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
         mTvDishPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
         mTvDishNameUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
      } else {
         // Clearing the flags removes a strike-through left from an earlier redraw. Anti-aliasing
         // is then switched back on by itself.
         mTvDishNameUnit.getPaint().setFlags(0);
         mTvDishNameUnit.getPaint().setAntiAlias(true);
         mTvDishPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.mdbui_main_text_title));
         mTvDishNameUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.mdbui_main_text_title));
      }

      mConfirmTag.setVisibility(View.GONE);

      Spanned spanned = getWrapperMakeStatus(mOrderFoodModel);
      // An empty status from getWrapperMakeStatus hides the line altogether.
      if (TextUtils.isEmpty(spanned)) {
         mTvDishStatus.setVisibility(View.GONE);
      } else {
         mTvDishStatus.setVisibility(View.VISIBLE);
         mTvDishStatus.setText(spanned);
      }

      // The description text is set even when the view is hidden. It is then the caption followed
      // by ":" and the empty description.
      mTvDesc.setVisibility(TextUtils.isEmpty(mOrderFoodModel.getFoodDescribe()) ? View.GONE : View.VISIBLE);
      mTvDesc.setText(getString(R.string.caption_food_detail_desc) + ":" + mOrderFoodModel.getFoodDescribe());

      mTvDishNameUnit.setText(getWrapperFoodUnitName(this, mOrderFoodModel));
      BigDecimal finalFoodPrice = BigDecimal.ZERO;
      // In subtotal mode the price shown is quantity times unit pay price, e.g. 2 × 12.50 = 25.00.
      // Otherwise it is the unit pay price alone.
      if (App.getMdbConfig().getShopParam().getTransParamMap().isSubTotal()) {
         //计算小计的情况下 显示小计价格
         finalFoodPrice = mOrderFoodModel.getFoodNumber().multiply(mOrderFoodModel.getFoodPayPrice());
      } else {
         finalFoodPrice = mOrderFoodModel.getFoodPayPrice();
      }

      // Shown as "x", then the quantity, three spaces, and the formatted price.
      mTvDishPrice.setText("x" + mOrderFoodModel.getFoodNumber() +
          "   " + ValueUtil.formatPrice(finalFoodPrice));

      // Giving the adapter the shared list refreshes the log after each operateSuccess.
      mAdapter.setData(foodOperating);

      updateMenu();
   }

   private void initList() {
      LinearLayoutManager manager = new LinearLayoutManager(this);
      mRvSingleDish.setLayoutManager(manager);
      DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
      // requireNonNull throws at once if the divider drawable cannot be loaded.
      itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line)));
      mRvSingleDish.addItemDecoration(itemDecoration);
      mAdapter = new FoodOpAdapter();
      mRvSingleDish.setAdapter(mAdapter);
   }

   private void initMenu() {

      menuAdapter = new SingleBottomMenuAdapter(isSaveMode);
      // Five columns, so the ten button positions handled below take two rows.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
      mRvBottomMenu.setLayoutManager(gridLayoutManager);
      mRvBottomMenu.setAdapter(menuAdapter);
      menuAdapter.setOnItemClickListener(position -> {
         // Repeated taps within the double-click window are ignored so one operation is not sent
         // twice.
         if (OnClickUtils.isFastDoubleClick()) {
            return;
         }
         // Each position logs its analytics event and starts its operation. Positions outside 0 to
         // 9 do nothing.
         switch (position) {
            case 0: //催菜
               UmengCustomEventBuriedPointUtils.Event.logCJ();
               urging();
               break;
            case 1: //划菜
               UmengCustomEventBuriedPointUtils.Event.logHC();
               finishFoodLifeCycle();
               break;
            case 2: //退菜
               UmengCustomEventBuriedPointUtils.Event.logTC();
               rejectOrDelFood();
               break;
            case 3: //赠菜
               // Giving a food free needs P_ZENGCAI. validatePermission with a context is the
               // variant that reports failure itself, so this branch just returns.
               if (!Permission.validatePermission(getContext(), Permission.P_ZENGCAI)) {
                  return;
               }

               // A service fee food also needs the table service charge permission. The toast
               // names it from index 1 of the permission array, the same index the authorization
               // dialogs use as the permission name.
               if (FoodAide.isServiceFeeFood(mOrderFoodModel) && !Permission.validatePermissionWithoutNotify(this, Permission.P_TABLE_SERVICE_CHARGE)) {
                  ToastUtil.showWithoutIconToast(getContext(), String.format(getContext().getString(R.string.txt_authorize_toast), Permission.P_TABLE_SERVICE_CHARGE[1]));
                  return;
               }
               UmengCustomEventBuriedPointUtils.Event.logZC();
               showBottomDialog(FoodOperateDialog.TYPE_FREE_FOOD);
               break;
            case 4: //取消赠菜
               UmengCustomEventBuriedPointUtils.Event.logQXZC();
               cancelFreeFood();
               break;
            case 5: //改价
               UmengCustomEventBuriedPointUtils.Event.logGJ();
               // Without the price permission, a one-off authorization dialog collects a name and
               // password and passes them on. With it, empty strings are passed instead.
               if (!validatePermission(Permission.P_MODIFYPRICE)) {
                  AuthorizationDialog authorizationDialog = AuthorizationDialog.Companion.newDialogBuilder()
                         .setPermissionID(Permission.P_MODIFYPRICE[0])
                         .setPermissionName(Permission.P_MODIFYPRICE[1])
                         .build();
                  authorizationDialog
                         .setCallBack((authName, authPwd) -> {
                            modifyPrice(authName, authPwd);
                         })
                         .show(getSupportFragmentManager(), "dialog");
               } else {
                  modifyPrice("", "");
               }
               break;
            case 6: //点菜操作-拆菜
               UmengCustomEventBuriedPointUtils.Event.logCF();
               splitFood();
               break;
            case 7: //点菜操作-确认数量
               UmengCustomEventBuriedPointUtils.Event.logQRSL();
               confirmOrder();
               break;
            case 8: //点菜操作-叫起
               UmengCustomEventBuriedPointUtils.Event.logJQ();
               callUp();
               break;
            case 9: //点菜操作-等叫
               UmengCustomEventBuriedPointUtils.Event.logDJ();
               submittedWait();
               break;
         }
      });
   }

   private void rejectOrDelFood() {
      // Outside save mode a food is rejected, and a food that is still only saved cannot be. In
      // save mode it is deleted, and a food already submitted cannot be.
      if (!isSaveMode) {
         if (mOrderFoodModel.isSavedFood()) {
            ToastUtil.showWithoutIconToast(getContext(), mOrderFoodModel.getFoodName() + "未落单, 无法退菜");
            return;
         }

         // The reject dialog opens directly if the shop skips verification for this food code or
         // the user holds P_TUICAI. Otherwise temporary authorization is asked first.
         if (App.getMdbConfig().getShopParam().isNotVerifyReturnDish(mOrderFoodModel.getFoodCode()) || Permission.validatePermissionWithoutNotify(Permission.P_TUICAI)) {
            showBottomDialog(FoodOperateDialog.TYPE_REJECT_FOOD);
         } else {
            showTempPermissionDialog();
         }
      } else {
         if (mOrderFoodModel.isSubmittedFood()) {
            ToastUtil.showWithoutIconToast(getContext(), mOrderFoodModel.getFoodName()+"已经落单, 无法删除");
            return;
         }
         delFood();
      }
   }

   /**
    * The credentials entered here are stored in tempPermission before the reject dialog opens.
    * They then travel with the later presenter reject call.
    */
   private void showTempPermissionDialog() {
      AuthorizationDialog authorizationDialog = AuthorizationDialog.Companion.newDialogBuilder()
             .setPermissionID(Permission.P_TUICAI[0])
             .setPermissionName(Permission.P_TUICAI[1])
             .build();
      authorizationDialog
             .setCallBack((authName, authPwd) -> {
                tempPermission = Pair.create(authName, authPwd);
                showBottomDialog(FoodOperateDialog.TYPE_REJECT_FOOD);
             })
             .show(getSupportFragmentManager(), "dialog");
   }

   /**
    * 未落单时，只能删除菜
    */
   private void delFood() {
      // Collects every food to delete. A main food goes in as itself, and any other entry expands
      // to its own child list. If the lookup finds nothing, only this food is deleted.
      List<OrderFoodModel> distinctFoods = new ArrayList<>();
      List<OrderFoodModel> lst = mOrderMode.getFoodList();
      List<OrderFoodModel> foods = FoodAide.getWithChildFoodLst(mOrderFoodModel.getItemKey(), lst);
      if (!foods.isEmpty()) {
         for (OrderFoodModel f : foods) {
            String itemKey = f.getItemKey();
            if (FoodAide.isMainFood(itemKey, foods)) {
               distinctFoods.add(f);
            } else {
               List<OrderFoodModel> childFoods = FoodAide.getWithChildFoodLst(itemKey, lst);
               distinctFoods.addAll(childFoods);
            }
         }
      } else {
         distinctFoods.add(mOrderFoodModel);
      }

      // Removes every entry in the list that matches a collected key, not just the first. The
      // order object is then handed to the presenter.
      for (OrderFoodModel f : distinctFoods) {
         Iterator<OrderFoodModel> ite = lst.iterator();
         while (ite.hasNext()) {
            OrderFoodModel ff = ite.next();
            if (TextUtils.equals(f.getItemKey(), ff.getItemKey())) {
               ite.remove();
            }
         }
      }
      mPresenter.removeFood(mOrderMode, OrderStoreV2.getInstance().isFjz());
   }

   private void confirmOrder() {
      showConfirmDialog(mOrderFoodModel);
   }

   /**
    * Passes ten flags, one for each position handled in initMenu's switch. The first two test the
    * same conditions and are false in save or fast mode. The sixth is the only one that does not
    * exclude deposit foods.
    */
   private void updateMenu() {
      menuAdapter.setItemCheck(!FoodAide.isFoodSaved(mOrderFoodModel) && !FoodAide.isFoodServed(mOrderFoodModel) && !FoodAide.isFoodCancelNumber(mOrderFoodModel)
              && !isSaveMode && !isFastMode && !FoodAide.isDepositFood(mOrderFoodModel),
              !isFastMode && !isSaveMode && !FoodAide.isFoodServed(mOrderFoodModel) && !FoodAide.isFoodSaved(mOrderFoodModel) && !FoodAide.isFoodCancelNumber(mOrderFoodModel)
              	&& !FoodAide.isDepositFood(mOrderFoodModel),
          !mOrderFoodModel.hasSend() && !mOrderFoodModel.isPromotionItem() && !mOrderFoodModel.hasPromotion() && !FoodAide.isFoodCancelNumber(mOrderFoodModel)
              && !FoodAide.isDepositFood(mOrderFoodModel),
          !mOrderFoodModel.isPromotionItem() && !mOrderFoodModel.hasPromotion() && !FoodAide.isFoodCancelNumber(mOrderFoodModel) && !FoodAide.isSendFood(mOrderFoodModel)
              && !FoodAide.isDepositFood(mOrderFoodModel),
          mOrderFoodModel.hasSend() && !FoodAide.isDepositFood(mOrderFoodModel),
          !mOrderFoodModel.isPromotionItem() && !mOrderFoodModel.hasPromotion() && !FoodAide.isFoodCancelNumber(mOrderFoodModel) && !FoodAide.isSendFood(mOrderFoodModel),
          FoodAide.canSplit(mOrderFoodModel) && !FoodAide.isFoodCancelNumber(mOrderFoodModel) && !FoodAide.isTempFood(mOrderFoodModel)
              && !FoodAide.isDepositFood(mOrderFoodModel),
          FoodAide.isNeedConfirmFoodNumber(mOrderFoodModel) && !FoodAide.isSendFood(mOrderFoodModel)
              && !FoodAide.isDepositFood(mOrderFoodModel),
          !FoodAide.isFoodSaved(mOrderFoodModel) && FoodAide.isFoodWait(mOrderFoodModel)
              && !FoodAide.isDepositFood(mOrderFoodModel),
          !FoodAide.isFoodWait(mOrderFoodModel)
              && !FoodAide.isDepositFood(mOrderFoodModel)
      );
   }

   /**
    * Builds the same group of foods as delFood: main foods as themselves, other entries expanded
    * to their child lists, or this food alone if the lookup is empty.
    */
   private void submittedWait() {
      List<OrderFoodModel> distinctFoods = new ArrayList<>();
      List<OrderFoodModel> lst = mOrderMode.getFoodList();
      List<OrderFoodModel> foods = FoodAide.getWithChildFoodLst(mOrderFoodModel.getItemKey(), lst);
      if (foods.isEmpty()) {
         distinctFoods.add(mOrderFoodModel);
      } else {
         for (OrderFoodModel f : foods) {
            String itemKey = f.getItemKey();
            if (FoodAide.isMainFood(itemKey, foods)) {
               distinctFoods.add(f);
            } else {
               List<OrderFoodModel> childFoods = FoodAide.getWithChildFoodLst(itemKey, lst);
               distinctFoods.addAll(childFoods);
            }
         }
      }

      // For a food that is only saved, the order is changed locally instead. Every saved food is
      // gathered, and those sharing a food unit key with the group get make status 0. The whole
      // saved set is then sent to updateWaitCall.
      if (FoodAide.isFoodSaved(mOrderFoodModel)) {
         List<OrderFoodModel> unSubmitFoods = new ArrayList<>();
         for (OrderFoodModel u : mOrderMode.getFoodList()) {
            if (FoodAide.isFoodSaved(u)) {
               unSubmitFoods.add(u);

               for (OrderFoodModel f : distinctFoods) {
                  // Matching here is by food unit key, not item key, so other saved foods with the
                  // same unit key are reset too.
                  if (TextUtils.equals(u.getFoodUnitKey(), f.getFoodUnitKey())) {
                     u.setMakeStatus(0);
                  }
               }
            }
         }

         // Submitted foods take the other branch and go to submittedWait with just the group.
         mPresenter.updateWaitCall(mOrderMode, unSubmitFoods);
      } else {
           mPresenter.submittedWait(mOrderMode, distinctFoods);
      }
   }

   /**
    * Reads the order from OrderStoreV2 rather than mOrderMode, and sends only the foods that are
    * not saved and are waiting. The last branch sends the child list unfiltered.
    */
   public void callUp() {
      OrderModel orderModel = OrderStoreV2.getInstance().getOrder();

      List<OrderFoodModel> foods = new ArrayList<>();

      if (FoodAide.isSetFood(mOrderFoodModel)) {
         // A set header gathers every food in its set. A set child gathers its own child list. If
         // both tests hold for the same food, both lists are added.
         if (FoodAide.isSetFoodHeader(mOrderFoodModel)) {
            for (OrderFoodModel f : FoodAide.getAllSetFoodLst(mOrderFoodModel.getItemKey(), orderModel.getFoodList())) {
               if (!FoodAide.isFoodSaved(f) && FoodAide.isFoodWait(f)) {
                  foods.add(f);
               }
            }
         }

         if (FoodAide.isSetFoodChild(mOrderFoodModel)) {
            for (OrderFoodModel f : FoodAide.getWithChildFoodLst(mOrderFoodModel.getItemKey(), orderModel.getFoodList())) {
               if (!FoodAide.isFoodSaved(f) && FoodAide.isFoodWait(f)) {
                  foods.add(f);
               }
            }
         }
         mPresenter.callFood(orderModel, foods);
      } else if (FoodAide.isSetMainFood(mOrderFoodModel, orderModel.getFoodList())) {

         for (OrderFoodModel f : FoodAide.getWithChildFoodLst(mOrderFoodModel.getItemKey(), orderModel.getFoodList())) {
            if (!FoodAide.isFoodSaved(f) && FoodAide.isFoodWait(f)) {
               foods.add(f);
            }
         }

         mPresenter.callFood(orderModel, foods);
      } else {
         // A plain food passes its whole child list with no saved or waiting filter. The list may
         // be empty.
         List<OrderFoodModel> childFoods = FoodAide.getWithChildFoodLst(mOrderFoodModel.getItemKey(), orderModel.getFoodList());
         mPresenter.callFood(orderModel, childFoods);
      }
   }

   public void urging() {
      mPresenter.urging(mOrderMode, mOrderFoodModel, OrderStoreV2.getInstance().isFjz());
   }

   private void finishFoodLifeCycle() {
      // Passes every food of the set this item belongs to, together with the item key, to the
      // presenter.
      List<OrderFoodModel> allTimeFood = FoodAide.fetchAllSetFoodInfo(mOrderFoodModel.getItemKey(), mOrderMode.getFoodList());
      mPresenter.finishFoodLifeCycle(mOrderMode, foodItemKey, allTimeFood, OrderStoreV2.getInstance().isFjz());
   }

   private void cancelFreeFood() {
      mPresenter.cancelFoodFree(mOrderMode, mOrderFoodModel, OrderStoreV2.getInstance().isFjz());
   }

   /**
    * The two strings are the temporary authorization from initMenu, or empty when the user already
    * held the price permission.
    */
   private void modifyPrice(String tempAuthorizeCode, String tempAuthorizePwd) {
      FoodModifyPriceDialog dialog = new FoodModifyPriceDialog(this);
      dialog.show();
      dialog.setData(mOrderFoodModel);
      dialog.setOnModifyPriceListener((updateFoodModel, newPrice, reason) -> {
         // Sends the food and the new price returned by the dialog, not mOrderFoodModel, along
         // with the reason.
         mPresenter.modifyPrice(mOrderMode, updateFoodModel, newPrice, reason, OrderStoreV2.getInstance().isFjz(), tempAuthorizeCode, tempAuthorizePwd);
      });
   }

   private void splitFood() {
      FoodSplitDialog dialog = new FoodSplitDialog(getContext());
      dialog.show();
      dialog.setData(mOrderFoodModel);
      dialog.setOnConfirmListener(splitFood1 -> mPresenter.splitFood(mOrderMode, splitFood1, OrderStoreV2.getInstance().isFjz()));
   }

   /**
    * Appends status fragments in a fixed order: make status 2, waiting, make status 4, the cancel
    * or free count, then the remark. The text is rendered as HTML, so an empty result gives an
    * empty Spanned.
    */
   private Spanned getWrapperMakeStatus(OrderFoodModel model) {
      StringBuilder status = new StringBuilder();
      int makeStatus = model.getMakeStatus();
      if (makeStatus == 2) {
         status.append(getString(R.string.caption_table_detail_make_status_urgent));
      }

      if (FoodAide.isFoodWait(model)) {
         status.append(getString(R.string.caption_table_detail_make_status_wait));
      }

      if (makeStatus == 4) {
         status.append(getString(R.string.caption_table_detail_make_status_called));
      }

      // A non-zero cancel count takes precedence, and the free count is then left out. The free
      // count is also left out for promotion items.
      if (model.getFoodCancelNumber().compareTo(BigDecimal.ZERO) != 0) {
         status.append(String.format(getString(R.string.caption_table_detail_make_status_cancel), ValueUtil.stripTrailingZerosForNum(model.getFoodCancelNumber())));
      } else if (model.getFoodSendNumber().compareTo(BigDecimal.ZERO) != 0 && !model.isPromotionItem()) {
         status.append(String.format(getString(R.string.caption_table_detail_make_status_free), ValueUtil.stripTrailingZerosForNum(model.getFoodSendNumber())));
      }

      String foodRemark = model.getFoodRemark();
      if (!TextUtils.isEmpty(foodRemark)) {
         status.append(String.format(getString(R.string.caption_table_detail_make_status_taste), foodRemark));
      }

      return renderHtml(status.toString());
   }

   /**
    * API 24 and later use the two-argument fromHtml with legacy mode. Older versions fall back to
    * the one-argument form.
    */
   private Spanned renderHtml(String html) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
      }
      return Html.fromHtml(html);
   }

   private void showConfirmDialog(OrderFoodModel foodModel) {
      FoodConfirmNumDialog dialog = new FoodConfirmNumDialog(this);
      dialog.show();
      dialog.setData(foodModel);
      // Sends the confirmed quantity and attached quantity for the food this dialog was opened
      // with.
      dialog.setOnConfirmNumListener((newNum, newAttachNum) -> {
         mPresenter.confirmOrderNum(mOrderMode, foodModel, newNum, newAttachNum, OrderStoreV2.getInstance().isFjz());
      });
   }

   @Override
   public SingleFoodPresenter getPresenter() {
      return mPresenter;
   }

   @Override
   public Context getContext() {
      return super.getContext();
   }

   /**
    * Replaces the held order and searches it again for foodItemKey. If the food is found, the log
    * and view are rebuilt. If it is gone, for example after a full delete, the activity finishes.
    */
   @Override
   public void operateSuccess(OrderModel orderModel) {
      mOrderMode = orderModel;
      List<OrderFoodModel> lst = mOrderMode.getFoodList();
      boolean recovery = false;
      if (lst != null && !lst.isEmpty()) {
         for (OrderFoodModel model : lst) {
            if (model.getItemKey().equals(foodItemKey)) {
               recovery = true;
               mOrderFoodModel = model;
               break;
            }
         }
      }

      if (recovery) {
         initFoodOperatingData();
         initView();
      } else {
         finish();
      }
   }

   /**
    * Unlike the switch's own check on position 3, this variant only returns the result and shows
    * nothing on failure.
    */
   private boolean validatePermission(String[] permissions) {
      return Permission.validatePermissionWithoutNotify(getContext(), permissions);
   }


   @SuppressLint("CheckResult")
   private void showBottomDialog(int showType) {
      List<OrderFoodModel> selectedFoods = new ArrayList<>();
      // A set food opens the dialog with every food of its set. Any other food opens it with just
      // itself.
      if (mOrderFoodModel.isSetFood()) {
         selectedFoods.addAll(FoodAide.getSetFoodByItemKey(mOrderFoodModel.getItemKey(), mOrderMode.getFoodList()));
      } else {
         selectedFoods.add(mOrderFoodModel);
      }

      FoodOperateDialog dialog = new FoodOperateDialog(getContext());
      dialog.show();
      dialog.setShowType(showType);
      dialog.initList(selectedFoods);
      dialog.setOnConfirmListener((type, foods1, reason, breakageFlag) -> {
         // The first food the dialog returns decides the branch, and its reject count is the one
         // used for saved foods.
         OrderFoodModel mainFood = foods1.get(0);
         BigDecimal rejectCount = mainFood.getRejectCount();
         switch (type) {
            case FoodOperateDialog.TYPE_REJECT_FOOD: //退菜
               // A food that is only saved is changed in the local list instead of being sent to
               // the presenter's reject call.
               if (mainFood.isSavedFood()) {
                  List<OrderFoodModel> models = mOrderMode.getFoodList();
                  if (FoodAide.isSetFood(mainFood)) {
                     List<OrderFoodModel> toRemove = new ArrayList<>();
                     // A set header removes all foods of its set plus the child lists of those
                     // that are main foods. A non-header set item removes its child list if it is
                     // a main food, or else just itself.
                     if (FoodAide.isSetFoodHeader(mainFood)) {
                        List<OrderFoodModel> removeFoods = FoodAide.getSetFoodByItemKey(mainFood.getItemKey(), models);
                        for (OrderFoodModel setFood : removeFoods) {
                           if (FoodAide.isMainFood(setFood.getItemKey(), models)) {
                              toRemove.addAll(FoodAide.getWithChildFoodLst(setFood.getItemKey(), models));
                           }
                        }
                        // The set foods are added after the children, so children are matched and
                        // removed first.
                        toRemove.addAll(removeFoods);
                     } else {
                        if (FoodAide.isMainFood(mainFood.getItemKey(), models)) {
                           toRemove.addAll(FoodAide.getWithChildFoodLst(mainFood.getItemKey(), models));
                        } else {
                           toRemove.add(mainFood);
                        }
                     }

                     // Each food in toRemove is looked for from the start of models, and only its first
                     // match is removed.
                     for (OrderFoodModel rf : toRemove) {
                        Iterator<OrderFoodModel> ite = models.iterator();
                        while (ite.hasNext()) {
                           OrderFoodModel next = ite.next();
                           if (TextUtils.equals(next.getItemKey(), rf.getItemKey())) {
                              ite.remove();
                              break;
                           }
                        }
                     }
                  } else if (!FoodAide.isSetFood(mainFood) && FoodAide.isMainFood(mainFood.getItemKey(), models)) { //普通菜
                     // Rejecting the whole quantity removes the main food and its children. A
                     // partial reject subtracts instead, e.g. 5 ordered minus 2 rejected leaves 3.
                     if (rejectCount.compareTo(mainFood.getFoodNumber()) == 0) {
                        List<OrderFoodModel> childFoods = FoodAide.getWithChildFoodLst(mainFood.getItemKey(), models);
                        // One iterator serves every food in childFoods, so they must appear in models
                        // in the same order as in childFoods.
                        Iterator<OrderFoodModel> ite = models.iterator();
                        for (OrderFoodModel rf : childFoods) {
                           while (ite.hasNext()) {
                              OrderFoodModel f = ite.next();
                              if (TextUtils.equals(f.getItemKey(), rf.getItemKey())) {
                                 ite.remove();
                                 break;
                              }
                           }
                        }
                     } else {
                        // Every entry with the same item key has its quantity reduced.
                        for (OrderFoodModel itemModel : models) {
                           if (TextUtils.equals(mainFood.getItemKey(), itemModel.getItemKey())) {
                              itemModel.setFoodNumber(itemModel.getFoodNumber().subtract(rejectCount));
                           }
                        }
                     }
                  } else {
                     // Any other food, neither a set food nor a main food, also just has the
                     // reject count subtracted.
                     for (OrderFoodModel f : models) {
                        if (TextUtils.equals(f.getItemKey(), mainFood.getItemKey())) {
                           f.setFoodNumber(f.getFoodNumber().subtract(rejectCount));
                        }
                     }
                  }
               } else {
                  // For a submitted food, each returned food's quantity is overwritten with its
                  // reject count when that count is positive. The food number sent to the
                  // presenter is therefore the amount to reject, e.g. 2 out of 3.
                  for (OrderFoodModel f : foods1) {
                     BigDecimal itemRejectCount = f.getRejectCount();
                     if (itemRejectCount.compareTo(BigDecimal.ZERO) > 0) {
                        f.setFoodNumber(itemRejectCount);
                     }

                     // Breakage flag 1 records the rejected amount and the reason as breakage. Any
                     // other value clears both.
                     if (breakageFlag == 1) {
                        f.setFoodBreakageNumber(itemRejectCount);
                        f.setFoodBreakageReason(reason);
                     } else {
                        f.setFoodBreakageNumber(BigDecimal.ZERO);
                        f.setFoodBreakageReason("");
                     }
                  }
                  // tempPermission is null unless the authorization dialog was confirmed earlier
                  // on this screen.
                  mPresenter.reject(mOrderMode, foods1, reason, OrderStoreV2.getInstance().isFjz(), tempPermission);
               }
               return;
            case FoodOperateDialog.TYPE_FREE_FOOD: //赠菜
               for (OrderFoodModel f1 : foods1) {
                  BigDecimal finalFreeNum = f1.getRejectCount();
                  // As with rejects, a positive free count replaces the quantity sent. The
                  // dialog's reason is stored as the set food remark.
                  if (finalFreeNum.compareTo(BigDecimal.ZERO) > 0) {
                     f1.setFoodNumber(finalFreeNum);
                  }
                  f1.setSetFoodRemark(reason);
               }

               mPresenter.foodFree(foods1, mOrderMode);
               return;
         }

      });
   }

   /**
    * Builds "name/unit", or uses the attached-unit format when unitAdjuvant is non-empty. The name
    * part and the unit part get separate spans.
    */
   private SpannableStringBuilder getWrapperFoodUnitName(Context context, OrderFoodModel item) {
      // 单位名
      String wrapperName;
      if (!TextUtils.isEmpty(item.getUnitAdjuvant())) {
         String unitName = String.format(context.getString(R.string.caption_table_detail_food_attach_unit),
             item.getUnit(mLangIndex),
             item.getFoodAttachUnit());

         wrapperName = item.getFoodName(mLangIndex) + "/" + unitName;
      } else {
         wrapperName = item.getFoodName(mLangIndex) + "/" + item.getUnit(mLangIndex);
      }

      // For make status 3 the name gets the same color as the unit part. Otherwise it gets the
      // main color.
      ForegroundColorSpan mainColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
      ForegroundColorSpan unitColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
      ForegroundColorSpan deletedTagColorSpan;
      if (item.getMakeStatus() == 3) {
         deletedTagColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
      } else {
         deletedTagColorSpan = mainColorSpan;
      }
      RelativeSizeSpan unitSizeSpan = new RelativeSizeSpan(0.8f);

      SpannableStringBuilder builder = new SpannableStringBuilder();
      // The name span covers the name length only. For "Tea/cup", that is the range 0 to 3.
      builder.append(wrapperName)
          .setSpan(deletedTagColorSpan, 0, item.getFoodName(mLangIndex).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

      // The unit color and the 0.8 size span start at the slash and run to the end. In "Tea/cup",
      // that is the range 3 to 7, so the slash is styled with the unit.
      builder.setSpan(unitColorSpan, item.getFoodName(mLangIndex).length(), wrapperName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      builder.setSpan(unitSizeSpan, item.getFoodName(mLangIndex).length(), wrapperName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      return builder;
   }


}
