/*
 * Holds one menu entry: the label the menu adapter shows and a drawable resource id, which the
 * toolkit passes as 0.
 */
package com.pelvatix.md_log.view

import androidx.annotation.DrawableRes

class MenuBean(val name: String, @DrawableRes val icon: Int) {
}
