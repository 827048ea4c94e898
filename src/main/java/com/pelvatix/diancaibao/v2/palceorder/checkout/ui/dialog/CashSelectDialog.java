/*
 * Shows a list of cash payment subjects, preselects one, and reports the selected subject to the
 * caller when the sure button is pressed. The constructor inflates the layout and binds the views
 * at once, so setCashPaySubjects can be called before show. The dialog and its adapter work on the
 * same PaySubjectModel objects, and the sure button reads their selected flags.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.misc.CollectionUtil;
import com.pelvatix.diancaibao.v2.palceorder.checkout.ui.adapter.CashSelectAdapter;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;

import java.util.List;
import java.util.Objects;

/**
 * Description :现金选择
 */
public class CashSelectDialog extends Dialog {
    private CallBack callBack;
    private Context context;
    List<PaySubjectModel> cashPaySubjects;
    /**
     * Bound fields are package-private because CashSelectDialog_ViewBinding assigns them directly.
     */
    @BindView(R.id.rv_cash_select)
    RecyclerView mRVCashSelect;
    @BindView(R.id.img_close)
    ImageView mClose;
    @BindView(R.id.sureBtn)
    Button sureBtn;
    private PaySubjectModel mPaySubjectModel;

    private CashSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CashSelectDialog(@NonNull Context context) {
        // Layout and window setup run here rather than in onCreate, so the views exist as soon as
        // the constructor returns.
        this(context, R.style.common_dialog);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cash_select);
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The context must be an Activity or this cast fails; the dialog is 5/6 of the display
        // width, e.g. 1080 px gives 900 px.
        lp.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 5 / 6;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        mClose.setOnClickListener(view -> dismiss());
        sureBtn.setOnClickListener(view -> {
            // Takes the first subject in list order whose flag is set; with no callback or no
            // selected subject the click does nothing and the dialog stays open.
            if (callBack != null) {
                if (cashPaySubjects != null && cashPaySubjects.size() > 0) {
                    for (PaySubjectModel paySubjectModel : cashPaySubjects) {
                        if (paySubjectModel.isSelected()) {
                            callBack.selectCash(paySubjectModel);
                            dismiss();
                            break;
                        }
                    }
                }
            }
        });
    }

    public void setCashPaySubjects(List<PaySubjectModel> cashPaySubjects) {
        this.cashPaySubjects = cashPaySubjects;
        // Every standard subject is marked selected and every other one cleared, changing the
        // caller's objects in place; if none is standard, the first is selected. With two standard
        // subjects both end up selected, and the sure button takes the earlier one.
        if (!CollectionUtil.isEmpty(cashPaySubjects)) {
            boolean hasDefault = false;
            for (PaySubjectModel paySubjectModel : cashPaySubjects) {
                if (paySubjectModel.isStandard()) {
                    paySubjectModel.setSelected(true);
                    hasDefault = true;
                } else {
                    paySubjectModel.setSelected(false);
                }
            }
            if (!hasDefault) {
                cashPaySubjects.get(0).setSelected(true);
            }
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(),
                R.drawable.shape_common_split_line)));
        //设置分割线
        mRVCashSelect.addItemDecoration(dividerItemDecoration);
        mRVCashSelect.setLayoutManager(mLayoutManager);
        CashSelectAdapter mCashSelectAdapter = new CashSelectAdapter();
        // The adapter gets the same list object, with the selected flags already set above.
        mCashSelectAdapter.setCashPaySubjects(cashPaySubjects);
        mCashSelectAdapter.setSelectCashCallBack(new CallBack() {
            @Override
            public void selectCash(PaySubjectModel paySubjectModel) {
                // The adapter reports a pick through the same CallBack interface; the pick is kept
                // in mPaySubjectModel.
                mPaySubjectModel = paySubjectModel;
            }
        });
        mRVCashSelect.setAdapter(mCashSelectAdapter);
    }


    public void setSelectCashCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void selectCash(PaySubjectModel paySubjectModel);
    }
}
