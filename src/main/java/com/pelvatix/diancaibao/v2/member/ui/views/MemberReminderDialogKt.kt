@file:JvmName("MemberReminderDialogKt")

package com.pelvatix.diancaibao.v2.member.ui.views

/**
 * This key is shared by newInstance and init(). Both must use the same key.
 */
const val TAG_AMOUNT = "tag_amount"
