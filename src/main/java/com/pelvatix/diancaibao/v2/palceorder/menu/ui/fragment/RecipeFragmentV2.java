/*
 * Lets the user pick add-ons for a food item. Category names fill a horizontal list, the add-ons
 * of the selected category appear as toggle views in a float layout, and the chosen entries are
 * shown as one comma-separated line such as "A×2,B". Toggling a view rewrites that text through
 * assemblyCheckData, while the number pad can only add a "×" quantity, digits or a point to the
 * last entry, or remove the last entry whole. The text is the shared state: parseInputContent
 * turns it into (model, quantity) pairs, and a saved FoodAttachEvent hands them to an attach
 * helper. navigateSource picks the helper for reads, but saving picks the child helper whenever it
 * holds a child food model.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.event.FoodAttachEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.presenter.RecipePresenter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.PracticeView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.RecipeAdapter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.ChildFoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomFoodUnitView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.NumberPad;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.essentials.collections.Multimap;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加料
 */
public class RecipeFragmentV2 extends BaseFragment implements PracticeView, HasPresenter<RecipePresenter> {

    private final static String TAG = RecipeFragmentV2.class.getSimpleName();

    /**
     * Add-ons keyed by group name, each list in the order the models were put in; replaced by
     * every renderRecipes call and read by position in assemblyCheckData.
     */
    private Multimap<String, OrderNoteModel> multimap;
    private RecipePresenter mPresenter;

    @BindView(R.id.fl_practice_input)
    TextView mTvInput;

    @BindView(R.id.np_food_practice)
    NumberPad mNpPractice;

    @BindView(R.id.rv_food_practice_category)
    RecyclerView mRvCategory;

    @BindView(R.id.fl_practice_content)
    QMUIFloatLayout mFlPracticeContent;

    /**
     * Mirror of the input text that the number-pad handlers append to; null after backspace clears
     * the last entry, and rebuilt from the current text when next needed.
     */
    private StringBuilder mSbInputContent;
    /**
     * Set on the first successful lazyLoad and never cleared here, so the presenter is initialised
     * at most once per fragment instance; isPrepared is true from view creation until onDestroy.
     */
    protected boolean isVisible = false;
    protected boolean isPrepared = false;

    /**
     * Entries currently in the input text, quantity suffix included (for example "A×2"); reloaded
     * from the text before each toggle so typed quantities survive.
     */
    private List<String> checkedName = new ArrayList<>();

    /**
     * 加料属于哪一组的
     * <加料名称，组名称>
     */
    private Map<String, String> selectItemCache = new HashMap<>();

    private RecipeAdapter mAdapter;

    /**
     * 加料类别
     */
    private LinkedList<String> mCategory;
    /**
     * Category order across renders: the 做法 group first when the food has its own recipes, then
     * groups in the order the rendered list first names them; never cleared, so a later render
     * keeps earlier categories.
     */
    private LinkedList<String> sortCategories = new LinkedList<>();


    /**
     * Result of the last parseInputContent call; handed to the attach helper on save, so it must
     * be reparsed just before.
     */
    private LinkedList<Pair<OrderNoteModel, BigDecimal>> checkRecipes = new LinkedList<>();

    /**
     * 0 selects the child attach helper for reads; stays 0 when there are no arguments, and
     * becomes -1 when the arguments lack the key.
     */
    private int mNavigateSource;

    /**
     * 加料方帮助类
     */
    private FoodAttachHelper mFoodAttach = FoodAttachHelper.newInstance();
    private ChildFoodAttachHelper mChildFoodAttach = ChildFoodAttachHelper.newInstance();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Marks the view as created so lazyLoad may proceed once the fragment is also visible.
        isPrepared = true;
        return inflater.inflate(R.layout.fragment_recipes, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can arrive before or after init; both paths call lazyLoad and its guards turn
        // the later call into a no-op.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in init; a sticky event posted earlier is delivered again
        // on the next registration.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isPrepared = false;
    }

    @Override
    public void init() {
        // The presenter must exist before lazyLoad runs, and initView must create the adapter
        // before renderRecipes calls setData on it.
        initPresenter();
        initTransmit();
        initEventBus();
        initEvent();
        initView();
        lazyLoad();
    }

    private void initTransmit() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mNavigateSource = bundle.getInt("navigateSource", -1);
        }
    }

    private void lazyLoad() {
        // Proceeds only when the view exists, the load has not happened yet and the fragment is
        // visible to the user.
        if (!isPrepared || isVisible || !getUserVisibleHint()) {
            return;
        }
        isVisible = true;
        mPresenter.init();
    }

    @Override
    public RecipePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void renderRecipes(List<OrderNoteModel> list) {
        // A fresh map per call, so earlier add-ons are dropped while sortCategories keeps earlier
        // group names.
        multimap = Multimap.create(Multimap.ListType.LINKED);
        List<OrderNoteModel> recipes;
        // Takes the food's own recipes from the child helper when opened with source 0, otherwise
        // from the main helper.
        if (mNavigateSource == 0) {
            recipes = mChildFoodAttach.getChildFoodModel().getFoodModel().getRecipes();
        } else {
            recipes = mFoodAttach.getFoodModel().getRecipes();
        }
        // 添加特殊做法加料
        if (recipes != null && !recipes.isEmpty()) {
            for (OrderNoteModel noteModel : recipes) {
                // The food's own recipes are forced into the 做法 group so they form the first
                // category.
                noteModel.setGroupName("做法");
                multimap.putElement(noteModel.getGroupName(), noteModel);
                if (!sortCategories.contains(noteModel.getGroupName())) {
                    sortCategories.add(noteModel.getGroupName());
                }
            }
        }
        if (!list.isEmpty()) {
            for (OrderNoteModel model : list) {
                if (TextUtils.isEmpty(model.getGroupName())) {
                    // Add-ons without a group go into the localised customize group instead of
                    // under an empty key.
                    model.setGroupName(getString(R.string.caption_food_detail_attach_customize));
                }
                if (!sortCategories.contains(model.getGroupName())) {
                    sortCategories.add(model.getGroupName());
                }
                multimap.putElement(model.getGroupName(), model);
            }
        }
        if (!sortCategories.isEmpty()) {
            mCategory = new LinkedList<>(sortCategories);
            mAdapter.setData(mCategory);
            // Only the first category is rendered here; the others appear on category click.
            List<OrderNoteModel> firstData = multimap.get(mCategory.getFirst());
            if (firstData != null) {
                addPracticeView(firstData);
            }
        }
    }

    // 保存加料信息
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSaveMessageEvent(FoodAttachEvent event) {
        // Parses the text first so checkRecipes matches what is displayed before it is stored.
        if (event != null && event.isSave()) {
            parseInputContent();
            if (mChildFoodAttach.getChildFoodModel() != null) {
                mChildFoodAttach.setRecipe(mTvInput.getText().toString());
                mChildFoodAttach.setRecipes(checkRecipes);
            } else {
                mFoodAttach.setRecipe(mTvInput.getText().toString());
                mFoodAttach.setRecipes(checkRecipes);
            }
        }
    }

    public static RecipeFragmentV2 newInstance() {
        return new RecipeFragmentV2();
    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    private void initPresenter() {
        mPresenter = new RecipePresenter();
        mPresenter.setView(this);
    }

    private void initView() {
        // Restores earlier displayed text; a child food's text, when present and non-empty,
        // overrides the main one.
        if (!TextUtils.isEmpty(mFoodAttach.getShowRecipe())) {
            mTvInput.setText(mFoodAttach.getShowRecipe());
        }
        if (mChildFoodAttach.getChildFoodModel() != null && !TextUtils.isEmpty(mChildFoodAttach.getShowRecipe())) {
            mTvInput.setText(mChildFoodAttach.getShowRecipe());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvCategory.setLayoutManager(layoutManager);
        mAdapter = new RecipeAdapter();
        mRvCategory.setAdapter(mAdapter);
        mAdapter.setOnIteClickListener(position -> {
            // Replaces the visible add-ons with the clicked category's; view ids restart at 0 for
            // every category.
            mFlPracticeContent.removeAllViews();
            mRvCategory.smoothScrollToPosition(position);
            addPracticeView(multimap.get(mCategory.get(position)));
        });
    }

    private void initEvent() {
        mNpPractice.setOnNumberPadClickListener(num -> {
            // Keys are ignored while the input is empty, since a quantity always belongs to an
            // entry.
            if (TextUtils.isEmpty(mTvInput.getText().toString())) return;
            dispatchNumberInput(num);
            validateCheckStatusV2();
        });
    }

    private void dispatchNumberInput(String num) {
        // The pad sends ".", "×", "BACKSPACE" or a digit string.
        switch (num) {
            case ".": {
                onPointClick();
                break;
            }
            case "×":
                onXClick();
                break;
            case "BACKSPACE":
                onBackClick();
                break;
            default:
                onNumberInput(num);
        }
    }

    private void onXClick() {
        String inputContent = getInputContent();
        if (!TextUtils.isEmpty(inputContent)) {
            // Only the last comma-separated entry takes a quantity marker, and only once: "A,B"
            // becomes "A,B×", while "A,B×2" stays as is.
            if (inputContent.split(",")[inputContent.split(",").length - 1].contains("×")) {
                return;
            }
            mSbInputContent = new StringBuilder(getInputContent());
            mSbInputContent.append("×");
            mTvInput.setText(mSbInputContent.toString());
            setSelection();
        }
    }

    /**
     * 功能描述:退格
     */
    private void onBackClick() {
        final String inputContent = getInputContent();
        // Backspace removes the whole last entry, not a character: "A,B×2" keeps 5 minus 3 minus 1
        // = 1 character, leaving "A".
        if (inputContent.contains(",")) {
            String[] contents = inputContent.split(",");
            String lastOne = contents[contents.length - 1];
            String contentTmp = inputContent.substring(0, inputContent.length() - lastOne.length() - 1);
            mSbInputContent = new StringBuilder(contentTmp);
            mTvInput.setText(mSbInputContent.toString());
        } else {
            // A single entry leaves nothing, so both the text and its mirror are cleared.
            mTvInput.setText("");
            mSbInputContent = null;
        }
        validateCheckStatusV2();
    }

    private void onNumberInput(String num) {
        String inputContent = getInputContent();
        // The mirror is null after a clear, so it is rebuilt from the displayed text before
        // appending.
        if (mSbInputContent == null) {
            mSbInputContent = new StringBuilder(inputContent);
        }
        // Digits are appended only after a "×" in the last entry, so "A×" plus "5" gives "A×5"
        // while "A" plus "5" stays "A".
        if (inputContent.contains(",")) {
            String[] content = inputContent.split(",");
            String last = content[content.length - 1];
            if (last.contains("×")) {
                mSbInputContent.append(num);
            }
        } else {
            if (inputContent.contains("×")) mSbInputContent.append(num);
        }

        mTvInput.setText(mSbInputContent.toString());
        setSelection();
    }

    private void setSelection() {
    }

    private void onPointClick() {
        String inputContent = getInputContent();
        if (mSbInputContent == null) {
            mSbInputContent = new StringBuilder(inputContent);
        }
        if (inputContent.contains(",")) {
            String[] contents = inputContent.split(",");
            String lastUnit = contents[contents.length - 1];
            // A point is added once per quantity, and an empty quantity gets a leading zero: "A×"
            // becomes "A×0.", "A×2" becomes "A×2.", "A×2.5" is unchanged.
            if (lastUnit.contains("×")) {
                String s = lastUnit.substring(lastUnit.length() - 1, lastUnit.length());
                if (!lastUnit.contains(".")) {
                    if (!s.equals("×")) {
                        mSbInputContent.append(".");
                    } else {
                        mSbInputContent.append("0");
                        mSbInputContent.append(".");
                    }
                }
            }
        } else {
            // Same rule for a single entry, where the whole text is the last entry.
            if (inputContent.contains("×")) {
                String s = inputContent.substring(inputContent.length() - 1, inputContent.length());
                if (!inputContent.contains(".")) {
                    if (!s.equals("×")) {
                        mSbInputContent.append(".");
                    } else {
                        mSbInputContent.append("0");
                        mSbInputContent.append(".");
                    }
                }
            }
        }
        if (mSbInputContent != null) {
            mTvInput.setText(mSbInputContent.toString());
            setSelection();
        }
    }

    private void addPracticeView(List<OrderNoteModel> orderNoteModels) {
        // Collapses duplicate names: the first occurrence keeps its position and the last model
        // with that name wins.
        LinkedHashMap<String, OrderNoteModel> maps = new LinkedHashMap<>();
        for (OrderNoteModel orderNoteModel : orderNoteModels) {
            maps.put(orderNoteModel.getNotesName(), orderNoteModel);
        }
        // The list is rewritten in place; assemblyCheckData later indexes multimap.get(group) by
        // each view id, so both must hold this order.
        orderNoteModels.clear();
        orderNoteModels.addAll(maps.values());
        for (int i = 0; i < orderNoteModels.size(); i++) {
            OrderNoteModel orderNoteModel = orderNoteModels.get(i);
            addItemToFloatLayout(mFlPracticeContent, orderNoteModel, i);
        }
        // Re-marks the new views as checked from the saved or typed selection.
        validateCheckStatusV2();
    }

    private void addItemToFloatLayout(QMUIFloatLayout layout, OrderNoteModel orderNoteModel, int index) {
        CustomFoodUnitView unitView = new CustomFoodUnitView(requireContext());
        unitView.setCheck(false);
        // The id is the index within the group and the tag is the group name; together they locate
        // the model again on click.
        unitView.setId(index);
        unitView.setTag(orderNoteModel.getGroupName());
        unitView.setText(getAddPriceUnitRole(orderNoteModel));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(unitView, layoutParams);
        unitView.setOnClickListener(v -> {
            CustomFoodUnitView unit = (CustomFoodUnitView) v;
            unit.setCheck(!unit.isChecked());
            assemblyCheckData(String.valueOf(unit.getTag()), unit.getId(), unit.isChecked());
        });
    }

    private void assemblyCheckData(String groupName, int position, boolean isChecked) {
        // Toggling does nothing while no add-ons are loaded.
        if (multimap.isEmpty()) return;
        // Starts from the displayed text so typed quantities and manual entries are kept; empty
        // text makes splitContent clear checkedName.
        List<String> splitContent = splitContent();
        if (!splitContent.isEmpty()) {
            checkedName.clear();
            checkedName.addAll(splitContent);
        }
        List<OrderNoteModel> recipes = multimap.get(groupName);
        if (recipes != null && !recipes.isEmpty()) {
            // position is the view id, that is, the index in the deduplicated group list.
            OrderNoteModel note = recipes.get(position);
            String notesName = note.getNotesName();
            if (isChecked) {
                checkedName.add(notesName);
                // Remembers the group so a name shared by two groups resolves to the one the user
                // picked.
                selectItemCache.put(notesName, note.getGroupName());
            } else {
                for (int i = 0; i < checkedName.size(); i++) {
                    String entry = checkedName.get(i);
                    // Removes the first entry with this name, with or without a quantity, so
                    // unchecking A turns "A×2,B" into "B".
                    if (TextUtils.equals(entry, notesName) || entry.startsWith(notesName + "×")) {
                        checkedName.remove(i);
                        break;
                    }
                }
                selectItemCache.remove(notesName);
            }
        }

        // Rejoins the entries with commas and writes the same text to the view and the mirror.
        StringBuilder sb = new StringBuilder();
        int size = checkedName.size();
        for (int i = 0; i < size; i++) {
            String name = checkedName.get(i);
            sb.append(name);
            if (i != size - 1) {
                sb.append(",");
            }
        }
        mSbInputContent = new StringBuilder(sb);
        mTvInput.setText(sb);
    }

    private void onNoteChecked(OrderNoteModel orderNoteModel) {
        if (mSbInputContent == null) {
            mSbInputContent = new StringBuilder();
            mSbInputContent.append(orderNoteModel.getNotesName());
        } else {
            if (mSbInputContent.length() != 0) {
                mSbInputContent.append(",");
            }
            mSbInputContent.append(orderNoteModel.getNotesName());
        }
        mTvInput.setText(mSbInputContent.toString());
        setSelection();
    }

    private void parseInputContent() {
        // Rebuilt from scratch on every call, so earlier results never linger.
        checkRecipes.clear();
        String inputContent = getInputContent();
        if (!TextUtils.isEmpty(inputContent)) {
            String[] content = inputContent.split(",");
            for (String itemStr : content) {
                Pair<OrderNoteModel, BigDecimal> item;
                OrderNoteModel itemModel;
                if (itemStr.contains("×")) {
                    String[] split = itemStr.split("×");
                    // An entry like "A×" splits into a single part and is skipped; only
                    // name×quantity pairs such as "A×2" are kept, with the quantity parsed as a
                    // BigDecimal.
                    if (split.length != 2) {
                        continue;
                    }
                    String itemName = split[0];
                    BigDecimal userInputUnit = new BigDecimal(split[1]);
                    itemModel = getOrderNoteModelByName(itemName);
                    if (itemModel == null) {
                        // 查询不不到手动输入的
                        itemModel = OrderNoteModel.forRecipe(itemName, 0, BigDecimal.ZERO);
                    }
                    item = Pair.create(itemModel, userInputUnit);
                    checkRecipes.add(item);
                } else {
                    itemModel = getOrderNoteModelByName(itemStr);
                    if (itemModel == null) {
                        // 查询不不到手动输入的
                        itemModel = OrderNoteModel.forRecipe(itemStr, 0, BigDecimal.ZERO);
                    }
                    // Entries without a typed quantity get a count derived from the add-on's price
                    // type.
                    item = Pair.create(itemModel, calculateAddCount(itemModel));
                    checkRecipes.add(item);
                }
            }
        }
    }

    private String getInputContent() {
        return mTvInput.getText().toString();
    }

    private OrderNoteModel getOrderNoteModelByName(String name) {
        // A name matches only when it was cached with the same group, so uncached names give null
        // and become manual entries.
        for (OrderNoteModel note : multimap.valuesElements()) {
            if (!TextUtils.equals(name, note.getNotesName())) continue;
            if (selectItemCache.containsKey(name)) {
                if (TextUtils.equals(selectItemCache.get(name), note.getGroupName()))
                    return note;
            }
        }
        return null;
    }

    /**
     * 按加料方式计算加料数量
     */
    public BigDecimal calculateAddCount(OrderNoteModel entity) {
        BigDecimal addCount;
        // Type 1 and unknown types count once, type 2 uses the food quantity of the helper chosen
        // by navigateSource, and type 3 uses the person count of the current order.
        switch (entity.getAddPriceType()) {
            case 1://加料一次（默认）
                addCount = BigDecimal.ONE;
                break;
            case 2://加料数量
                addCount = mNavigateSource == 0 ? mChildFoodAttach.getFoodCount() : mFoodAttach.getFoodCount();
                break;
            case 3://按人
                addCount = new BigDecimal(
                        OrderStoreV2.getInstance().getOrder().getPerson()
                );
                break;
            default:
                addCount = BigDecimal.ONE;
                break;
        }
        return addCount;
    }

    public List<String> splitContent() {
        List<String> contentList = new ArrayList<>();
        final String inputContent = getInputContent();
        if (!TextUtils.isEmpty(inputContent)) {
            if (inputContent.contains(",")) {
                contentList.addAll(Arrays.asList(inputContent.split(",")));
            } else {
                contentList.add(inputContent);
            }
        } else {
            // Empty text also clears checkedName, a side effect assemblyCheckData relies on.
            checkedName.clear();
        }
        return contentList;
    }

    /**
     * 功能描述:加料展示的单位内容
     */
    private String getAddPriceUnitRole(OrderNoteModel note) {
        StringBuilder addBuilder = new StringBuilder(note.getNotesName());
        // The formatted price is added only when positive: the default shows "(price)", type 2
        // "(price/份)" per portion and type 3 "(price/人)" per person.
        switch (note.getAddPriceType()) {
            default:
                if (note.getAddPriceValue() != null && note.getAddPriceValue().compareTo(BigDecimal.ZERO) > 0) {
                    addBuilder.append("(");
                    addBuilder.append(ValueUtil.formatAddPrice(note.getAddPriceValue()));
                    addBuilder.append(")");
                }
                break;
            case 2:
                if (note.getAddPriceValue() != null && note.getAddPriceValue().compareTo(BigDecimal.ZERO) > 0) {
                    addBuilder.append("(");
                    addBuilder.append(ValueUtil.formatAddPrice(note.getAddPriceValue()));
                    addBuilder.append("/份)");
                }
                break;
            case 3:
                if (note.getAddPriceValue() != null && note.getAddPriceValue().compareTo(BigDecimal.ZERO) > 0) {
                    addBuilder.append("(");
                    addBuilder.append(ValueUtil.formatAddPrice(note.getAddPriceValue()));
                    addBuilder.append("/人)");
                }
                break;
        }
        return addBuilder.toString();
    }

    private void validateCheckStatus() {
        List<String> orderNotes = splitContent();
        int childCount = mFlPracticeContent.getChildCount();
        CustomFoodUnitView unitView;
        for (int i = 0; i < childCount; i++) {
            unitView = (CustomFoodUnitView) mFlPracticeContent.getChildAt(i);
            unitView.setCheck(false);

            String text = unitView.getText();
            if (!orderNotes.isEmpty()) {
                for (String note : orderNotes) {
                    if (text.contains("(") || text.contains(")")) {
                        text = text.substring(0, text.indexOf("("));
                    }
                    if (TextUtils.equals(note, text)) {
                        unitView.setCheck(true);
                    }
                }
            }
        }
    }

    private void validateCheckStatusV2() {
        List<Pair<OrderNoteModel, BigDecimal>> addOrderNoteModel;
        // Reads the saved selection: the child helper's recipes for source 0, else the main food
        // model's add-on list.
        if (mNavigateSource == 0) {
            addOrderNoteModel = mChildFoodAttach.getRecipes();
        } else {
            addOrderNoteModel = mFoodAttach.getFoodModel().getAddOrderNoteModel();
        }
        parseInputContent();
        // When nothing is saved yet, the parsed text is copied into the helper's own list, so
        // later calls treat it as saved.
        if (addOrderNoteModel.isEmpty()) {
            addOrderNoteModel.addAll(checkRecipes);
        }
        int childCount = mFlPracticeContent.getChildCount();
        CustomFoodUnitView unitView;
        for (int i = 0; i < childCount; i++) {
            unitView = (CustomFoodUnitView) mFlPracticeContent.getChildAt(i);
            // Every view is unchecked first and rechecked only if a saved note carries its name.
            unitView.setCheck(false);

            String text = unitView.getText();
            for (Pair<OrderNoteModel, BigDecimal> orderNoteModel : addOrderNoteModel) {
                OrderNoteModel note = orderNoteModel.first;
                // Caches each saved note's group so getOrderNoteModelByName can resolve it.
                selectItemCache.put(note.getNotesName(), note.getGroupName());
                // Strips the price suffix, so "Egg(2)" is compared as "Egg".
                if (text.contains("(") || text.contains(")")) {
                    text = text.substring(0, text.indexOf("("));
                }
                if (TextUtils.equals(note.getNotesName(), text)) {
                    unitView.setCheck(true);
                }
            }
        }
    }
}
