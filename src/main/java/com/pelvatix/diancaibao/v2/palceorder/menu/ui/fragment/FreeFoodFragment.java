/*
 * Lets the user mark some units of an ordered food as free and give a reason for it. The
 * navigateSource argument decides whether the child-food or the main-food attach helper is read
 * and written. initView fills in name, price, count limit and any earlier free entry. The
 * presenter then supplies preset reasons through renderReasons, and these become tappable chips
 * that fill the reason field. A sticky FoodAttachEvent with save set triggers
 * addDataToOrderFoodModel, which stores or removes the free entry and closes the activity.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.event.FoodAttachEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.GiftView;
import com.pelvatix.diancaibao.v2.palceorder.menu.presenter.FreeFoodPresenter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.ChildFoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.SoftKeyBoardListener;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomCarCounterView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomFoodUnitView;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class FreeFoodFragment extends BaseFragment implements GiftView, HasPresenter<FreeFoodPresenter> {
  private static final String TAG = "FreeFoodFragment";
  /**
   * Set once reasons have been requested for the current view; reset in onDestroyView so a new
   * view loads them again.
   */
  protected boolean isVisible = false;
  /**
   * True from view creation until onDestroy; lazyLoad does nothing while it is false.
   */
  protected boolean isPrepared = false;
  private final FoodAttachHelper mAttachHelper = FoodAttachHelper.newInstance();
  private final ChildFoodAttachHelper childFoodAttachHelper = ChildFoodAttachHelper.newInstance();
  private FreeFoodPresenter mPresenter;
  private int mLangIndex;
  @BindView(R.id.tv_gift_food_name)
  TextView mTvFoodName;
  @BindView(R.id.tv_gift_food_price)
  QMUIFontFitTextView mTvFoodPrice;
  @BindView(R.id.fl_gift_reason_input)
  EditText mTvReasonInput;
  @BindView(R.id.tv_food_detail_count)
  CustomCarCounterView mCNFoodCount;
  @BindView(R.id.fl_gift_reason_content)
  QMUIFloatLayout mFlReasonContent;
  private StringBuilder inputContent = new StringBuilder();
  /**
   * Free count chosen in the counter; the counter's listener keeps it in step, and saving reads
   * it.
   */
  private BigDecimal sendFoodNum;
  private List<String> mInputReason = new ArrayList<>();
  // 0 works on the child food helper, any other value on the main food helper
  private int mNavigateSource;

  public static FreeFoodFragment newInstance() {
    return new FreeFoodFragment();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    isPrepared = true;
    return inflater.inflate(R.layout.fragment_free_food, container, false);
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    isPrepared = false;
  }

  @Override
  public void init() {
    Bundle extras = getArguments();
    if (extras != null) {
      // Without arguments the field keeps its default 0 and the child helper is used; arguments
      // lacking the key give -1, which selects the main helper.
      mNavigateSource = extras.getInt("navigateSource", -1);
    }
    initEventBus();
    initView();
    // initPresenter must run before lazyLoad, which calls the presenter once the view is prepared
    // and visible.
    initPresenter();
    lazyLoad();
    initEvent();
  }

  private void initEvent() {
    // The listener only records the trimmed input when the soft keyboard appears; hiding the
    // keyboard does nothing.
    SoftKeyBoardListener.setListener(requireActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

       String input ;
      @Override
      public void keyBoardShow(int height) {
        input = getInput();
      }

      @Override
      public void keyBoardHide(int height) {
      }
    });
  }

  private void initView() {
    // The language index picks the food, unit and reason names in the configured language.
    mLangIndex = App.getMdbConfig().getLangeIndex();
    FoodModel model;
    if (mNavigateSource == 0) {
      model = childFoodAttachHelper.getFoodModel();
    } else {
      model = mAttachHelper.getFoodModel();
    }
    FoodUnitModel foodUnitModel;
    if (mNavigateSource == 0) {
      foodUnitModel = childFoodAttachHelper.getFoodUnitModel();
    } else {
      foodUnitModel = mAttachHelper.getFoodUnitModel();
    }
    String foodNameAndUnit = String.format(getString(R.string.caption_name_and_unit), model.getFoodName(mLangIndex), foodUnitModel
            .getUnit(mLangIndex));
    mTvFoodName.setText(foodNameAndUnit);
    mTvFoodPrice.setText(ValueUtil.formatPrice(foodUnitModel.getPrice()));


    // Defaults to one unit, replaced by the count stored in the helper's free entry when there is
    // one.
    sendFoodNum = BigDecimal.ONE;

    if (mNavigateSource == 0) {

      if (childFoodAttachHelper.getFreeFood() != null) {
        sendFoodNum = childFoodAttachHelper.getFreeFood().first;
      }
      BigDecimal foodCount = childFoodAttachHelper.getFoodCount();
      // The helper's ordered count becomes the counter's upper limit.
      mCNFoodCount.setMaxCount(foodCount);
    } else {

      if (mAttachHelper.getFreeFood() != null) {
        sendFoodNum = mAttachHelper.getFreeFood().first;
      }
      BigDecimal foodCount = mAttachHelper.getFoodCount();
      mCNFoodCount.setMaxCount(foodCount);
    }
    mCNFoodCount.setNumber(sendFoodNum);
    mCNFoodCount.setCanSum(false);
    mCNFoodCount.setUpdateNumberListener(value -> sendFoodNum = value);
    // The food model's own free entry, when present, then overrides both the counter value and the
    // reason text set above.
    Pair<BigDecimal, String> freeFood = model.getFreeFood();
    if (freeFood != null) {
      BigDecimal number = freeFood.first;
      String reason = freeFood.second;
      mCNFoodCount.setNumber(number);
      mTvReasonInput.setText(reason);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unregistering here pairs with the registration in init, and clearing isVisible lets a
    // recreated view load reasons again.
    EventBus.getDefault().unregister(this);
    isVisible = false;
  }

  private void initEventBus() {
    EventBus.getDefault().register(this);
  }

  /**
   * As a sticky subscriber it also receives the most recent FoodAttachEvent when it registers,
   * delivered on the main thread; only events with save set lead to saving.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onSaveMessageEvent(FoodAttachEvent foodAttachEvent) {
  if (foodAttachEvent != null){
    if (foodAttachEvent.isSave()){
      addDataToOrderFoodModel();
    }
  }
  }

  private void addDataToOrderFoodModel() {

    // A fragment whose user-visible hint is false ignores the event.
    if (getUserVisibleHint()){
      String reason = mTvReasonInput.getText().toString();
      // An empty reason only shows a toast and keeps the screen open; the text is not trimmed
      // here, so a reason of spaces passes.
      if (TextUtils.isEmpty(reason)) {
        ToastUtil.showWithoutIconToast(getContext(), R.string.msg_food_detail_attach_free_reason);
      } else{
        // A count of zero removes the free entry instead of storing a zero; count 2 with reason
        // "late" stores the pair (2, "late"). Either way the food model is flagged as changed.
        if (sendFoodNum.compareTo(BigDecimal.ZERO) == 0) {
          if (mNavigateSource == 0) {
            childFoodAttachHelper.removeFreeFood();
            childFoodAttachHelper.getFoodModel().setChange(true);
          } else {
            mAttachHelper.removeFreeFood();
            mAttachHelper.getFoodModel().setChange(true);
          }
        } else {
          Pair<BigDecimal, String> pair = Pair.create(sendFoodNum, reason);
          if (mNavigateSource == 0) {
            childFoodAttachHelper.setFreeFood(pair);
            childFoodAttachHelper.getFoodModel().setChange(true);
          } else {
            mAttachHelper.setFreeFood(pair);
            mAttachHelper.getFoodModel().setChange(true);
          }
        }
        // Closing the activity ends the edit after a successful save.
        requireActivity().finish();
      }
    }
  }


  @Override
  public FreeFoodPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void renderReasons(List<OrderNoteModel> reasons) {
    // Each reason becomes a chip whose id is its index in the list; a null or empty list adds
    // none.
    if (reasons != null && !reasons.isEmpty()) {
      for (int i = 0; i < reasons.size(); i++) {
        OrderNoteModel model = reasons.get(i);
        addItemToFloatLayout(mFlReasonContent, model.getNotesName(mLangIndex), i);
      }
    }
    validateCheckStatus();
  }

  /**
   * Checks the chips whose text equals one comma-separated piece of the trimmed input and unchecks
   * the rest, so "cold,late" checks the chips "cold" and "late". Pieces are compared without
   * trimming, and empty input leaves every chip as it was.
   */
  private void validateCheckStatus() {
    String input = getInput();
    List<String> result = new ArrayList<>();
    if (!TextUtils.isEmpty(input)) {
      if (input.contains(",")) {
        result.addAll(Arrays.asList(input.split(",")));
      } else {
        result.add(input);
      }
      int childCount = mFlReasonContent.getChildCount();
      if (childCount > 0) {
        for (int i = 0; i < childCount; i++) {
          CustomFoodUnitView childAt = (CustomFoodUnitView) mFlReasonContent.getChildAt(i);
          childAt.setCheck(false);
          if (result.contains(childAt.getText())) {
            childAt.setCheck(true);
          }
        }
      }
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      lazyLoad();
    }
  }

  private void lazyLoad() {
    // Loads the reasons at most once per view. The view must be created, nothing loaded yet, and
    // the page visible. It is called from both init and setUserVisibleHint because either may
    // come first.
    if (!isPrepared || isVisible || !getUserVisibleHint()) {
      return;
    }
    isVisible = true;
    mPresenter.init("50");
  }

  private void initPresenter() {
    mPresenter = new FreeFoodPresenter();
    mPresenter.setView(this);
  }

  /**
   * Adds one reason chip; the click handler compares the id set here, so ids must differ within
   * the container.
   */
  private void addItemToFloatLayout(QMUIFloatLayout container, String string, int index) {
    CustomFoodUnitView unitView = new CustomFoodUnitView(requireContext());
    unitView.setId(index);
    unitView.setText(string);
    unitView.setCheck(false);
    container.addView(unitView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // Tapping a chip makes it the only checked one and replaces the reason text with its label,
    // giving a single choice among presets.
    unitView.setOnClickListener(view -> {
      for (int i = 0; i < container.getChildCount(); i++) {
        CustomFoodUnitView view1 = (CustomFoodUnitView) container.getChildAt(i);
        if (view1.getId() == view.getId()) {
          view1.setCheck(true);
          String text = view1.getText();
          mTvReasonInput.setText(text);
        } else {
          view1.setCheck(false);
        }
      }
    });
  }

  /**
   * Variant that takes the note model and adds a chip with no action on tap.
   */
  private void addItemToFloatLayout(QMUIFloatLayout container, OrderNoteModel model, int index) {
    CustomFoodUnitView unitView = new CustomFoodUnitView(requireContext());
    unitView.setCheck(false);
    unitView.setId(index);
    unitView.setText(model.getNotesName());
    container.addView(unitView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    unitView.setOnClickListener(view -> {
    });
  }


  /**
   * Current reason text with surrounding whitespace removed; used for matching chips.
   */
  private String getInput() {
    return mTvReasonInput.getText().toString().trim();
  }


}
