/*
 * Holds the two string keys that tell which kind of sold-out list is shown, dishes or taste/make
 * options.
 */
package com.pelvatix.diancaibao.v2.more.soldout.misc

class SoldConst {
    companion object {
        /** 菜品沽清 */
        const val soldOutTypeDish: String = "dish"

        /** 口味做法沽清 */
        const val soldOutTypeTasteMake: String = "tasteMake"

    }
}
