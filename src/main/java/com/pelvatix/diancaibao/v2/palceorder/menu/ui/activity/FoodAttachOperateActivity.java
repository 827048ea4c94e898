/*
 * Shows one food item's add-on editor as five tabs (flavors, recipes, ingredients, promotions and
 * free food), each backed by a fragment in one container. init() reads the intent extras, takes
 * the food model from the attach helpers, hides tabs that do not apply to that food, reattaches
 * fragments the FragmentManager restored, wires the tab listener and then checks the start tab so
 * that the listener builds the first page. Fragments are created on first selection and afterwards
 * only hidden or shown, with mLastVisibleFragment marking the one to hide next. Confirm posts a
 * save event on EventBus, and onStop clears any sticky FoodAttachEvent.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.misc.Permission;
import com.pelvatix.diancaibao.v2.palceorder.event.FoodAttachEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment.FlavorFragmentV2;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment.FreeFoodFragment;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment.IngredientsFragment;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment.PromotionFragment;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment.RecipeFragmentV3;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.ChildFoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class FoodAttachOperateActivity extends BaseActivity {

    private static final String TAG = "FoodAttachOperateActivity";

    @BindView(R.id.img_food_attach_back)
    ImageView mImgBack;

    @BindView(R.id.tv_food_attach_title)
    TextView mTvTitle;

    @BindView(R.id.tv_food_attach_search)
    TextView mTvSearch;

    @BindView(R.id.rg_food_attach_tags)
    RadioGroup rgTabs;

    @BindView(R.id.rb_food_attach_flavors)
    RadioButton mRbFlavors;

    @BindView(R.id.rb_food_attach_recipes)
    RadioButton mRbRecipes;

    @BindView(R.id.rb_food_attach_ingredients)
    RadioButton mRbIngredients;

    @BindView(R.id.rb_food_attach_promotion)
    RadioButton mRbPromotion;

    @BindView(R.id.rb_food_attach_free)
    RadioButton mRbFree;

    private FlavorFragmentV2 mFlavorFragment;

    private RecipeFragmentV3 mRecipeFragment;

    private IngredientsFragment mIngredientsFragment;

    private PromotionFragment mPromotionFragment;

    private FreeFoodFragment mFreeFoodFragment;

    /**
     * Fragment上一次显示的
     */
    private Fragment mLastVisibleFragment;

    /**
     * Tab to open first, one of the PageType values; it is -1 when the intent lacks the extra, and
     * initShowPage treats that as flavors.
     */
    private int mPageType;

    /**
     * Caller code passed to every tab fragment; 0 takes the food from the header or child helper
     * path and hides the free-food tab.
     */
    private int mNavigateSource;

    /**
     * True for a set meal; it hides the free-food tab and is forwarded only to the ingredients
     * fragment.
     */
    private boolean isSetFood;

    /**
     * Food being edited, set in initData and read by initView for the title and tab visibility.
     */
    private FoodModel mFoodModel;

    /**
     * Start-tab codes read from the mPageType extra; each maps to one radio button in
     * initShowPage.
     */
    public interface PageType {
        int TYPE_FLAVOR = 0;
        int TYPE_RECIPE = 1;
        int TYPE_INGREDIENT = 2;
        int TYPE_PROMOTION = 3;
        int TYPE_FREE = 4;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_attach_operate);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the sticky FoodAttachEvent held by the default bus so a later subscriber does
        // not receive a stale one after this screen stops.
        EventBus.getDefault().removeStickyEvent(FoodAttachEvent.class);
    }

    @Override
    public void init() {
        getIntentData();
        initData();
        initView();
        restoreFragments();
        initEvent();
        initShowPage();
    }

    /**
     * Only fragments in the attach container are taken, and a non-hidden one becomes
     * mLastVisibleFragment so the next tab switch hides it; if several are visible, the last one
     * iterated wins.
     */
    private void restoreFragments() {
        FragmentManager fm = getSupportFragmentManager();
        for (Fragment f : fm.getFragments()) {
            if (f.getId() != R.id.fl_food_attach_container) {
                continue;
            }
            if (f instanceof FlavorFragmentV2) {
                mFlavorFragment = (FlavorFragmentV2) f;
            } else if (f instanceof RecipeFragmentV3) {
                mRecipeFragment = (RecipeFragmentV3) f;
            } else if (f instanceof IngredientsFragment) {
                mIngredientsFragment = (IngredientsFragment) f;
            } else if (f instanceof PromotionFragment) {
                mPromotionFragment = (PromotionFragment) f;
            } else if (f instanceof FreeFoodFragment) {
                mFreeFoodFragment = (FreeFoodFragment) f;
            }
            if (!f.isHidden()) {
                mLastVisibleFragment = f;
            }
        }
    }

    private void getIntentData() {
        // Missing extras fall back to -1, -1 and false.
        mPageType = getIntent().getIntExtra("mPageType", -1);
        mNavigateSource = getIntent().getIntExtra("mNavigateSource", -1);
        isSetFood = getIntent().getBooleanExtra("isSetFood", false);
    }

    private void initData() {
        // With source 0 the header food is used when isSetFoodHeader is set, and the child food
        // otherwise; every other source, including -1, uses the attach helper's food.
        if (mNavigateSource == 0) {
            if (FoodAttachHelper.newInstance().isSetFoodHeader) {
                mFoodModel = FoodAttachHelper.newInstance().getFoodModel();
            }else {
                mFoodModel = ChildFoodAttachHelper.newInstance().getChildFoodModel().getFoodModel();
            }
        } else {
            mFoodModel = FoodAttachHelper.newInstance().getFoodModel();
        }
    }

    private void initView() {
        // The language index selects which localized food name is shown.
        int mark = App.getMdbConfig().getLangeIndex();
        mTvTitle.setText(mFoodModel.getFoodName(mark));
        if (mFoodModel.getPromotionListModels().isEmpty()) {
            mRbPromotion.setVisibility(View.GONE);
        }
        // The ingredients tab stays only with a real batching tag id: empty, "0" and "-1" hide it,
        // while for example "12" keeps it.
        if (TextUtils.isEmpty(mFoodModel.getBatchingFoodTagId())
                || TextUtils.equals(mFoodModel.getBatchingFoodTagId(), "0")
                || TextUtils.equals(mFoodModel.getBatchingFoodTagId(), "-1")) {
            mRbIngredients.setVisibility(View.GONE);
        }
        // The free-food tab is hidden here without the P_ZENGCAI permission, and below for set
        // meals and for source 0; any one of the three is enough.
        if (!Permission.validatePermissionWithoutNotify(getContext(), Permission.P_ZENGCAI)) {
            mRbFree.setVisibility(View.GONE);
        }
        // 套餐不显示赠菜
        if (isSetFood){
            mRbFree.setVisibility(View.GONE);
        }

        if (mNavigateSource == 0 && mFoodModel != null) {
            mRbFree.setVisibility(View.GONE);
        }
    }

    private void initShowPage() {
        switch (mPageType) {
            case PageType.TYPE_RECIPE:
                mRbRecipes.setChecked(true);
                break;
            case PageType.TYPE_INGREDIENT:
                mRbIngredients.setChecked(true);
                break;
            case PageType.TYPE_PROMOTION:
                mRbPromotion.setChecked(true);
                break;
            case PageType.TYPE_FREE:
                mRbFree.setChecked(true);
                break;
            // The default label sits above TYPE_FLAVOR so that an unknown type, such as the -1
            // fallback, opens the flavors tab.
            default:
            case PageType.TYPE_FLAVOR:
                mRbFlavors.setChecked(true);
                break;
        }
    }

    private void initEvent() {
        // Each check change builds one transaction: the first selection of a tab creates its
        // fragment with arguments and adds it, and later selections only swap visibility. The
        // transaction is committed once at the end.
        rgTabs.setOnCheckedChangeListener((group, checkedId) -> {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            switch (checkedId) {
                case R.id.rb_food_attach_flavors:
                    if (mFlavorFragment == null) {
                        mFlavorFragment = FlavorFragmentV2.newInstance();
                        Bundle bundle=new Bundle();
                        // Every tab fragment gets navigateSource; only the ingredients fragment
                        // also gets isSetFood.
                        bundle.putInt("navigateSource", mNavigateSource);
                        mFlavorFragment.setArguments(bundle);

                        addFragment(ft, mFlavorFragment);
                    }else {
                        swapFragment(ft, mFlavorFragment);
                    }
                    break;
                case R.id.rb_food_attach_recipes:
                    if (mRecipeFragment == null) {
                        mRecipeFragment = RecipeFragmentV3.newInstance();
                        Bundle bundle=new Bundle();
                        bundle.putInt("navigateSource", mNavigateSource);
                        mRecipeFragment.setArguments(bundle);
                        addFragment(ft, mRecipeFragment);
                    }else {
                        swapFragment(ft, mRecipeFragment);
                    }
                    break;
                case R.id.rb_food_attach_ingredients:
                    if (mIngredientsFragment == null) {
                        mIngredientsFragment = IngredientsFragment.newInstance();
                        Bundle bundle=new Bundle();
                        bundle.putInt("navigateSource", mNavigateSource);
                        bundle.putBoolean("isSetFood", isSetFood);
                        mIngredientsFragment.setArguments(bundle);
                        addFragment(ft, mIngredientsFragment);
                    }else {
                        swapFragment(ft, mIngredientsFragment);
                    }
                    break;
                case R.id.rb_food_attach_promotion:
                    if (mPromotionFragment == null) {
                        mPromotionFragment = PromotionFragment.newInstance();
                        Bundle bundle=new Bundle();
                        bundle.putInt("navigateSource", mNavigateSource);
                        mPromotionFragment.setArguments(bundle);
                        addFragment(ft, mPromotionFragment);
                    }else {
                        swapFragment(ft, mPromotionFragment);
                    }
                    break;
                case R.id.rb_food_attach_free:
                    if (mFreeFoodFragment == null) {
                        mFreeFoodFragment = FreeFoodFragment.newInstance();
                        Bundle bundle=new Bundle();
                        bundle.putInt("navigateSource", mNavigateSource);
                        mFreeFoodFragment.setArguments(bundle);
                        addFragment(ft, mFreeFoodFragment);
                    }else {
                        swapFragment(ft, mFreeFoodFragment);
                    }
                    break;
                default:
                    break;
            }
            ft.commit();
        });
    }

    /**
     * Hides the current page and adds the new one to the container in the same transaction, so one
     * page is visible once it commits; the new fragment becomes the one to hide next.
     */
    private void addFragment(FragmentTransaction ft, Fragment fragment) {
        if (mLastVisibleFragment != null) {
            ft.hide(mLastVisibleFragment);
        }
        ft.add(R.id.fl_food_attach_container, fragment);
        mLastVisibleFragment = fragment;
    }

    /**
     * Same as addFragment but for a fragment already in the container: it is shown rather than
     * added again, so it keeps its state.
     */
    private void swapFragment(FragmentTransaction ft, Fragment fragment) {
        if (mLastVisibleFragment != null) {
            ft.hide(mLastVisibleFragment);
        }
        ft.show(fragment);
        mLastVisibleFragment = fragment;
    }

    @OnClick({R.id.img_food_attach_back, R.id.btn_food_attach_confirm})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_food_attach_back:
                finishView();
                break;
            case R.id.btn_food_attach_confirm:
                confirmFoodAttach();
                break;
            default:
                break;
        }
    }

    /**
     * Posts a non-sticky save signal, so only subscribers registered at that moment react; the
     * activity itself stays open.
     */
    private void confirmFoodAttach() {
        EventBus.getDefault().post(FoodAttachEvent.FOR_FOOD_ATTACH_SAVE);
    }

}
