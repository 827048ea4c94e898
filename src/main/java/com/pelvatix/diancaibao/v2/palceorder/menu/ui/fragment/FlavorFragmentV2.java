/*
 * Shows a food item's flavor notes as chips grouped by category, keeps each chip's checked state
 * in step with a comma-separated flavor text, and marks sold-out notes. renderFlavors puts the
 * item's own flavors first, then the presenter's notes, into multimap and sortCategories, naming
 * them in the configured language. Chip taps toggle a name in checkedName and rewrite the input.
 * Number pad edits rewrite the input, and validateCheckStatus then works out every chip's state
 * again from the text. A sticky save event stores the text in the child or the main helper and
 * closes the activity.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.pelvatix.diancaibao.v2.palceorder.event.FoodAttachEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.presenter.TastePresenter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.TasteView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.RecipeAdapter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.ChildFoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomFoodUnitView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.NumberPad;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutForTasteMakeManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.essentials.collections.Multimap;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlavorFragmentV2 extends BaseFragment implements TasteView, HasPresenter<TastePresenter> {
    private static final String TAG = "FlavorFragmentV2";
    @BindView(R.id.fl_taste_input)
    TextView mTasteInput;
    @BindView(R.id.np_food_taste)
    NumberPad mNumberPad;
    @BindView(R.id.fl_taste_content)
    QMUIFloatLayout mTasteContent;
    @BindView(R.id.rv_food_flavor_category)
    RecyclerView mRvCategory;
    private TastePresenter mPresenter;
    /**
     * Reset in onDestroyView, so a view that is created again loads its data again.
     */
    protected boolean isVisible = false;
    protected boolean isPrepared = false;
    // 口味数据
    private Multimap<String, OrderNoteModel> multimap;
    // 已选择的口味
    private final List<String> checkedName = new ArrayList<>();
    /**
     * Category names in first-seen order. Adapter position i is the group key at index i;
     * checkedName is the working selection, rebuilt from the input before each chip toggle.
     */
    private final LinkedList<String> sortCategories = new LinkedList<>();


    private int mNavigateSource;
    private RecipeAdapter mAdapter;
    /**
     * Language index passed to every name lookup, so group keys and chip labels use the same
     * language.
     */
    private int mLangIndex;

    private final FoodAttachHelper mFoodAttach = FoodAttachHelper.newInstance();
    private final ChildFoodAttachHelper mChildFoodAttach = ChildFoodAttachHelper.newInstance();
    /**
     * Looked up by chip label to mark notes that are sold out.
     */
    private final SoldOutForTasteMakeManager makeManager = App.getMdbService().getSoldOutForTasteMakeManager();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isPrepared = true;
        return inflater.inflate(R.layout.fragment_flavor, container, false);
    }

    @Override
    public void init() {
        initEventBus();
        initTransmit();
        initPresenter();
        initEvent();
        lazyLoad();
        initView();
    }

    private void initTransmit() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mNavigateSource = arguments.getInt("navigateSource", -1);
        }
        mLangIndex = App.getMdbConfig().getLangeIndex();
    }

    private void initView() {

        String showFlavor = mFoodAttach.getShowFlavor();
        if (!TextUtils.isEmpty(showFlavor)) {
            mTasteInput.setText(showFlavor);
        }
        // When a child food model exists, its saved non-empty text replaces the main helper's
        // text.
        if (mChildFoodAttach.getChildFoodModel() != null) {
            String preData = mChildFoodAttach.getShowFlavor();
            if (!TextUtils.isEmpty(preData)) {
                mTasteInput.setText(preData);
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        };
        mRvCategory.setLayoutManager(linearLayoutManager);
        mAdapter = new RecipeAdapter();
        mRvCategory.setAdapter(mAdapter);
        mAdapter.setOnIteClickListener((pos) -> {
            mTasteContent.removeAllViews();
            // Position 0 is already at the start, so only later positions are scrolled to.
            if (pos > 0) {
                mRvCategory.smoothScrollToPosition(pos);
            }
            // Guards taps that arrive before renderFlavors has filled the categories.
            if (!sortCategories.isEmpty()) {
                List<OrderNoteModel> orderNoteModels = multimap.get(sortCategories.get(pos));
                if (orderNoteModels != null) {
                    addPracticeView(orderNoteModels);
                }
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Lets lazyLoad run again when the view is created again.
        isVisible = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isPrepared = false;
    }

    @Override
    public TastePresenter getPresenter() {
        return mPresenter;
    }

    @SuppressLint("CheckResult")
    @Override
    public void renderFlavors(List<OrderNoteModel> orderNoteModels) {
        List<OrderNoteModel> resultFlavor;
        // 0 reads the child food model and any other value the main food model; a missing argument
        // leaves -1.
        if (mNavigateSource == 0) {
            resultFlavor = mChildFoodAttach.getChildFoodModel().getFoodModel().getFlavors();
        } else {
            resultFlavor = mFoodAttach.getFoodModel().getFlavors();
        }

        multimap = Multimap.create(Multimap.ListType.LINKED);

        // The item's own flavors come first under the taste caption, so they form the first
        // category and are the one shown at start.
        if (resultFlavor != null && !resultFlavor.isEmpty()) {
            for (OrderNoteModel f : resultFlavor) {
                f.setGroupName(getString(R.string.caption_food_detail_taste));
                multimap.putElement(f.getGroupName(), f);
                if (!sortCategories.contains(f.getGroupName())) {
                    sortCategories.add(f.getGroupName());
                }
            }
        }
        if (!orderNoteModels.isEmpty()) {
            for (OrderNoteModel f : orderNoteModels) {
                // Blank groups fall into the customize caption. Keys use the group name for
                // mLangIndex, so own flavors X plus notes A(Spicy) and B(blank) give [taste
                // caption, Spicy, customize caption].
                if (TextUtils.isEmpty(f.getGroupName())) {
                    // 默认自定义做法
                    f.setGroupName(getString(R.string.caption_food_detail_attach_customize));
                }
                if (!sortCategories.contains(f.getGroupName(mLangIndex))) {
                    sortCategories.add(f.getGroupName(mLangIndex));
                }
                multimap.putElement(f.getGroupName(mLangIndex), f);
            }
        }
        if (!sortCategories.isEmpty()) {
            LinkedList<String> categories = new LinkedList<>(sortCategories);
            mAdapter.setData(categories);
            List<OrderNoteModel> flavors = multimap.get(sortCategories.getFirst());
            addPracticeView(flavors);
        }
    }

    private void addPracticeView(List<OrderNoteModel> orderNoteModels) {
        // Keeps one note per name, holding the later note at the earlier one's position. The list
        // is rewritten in place, so chip indices match the list that assemblyCheckData reads by
        // group.
        Map<String, OrderNoteModel> temp = new LinkedHashMap<>(orderNoteModels.size());
        for (OrderNoteModel orderNoteModel : orderNoteModels) {
            String notesName = orderNoteModel.getNotesName();
            temp.put(notesName, orderNoteModel);
        }
        orderNoteModels.clear();
        orderNoteModels.addAll(temp.values());
        for (int i = 0; i < orderNoteModels.size(); i++) {
            final OrderNoteModel today = orderNoteModels.get(i);
            addItemToFloatLayout(mTasteContent, today, i);
        }
        // New chips start unchecked, so their state is then taken from the current text.
        validateCheckStatus();
    }

    private void validateCheckStatus() {
        // Each chip is reset, then checked if its label equals any comma-separated entry:
        // "Mild,Hot" checks only the Mild and Hot chips.
        List<String> exits = splitContent();
        int count = mTasteContent.getChildCount();
        for (int i = 0; i < count; i++) {
            // Only addItemToFloatLayout adds children to this layout, so the cast holds for each
            // of them.
            CustomFoodUnitView pent = (CustomFoodUnitView) mTasteContent.getChildAt(i);
            pent.setCheck(false);
            // A non-null entry from the manager marks the chip sold out, which makes its taps
            // ignored.
            if (makeManager.getTasteMakeSoldOut(pent.getText()) != null) {
                pent.setTagSold(true);
            }
            String peName = pent.getText();
            if (!exits.isEmpty()) {
                for (String s : exits) {
                    if (TextUtils.equals(s, peName)) {
                        pent.setCheck(true);
                    }
                }
            }

        }
    }

    /**
     * @return {@link FlavorFragmentV2}
     */
    public static FlavorFragmentV2 newInstance() {
        return new FlavorFragmentV2();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSaveMessageEvent(FoodAttachEvent event) {
        if (event != null && event.isSave()) {
            addDataToOrderFoodModel();
        }
    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * 将口味数据保存到菜品附加信息
     */
    private void addDataToOrderFoodModel() {
        // Only the visible page saves its text.
        if (!getUserVisibleHint()) {
            return;
        }

        if (mNavigateSource == 0) {
            // Each comma becomes U+3001, the ideographic comma, before storing, and the hosting
            // activity is closed after the save.
            mChildFoodAttach.setShowFlavors(mTasteInput.getText().toString().replaceAll(",", "\u3001"));
        } else {
            mFoodAttach.setShowFlavors(mTasteInput.getText().toString().replaceAll(",", "\u3001"));
        }
        requireActivity().finish();

    }

    private void initPresenter() {
        mPresenter = new TastePresenter();
        mPresenter.setView(this);
    }

    private void initEvent() {
        mNumberPad.setOnNumberPadClickListener(code -> {
            String taste = mTasteInput.getText().toString();
            // Key presses are ignored while the input is empty.
            if (TextUtils.isEmpty(taste)) {
                return;
            }
            if (code.equals("BACKSPACE")) {
                if (!TextUtils.isEmpty(taste)) {
                    // BACKSPACE removes the whole last entry: "Mild,Hot" becomes "Mild", and
                    // "Mild" becomes empty.
                    if (taste.contains(",")) {
                        taste = taste.substring(0, taste.lastIndexOf(","));
                    } else {
                        taste = "";
                    }
                }
                mTasteInput.setText(taste);
                validateCheckStatus();

            } else {
                // Codes join the last entry, so "Mild" and "2" give "Mild2", and the re-sync then
                // unchecks the Mild chip.
                taste = taste + code;
                mTasteInput.setText(taste);
                validateCheckStatus();
            }
        });
    }

    @SuppressLint("InflateParams")
    private void addItemToFloatLayout(QMUIFloatLayout layout, OrderNoteModel today, final int i) {
        CustomFoodUnitView mView = new CustomFoodUnitView(requireContext());
        mView.setCheck(false);
        mView.setId(i);
        // The tag and the id let assemblyCheckData find the note by group key and list position.
        mView.setTag(today.getGroupName(mLangIndex));
        mView.setText(today.getNotesName(mLangIndex));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(mView, params);
        mView.setOnClickListener(view -> {
            CustomFoodUnitView ch = (CustomFoodUnitView) view;
            // 已沽清不可点击
            if (ch.isSoldTag()) {
                return;
            }
            // The chip's state is flipped first and then passed on, telling assemblyCheckData
            // whether to add or remove the name.
            ch.setCheck(!ch.isChecked());
            assemblyCheckData(String.valueOf(ch.getTag()), ch.getId(), ch.isChecked());
        });
    }

    /**
     * 加载数据
     */
    private void lazyLoad() {
        // Loads once per view, only after the view exists and while the page is visible.
        if (!isPrepared || isVisible || !getUserVisibleHint()) {
            return;
        }
        isVisible = true;
        mPresenter.init();
    }

    /**
     * 组装勾选的数据
     *
     * @param key 口味类型
     * @param index 口味索引
     */
    private void assemblyCheckData(String key, int index, boolean ch) {
        if (multimap.isEmpty()) {
            return;
        }

        // The input text decides the selection. A non-empty text replaces checkedName, and an
        // empty one has already cleared it inside splitContent.
        List<String> resultFlavor = splitContent();
        if (!resultFlavor.isEmpty()) {
            checkedName.clear();
            checkedName.addAll(resultFlavor);
        }

        List<OrderNoteModel> flavors = multimap.get(key);
        if (flavors == null || flavors.isEmpty()) {
            return;
        }

        OrderNoteModel foodFlavor = flavors.get(index);
        String groupName = foodFlavor.getNotesName(mLangIndex);
        // ch is the chip's new checked state, and remove drops only the first equal name. With
        // text "Mild", checking Hot gives "Mild,Hot", and then unchecking Mild gives "Hot".
        if (ch) {
            checkedName.add(groupName);
        } else {
            checkedName.remove(groupName);
        }
        // Joins the names with commas and leaves no trailing separator.
        StringBuilder content = new StringBuilder();
        int size = checkedName.size();
        for (int i = 0; i < size; i++) {
            content.append(checkedName.get(i));
            if (i != (size - 1)) {
                content.append(",");
            }
        }
        mTasteInput.setText(content);
    }

    private List<String> splitContent() {
        List<String> resultFlavor = new ArrayList<>();
        String resultStr = mTasteInput.getText().toString();
        if (!TextUtils.isEmpty(resultStr)) {
            // String.split drops trailing empty entries, so "Mild,Hot," yields [Mild, Hot]; a text
            // without commas is a single entry.
            if (resultStr.contains(",")) {
                resultFlavor.addAll(Arrays.asList(resultStr.split(",")));
            } else {
                resultFlavor.add(resultStr);
            }
        } else {
            // Clearing here means an emptied input also empties the selection that
            // assemblyCheckData builds on.
            checkedName.clear();
        }
        return resultFlavor;
    }
}
