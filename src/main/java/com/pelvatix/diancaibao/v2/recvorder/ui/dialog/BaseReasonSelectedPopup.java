/*
 * Base for a popup where the user picks a reason from toggle buttons or types one into a text
 * field, then confirms. Subclasses supply the confirm action. renderReasons adds one radio button
 * per note name and keeps at most one chosen reason, copying it into the edit text. Clicks on the
 * back image and the confirm button both arrive at onClick, which either dismisses the popup or
 * calls onConfirmClick.
 */
package com.pelvatix.diancaibao.v2.recvorder.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.misc.ViewUtil;
import com.pelvatix.diancaibao.v2.base.ui.view.BasePopupWindow;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseReasonSelectedPopup extends BasePopupWindow {
    @BindView(R.id.et_recv_reason)
    EditText mEtReason;
    @BindView(R.id.single_recv_reason)
    SingleSelectToggleGroup mSingleReason;

    /**
     * Holds at most one reason. A new pick replaces the entry, and picking the same text again
     * removes it.
     */
    private List<String> mReasons = new ArrayList<>();
    public BaseReasonSelectedPopup(Context context) {
        super(context);
        setAnimationStyle(R.style.PopupAnimation);
    }

    @Override
    public void init() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.popup_recv_order_reason;
    }

    /**
     * Appends one button per model after any buttons already in the group, and sets the group's
     * listener on each call.
     */
    protected void renderReasons(List<OrderNoteModel> reasons) {
        for(OrderNoteModel orderNoteModel : reasons){
            RadioButton button = ViewUtil.buildRectRadioButtonWithStyle(getContext(),orderNoteModel.getNotesName());
            mSingleReason.addView(button);
        }

        mSingleReason.setOnCheckedChangeListener((group, checkedId) -> {
            // The reason is read from the checked button's label, so two notes with the same name
            // act as one reason.
            String reason = ((RadioButton)(group.findViewById(checkedId))).getText().toString();
            if(!mReasons.contains(reason)){
                mReasons.clear();
                mReasons.add(reason);
            }else {
                mReasons.remove(reason);
            }
            // List.toString gives "[Out of stock]", and stripping the brackets leaves "Out of
            // stock". An emptied list gives "[]", which becomes an empty string.
            mEtReason.setText(mReasons.toString().replace("[","").replace("]",""));
        });
    }

    /**
     * Overwrites the field text without touching mReasons or the checked button.
     */
    public void setReason(String reason){
        mEtReason.setText(reason);
    }

    @OnClick({R.id.img_recv_back, R.id.btn_recv_reason_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_recv_back:
                dismiss();
                break;
            case R.id.btn_recv_reason_confirm:
                onConfirmClick();
                break;
        }
    }

    /**
     * Package-private, so only subclasses in this package can implement it. It runs when the
     * confirm button is clicked.
     */
    abstract void onConfirmClick();
}
