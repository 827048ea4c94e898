/*
 * Holder for grid rows of the right list, adding nothing to BaseViewHolder.
 */
package com.pelvatix.mendianbao.common.ui.view.linkageview.convertview;

import android.view.View;

public class RightGridViewHolder extends BaseViewHolder {
    public RightGridViewHolder(View itemView) {
        super(itemView);
    }
}
