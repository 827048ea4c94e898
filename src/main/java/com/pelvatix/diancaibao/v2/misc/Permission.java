/*
 * Holds the right constants as two-element arrays and checks them against the logged-in user's
 * right list, which is read from the App config on each call. validatePermission also shows a
 * toast built from the right's name when the check fails. The WithoutNotify variants only return
 * the result, and the one taking a Context ignores it.
 */
package com.pelvatix.diancaibao.v2.misc;

import android.content.Context;
import android.text.TextUtils;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;

/**
 * Operation rights of the logged-in employee. Each right is {id, name}: the id is what the
 * user's right list (UserModel.notRightLst) holds and what a temporary authorisation asks the
 * server for; the name is shown when the right is missing. An empty right list restricts nothing.
 */
public class Permission {

    /**
     * The checks read index 0 and the failure toast reads index 1, so each array needs both
     * entries.
     */
    public static final String[] P_OPENTABLE = {"2010001", "开台"};
    public static final String[] P_ZHANGDANHUANGTAI = {"2010002", "账单换台"};
    public static final String[] P_ZHANGDANBINGTAI = {"2010003", "账单并台"};
    public static final String[] P_CANCEL_TABLE = {"2010004", "撤台"};
    public static final String[] P_CLEAR_TABLE = {"2010005", "清台"};
    public static final String[] P_PRE_BILL_LOCK = {"2010006", "预结单锁定"};
    public static final String[] P_CAIPINGHUANGTAI = {"2010007", "菜品换台"};
    public static final String[] P_BUDAN = {"2010008", "补单"};
    public static final String[] P_BUDAJIEZHANGDAN = {"2010009", "补打结账单"};
    public static final String[] P_DAYINYUJIEDAN = {"2010010", "打印预结单"};
    public static final String[] P_CHECKOUT = {"2010011", "结账"};
    public static final String[] P_CHARGE_BACK = {"2010012", "反结账"};
    public static final String[] P_MULTI_PART_REFUND = {"2010013", "部分退款"};
    public static final String[] P_MODIFYPRICE = {"2010014", "改价"};
    public static final String[] P_MODIFYPRICE_AFTEP_CHECKOUT = {"2010015", "结账后改价"};
    public static final String[] P_TUICAI = {"2010016", "退菜"};
    public static final String[] P_ZENGCAI = {"2010017", "赠菜"};
    public static final String[] P_LINSHICAI = {"2010018", "临时菜"};
    public static final String[] P_TABLE_SERVICE_CHARGE = {"2010019", "桌台服务费"};
    public static final String[] P_SET_SOLDOUT = {"2010020", "设置沽清"};
    public static final String[] P_RESERVE_ARRIVE = {"2010021", "预订到店"};
    public static final String[] P_VIP_QUERY = {"2010022", "会员查询"};
    public static final String[] P_VIP_STOREDVALUE = {"2010023", "会员储值"};
    public static final String[] P_CREATEVIP = {"2010024", "会员开卡"};
    public static final String[] P_RECV_ORDER = {"2010025", "线上接单"};
    public static final String[] P_TAKE_CLOUDORDER = {"2010026", "线上订单取餐"};
    public static final String[] P_REFUND_CLOUDORDER = {"2010027", "线上订单退款"};
    public static final String[] P_CANCEL_CLOUDORDER = {"2010028", "线上订单取消"};

    private Permission() {
    }

    /**
     * True when the employee holds the right; otherwise a toast names the missing right.
     */
    public static boolean validatePermission(Context context, String[] permission) {
        // The Context is used only to build and show the toast, which appears only when the check
        // fails.
        if (validatePermissionWithoutNotify(permission)) {
            return true;
        }
        // The right's name fills the format argument of the message resource.
        String notice = String.format(context.getString(R.string.msg_common_app_permission_fail), permission[1]);
        ToastUtil.showWithoutIconToast(context, notice);
        return false;
    }

    public static boolean validatePermissionWithoutNotify(Context context, String[] permission) {
        return validatePermissionWithoutNotify(permission);
    }

    public static boolean validatePermissionWithoutNotify(String[] permission) {
        // Read on every call, so a change of logged-in user takes effect at once.
        String rights = App.getMdbConfig().getUser().getNotRightLst();
        // A null or empty list passes every right. Otherwise the id only has to occur somewhere in
        // the list text: with "2010001,2010011", P_CHECKOUT passes and P_TUICAI fails.
        return TextUtils.isEmpty(rights) || rights.contains(permission[0]);
    }
}
