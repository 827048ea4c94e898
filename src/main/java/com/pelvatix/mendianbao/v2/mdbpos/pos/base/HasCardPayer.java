/*
 * Marks a terminal that can hand out a CardPayer through getCardPayer.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.base;

import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayer;

public interface HasCardPayer {

    CardPayer getCardPayer();
}
