/*
 * Lets the user pick cooking-practice notes for a dish and turn them into notes paired with
 * counts. The presenter loads notes into renderRecipes. It groups them by group name into a
 * multimap, adds the dish's own notes under one extra group, and lists the groups as tabs in a
 * horizontal RecyclerView. Choosing a tab fills a float layout with checkboxes. Tapping a checkbox
 * or a number-pad key edits one comma-separated text in mTvInput, with mSbInputContent as its
 * working copy. When a sticky save event arrives, that text is parsed into note and count pairs
 * and handed to the child-food or plain-food attach helper.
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
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.diancaibao.v2.palceorder.event.FoodAttachEvent;
import com.pelvatix.diancaibao.v2.palceorder.menu.presenter.RecipePresenter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.PracticeView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.adapter.RecipeAdapter;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.ChildFoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc.FoodAttachHelper;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.NumberPad;
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.essentials.collections.Multimap;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 做法
 */

public class RecipeFragment extends BaseFragment implements PracticeView, HasPresenter<RecipePresenter> {

    private static final String TAG = "RecipeFragment";
    @BindView(R.id.rv_food_practice_category)
    RecyclerView mRvCategory;
    @BindView(R.id.fl_practice_content)
    QMUIFloatLayout mFlPracticeContent;
    @BindView(R.id.np_food_practice)
    NumberPad mNpPractice;
    @BindView(R.id.fl_practice_input)
    TextView mTvInput;
    /**
     * Group names in the order the adapter shows them. This is a copy of sortCategories taken when
     * recipes are rendered, and a tab click indexes it by adapter position.
     */
    private LinkedList<String> mCategory;
    /**
     * Maps each group name to its notes, in insertion order. It is rebuilt on each renderRecipes
     * call and used both to fill the checkboxes and to look notes up by name when saving.
     */
    private Multimap<String, OrderNoteModel> multimap;
    private RecipeAdapter mAdapter;
    /**
     * Lazy-load flags. isPrepared turns true once the view is inflated and false in onDestroy;
     * isVisible turns true once the presenter has loaded and back to false in onDestroyView.
     */
    protected boolean isVisible = false;
    protected boolean isPrepared = false;
    /**
     * Distinct group names in first-seen order. renderRecipes does not clear it, so names from
     * earlier calls are kept.
     */
    private LinkedList<String> sortCategories = new LinkedList<>();
    /**
     * Result of the last parse of the input text, one pair of note and count per comma-separated
     * entry; it is replaced on each save.
     */
    private LinkedList<Pair<OrderNoteModel, BigDecimal>> checkRecipes = new LinkedList<>();

    private FoodAttachHelper mFoodAttach = FoodAttachHelper.newInstance();
    private ChildFoodAttachHelper mChildFoodAttach = ChildFoodAttachHelper.newInstance();
    private OrderNoteModel mLastOrderNote;
    private boolean isEditing = false;
    private String noteCount = "";
    /**
     * Working copy of the input text. Null means it is rebuilt from mTvInput on the next edit;
     * backspace on a single entry sets it back to null.
     */
    private StringBuilder mSbInputContent;
    private String mInputContent;
    /**
     * Read from the navigateSource argument, -1 when the argument is absent. A value of 0 makes
     * renderRecipes take the dish's own notes from the child-food helper; any other value uses the
     * plain-food helper.
     */
    private int mNavigateSource;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isPrepared = true;
        return inflater.inflate(R.layout.fragment_recipes, container, false);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A page becoming visible triggers the load, and lazyLoad itself blocks a second load for
        // the same view.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in init, so a destroyed view gets no more save events.
        EventBus.getDefault().unregister(this);
        isVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isPrepared = false;
    }

    @Override
    public void init() {
        // The order matters: the presenter must exist before lazyLoad calls it, and initView
        // creates mAdapter before initEvent sets its click listener.
        initPresenter();
        initTransmit();
        initEventBus();
        initView();
        initEvent();

        lazyLoad();
    }

    private void initTransmit() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mNavigateSource = arguments.getInt("navigateSource", -1);

        }
    }

    @Override
    public RecipePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void renderRecipes(List<OrderNoteModel> recipes) {
        multimap = Multimap.create(Multimap.ListType.LINKED);
        List<OrderNoteModel> mRecipes;
        if (!recipes.isEmpty()) {
            for (OrderNoteModel recipe : recipes) {
                // Notes with no group name are filed under the customize caption, so every note
                // belongs to a named tab.
                if (TextUtils.isEmpty(recipe.getGroupName())) {
                    recipe.setGroupName(getString(R.string.caption_food_detail_attach_customize));
                }
                if (!sortCategories.contains(recipe.getGroupName())) {
                    sortCategories.add(recipe.getGroupName());
                }
                multimap.putElement(recipe.getGroupName(), recipe);
            }
        }

        // The dish's own notes all go under one fixed group. They are renamed on the model objects
        // themselves, not on copies.
        if (mNavigateSource == 0) {
            mRecipes = mChildFoodAttach.getChildFoodModel().getFoodModel().getRecipes();
        } else {
            mRecipes = mFoodAttach.getFoodModel().getRecipes();
        }

        if (mRecipes != null && !mRecipes.isEmpty()) {
            for (OrderNoteModel mRecipe : mRecipes) {
                mRecipe.setGroupName("菜品自带");
                multimap.putElement(mRecipe.getGroupName(), mRecipe);
                if (!sortCategories.contains(mRecipe.getGroupName())) {
                    sortCategories.add(mRecipe.getGroupName());
                }
            }

        }

        // The tab list is set and the first group's notes shown only when at least one group
        // exists; with no notes at all the views stay empty.
        if (!sortCategories.isEmpty()) {
            mCategory = new LinkedList<>(sortCategories);
            mAdapter.setData(mCategory);
            List<OrderNoteModel> notes = multimap.get(mCategory.getFirst());
            if (notes != null) {
                addPracticeView(notes);
            }

        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSaveMessageEvent(FoodAttachEvent event) {
        // Only a save event does anything. The text is parsed first so checkRecipes is current.
        // Then the raw text and the pairs go to the child-food helper when it holds a child model,
        // otherwise to the plain-food helper; this choice is made without mNavigateSource.
        if (event != null && event.isSave()) {
            parseInputContent();
            if (mChildFoodAttach.getChildFoodModel() != null) {//子菜款
                mChildFoodAttach.setRecipe(mTvInput.getText().toString());
                mChildFoodAttach.setRecipes(checkRecipes);
            } else {//普通菜款
                mFoodAttach.setRecipe(mTvInput.getText().toString());
                mFoodAttach.setRecipes(checkRecipes);
            }
        }

    }


    private RecipePresenter mPresenter;

    public static RecipeFragment newInstance() {
        RecipeFragment fragment = new RecipeFragment();
        return fragment;
    }

    private void initEventBus() {
        EventBus.getDefault().register(this);
    }


    private void initPresenter() {
        mPresenter = new RecipePresenter();
        mPresenter.setView(this);
    }

    private void initView() {
        // Restores text saved from an earlier recipe choice, so later taps append to it.
        if (!TextUtils.isEmpty(mFoodAttach.getShowRecipe())) {
            mTvInput.setText(mFoodAttach.getShowRecipe());
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvCategory.setLayoutManager(manager);
        mAdapter = new RecipeAdapter();
        mRvCategory.setAdapter(mAdapter);

    }

    private void initEvent() {
        // A tab click replaces the shown checkboxes with that group's notes; the position indexes
        // mCategory, the same list the adapter was given.
        mAdapter.setOnIteClickListener((position) -> {
            mFlPracticeContent.removeAllViews();
            mRvCategory.smoothScrollToPosition(position);
            addPracticeView(multimap.get(mCategory.get(position)));
        });
        mNpPractice.setOnNumberPadClickListener(s -> {
            // The pad does nothing while the text is empty, so a count can only follow a note.
            if (TextUtils.isEmpty(mTvInput.getText().toString())) return;
            dispatchNumberInput(s);
        });
    }

    private void dispatchNumberInput(String s) {
        // Pad keys are the point, the multiply sign and the backspace label; any other string is
        // taken as a digit.
        switch (s) {
            case ".":
                onPointClick();//（.）
                break;
            case "×":
                onXClick();//(x)
                break;
            case "BACKSPACE"://回退
                onBackClick();
                break;
            default://数字(0~9)
                onNumberInput(s);
                break;
        }
    }

    private void onXClick() {
        // Only the last comma-separated entry can take a count. "A,B" becomes "A,B×", while
        // "A,B×2" is left as it is because that entry already has one.
        String inputContent = getInputContent();
        if (TextUtils.isEmpty(inputContent)) return;
        String[] inputSeparateComma = inputContent.split(",");
        String separatedContent = inputSeparateComma[inputSeparateComma.length - 1];
        if (separatedContent.contains("×")) {//已有(x)不允许再次添加
            return;
        }
        if (mSbInputContent == null) {
            mSbInputContent = new StringBuilder(getInputContent());
        }
        mSbInputContent.append("×");
        mTvInput.setText(mSbInputContent.toString());
        setSelection();
    }

    private void onBackClick() {
        // Backspace drops the whole last entry and its comma, not one character. "A,B×2" becomes
        // "A": length 5, minus 3 for "B×2", minus 1 for the comma. With a single entry the text
        // and builder are cleared.
        String inputContent = getInputContent();
        if (inputContent.contains(",")) {//分隔符的情况
            String[] inputSeparateComma = inputContent.split(",");
            String separatedContent = inputSeparateComma[inputSeparateComma.length - 1];
            String substring = inputContent.substring(0, inputContent.length() - separatedContent.length() - 1);
            mSbInputContent = new StringBuilder(substring);
            mTvInput.setText(mSbInputContent.toString());
        } else {
            mTvInput.setText("");
            mSbInputContent = null;
        }
        setSelection();
    }

    private void onNumberInput(String s) {
        // Digits are appended only after a "×" in the last entry. "A×1" plus "5" gives "A×15",
        // while "A" plus "5" leaves the text unchanged.
        String inputContent = getInputContent();
        if (mSbInputContent == null) {
            mSbInputContent = new StringBuilder(inputContent);
        }
        if (inputContent.contains(",")) {
            String[] separator = inputContent.split(",");
            String separatedContent = separator[separator.length - 1];
            if (separatedContent.contains("×")) {
                mSbInputContent.append(s);
            }
        } else {
            if (inputContent.contains("×")) {
                mSbInputContent.append(s);
            }
        }
        mTvInput.setText(mSbInputContent.toString());
        setSelection();

    }

    private void onPointClick() {
        // A decimal point is added once per count, and only after a "×". "B×" becomes "B×0.",
        // "B×2" becomes "B×2.", and "B×2.5" is left alone.
        String inputContent = getInputContent();
        if (mSbInputContent == null) {
            mSbInputContent = new StringBuilder(inputContent);
        }
        if (inputContent.contains(",")) {
            String[] separator = inputContent.split(",");
            String separatedContent = separator[separator.length - 1];
            if (separatedContent.contains("×")) {
                String s = separatedContent.substring(separatedContent.length() - 1, separatedContent.length());
                if (!separatedContent.contains(".")) {
                    if (!s.equals("×")) {
                        mSbInputContent.append(".");
                    } else {
                        mSbInputContent.append("0");
                        mSbInputContent.append(".");
                    }
                }
            }
        } else {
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
        mTvInput.setText(mSbInputContent.toString());
        setSelection();
    }

    private void setSelection() {
    }

    private void addPracticeView(List<OrderNoteModel> data) {
        // Notes with the same name collapse to one; the LinkedHashMap keeps the position where the
        // name first appeared but holds the last note with that name.
        Map<String, OrderNoteModel> mNoteMap = new LinkedHashMap<>();
        for (OrderNoteModel mOrderNote : data) {
            mNoteMap.put(mOrderNote.getNotesName(), mOrderNote);
        }
        // data is cleared and refilled in place instead of copied, so the positions used as
        // checkbox ids match the list that assemblyCheckData later reads through multimap.get.
        data.clear();
        data.addAll(mNoteMap.values());
        for (int i = 0; i < data.size(); i++) {
            OrderNoteModel note = data.get(i);
            addItemToFloatLayout(mFlPracticeContent, note, i);
        }
    }

    private void lazyLoad() {
        // Runs the presenter load at most once per created view, while isPrepared stays true.
        if (isPrepared && !isVisible && getUserVisibleHint()) {
            isVisible = true;
            mPresenter.init();
        }
    }

    private void addItemToFloatLayout(QMUIFloatLayout mFlPracticeContent, OrderNoteModel data, int position) {
        // Inflated without a parent, so layout params are given explicitly when adding. The view
        // id holds the note's index in its group and the tag holds the group name; together they
        // locate the note again on click.
        View practiceUnit = LayoutInflater.from(this.getContext()).inflate(R.layout.view_food_detail_unit, null, false);
        CheckBox tv = (CheckBox) practiceUnit;
        tv.setId(position);
        tv.setTag(data.getGroupName());
        tv.setText(data.getNotesName());
        mFlPracticeContent.addView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setOnClickListener(v -> {
            CheckBox view = (CheckBox) v;
            // The box is unchecked at once, so it acts as a button: each tap appends the note
            // again rather than toggling it.
            view.setChecked(false);
            assemblyCheckData(String.valueOf(view.getTag()), view.getId());
        });
    }

    private void assemblyCheckData(String tag, int id) {
        // Finds the tapped note by group name and index. Taps are ignored when nothing is loaded
        // or the group has no notes.
        if (multimap.isEmpty()) return;
        List<OrderNoteModel> orderNotes = multimap.get(tag);
        if (orderNotes == null || orderNotes.isEmpty()) return;
        OrderNoteModel orderNote = orderNotes.get(id);
        onNoteChecked(orderNote);
    }

    private void onNoteChecked(OrderNoteModel orderNote) {
        // Entries are joined by commas, so "A" plus note "B" gives "A,B", and an empty text gets
        // no leading comma. A null builder is first seeded from the current text.
        if (mSbInputContent == null) {
            mSbInputContent = new StringBuilder(getInputContent());
            if (mSbInputContent.length() != 0) {
                mSbInputContent.append(",");
            }
            mSbInputContent.append(orderNote.getNotesName());
        } else {
            if (mSbInputContent.length() != 0) {
                mSbInputContent.append(",");
            }
            mSbInputContent.append(orderNote.getNotesName());
        }

        mTvInput.setText(mSbInputContent.toString());
        setSelection();
    }

    private void parseInputContent() {
        // checkRecipes is reset before the empty check, so an empty text saves an empty list.
        checkRecipes = new LinkedList<>();
        String inputContent = getInputContent();
        if (TextUtils.isEmpty(inputContent)) return;
        String[] separator = inputContent.split(",");
        for (String c : separator) {
            if (c.contains("×")) {
                String[] notesCount = c.split("×");
                String notesName = notesCount[0];
                // A name that matches no loaded note, such as hand-edited text, is still saved, as
                // a note built by OrderNoteModel.forRecipe with 0 and BigDecimal.ZERO.
                OrderNoteModel orderNoteModel = getOrderNoteModelByName(notesName);
                if (orderNoteModel == null) {
                    orderNoteModel = OrderNoteModel.forRecipe(notesName, 0, BigDecimal.ZERO);
                }
                // The text after "×" is the count typed on the pad, e.g. "A×1.5" gives the count
                // 1.5. With no count typed, the note's add-price type gives it.
                BigDecimal goodsCount = notesCount.length > 1
                        ? new BigDecimal(notesCount[1]) : calculateAddCount(orderNoteModel);
                Pair<OrderNoteModel, BigDecimal> orderNoteAndCountPair = Pair.create(orderNoteModel, goodsCount);
                checkRecipes.add(orderNoteAndCountPair);
            } else {
                // Entries without a count, such as "A" in "A,B×2", take their count from
                // calculateAddCount.
                OrderNoteModel orderNoteModel = getOrderNoteModelByName(c);
                if (orderNoteModel == null) {
                    orderNoteModel = OrderNoteModel.forRecipe(c, 0, BigDecimal.ZERO);
                }
                BigDecimal bigDecimal = calculateAddCount(orderNoteModel);
                Pair<OrderNoteModel, BigDecimal> orderNoteAndCountPair = Pair.create(orderNoteModel, bigDecimal);
                checkRecipes.add(orderNoteAndCountPair);
            }
        }
    }

    private String getInputContent() {
        // Trimmed, so edits and parsing never see surrounding spaces.
        return mTvInput.getText().toString().trim();
    }

    private OrderNoteModel getOrderNoteModelByName(String notesName) {
        // Returns the first note with this exact name across every group, including the dish's own
        // group, or null when none matches.
        for (OrderNoteModel mOrderNoteModel : multimap.valuesElements()) {
            if (TextUtils.equals(notesName, mOrderNoteModel.getNotesName())) {
                return mOrderNoteModel;
            }
        }
        return null;
    }

    public BigDecimal calculateAddCount(OrderNoteModel orderNoteModel) {
        // Gives the default count for a note. Type 2 uses the dish count held by the plain-food
        // helper, type 3 uses the order's person count, and any other type gives 1. For example, a
        // type 3 note on an order for 4 people counts 4.
        int addPriceType = orderNoteModel.getAddPriceType();
        BigDecimal count;
        switch (addPriceType) {
            case 2://按菜品数
                count = mFoodAttach.getFoodCount();
                break;
            case 3://按客数
                count = new BigDecimal(OrderStoreV2.getInstance().getOrder().getPerson());
                break;
            default:
                count = BigDecimal.ONE;
                break;

        }
        return count;
    }


}
