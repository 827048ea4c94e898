/*
 * Answers whether the activity now held in BaseActivity.currentActivity is one of ten listed
 * screen types. The field is read at call time, so the result holds only for the moment of the
 * call and can change as the user moves between screens.
 */
package com.pelvatix.diancaibao.v2.misc

import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity
import com.pelvatix.diancaibao.v2.chuanchuan.view.ChuanActivity
import com.pelvatix.diancaibao.v2.home.ui.activity.HomeActivity
import com.pelvatix.diancaibao.v2.home.ui.activity.MainActivity
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberActivity
import com.pelvatix.diancaibao.v2.more.bill.BillActivity
import com.pelvatix.diancaibao.v2.more.call.ui.activity.CallActivity
import com.pelvatix.diancaibao.v2.more.checkcode.OrderCheckCodeActivity
import com.pelvatix.diancaibao.v2.more.setting.SettingActivity
import com.pelvatix.diancaibao.v2.more.soldout.ui.activity.SoldOutActivity
import com.pelvatix.diancaibao.v2.palceorder.table.ui.activity.TableSelectedActivity

object UpdateDialogUtil {

    fun checkCanShowDialog(): Boolean {
        // The is check also matches subclasses of each listed activity. A null currentActivity
        // fails every check and yields false. To allow another screen, add its class to this
        // chain.
        if (BaseActivity.currentActivity is HomeActivity ||
                BaseActivity.currentActivity is MemberActivity ||
                BaseActivity.currentActivity is MainActivity ||
                BaseActivity.currentActivity is ChuanActivity ||
                BaseActivity.currentActivity is BillActivity ||
                BaseActivity.currentActivity is CallActivity ||
                BaseActivity.currentActivity is TableSelectedActivity ||
                BaseActivity.currentActivity is OrderCheckCodeActivity ||
                BaseActivity.currentActivity is SoldOutActivity ||
                BaseActivity.currentActivity is SettingActivity) {
            return true
        }
        return false
    }
}
