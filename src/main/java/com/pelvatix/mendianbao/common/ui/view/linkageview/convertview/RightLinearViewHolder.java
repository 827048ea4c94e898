/*
 * Holder for linear rows of the right list, adding nothing to BaseViewHolder.
 */
package com.pelvatix.mendianbao.common.ui.view.linkageview.convertview;

import android.view.View;

public class RightLinearViewHolder extends BaseViewHolder {
    public RightLinearViewHolder(View itemView) {
        super(itemView);
    }
}
