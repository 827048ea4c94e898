/*
 * Lets staff return (reject) or give away free a list of ordered food items, choose a preset
 * reason, and for returns choose whether the item was partly damaged. The caller shows the dialog,
 * then calls setShowType to set titles and start fetching the matching reason notes as chips, and
 * initList to hand the items to DialogFoodOpAdapter. Tapping a chip writes its text into the
 * reason field; the text watcher keeps mReason in step with it. Confirm requires a reason and
 * passes type, items, reason and reject type to the listener. getChangeFoods rewrites each item's
 * number using the adapter's counts.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.CustomFoodUnitView;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.TextWatcherWrapper;
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.DialogFoodOpAdapter;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 退赠菜
 */
public class FoodOperateDialog extends Dialog {

    private static final String TAG = "FoodOperateDialog";

    /**
     * An empty annotation type: it lists no allowed values, so on the show-type parameters it
     * serves only as documentation.
     */
    public @interface ShowType {}

    /**
     * 退菜
     */
    public static final int TYPE_REJECT_FOOD = 0;

    /**
     * 赠菜
     */
    public static final int TYPE_FREE_FOOD = 1;

    private EditText mEtReason;
    private QMUIFloatLayout mQmflContainer;
    private TextView mTvTitle;
    private TextView mTvRejectTips;
    private ImageView mImgClose;
    private RecyclerView mRvContent;
    private Button mBtnConfirm;
    private LinearLayout mLlRejectType;
    private RadioGroup mRgReject;
    private RadioButton mRgRejectDamaged;

    private GetOrderNoteListUseCase mGetOrderNoteListUseCase;
    private OnConfirmListener mOnConfirmListener;

    private String mReason;
    /**
     * Empty and immutable until initList supplies a copy, so getChangeFoods returns an empty list
     * before then.
     */
    private List<OrderFoodModel> mData = Collections.emptyList();
    private int mShowType;
    /**
     * Set by setShowType and used to pick which note list to fetch; initData throws while it is
     * still empty.
     */
    private String mNoteType;
    private DialogFoodOpAdapter mAdapter;
    /**
     * Holds the comma-separated parts of the last non-empty reason text, for example "cold,late"
     * gives [cold, late]; empty text leaves it unchanged.
     */
    private final List<String> mInputReason = new ArrayList<>();
    // 退菜原因，1、部分损坏，0 、非部分损坏
    private int mRejectType = -1;

    public FoodOperateDialog(@NonNull Context context) {
        super(context, R.style.Theme_full_screen_bottom_Dialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_food_operate);

        Window window = Objects.requireNonNull(getWindow());
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.END;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Width becomes the shorter screen side, so on a 1920x1080 screen the panel is 1080 wide
        // at the END edge with full height.
        params.width = Math.min(QMUIDisplayHelper.getScreenWidth(getContext()), QMUIDisplayHelper.getScreenHeight(getContext()));
        window.setAttributes(params);

        setCanceledOnTouchOutside(false);
        setCancelable(true);

        // init must come first: initData, reached through setShowType, needs the use case it
        // creates.
        init();
        initView();
        initEvent();
    }

    public void setShowType(@ShowType int type) {
        // Passes isSettel false, so for returns the reject-type row is shown.
        setShowType(type, false);
    }

    public void setShowType(@ShowType int type, boolean isSettel) {
        mShowType = type;
        switch (type) {
            case TYPE_REJECT_FOOD:
                mNoteType = GetOrderNoteListUseCase.Params.NOTE_TYPE_REJECT_FOOD_REASON;
                mTvTitle.setText(R.string.caption_menu_food_cancel);
                mTvRejectTips.setText("退菜原因");
                mTvRejectTips.setVisibility(View.VISIBLE);
                mEtReason.setVisibility(View.GONE);
                // isSettel hides the damaged or not damaged choice; mRejectType then keeps
                // whatever value the radio group last set.
                mLlRejectType.setVisibility(isSettel ? View.GONE : View.VISIBLE);
                // 默认选中部分损坏
                mRgRejectDamaged.setChecked(true);
                break;
            case TYPE_FREE_FOOD:
                mNoteType = GetOrderNoteListUseCase.Params.NOTE_TYPE_FREE_FOOD_REASON;
                mTvTitle.setText(R.string.caption_menu_food_free);
                mTvRejectTips.setText(R.string.caption_bill_detail_food_free_reason);
                mTvRejectTips.setVisibility(View.VISIBLE);
                // The reason field is hidden in both types; it is filled only by chip taps, and
                // confirm still reads it.
                mEtReason.setVisibility(View.GONE);
                mLlRejectType.setVisibility(View.GONE);
                break;
            default:
                // An unknown type changes no views and falls back to the free-food reason notes.
                mNoteType = GetOrderNoteListUseCase.Params.NOTE_TYPE_FREE_FOOD_REASON;
                break;
        }
        // Each call starts a fresh fetch, and its results are appended after any chips already
        // present.
        initData();
    }

    public void initList(List<OrderFoodModel> data) {
        // A new list is made, but the items are the same objects, so getChangeFoods changes the
        // caller's items too.
        mData = new ArrayList<>(data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvContent.setLayoutManager(layoutManager);
        DividerItemDecoration di = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        di.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line)));
        mRvContent.addItemDecoration(di);
        // The adapter captures mShowType at this moment, so setShowType must be called before
        // initList.
        mAdapter = new DialogFoodOpAdapter(mShowType);
        mAdapter.setData(mData);
        mRvContent.setAdapter(mAdapter);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mOnConfirmListener = listener;
    }

    private void initData() {
        if (TextUtils.isEmpty(mNoteType)) {
            // Guards against fetching before a show type has chosen mNoteType.
            throw new RuntimeException("you must call setShowType() method first");
        }
        mGetOrderNoteListUseCase.execute(new OrderNoteObserver(), GetOrderNoteListUseCase.Params.forNoteType(mNoteType, true));
    }

    private void init() {
        mGetOrderNoteListUseCase = App.getMdbService().create(GetOrderNoteListUseCase.class);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops a note fetch that is still pending so its results are not delivered after the
        // dialog closes.
        mGetOrderNoteListUseCase.dispose();
    }

    private void initView() {
        mEtReason = findViewById(R.id.et_dialog_bottom_food_operate_reasom);
        mQmflContainer = findViewById(R.id.qmfl_bottom_food_op_container);
        mTvTitle = findViewById(R.id.tv_dialog_bottom_food_operate_title);
        mImgClose = findViewById(R.id.img_dialog_bottom_food_operate_close);
        mBtnConfirm = findViewById(R.id.rv_dialog_bottom_food_operate_confirm);
        mRvContent = findViewById(R.id.rv_dialog_bottom_food_operate_content);
        mTvRejectTips = findViewById(R.id.tv_dialog_bottom_reject_tips);
        mLlRejectType = findViewById(R.id.ll_bottom_food_op_reject_type);
        mRgReject = findViewById(R.id.rg_dialog_bottom_reject);
        mRgRejectDamaged = findViewById(R.id.rb_dialog_bottom_reject_damaged);
    }

    private void initEvent() {
        // close
        mImgClose.setOnClickListener(view -> dismiss());
        // confirm
        mBtnConfirm.setOnClickListener(view -> {
            // Read from the hidden field, so the reason is whatever text the last chip tap wrote
            // there.
            mReason = mEtReason.getText().toString().trim();
            if (TextUtils.isEmpty(mReason)) {
                // Show types other than the two known ones return silently without a toast.
                switch (mShowType) {
                    case TYPE_REJECT_FOOD:
                        ToastUtil.showWithoutIconToast(getContext(), "请选择退菜原因");
                        break;
                    case TYPE_FREE_FOOD:
                        ToastUtil.showWithoutIconToast(getContext(), "请选择赠菜原因");
                        break;
                }
                return;
            }
            if (null != mOnConfirmListener) {
                // rejectType is 1 or 0 from the radio group, or -1 if it never fired; for free
                // food it is not reset and keeps any earlier value.
                mOnConfirmListener.onConfirm(mShowType, mData, mReason, mRejectType);
            }
            dismiss();
        });

        mEtReason.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void afterTextChanged(Editable s) {
                mReason = s.toString().trim();
                if (!TextUtils.isEmpty(mReason)) {
                    // split drops trailing empty parts, so "a,b," gives [a, b].
                    String[] str = mReason.split(",");
                    if (str.length > 0) {
                        mInputReason.clear();
                        mInputReason.addAll(Arrays.asList(str));
                    }
                }
                // Runs after every change, including setText from a chip tap, and moves the cursor
                // to the end of the text.
                mEtReason.setSelection(mEtReason.getText().length());
            }
        });

        // Maps the chosen radio id to the reject type; any other id, such as -1 after the check is
        // cleared, gives -1.
        mRgReject.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_dialog_bottom_reject_department:
                    // 非部分损坏
                    mRejectType = 0;
                    break;
                case R.id.rb_dialog_bottom_reject_damaged:
                    // 部分损坏
                    mRejectType = 1;
                    break;
                default:
                    mRejectType = -1;
                    break;
            }
        });
    }

    private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {
        @Override
        public void onNext(List<OrderNoteModel> orderNoteModels) {
            super.onNext(orderNoteModels);
            // Each note becomes a chip with its position as id, using the note's name without the
            // language index.
            for (int i = 0; i < orderNoteModels.size(); i++) {
                addItemToFloatLayout(mQmflContainer, orderNoteModels.get(i), i);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(getContext(), e);
        }
    }

    public SparseArray<BigDecimal> getFoodCount() {
        // Counts come from the adapter, keyed by item position, so initList must have run first.
        return mAdapter.getFoodCount();
    }

    public List<OrderFoodModel> getChangeFoods() {
        // Replaces each item's number with adapter count minus the current number: an item of 3
        // with count 1 becomes -2, and calling again gives 1 - (-2) = 3, because the change is
        // made on the stored items.
        for (int i = 0; i < mData.size(); i++) {
            BigDecimal count = mAdapter.getFoodCount().get(i);

            BigDecimal cha = count.subtract(mData.get(i).getFoodNumber());
            mData.get(i).setFoodNumber(cha);
        }
        return mData;
    }

    private void addItemToFloatLayout(String str, int index) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.view_food_detail_unit, null, false);
        CheckBox unitTv = (CheckBox) itemView;
        unitTv.setId(index);
        unitTv.setText(str);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mQmflContainer.addView(unitTv, lp);
        unitTv.setOnClickListener(v -> {
            for (int i = 0; i < mQmflContainer.getChildCount(); i++) {
                CheckBox view = (CheckBox) mQmflContainer.getChildAt(i);
                if (view.getId() == v.getId()) {
                    view.setChecked(true);
                    // Appends the chip's text to mReason instead of replacing it, so tapping "A"
                    // and then "B" writes "AB" into the field.
                    mReason += view.getText().toString();
                    mEtReason.setText(mReason);
                } else {
                    view.setChecked(false);
                }
            }
        });
    }

    private void addItemToFloatLayout(QMUIFloatLayout layout, OrderNoteModel model, int index) {
        // Uses CustomFoodUnitView instead of an inflated CheckBox; the id is the note's position,
        // which the click handler compares.
        CustomFoodUnitView unitTv = new CustomFoodUnitView(getContext());
        unitTv.setCheck(false);
        unitTv.setId(index);
        unitTv.setText(model.getNotesName());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(unitTv, lp);
        unitTv.setOnClickListener(v -> {
            // Scans mQmflContainer whatever layout was passed in, and casts each child to
            // CustomFoodUnitView, so every chip in it must be of that type.
            for (int i = 0; i < mQmflContainer.getChildCount(); i++) {
                CustomFoodUnitView view = (CustomFoodUnitView) mQmflContainer.getChildAt(i);
                if (view.getId() == v.getId()) {
                    view.setCheck(true);
                    // Replaces the reason field with this chip's text; the watcher then updates
                    // mReason and mInputReason.
                    mEtReason.setText(view.getText());
                } else {
                    view.setCheck(false);
                }
            }
        });
    }

    public interface OnConfirmListener {
        /**
         * 回调方法，包含当前显示类型，操作原因等
         *
         * @param type   当前显示
         * @param data   数据
         * @param reason 原因
         */
        void onConfirm(int type, List<OrderFoodModel> data, String reason, int rejectType);
    }

    private String getInput() {
        return mEtReason.getText().toString().trim();
    }

    private void validateCheckStatus() {
        // Splits the field on commas and marks a chip checked when its getText() value equals one
        // of the parts; for example "cold,late" checks those two chips and unchecks the rest.
        String input = getInput();
        List<String> str = new ArrayList<>();
        // Empty input returns early and leaves every chip's checked state as it was.
        if (!TextUtils.isEmpty(input)) {
            if (input.contains(",")) {
                str.addAll(Arrays.asList(input.split(",")));
            } else {
                str.add(input);
            }
            int count = mQmflContainer.getChildCount();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    CustomFoodUnitView unitView = (CustomFoodUnitView) mQmflContainer.getChildAt(i);
                    unitView.setCheck(false);
                    if (str.contains(unitView.getText())) {
                        unitView.setCheck(true);
                    }
                }
            }
        }
    }
}
