/*
 * Lets the user pick cooking notes for a dish, or for a set-meal child dish, with an optional
 * typed quantity, and writes the choice back when a save event arrives. init builds the presenter,
 * reads the source argument, registers for EventBus, hooks the number pad, preloads earlier
 * choices into checkItem and checkItemCount, builds the views and then calls lazyLoad.
 * renderRecipes groups notes into categories and shows the first one. Tapping a note toggles it in
 * checkItem, and the pad edits the count string of the last checked note; buildShowContent redraws
 * the text field and resyncs check marks. On save, buildConfirmChoose turns the two maps into
 * checkRecipes for the matching attach helper.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.misc.MultiLinkedHashMap;
import com.pelvatix.diancaibao.v2.palceorder.event.FoodAttachEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.presenter.RecipePresenter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.PracticeView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.RecipeAdapter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.ChildFoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomFoodUnitView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.NumberPad;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutForTasteMakeManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class RecipeFragmentV3 extends BaseFragment implements PracticeView, HasPresenter<RecipePresenter> {

    private static final String TAG = "RecipeFragmentV3";

    @BindView(R.id.fl_practice_input)
    TextView mTvInput;
    @BindView(R.id.np_food_practice)
    NumberPad mNpPractice;
    @BindView(R.id.rv_food_practice_category)
    RecyclerView mRvCategory;
    @BindView(R.id.fl_practice_content)
    QMUIFloatLayout mFlPracticeContent;

    /**
     * Language index passed to getNotesName and getGroupName to choose the displayed names.
     */
    private int mLangIndex;
    //区分从菜品点菜还是套餐
    private int mNavigateSource;

    //分类，做法
    private RecipeAdapter mAdapter;
    private RecipePresenter mPresenter;
    /**
     * Category keys in adapter order; the position reported by a category click indexes this list.
     */
    private LinkedList<String> mCategory;
    /**
     * Category key to notes, kept in insertion order and rebuilt on each renderRecipes call, so
     * the dish's own notes come first when present.
     */
    private MultiLinkedHashMap<String, OrderNoteModel> categoriesRecipes;

    protected boolean isVisible = false;
    protected boolean isPrepared = false;

    /**
     * Filled only by buildConfirmChoose, and this same list object is handed to the helper's
     * setRecipes.
     */
    private final LinkedList<Pair<OrderNoteModel, BigDecimal>> checkRecipes = new LinkedList<>();//做法对象列表
    /**
     * Count strings keep their leading ×, e.g. "×2.5"; a key exists only after × was pressed for
     * that note or when it was preloaded with a quantity.
     */
    private final LinkedHashMap<String, String> checkItemCount = new LinkedHashMap<>();//<做法名称 , 数量>
    /**
     * Insertion order sets the order of the displayed text and decides which note the number pad
     * edits: always the last entry.
     */
    private final LinkedHashMap<String, OrderNoteModel> checkItem = new LinkedHashMap<>();//<做法名称key, 做法>

    /**
     * mChildFoodAttach is used when mNavigateSource is 0, mFoodAttach for any other value.
     */
    private final FoodAttachHelper mFoodAttach = FoodAttachHelper.newInstance();
    private final ChildFoodAttachHelper mChildFoodAttach = ChildFoodAttachHelper.newInstance();
    /**
     * 沽清接口数据
     */
    private final SoldOutForTasteMakeManager makeManager = App.getMdbService().getSoldOutForTasteMakeManager();

    public static RecipeFragmentV3 newInstance() {
        return new RecipeFragmentV3();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before the view is returned so that a later lazyLoad can pass its guard.
        isPrepared = true;
        return inflater.inflate(R.layout.fragment_recipes, container, false);
    }

    /**
     * Becoming visible retries the load; lazyLoad's guard stops a second presenter init for the
     * same view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in init; once unregistered, no save event reaches this fragment.
        EventBus.getDefault().unregister(this);
        isVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isPrepared = false;
    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Order matters: lazyLoad calls mPresenter.init, initData needs mNavigateSource to pick a
     * helper, and renderRecipes uses mAdapter, which initView creates.
     */
    @Override
    public void init() {
        initPresenter();
        initTransmit();
        initEventBus();
        initEvent();
        initData();
        initView();
        lazyLoad();
    }

    private void initData() {
        List<Pair<OrderNoteModel, BigDecimal>> recipes;
        // Source 0 reads the child helper; any other value, including the -1 default, reads the
        // main helper.
        if (mNavigateSource == 0) {
            recipes = mChildFoodAttach.getRecipes();
        } else {
            recipes = mFoodAttach.getFoodModel().getAddOrderNoteModel();
        }
        if (!recipes.isEmpty()) {
            for (Pair<OrderNoteModel, BigDecimal> pair : recipes) {
                OrderNoteModel orderNoteModel = pair.first;
                // Prefixed with × so a preloaded count has the same shape as one typed on the pad.
                String count = "×".concat(ValueUtil.stripTrailingZeros(pair.second));
                String groupAndNoteName = orderNoteModel.getGroupAndNoteName();//加入分组
                // Keyed by group plus note name, so the same note name in two groups stays two
                // entries.
                checkItem.put(groupAndNoteName, orderNoteModel);
                checkItemCount.put(groupAndNoteName, count);
            }
        }
    }

    private void lazyLoad() {
        // Data loads once per view. isVisible is reset in onDestroyView, and isPrepared is only true
        // from onCreateView until onDestroy.
        if (isPrepared && !isVisible && getUserVisibleHint()) {
            isVisible = true;
            mPresenter.init();
        }
    }

    private void initTransmit() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments the field keeps its Java default of 0, so the child helper is
            // used.
            mNavigateSource = arguments.getInt("navigateSource", -1);
        }
        mLangIndex = App.getMdbConfig().getLangeIndex();
    }

    @Override
    public RecipePresenter getPresenter() {
        return mPresenter;
    }

    private void initPresenter() {
        mPresenter = new RecipePresenter();
        mPresenter.setView(this);
    }

    private void initView() {

        // When a child food model exists, its saved text replaces the main helper's text.
        if (!TextUtils.isEmpty(mFoodAttach.getShowRecipe())) {
            mTvInput.setText(mFoodAttach.getShowRecipe());
        }
        if (mChildFoodAttach.getChildFoodModel() != null) {
            if (!TextUtils.isEmpty(mChildFoodAttach.getShowRecipe())) {
                mTvInput.setText(mChildFoodAttach.getShowRecipe());
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mRvCategory.setLayoutManager(linearLayoutManager);

        mAdapter = new RecipeAdapter();
        mRvCategory.setAdapter(mAdapter);

        // Clears the float layout and shows only the clicked category's notes.
        mAdapter.setOnIteClickListener(position -> {
            mFlPracticeContent.removeAllViews();
            mRvCategory.smoothScrollToPosition(position);
            addPracticeView(categoriesRecipes.get(mCategory.get(position)));
        });

        validateCheckStatus();
    }

    @Override
    public void renderRecipes(List<OrderNoteModel> orderNoteModelList) {
        categoriesRecipes = MultiLinkedHashMap.create();

        List<OrderNoteModel> recipes;
        if (mNavigateSource == 0) {
            recipes = mChildFoodAttach.getChildFoodModel().getFoodModel().getRecipes();
        } else {
            recipes = mFoodAttach.getFoodModel().getRecipes();
        }

        if (recipes != null && !recipes.isEmpty()) {
            // The dish's own notes form the first category, which is the one shown first.
            categoriesRecipes.putElements(getString(R.string.caption_food_detail_attach_making), recipes);
        }

        if (!orderNoteModelList.isEmpty()) {
            for (OrderNoteModel orderNoteModel : orderNoteModelList) {
                // Notes with no group are placed in the customize group.
                if (TextUtils.isEmpty(orderNoteModel.getGroupName())) {
                    orderNoteModel.setGroupName(getString(R.string.caption_food_detail_attach_customize));
                }
                // The key is the localized group name, so groups that share a displayed name merge
                // into one category.
                String key = orderNoteModel.getGroupName(mLangIndex);//根据语言返回展示名称
                categoriesRecipes.putElement(key, orderNoteModel);
            }
        }

        // With no notes at all, neither the adapter nor the float layout is filled.
        if (!categoriesRecipes.isEmpty()) {
            List<String> keys = categoriesRecipes.keyList();
            mCategory = new LinkedList<>(keys);
            mAdapter.setData(mCategory);
            String first = mCategory.getFirst();
            LinkedList<OrderNoteModel> practiceModels = categoriesRecipes.get(first);
            if (practiceModels != null) {
                addPracticeView(practiceModels);
            }
        }
    }

    /**
     * Sticky, so a save event posted before registration is still delivered on register; only
     * events with isSave set do anything.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSaveMessageEvent(FoodAttachEvent event) {
        if (event != null) {
            if (event.isSave()) {
                // Must run first so checkRecipes is filled before it is handed to the helper.
                buildConfirmChoose();
                if (mNavigateSource == 0) {
                    mChildFoodAttach.setRecipe(mTvInput.getText().toString());
                    mChildFoodAttach.setRecipes(checkRecipes);
                    mChildFoodAttach.getFoodModel().setChange(true);
                } else {
                    mFoodAttach.setRecipe(mTvInput.getText().toString());
                    mFoodAttach.setRecipes(checkRecipes);
                    mFoodAttach.getFoodModel().setChange(true);
                }
                // The activity closes right after the choice is written back.
                requireActivity().finish();
            }
        }
    }

    /**
     * 将展示数据解析为实际数据
     */
    private void buildConfirmChoose() {
        // Each call gives every checked note a new random temp key and refills checkRecipes with
        // one pair per note.
        checkRecipes.clear();
        for (String key : checkItem.keySet()) {
            OrderNoteModel orderNoteModel = checkItem.get(key);
            // A new random key on every save, so repeated saves never reuse a key.
            orderNoteModel.setTempItemKey(UUID.randomUUID().toString());//临时ID
            if (checkItemCount.containsKey(key)) {
                // Example: "×2.5" becomes "2.5" and then BigDecimal 2.5; "×" becomes "" and "×."
                // becomes ".", and both fall through to the default count.
                String count = checkItemCount.get(key).replace("×", "");
                //只输入了 × 或小数点时没有有效数量，按默认规则计算
                if (!count.isEmpty() && !".".equals(count)) {
                    Pair<OrderNoteModel, BigDecimal> pair = Pair.create(orderNoteModel, new BigDecimal(count));
                    checkRecipes.add(pair);
                    continue;
                }
            }
            // Notes without a typed quantity get the count from the add-price rule.
            Pair<OrderNoteModel, BigDecimal> pair = Pair.create(orderNoteModel, calculateAddCount(orderNoteModel));
            checkRecipes.add(pair);
        }
    }

    private void initEvent() {
        mNpPractice.setOnNumberPadClickListener(input -> {
            // The pad is ignored while the text field is empty, that is, while no note is checked.
            if (TextUtils.isEmpty(mTvInput.getText().toString())) return;
            dispatchNumberInput(input);
        });
    }

    private void dispatchNumberInput(String input) {
        // "BACKSPACE", "." and "×" are control keys; every other input is treated as a digit.
        switch (input) {
            case "BACKSPACE": // 回退
                onBackClick();
                break;
            case ".":
                onPointClick();
                break;
            case "×":
                onXClick();
                break;
            default:
                onNumberInput(input);
                break;
        }
    }

    /**
     * Starts a quantity on the last checked note; pressing × again leaves an existing count
     * unchanged.
     */
    private void onXClick() {
        if (checkItem.isEmpty()) return;
        String key = getLastByIterating(checkItem).getKey();
        if (!checkItemCount.containsKey(key)) {
            checkItemCount.put(key, "×");
        }
        mTvInput.setText(buildShowContent());
    }

    /**
     * Example for the last note: "×12" becomes "×1", then "×", then the count is removed, and one
     * more press unchecks the note itself.
     */
    private void onBackClick() {
        if (checkItem.isEmpty()) return;
        String key = getLastByIterating(checkItem).getKey();
        if (checkItemCount.containsKey(key)) {
            String count = checkItemCount.get(key);
            if (count.length() == 1)
                checkItemCount.remove(key);
            else {
                String newCount = count.substring(0, count.length() - 1);
                checkItemCount.put(key, newCount);
            }
        } else {
            checkItem.remove(key);
        }
        mTvInput.setText(buildShowContent());
    }

    /**
     * Digits are appended only after × has started a count; otherwise only the text is refreshed.
     */
    private void onNumberInput(String input) {
        if (checkItem.isEmpty()) return;
        String key = getLastByIterating(checkItem).getKey();
        if (checkItemCount.containsKey(key)) {
            String count = checkItemCount.get(key);
            checkItemCount.put(key, count.concat(input));
        }
        mTvInput.setText(buildShowContent());
    }

    /**
     * Allows at most one decimal point per count.
     */
    private void onPointClick() {
        if (checkItem.isEmpty()) return;
        String key = getLastByIterating(checkItem).getKey();
        if (checkItemCount.containsKey(key)) {
            String count = checkItemCount.get(key);
            if (!count.contains(".")) {
                checkItemCount.put(key, count.concat("."));
            }
        }
        mTvInput.setText(buildShowContent());
    }

    /**
     * 添加数据到 FloatLayout
     *
     * @param practiceModels 数据集合
     */
    private void addPracticeView(List<OrderNoteModel> practiceModels) {
        for (int i = 0; i < practiceModels.size(); i++) {
            OrderNoteModel model = practiceModels.get(i);
            addItemToFloatLayout(mFlPracticeContent, model, i);
        }
    }

    /**
     * The view id is the index within the category, and the tag holds the model that the click
     * handler and validateCheckStatus read.
     */
    private void addItemToFloatLayout(QMUIFloatLayout mFlPracticeContent, OrderNoteModel model, int position) {
        CustomFoodUnitView unitView = new CustomFoodUnitView(requireContext());
        unitView.setCheck(false);
        unitView.setId(position);
        unitView.setTag(model);
        unitView.setText(getAddPriceUnitRole(model));
        mFlPracticeContent.addView(unitView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Re-applies check and sold-out state to every child, so a newly added view shows earlier
        // selections.
        validateCheckStatus();//设置勾选状态

        unitView.setOnClickListener(v -> {
            CustomFoodUnitView v1 = (CustomFoodUnitView) v;
            // Sold-out notes cannot be toggled.
            if (v1.isSoldTag()) return;
            v1.setCheck(!v1.isChecked());
            assemblyCheckData((OrderNoteModel) v1.getTag(), v1.getId(), v1.isChecked());
        });
    }

    /**
     * 装配展示数据，依据 <分组key，数据集> 解析
     */
    private void assemblyCheckData(OrderNoteModel model, int position, boolean isCheck) {
        // Unchecking also drops the count, so checking the note again starts with no quantity.
        String groupAndNoteName = model.getGroupAndNoteName();//加入分组
        if (isCheck) {
            checkItem.put(groupAndNoteName, model);
        } else {
            checkItem.remove(groupAndNoteName);
            checkItemCount.remove(groupAndNoteName);
        }
        mTvInput.setText(buildShowContent());
    }

    /**
     * 构建展示文字
     */
    private String buildShowContent() {
        // Example: checked notes A and B, with B at "×2", give "A,B×2", using each note's
        // localized name.
        StringBuilder builder = new StringBuilder();
        int i = 0;//判断是否追加分隔符
        for (String key : checkItem.keySet()) {
            i++;
            builder.append(checkItem.get(key).getNotesName(mLangIndex));
            if (checkItemCount.containsKey(key)) {
                //需要增加 × 数量
                builder.append(checkItemCount.get(key));
            }
            if (i != checkItem.keySet().size())
                builder.append(",");
        }
        // Redraws the check marks as a side effect, which the pad handlers rely on.
        validateCheckStatus();//重新设置状态，数字按键需要
        return builder.toString();
    }

    /**
     * 计算加价数—默认规则
     *
     * @param orderNoteModel 数据集
     * @return 数值
     */
    public BigDecimal calculateAddCount(OrderNoteModel orderNoteModel) {
        // One-time and per-note types, and any unlisted type, keep the default of 1.
        BigDecimal addPriceCount = BigDecimal.ONE;
        switch (orderNoteModel.getAddPriceType()) {
            case OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY://按菜品加价
                if (mNavigateSource == 0) {
                    addPriceCount = mChildFoodAttach.getFoodCount();
                } else {
                    addPriceCount = mFoodAttach.getFoodCount();
                }
                break;
            case OrderNoteModel.ADD_PRICE_TYPE_BY_PERSON://按人数加价
                // Uses the person count of the current order.
                addPriceCount = new BigDecimal(OrderStoreV2.getInstance().getOrder().getPerson());
                break;
            case 0://一次性加价
            case 1://做法加价
                break;
        }
        return addPriceCount;
    }


    /**
     * 获取做法样式内容—根据加价类型
     *
     * @param orderNoteModel 数据集
     * @return 数值
     */
    private String getAddPriceUnitRole(OrderNoteModel orderNoteModel) {
        // Label is the localized name plus the price in brackets only when the price is above
        // zero, suffixed /份 for per-portion and /人 for per-person notes.
        StringBuilder sbNotes = new StringBuilder(orderNoteModel.getNotesName(mLangIndex));
        switch (orderNoteModel.getAddPriceType()) {
            case 0://一次性加价
            case 1://做法加价
            default:
                if (orderNoteModel.getAddPriceValue() != null
                        && orderNoteModel.getAddPriceValue().compareTo(BigDecimal.ZERO) > 0) {
                    sbNotes.append("(");
                    sbNotes.append(ValueUtil.formatAddPrice(orderNoteModel.getAddPriceValue()));
                    sbNotes.append(")");
                }
                break;
            case OrderNoteModel.ADD_PRICE_TYPE_BY_FOOD_QUANTITY://按菜品加价
                if (orderNoteModel.getAddPriceValue() != null
                        && orderNoteModel.getAddPriceValue().compareTo(BigDecimal.ZERO) > 0) {
                    sbNotes.append("(");
                    sbNotes.append(ValueUtil.formatAddPrice(orderNoteModel.getAddPriceValue()));
                    sbNotes.append("/份)");
                }
                break;
            case OrderNoteModel.ADD_PRICE_TYPE_BY_PERSON://按人数加价
                if (orderNoteModel.getAddPriceValue() != null
                        && orderNoteModel.getAddPriceValue().compareTo(BigDecimal.ZERO) > 0) {
                    sbNotes.append("(");
                    sbNotes.append(ValueUtil.formatAddPrice(orderNoteModel.getAddPriceValue()));
                    sbNotes.append("/人)");
                }
                break;
        }
        return sbNotes.toString();
    }

    /**
     * 返回 map 最后一个元素
     *
     * @param map map对象
     * @param <K> key
     * @param <V> value
     * @return 最后一个元素
     */
    private static <K, V> Map.Entry<K, V> getLastByIterating(Map<K, V> map) {
        // Walks the whole map; returns null for an empty map, which is why every caller checks
        // isEmpty first.
        Map.Entry<K, V> last = null;
        for (Map.Entry<K, V> entry : map.entrySet()) {
            last = entry;
        }
        return last;
    }

    /**
     * 遍历更新view对象
     */
    private void validateCheckStatus() {
        // Each pass clears the check mark, then sets it again only for keys in checkItem; the
        // sold-out tag is set here but never cleared.
        for (int i = 0; i < mFlPracticeContent.getChildCount(); i++) {
            CustomFoodUnitView view = (CustomFoodUnitView) mFlPracticeContent.getChildAt(i);
            view.setCheck(false);
            String text = view.getText();
            if (text.contains("(") && text.contains(")")) {
                // Drops the bracketed price so the sold-out lookup uses only the note name, e.g.
                // "Spicy(3)" becomes "Spicy".
                text = text.split("\\(")[0];
            }
            if (makeManager.getTasteMakeSoldOut(text) != null) {
                view.setTagSold(true);
            }
            // Must match the group-and-note key used by initData and assemblyCheckData.
            String key = ((OrderNoteModel) view.getTag()).getGroupAndNoteName();//加入分组
            if (checkItem.containsKey(key)) {
                view.setCheck(true);
            }
        }
    }

}
