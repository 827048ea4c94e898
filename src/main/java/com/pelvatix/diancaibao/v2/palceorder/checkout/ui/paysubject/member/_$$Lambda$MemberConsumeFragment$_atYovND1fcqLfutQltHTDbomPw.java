/*
 * Passes RadioGroup check changes to a static handler on MemberConsumeFragment. The fragment,
 * three text views and an edit text are captured once in the constructor and passed along on every
 * callback.
 */
package com.pelvatix.diancaibao.v2.palceorder.checkout.ui.paysubject.member;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

public final class _$$Lambda$MemberConsumeFragment$_atYovND1fcqLfutQltHTDbomPw implements RadioGroup.OnCheckedChangeListener {
    private final MemberConsumeFragment fragment;
    private final TextView textView;
    private final EditText editText;
    private final TextView textView2;
    private final TextView textView3;

    public _$$Lambda$MemberConsumeFragment$_atYovND1fcqLfutQltHTDbomPw(MemberConsumeFragment memberConsumeFragment, TextView textView, EditText editText, TextView textView2, TextView textView3) {
        this.fragment = memberConsumeFragment;
        this.textView = textView;
        this.editText = editText;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The captured values go first, in constructor order, followed by the group and the id of
        // the newly checked button.
        MemberConsumeFragment._lambda$showVerifyDialog$13(this.fragment, this.textView, this.editText, this.textView2, this.textView3, radioGroup, checkedId);
    }
}
