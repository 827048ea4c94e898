/*
 * Shows the promotions that apply to one food model and the foods of the selected promotion, then
 * returns the selection to the order helper. `init` asks `PromotionPresenter` for all foods, and
 * `renderAllFoodList` has it build promotion data for the helper's food model.
 * `buildPromotionSuccess` then creates one radio button per promotion that has foods and wires
 * selection. Checking a button makes the presenter load that promotion's foods into
 * `renderPromotionFoods`. A sticky save event writes the adapter's selected promotion foods into
 * the helper picked by `mNavigateSource`.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.diancaibao.v2.palceorder.event.FoodAttachEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.PromotionView;
import com.pelvatix.diancaibao.v2.palceorder.menu.presenter.PromotionPresenter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.PromotionAdapter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.ChildFoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotion.PromotionListModel;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotionFragment extends BaseFragment implements PromotionView, HasPresenter<PromotionPresenter> {

    private static final String TAG = "PromotionFragment";

    @BindView(R.id.rl_promotion_content)
    RecyclerView mRvPromotion;
    @BindView(R.id.rg_promotion_type)
    RadioGroup mPromotionType;

    private PromotionPresenter mPresenter;
    private PromotionAdapter mAdapter;
    /**
     * Both helpers are taken once when the fragment is created; `mNavigateSource` decides which
     * one is read and written.
     */
    private final FoodAttachHelper mFoodAttach = FoodAttachHelper.newInstance();
    private final ChildFoodAttachHelper childFoodAttachHelper = ChildFoodAttachHelper.newInstance();

    private FoodModel mFoodDuplicate;
    /**
     * 0 routes reads and writes to `ChildFoodAttachHelper`; any other value, including -1 when the
     * argument is absent, routes them to `FoodAttachHelper`.
     */
    private int mNavigateSource;
    /**
     * Indexed by radio button id, because each button's id is its position in this list.
     */
    private List<PromotionListModel> promotionListModels;

    public static PromotionFragment newInstance() {
        return new PromotionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_promotion, container, false);
    }

    @Override
    public void renderPromotionFoods(PromotionListModel master, List<FoodModel> promotionFoods) {
        mAdapter.setPromotionData(master);
        mAdapter.setData(promotionFoods);
    }

    @Override
    public void renderAllFoodList(FoodBundleModel foodBundleModel) {
        if(mNavigateSource == 0){
            mPresenter.buildPromotionData(ChildFoodAttachHelper.newInstance().getFoodModel(),foodBundleModel);
        }else{
            mPresenter.buildPromotionData(mFoodAttach.getFoodModel(),foodBundleModel);
        }

    }

    @Override
    public void buildPromotionSuccess() {
        // Views and listeners are set up only after the presenter has built promotion data, since
        // `initView` reads the promotion list from the food model.
        initView();
        initEvent();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        initEventBus();
        initPresenter();
        initData();
    }

    @Override
    public PromotionPresenter getPresenter() {
        return mPresenter;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mNavigateSource = bundle.getInt("navigateSource",-1);
        }
        // The fetch result comes back through `renderAllFoodList`, which starts the rest of the
        // setup chain.
        mPresenter.fetchFoodAllFoodList();

    }

    private void initEvent() {
        mPromotionType.setOnCheckedChangeListener((group, checkedId) -> {
            // `checkedId` is the list index given in `addPromotionTypeView`, so it maps straight
            // back to the promotion.
            PromotionListModel promotionModel = promotionListModels.get(checkedId);
            mPresenter.getPromotionFood(promotionModel);
        });

        // The listener is set first, so checking the first button also loads that promotion's
        // foods.
        if (mPromotionType.getChildCount() > 0) {
            ((RadioButton) mPromotionType.getChildAt(0)).setChecked(true);
        }

    }

    private void initPresenter() {
        mPresenter = new PromotionPresenter();
        mPresenter.setView(this);
    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky, so a save posted before registration is delivered as soon as init() registers; it
     * is handled only once the adapter has been built.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSaveMessageEvent(FoodAttachEvent event) {
        if (event != null && event.isSave() && mAdapter != null) {
            addDataToOrderFoodModel();
        }
    }

    //将选中的数据返回给订单构造类
    private void addDataToOrderFoodModel() {
        if(mNavigateSource == 0){
            // Marking the helper's food model changed records that the promotion selection was
            // saved.
            childFoodAttachHelper.setPromotions(mAdapter.getSelectPromotionFoods());
            childFoodAttachHelper.getFoodModel().setChange(true);
        }else{
            mFoodAttach.setPromotions(mAdapter.getSelectPromotionFoods());
            mFoodAttach.getFoodModel().setChange(true);
        }

    }

    private void initView() {
        if(mNavigateSource == 0){
            mFoodDuplicate =  childFoodAttachHelper.getFoodModel();
        }else{
            mFoodDuplicate = mFoodAttach.getFoodModel();
        }

        promotionListModels = mFoodDuplicate.getPromotionListModels();
        // Promotions without foods get no button, so ids can have gaps; for example, if index 1 of
        // three has no foods, the buttons get ids 0 and 2.
        for (int i = 0; i < promotionListModels.size(); i++) {
            PromotionListModel promotionListModel = promotionListModels.get(i);
            if (mPresenter.hasPromotionFoods(promotionListModel)) {
                addPromotionTypeView(promotionListModel.getMaster().getPromotionName(), i);
            }
        }
        LinearLayoutManager mManager = new LinearLayoutManager(getContext());
        mRvPromotion.setLayoutManager(mManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat
                .getDrawable(getActivity(),
                        R.drawable.shape_common_split_line)));
        mRvPromotion.addItemDecoration(dividerItemDecoration);
        mAdapter = new PromotionAdapter();
        mRvPromotion.setAdapter(mAdapter);
    }



    /**
     * @desc 动态添加打折项
     */
    private void addPromotionTypeView(String title,int index){
        // Inflated without a parent and then added to the group, so the RadioGroup manages
        // checking among its buttons.
        RadioButton rb= (RadioButton) LayoutInflater
                .from(getContext())
                .inflate(R.layout.view_radio_button,null,false);
        rb.setId(index);
        rb.setText(title);
        mPromotionType.addView(rb);
    }
}
