/*
 * Shows a full-height panel on the end side of the screen where staff enter a new price and a
 * reason for one food item: either an item already in an order (OrderFoodModel) or one not yet
 * ordered (FoodModel). onCreate sizes the window and finds the views, then starts a fetch of
 * preset modify-price reasons that become tappable chips; tapping a chip fills the reason field.
 * setData must run after the dialog has been created, because it writes into views found in
 * initView. Confirm checks that price and reason are present and that the price differs from the
 * current one, then calls whichever listeners are set and dismisses. Dismiss also disposes the
 * reason fetch.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.misc.EditTextInputFilter;
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.TextWatcherWrapper;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

/**
 * 修改菜品价格
 */
public class FoodModifyPriceDialog extends Dialog {

    private static final String TAG = "FoodModifyPriceDialog";
    private TextView mTvName;
    private TextView mTvUnit;
    private TextView mTvPrice;
    private TextView mTvNum;
    private EditText mEtNewPrice;
    private EditText mEtReason;
    private ImageView mImgClose;
    private QMUIFloatLayout mQFLContainer;
    private Button mBtnConfirm;

    /**
     * Set only by setData(OrderFoodModel); when non-null, confirm compares the new price against
     * this item's pay price.
     */
    private OrderFoodModel orderFoodModel;

    private GetOrderNoteListUseCase mGetOrderNoteListUseCase;
    private OnModifyPriceListener mListener;
    private OnModifyPriceUnPaidListener modifyPriceUnPaidListener;

    /**
     * Language index read in init and used for every localized name shown: food, unit and reason
     * notes.
     */
    private int mLangIndex;
    /**
     * Assigned inside the same-price checks in the confirm handler and then passed to the
     * listeners.
     */
    private BigDecimal mNewPrice;
    /**
     * Kept in step with the reason field by the text watcher, and read again from the field on
     * confirm.
     */
    private String mReason = "";
    private FoodModel foodModel;

    public FoodModifyPriceDialog(@NonNull Context context) {
        super(context, R.style.Theme_full_screen_bottom_Dialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_food_modify_price);

        // requireNonNull throws if the dialog has no window, rather than failing later on
        // getAttributes.
        Window window = Objects.requireNonNull(getWindow());
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.END;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Overrides the MATCH_PARENT width with the shorter screen side, so on a 1920x1080 screen
        // the panel is 1080 wide, anchored to the END edge, while the height stays full.
        params.width = Math.min(QMUIDisplayHelper.getScreenWidth(getContext()), QMUIDisplayHelper.getScreenHeight(getContext()));
        window.setAttributes(params);

        // Tapping outside does not close the dialog, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        // Order matters: init creates the use case, initView finds the views and starts the fetch
        // that uses both, and initEvent wires listeners onto the views found.
        init();
        initView();
        initEvent();
    }

    public void setModifyPriceUnPaidListener(OnModifyPriceUnPaidListener modifyPriceUnPaidListener) {
        this.modifyPriceUnPaidListener = modifyPriceUnPaidListener;
    }

    /**
     * Holds the last non-null note list delivered to OrderNoteObserver.
     */
    private List<OrderNoteModel> mOrderNoteModels;

    /**
     * This sets the listener for the OrderFoodModel path of setData.
     */
    public void setOnModifyPriceListener(OnModifyPriceListener listener) {
        mListener = listener;
    }

    public void init() {
        mLangIndex = App.getMdbConfig().getLangeIndex();
        mGetOrderNoteListUseCase = App.getMdbService().create(GetOrderNoteListUseCase.class);
    }

    public void initReasonData() {
        // Results arrive in OrderNoteObserver, which adds one chip per note to mQFLContainer.
        mGetOrderNoteListUseCase.execute(new OrderNoteObserver(), GetOrderNoteListUseCase.Params.forNoteType(GetOrderNoteListUseCase.Params.NOTE_TYPE_MODIFY_PRICE_REASON, true));
    }

    /**
     * 保证不能为null
     */
    private BigDecimal getNewPrice(EditText etNewPrice) {
        // An empty field yields ZERO; otherwise the trimmed text is parsed, so "12.50" gives 12.50
        // and text that is not a decimal makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal result = BigDecimal.ZERO;
        String value = etNewPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(value)) {
            result = new BigDecimal(value);
        }
        return result;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Disposing stops a reason fetch that is still pending, so its results are not delivered
        // to this dialog after it closes.
        mGetOrderNoteListUseCase.dispose();
    }

    private void initEvent() {
        // confirm
        mBtnConfirm.setOnClickListener(view -> {
            mReason = getContent(mEtReason);
            String newPrice = getContent(mEtNewPrice);
            // Checked before any parsing, so an empty price field never reaches getNewPrice here.
            if (TextUtils.isEmpty(newPrice)) {
                ToastUtil.showWithoutIconToast(getContext(), R.string.hint_menu_food_enter_new_price);
                return;
            }
            if (TextUtils.isEmpty(mReason)) {
                ToastUtil.showWithoutIconToast(getContext(), R.string.msg_menu_food_enter_reason);
                return;
            }
            if (orderFoodModel != null) {
                // compareTo ignores scale, so 12.5 and 12.50 count as the same price and are
                // rejected; the assignment inside the condition is what sets mNewPrice for this
                // path.
                if (orderFoodModel.getFoodPayPrice().compareTo(mNewPrice = getNewPrice(mEtNewPrice)) == 0) {
                    ToastUtil.showWithoutIconToast(getContext(), R.string.msg_menu_food_same_price);
                    return;
                }
            }
            // If both models were set, both checks run and mNewPrice is reparsed from the same
            // field.
            if (foodModel != null) {
                if (foodModel.getFoodUnitModel().getPrice().compareTo(mNewPrice = getNewPrice(mEtNewPrice)) == 0) {
                    ToastUtil.showWithoutIconToast(getContext(), R.string.msg_menu_food_same_price);
                    return;
                }
            }
            // Both listeners fire when both are set; each receives its own model field, which may
            // be null if the matching setData was never called.
            if (null != mListener) {
                mListener.onModifyPrice(orderFoodModel, mNewPrice, mReason);
            }
            if (modifyPriceUnPaidListener != null) {
                modifyPriceUnPaidListener.onModifyPrice(foodModel, mNewPrice, mReason);
            }

            // Dismissing here also disposes the reason fetch via the overridden dismiss.
            dismiss();
        });
        // close
        mImgClose.setOnClickListener(v -> dismiss());
        // 手动编辑原因
        mEtReason.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void afterTextChanged(Editable s) {
                // Also runs when a chip tap calls setText, so chip choices and typed text both end
                // up in mReason.
                mReason = s.toString().trim();
            }
        });
    }

    private void initView() {
        // init views
        mTvName = findViewById(R.id.tv_bottom_dialog_modify_name);
        mTvUnit = findViewById(R.id.tv_bottom_dialog_modify_unit);
        mTvPrice = findViewById(R.id.tv_bottom_dialog_modify_price);
        mTvNum = findViewById(R.id.tv_bottom_dialog_modify_count);

        mEtNewPrice = findViewById(R.id.et_bottom_dialog_modify_new_price);
        mEtReason = findViewById(R.id.et_bottom_dialog_modify_reason);

        mImgClose = findViewById(R.id.img_dialog_bottom_food_modify_close);
        mBtnConfirm = findViewById(R.id.rv_dialog_bottom_food_modify_confirm);
        mQFLContainer = findViewById(R.id.qfl_modify_container);

        EditTextInputFilter inputFilter = new EditTextInputFilter();
        // setFilters replaces the whole filter array, so any filters declared on this field in the
        // layout are dropped.
        mEtNewPrice.setFilters(new InputFilter[]{inputFilter});
        // Started here rather than in init because the observer adds chips to mQFLContainer, which
        // must already be found.
        initReasonData();
    }

    /**
     * 设置数据
     */
    public void setData(OrderFoodModel food) {
        this.orderFoodModel = food;
        mTvName.setText(food.getFoodName(mLangIndex));
        mTvUnit.setText(food.getUnit(mLangIndex));
        mTvPrice.setText(ValueUtil.formatPrice(food.getFoodPayPrice()));
        // toPlainString avoids scientific notation, so a quantity like 1E+1 shows as 10.
        mTvNum.setText(food.getFoodNumber().toPlainString());
    }

    public void setData(FoodModel foodModel) {
        this.foodModel = foodModel;
        FoodUnitModel unitModel = foodModel.getFoodUnitModel();
        mTvName.setText(foodModel.getFoodName(mLangIndex));
        mTvUnit.setText(unitModel.getUnit(mLangIndex));
        // The unit model's price is also the value confirm compares against for this path.
        mTvPrice.setText(ValueUtil.formatPrice(unitModel.getPrice()));
        mTvNum.setText(ValueUtil.stripTrailingZeros(foodModel.getConfirmCount()));
    }

    private String getContent(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void addItemToFloatLayout(String str, int index) {
        // Inflated with a null parent, so the layout params created below supply the size; the
        // layout root must be a CheckBox or the cast throws ClassCastException.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.view_food_detail_unit, null, false);
        CheckBox unitTv = (CheckBox) itemView;
        // The view id is the note's list position, and the click handler uses it to tell chips
        // apart among the container's children.
        unitTv.setId(index);
        unitTv.setText(str);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mQFLContainer.addView(unitTv, lp);
        unitTv.setOnClickListener(v -> {
            // Works like a radio group: only the tapped chip stays checked, and its text replaces
            // the reason field, which the watcher copies into mReason.
            for (int i = 0; i < mQFLContainer.getChildCount(); i++) {
                CheckBox view = (CheckBox) mQFLContainer.getChildAt(i);
                if (view.getId() == v.getId()) {
                    view.setChecked(true);
                    mEtReason.setText(view.getText().toString());
                } else {
                    view.setChecked(false);
                }
            }
        });
    }

    /**
     * 已下单修改价格
     */
    public interface OnModifyPriceListener {
        void onModifyPrice(OrderFoodModel foodModel, BigDecimal newPrice, String reason);
    }

    /**
     * 未下单时修改价格
     */
    public interface OnModifyPriceUnPaidListener {
        void onModifyPrice(FoodModel foodModel, BigDecimal newPrice, String reason);
    }

    private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {
        @Override
        public void onNext(List<OrderNoteModel> orderNoteModels) {
            super.onNext(orderNoteModels);
            if (orderNoteModels != null) {
                // A null list is ignored; otherwise each note adds a chip named in the current
                // language, with its position as id.
                mOrderNoteModels = orderNoteModels;
                for (int i = 0; i < mOrderNoteModels.size(); i++) {
                    addItemToFloatLayout(mOrderNoteModels.get(i).getNotesName(mLangIndex), i);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure no chips are added, but the reason can still be typed by hand.
            ErrorUtil.handle(getContext(), e);
        }
    }
}
