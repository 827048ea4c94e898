/*
 * Shows a food item's flavor notes as tappable chips grouped by category, and builds a
 * comma-separated flavor text in an input field. The presenter loads the notes through lazyLoad
 * and hands them to renderFlavors, which fills multimap and sortCategories; the category list and
 * the chip area are then drawn from those two fields. Tapping a chip appends its name to the text,
 * and the number pad edits the text. A sticky save event copies the text into the child or the
 * main food attach helper.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.diancaibao.v2.palceorder.event.FoodAttachEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.presenter.TastePresenter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.TasteView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.RecipeAdapter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.ChildFoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.NumberPad;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.essentials.collections.Multimap;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class FlavorFragment extends BaseFragment implements TasteView, HasPresenter<TastePresenter> {
    private static final String TAG = "FlavorFragment";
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
     * Set when the first load is requested, so later visibility changes do not load again.
     */
    protected boolean isVisible = false;
    /**
     * True between onCreateView and onDestroy; lazyLoad does nothing before a view exists.
     */
    protected boolean isPrepared = false;
    // 口味数据
    private Multimap<String, OrderNoteModel> multimap;
    /**
     * Category names in first-seen order; position i in the category list is the group key at
     * index i, and multimap holds each group's notes.
     */
    private LinkedList<String> sortCategories = new LinkedList<>();
    private List<OrderNoteModel>mTempFavours = new ArrayList<>();
    /**
     * 0 selects the child food helper in renderFlavors; stays -1 when no argument was passed.
     */
    private int mNavigateSource = -1;
    private RecipeAdapter mAdapter;
    private final FoodAttachHelper mFoodAttach = FoodAttachHelper.newInstance();
    private final ChildFoodAttachHelper mChildFoodAttach = ChildFoodAttachHelper.newInstance();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isPrepared = true;
        return inflater.inflate(R.layout.fragment_flavor, container, false);
    }

    @Override
    public void init() {
        // Registering first lets a sticky FoodAttachEvent posted earlier reach onSaveMessageEvent.
        // The presenter must exist before lazyLoad calls mPresenter.init().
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
    }

    private void initView() {
        
        String showFlavor = mFoodAttach.getShowFlavor();
        if (!TextUtils.isEmpty(showFlavor)) {
            // Restores text saved earlier, so new taps append to it.
            mTasteInput.setText(showFlavor);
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
        mAdapter.setOnIteClickListener((pos)->{
            // Clears the previous category's chips before the tapped category's chips are drawn;
            // pos indexes sortCategories because the adapter holds a copy of it.
            mTasteContent.removeAllViews();
            mRvCategory.smoothScrollToPosition(pos);
            List<OrderNoteModel> orderNoteModels = multimap.get(sortCategories.get(pos));
            if(orderNoteModels!=null){
                addPracticeView(orderNoteModels);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers pages in a pager that become visible after their view already exists.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on lazyLoad returns early until onCreateView runs again.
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
        // Source 0 takes the item's own flavors from the child food model; any other value takes
        // them from the main food model.
        if (mNavigateSource == 0) {
            resultFlavor = mChildFoodAttach.getChildFoodModel().getFoodModel().getFlavors();
        } else {
            resultFlavor = mFoodAttach.getFoodModel().getFlavors();
        }

        // Presenter notes are grouped first, then the item's own flavors under one fixed group.
        // For notes A(Spicy), B(blank), C(Spicy), this gives Spicy→[A, C] and customize
        // caption→[B], and sortCategories becomes [Spicy, customize caption].
        multimap = Multimap.create(Multimap.ListType.LINKED);
        if (!orderNoteModels.isEmpty()) {
            for (OrderNoteModel f : orderNoteModels) {
                if (TextUtils.isEmpty(f.getGroupName())) {
                    // A note without a group is moved into the customize caption group, which
                    // changes the note object itself.
                    f.setGroupName(getString(R.string.caption_food_detail_attach_customize));
                }
                if (!sortCategories.contains(f.getGroupName())) {
                    sortCategories.add(f.getGroupName());
                }
                multimap.putElement(f.getGroupName(), f);
            }
        }
        if (resultFlavor != null && !resultFlavor.isEmpty()) {
            for (OrderNoteModel f : resultFlavor) {
                f.setGroupName("菜品自带");
                multimap.putElement(f.getGroupName(), f);
                if (!sortCategories.contains(f.getGroupName())) {
                    sortCategories.add(f.getGroupName());
                }
            }
        }
        if (!sortCategories.isEmpty()) {
            // The adapter gets a copy of the categories, and the first category's chips are shown
            // at once.
            LinkedList<String> categories = new LinkedList<>(sortCategories);
            mAdapter.setData(categories);
            List<OrderNoteModel> flavors = multimap.get(sortCategories.getFirst());
            addPracticeView(flavors);
        }
    }

    private void addPracticeView(List<OrderNoteModel> orderNoteModels) {
        // Drops notes whose name repeats. A repeated name keeps its first position but holds the
        // later note, so [Mild#1, Hot, Mild#2] becomes [Mild#2, Hot].
        Map<String, OrderNoteModel> temp = new LinkedHashMap<>(orderNoteModels.size());
        for (OrderNoteModel orderNoteModel : orderNoteModels) {
            String notesName = orderNoteModel.getNotesName();
            temp.put(notesName, orderNoteModel);
        }
        // The list is rewritten in place rather than copied. Chip index i therefore matches
        // position i of the list that assemblyCheckData reads back by group name.
        orderNoteModels.clear();
        orderNoteModels.addAll(temp.values());
        for (int i = 0; i < orderNoteModels.size(); i++) {
            final OrderNoteModel today = orderNoteModels.get(i);
            addItemToFloatLayout(mTasteContent, today, i);
        }
    }

    /**
     * @return {@link FlavorFragment}
     */
    public static FlavorFragment newInstance() {
        return new FlavorFragment();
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
        // Skips pages that are not shown, so only the visible flavor page writes its text.
        if (!getUserVisibleHint()) {
            return;
        }
        // When a child food model is present, it gets the text instead of the main food helper.
        if (mChildFoodAttach.getChildFoodModel() != null) {
            mChildFoodAttach.setShowFlavors(mTasteInput.getText().toString());
            return;
        }

        mFoodAttach.setShowFlavors(mTasteInput.getText().toString());
    }

    private void initPresenter() {
        mPresenter = new TastePresenter();
        mPresenter.setView(this);
    }

    private void initEvent() {
        mNumberPad.setOnNumberPadClickListener(code -> {
            String taste = mTasteInput.getText().toString();
            // Key presses are ignored while the input is empty, so the pad only edits text that
            // already exists.
            if (TextUtils.isEmpty(taste)) {
                return;
            }
            if (code.equals("BACKSPACE")) {
                if (!TextUtils.isEmpty(taste)) {
                    taste = taste.substring(0, taste.length() - 1);
                }
                mTasteInput.setText(taste);
            } else {
                // Any code other than BACKSPACE is appended as is, so "Hot" and "2" give "Hot2".
                taste = taste + code;
                mTasteInput.setText(taste);
            }
        });
    }

    @SuppressLint("InflateParams")
    private void addItemToFloatLayout(QMUIFloatLayout layout, OrderNoteModel today, final int i) {
        CheckBox mView = (CheckBox) LayoutInflater.from(getContext()).inflate(
                R.layout.view_food_detail_unit, null, false);
        // The id holds the chip's index and the tag holds its group, the pair assemblyCheckData
        // uses to find the note.
        mView.setId(i);
        mView.setTag(today.getGroupName());
        mView.setText(today.getNotesName());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(mView, params);
        mView.setOnClickListener(view -> {
            CheckBox ch = (CheckBox) view;
            // The box is unchecked at once, so it never shows a selection and each tap appends the
            // name again.
            ch.setChecked(false);
            assemblyCheckData(String.valueOf(ch.getTag()), ch.getId());
        });
    }

    /**
     * 加载数据
     */
    private void lazyLoad() {
        // Needs the view created and the page shown, and runs only once while isVisible stays
        // true.
        if (!isPrepared || isVisible || !getUserVisibleHint()) {
            return;
        }
        isVisible = true;
        mPresenter.init();
    }

    private void assemblyCheckData(String key, int index) {
        if (multimap.isEmpty()) {
            return;
        }
        List<OrderNoteModel> foodFlavors = multimap.get(key);
        if (foodFlavors == null || foodFlavors.isEmpty()) {
            return;
        }
        OrderNoteModel foodFlavor = foodFlavors.get(index);
        String text = mTasteInput.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            // Adds a separator, then trims the trailing comma. "Mild" plus Hot becomes "Mild,Hot,"
            // and then "Mild,Hot"; an empty input gives just "Hot".
            text = text + ",";
        }
        text += foodFlavor.getNotesName() + ",";
        text = text.substring(0, text.length() - 1);
        mTasteInput.setText(text);
    }
}
