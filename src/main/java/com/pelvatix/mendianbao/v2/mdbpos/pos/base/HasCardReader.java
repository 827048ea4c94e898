/*
 * Marks a terminal that can hand out a CardReader through getCardReader.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.base;

import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.CardReader;

public interface HasCardReader {

    CardReader getCardReader();

}
