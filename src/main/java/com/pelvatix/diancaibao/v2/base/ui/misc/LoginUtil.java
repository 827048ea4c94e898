/*
 * Handles the ways the user leaves the session. The stored tokens are cleared, the config is
 * saved, and the app goes to a login or registration screen. The activity flags NEW_TASK with
 * CLEAR_TASK replace the whole back stack, and they let a non-activity Context start the screen.
 */
package com.pelvatix.diancaibao.v2.base.ui.misc;

import android.content.Context;
import android.content.Intent;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.login.LogOut;
import com.pelvatix.diancaibao.v2.login.ui.activity.RegisterActivity;
import com.pelvatix.diancaibao.v2.login.ui.activity.UserLoginActivity;
import com.pelvatix.diancaibao.v2.palceorder.table.center.TableCenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录工具类
 */
public class LoginUtil {

    private LoginUtil() {
    }

    public static void logout(Context context) {
        Intent intent = new Intent(context, UserLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.getMdbConfig().setAccessToken("");
        App.saveConfig();
        context.startActivity(intent);
    }

    /**
     * This clears the access, device and shop tokens, while logout clears only the access token.
     * It then returns the user to registration and not to login.
     */
    public static void unbind(Context context) {
        App.getMdbConfig().setAccessToken("");
        App.getMdbConfig().setDeviceToken("");
        App.getMdbConfig().setShopToken("");
        App.saveConfig();
        RegisterActivity.Companion.startActivityWithClearTask(context);
    }

    public static void logoutAndClear(Context context) {
        // Dish and table caches are torn down, and LogOut is posted on the default EventBus,
        // before the token is cleared and the login screen starts. TableCenter is destroyed only
        // when its initialisation succeeded.
        App.getMdbService().getFoodManager().destroy(); //退出清空菜品缓存

        if (TableCenter.getInstance().initSuccess()) {
            TableCenter.getInstance().destroy();
        }
        EventBus.getDefault().post(new LogOut());
        Intent intent = new Intent(context, UserLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.getMdbConfig().setAccessToken("");
        App.saveConfig();
        context.startActivity(intent);
    }

}
