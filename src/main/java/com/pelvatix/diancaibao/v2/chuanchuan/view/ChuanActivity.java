/*
 * Shows a food list in one of four modes picked from a radio group, each mode asking the presenter
 * for its own list and setting the status sent back with every change. Lists from the presenter
 * arrive through renderFoodLst or renderCacheFoodLst, are sorted by pinyin, and go to the adapter
 * and to a letter index bar whose touches scroll the list. The header button sends all rows at
 * once, while a row's swipe button sends only that row. mPosition records which of the two was
 * sent last, so handleFoodOperationSuccess knows whether to empty the list or remove one row.
 */
package com.pelvatix.diancaibao.v2.chuanchuan.view;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.diancaibao.v2.chuanchuan.ChuanView;
import com.pelvatix.diancaibao.v2.chuanchuan.presenter.ChuanPresenter;
import com.pelvatix.diancaibao.v2.misc.CollectionUtil;
import com.pelvatix.diancaibao.v2.misc.pinyin.Pinyin;
import com.pelvatix.diancaibao.v2.misc.pinyin.PinyinComparator;
import com.pelvatix.mendianbao.common.ui.wigdet.CircleTextView;
import com.pelvatix.mendianbao.common.ui.wigdet.IndexBar;
import com.pelvatix.mendianbao.mdbcore.domain.model.inventory.BunchFoodOperationStatusEnum;
import com.pelvatix.mendianbao.mdbcore.domain.model.inventory.FoodModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ChuanActivity extends BaseActivity implements ChuanView, HasPresenter<ChuanPresenter> {
    private static final String TAG = ChuanActivity.class.getSimpleName();

    @BindView(R.id.rg_chuan)
    RadioGroup rgChuan;
    @BindView(R.id.rv_chuan)
    RecyclerView rvChuan;
    @BindView(R.id.tv_chuan_right)
    TextView mTvRight;
    @BindView(R.id.my_slide_view)
    IndexBar mSlideView;
    @BindView(R.id.my_circle_view)
    CircleTextView mCircleTextView;
    @BindView(R.id.llNoBunchFood)
    LinearLayout mLlNoBunchFood;

    private CountDownTimer mTimer;
    private ChuanPresenter mPresenter;
    private SwipeMenuAdapter mSwipeMenuAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Starts as the shelving status, which matches the first radio button that initEvent checks.
     * Each tab switch overwrites it, and its value goes with every food operation.
     */
    private BunchFoodOperationStatusEnum mBunchFoodOperationStatusEnum = BunchFoodOperationStatusEnum.BUNCH_STATUS_EXHIBIT;
    /**
     * Keeps each first letter once, in order of first appearance, so the index bar gets the
     * letters in list order without repeats.
     */
    private Set<String> firstPinYinList = new LinkedHashSet<>();
    private List<String> pinyinList = new ArrayList<>();
    /**
     * -100 means the last operation sent covered the whole list, and a row index means only that
     * row was sent; handleFoodOperationSuccess branches on it.
     */
    private int mPosition = -100;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chuan);
    }

    @Override
    public void onBackPressed() {
        // Cancelling stops a pending delayed scroll from running against a finishing activity.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        finishView();
    }

    @Override
    public ChuanPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void init() {
        // The presenter must exist first, because initEvent checks the first tab and its listener
        // calls the presenter at once.
        initPresenter();
        initView();
        initEvent();
    }

    private void initPresenter() {
        this.mPresenter = new ChuanPresenter();
        mPresenter.setView(this);
    }

    private void initView() {
        // Kept in a field because moveToPosition reads its first and last visible positions.
        mLinearLayoutManager = new LinearLayoutManager(this);
        rvChuan.setLayoutManager(mLinearLayoutManager);
        rvChuan.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mSwipeMenuAdapter = new SwipeMenuAdapter(this);
        // All item animations take zero time and change animations are off, so removed or rebound
        // rows update at once without animating.
        rvChuan.getItemAnimator().setAddDuration(0);
        rvChuan.getItemAnimator().setChangeDuration(0);
        rvChuan.getItemAnimator().setMoveDuration(0);
        rvChuan.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) rvChuan.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initEvent() {
        // Each tab sets the header button text and the status, then asks the presenter for that
        // tab's list, which comes back through renderFoodLst or renderCacheFoodLst. Checking the
        // first button right after this listener is set fires it once, so the shelving list loads
        // on start.
        rgChuan.setOnCheckedChangeListener((radioGroup, checkedId)->{
            switch (checkedId) {
                case R.id.rb_chuan_in:
                    mTvRight.setText(R.string.caption_chuan_complete_all);
                    mBunchFoodOperationStatusEnum = BunchFoodOperationStatusEnum.BUNCH_STATUS_EXHIBIT;//上架
                    mPresenter.fetchFoodIn();
                    break;
                case R.id.rb_chuan_confirm_in:
                    mTvRight.setText(R.string.caption_chuan_complete_all);
                    mBunchFoodOperationStatusEnum = BunchFoodOperationStatusEnum.BUNCH_STATUS_REPLENISHMENT_CONFIRM;//确认
                    mPresenter.fetchCacheFoodLst();
                    break;
                case R.id.rb_chuan_patch:
                    mTvRight.setText(R.string.caption_chuan_complete_order);
                    mBunchFoodOperationStatusEnum = BunchFoodOperationStatusEnum.BUNCH_STATUS_REPLENISH;//补单
                    mPresenter.fetchFoodPatch();
                    break;
                case R.id.rb_chuan_confirm:
                    mTvRight.setText(R.string.caption_chuan_complete_inventory);
                    mBunchFoodOperationStatusEnum = BunchFoodOperationStatusEnum.BUNCH_STATUS_TAKE_STOCK;//盘点
                    mPresenter.fetchFoodConfirm();
                    break;
            }
        });
        ((RadioButton)rgChuan.getChildAt(0)).setChecked(true);
    }

    @OnClick({R.id.img_chuan_back,R.id.tv_chuan_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chuan_right:
                new MessageDialog.Builder(this)
                        .setTitle(R.string.caption_chuan_operation_confirm)
                        .setMessage(R.string.caption_chuan_confirm_ask)
                        .setCancelBtnVisible(true)
                        .setPositiveBtnVisible(false)
                        .setOperationButton(R.string.caption_common_confirm, dialog -> {
                            dialog.dismiss();
                            mPosition = -100;
                            // The filtering works on a copy so the adapter's rows are left alone.
                            // In replenish mode, rows whose count parses to zero or less are
                            // dropped; for example, counts 3, 0 and -1 leave only the row with 3.
                            List<FoodModel> foodOperatingList = new ArrayList<>(mSwipeMenuAdapter.getDataList());
                            if (mBunchFoodOperationStatusEnum == BunchFoodOperationStatusEnum.BUNCH_STATUS_REPLENISH) {
                                Iterator<FoodModel> iterator = foodOperatingList.iterator();
                                while (iterator.hasNext()) {
                                    FoodModel tmp = iterator.next();
                                    if (Float.parseFloat(tmp.getFoodSubNum()) <= 0) {
                                        iterator.remove();
                                    }
                                }
                            }
                            // When nothing is left to send, only take-stock mode still calls
                            // confirm, and the other modes do nothing.
                            if (CollectionUtil.isEmpty(foodOperatingList)){
                                if (mBunchFoodOperationStatusEnum == BunchFoodOperationStatusEnum.BUNCH_STATUS_TAKE_STOCK) {
                                    mPresenter.confirm();
                                }
                            }else {
                                mPresenter.foodOperating(foodOperatingList, mBunchFoodOperationStatusEnum.getValue());
                            }
                        }).show();
                break;
            case R.id.img_chuan_back:
                finishView();
                break;
        }
    }


    @Override
    public void renderFoodLst(List<FoodModel> foodLst) {
        renderData2View(foodLst);
    }

    private void renderData2View(List<FoodModel> foodLst) {
        // An empty list shows the placeholder and clears the rows and the index letters, and
        // leaves the adapter's action and listener as they were.
        if (CollectionUtil.isEmpty(foodLst)) {
            mLlNoBunchFood.setVisibility(View.VISIBLE);
            mSwipeMenuAdapter.clear();
            pinyinList.clear();
            mSlideView.setLetters(pinyinList);
            return;
        }
        mLlNoBunchFood.setVisibility(View.GONE);
        // Sorts foodLst in place before the rows are added, so adapter positions follow the same
        // order that the index bar searches.
        renderLeftSlideView(foodLst);
        // The mode is set before the rows are added, so the next bind already uses the new labels
        // and count fields.
        mSwipeMenuAdapter.setAction(mBunchFoodOperationStatusEnum);
        // The rows of the tab shown before are replaced, not added to.
        mSwipeMenuAdapter.clear();
        mSwipeMenuAdapter.addAll(foodLst);
        // A row's swipe button sends only that row and stores its index in mPosition, so the
        // success callback removes just that row.
        mSwipeMenuAdapter.setOnDelListener(pos -> {
            this.mPosition = pos;
            List<FoodModel> foodOperatingList = new ArrayList<>();
            FoodModel foodModel = mSwipeMenuAdapter.getDataList().get(pos);
            foodOperatingList.add(foodModel);
            mPresenter.foodOperating(foodOperatingList, mBunchFoodOperationStatusEnum.getValue());
        });
        rvChuan.setAdapter(mSwipeMenuAdapter);
    }

    /**
     * Fills each food's pinyin from its name, sorts the list in place with PinyinComparator, then
     * collects the first character of each pinyin. For example, sorted pinyin starting B, B, D, H
     * gives the letters B, D, H.
     */
    private void renderLeftSlideView(List<FoodModel> foodModels) {
        firstPinYinList.clear();
        pinyinList.clear();
        for (int i = 0, size = foodModels.size(); i < size; i++) {
            FoodModel foodModel = foodModels.get(i);
            foodModel.setFoodPinyin(Pinyin.transformPinYin(foodModel.getFoodName()));
        }
        Collections.sort(foodModels, new PinyinComparator());
        for (int i = 0, size = foodModels.size(); i < size; i++) {
            firstPinYinList.add(foodModels.get(i).getFoodPinyin().substring(0, 1));
        }
        pinyinList.addAll(firstPinYinList);
        mSlideView.setLetters(pinyinList);
        mSlideView.setTextView(mCircleTextView);
        // Picks the first row whose first-letter pinyin equals the touched letter. With no match,
        // position stays 0 and the list goes to the top.
        mSlideView.setOnLetterChangeListener((index, letter) -> {
            int position = 0;
            for (int i = 0, size = foodModels.size(); i < size; i++) {
                String pinyin = foodModels.get(i).getFirstPinYin();
                if (pinyin.equals(letter)) {
                    position = i;
                    break;
                }
            }
            moveToPosition(position);
        });
    }

    @Override
    public void renderCacheFoodLst(List<FoodModel> foodModels) {
        // Keeps only rows whose need-confirm flag is the string "1". An empty result shows the
        // placeholder through renderData2View.
        List<FoodModel> needFoods = new ArrayList<>();
        for (int i = 0, size = foodModels.size(); i < size; i++) {
            FoodModel foodModel = foodModels.get(i);
            if ("1".equals(foodModel.getIsNeedConfirmSubNum())) {
                needFoods.add(foodModel);
            }
        }
        renderData2View(needFoods);
    }

    @Override
    public void handleFoodOperationSuccess() {
        // This is the adapter's own list, so clearing it or removing from it changes the shown
        // rows directly.
        List<FoodModel> dataList = mSwipeMenuAdapter.getDataList();
        // After a whole-list send, the rows are emptied, and take-stock mode also calls confirm.
        if (mPosition == -100) {
            dataList.clear();
            renderData2View(dataList);
            if (mBunchFoodOperationStatusEnum == BunchFoodOperationStatusEnum.BUNCH_STATUS_TAKE_STOCK) {
                mPresenter.confirm();
            }
        }
        else {
            // After a single-row send, the row is removed and the rows after it are rebound
            // because their positions moved up by one. If the removed row was the last one,
            // nothing after it needs rebinding.
            dataList.remove(mPosition);
            mSwipeMenuAdapter.notifyItemRemoved(mPosition);
            if (mPosition != mSwipeMenuAdapter.getDataList().size()) {
                mSwipeMenuAdapter.notifyItemRangeChanged(mPosition, dataList.size());
            }
            // Rebuilds the index letters, so a letter whose last row was just removed disappears
            // from the bar.
            renderLeftSlideView(dataList);
        }
    }

    /**
     * Scrolls so that position ends at the top. Above the visible range, scrollToPosition already
     * puts it on top. Inside the range, the list scrolls by the row's top offset. Below the range,
     * scrollToPosition only brings the row to the bottom edge, so its offset is read again after a
     * short wait and scrolled by.
     */
    private void moveToPosition(final int position) {
        // 第一个可见位置
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // 最后一个可见位置
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            rvChuan.scrollToPosition(position);
        } else if (position <= lastItem) {
            //要跳转的位置在可见范围内，所以可以直接获取到位置
            int top = rvChuan.getChildAt(position - firstItem).getTop();
            rvChuan.scrollBy(0, top);
        } else {
            rvChuan.scrollToPosition(position);
            // The 50 ms wait lets the list lay out the new rows before their offsets are read. The
            // timer is kept in a field so onBackPressed can cancel it.
            mTimer = new CountDownTimer(50, 50) {
                @Override
                public void onTick(long milliseconds) {
                }

                @Override
                public void onFinish() {
                    // 获取要置顶的项在当前屏幕的位置，position是要置顶项在RecyclerView中的位置
                    int n = position - mLinearLayoutManager.findFirstVisibleItemPosition();
                    // Skips the final scroll when the row is still not among the laid-out
                    // children.
                    if (n >= 0 && n < rvChuan.getChildCount()) {
                        int top = rvChuan.getChildAt(n).getTop();
                        // 最后的移动
                        rvChuan.scrollBy(0, top);
                    }
                }
            }.start();
        }
    }

    /**
     * Returns the activity itself as the view's context.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
