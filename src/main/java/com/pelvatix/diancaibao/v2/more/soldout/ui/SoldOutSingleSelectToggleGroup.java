package com.pelvatix.diancaibao.v2.more.soldout.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.IdRes;

import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

/**
 * Single-select tab group that can also check a tab without telling the checked-change listener.
 */
public class SoldOutSingleSelectToggleGroup extends SingleSelectToggleGroup {

    public SoldOutSingleSelectToggleGroup(Context context) {
        super(context);
    }

    public SoldOutSingleSelectToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Checks the child with this id quietly: the group takes the new id, and the change the child
     * reports back (at once or posted) is recorded without calling the listener.
     */
    public void checkToNotNotify(@IdRes int id) {
        if (id == getCheckedId()) {
            return;
        }
        mSilentInitialCheckedId = id;
        check(id);
    }
}
