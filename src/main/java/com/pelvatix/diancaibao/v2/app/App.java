/*
 * Sets up the process at start: logging, language, the service built from saved configuration, and
 * the POS and payment layer; it then counts activity starts and stops so it can sign the user out
 * after a long absence. Static fields hold the service, the POS object and the context, so any
 * code can reach them through the static getters. initMdbService must have produced a service
 * before getMdbConfig is called, or that call throws. The application also owns a ViewModelStore,
 * so view models kept in it live for the whole process.
 */
package com.pelvatix.diancaibao.v2.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDex;

import com.pelvatix.diancaibao.v2.BuildConfig;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.diancaibao.v2.base.ui.misc.LoginUtil;
import com.pelvatix.diancaibao.v2.base.ui.misc.SpUtil;
import com.pelvatix.diancaibao.v2.misc.DeviceInfoUtil;
import com.pelvatix.diancaibao.v2.misc.mulitlanguage.LocalManageUtil;
import com.pelvatix.diancaibao.v2.misc.mulitlanguage.MultiLanguage;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.core.MdbService;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.executor.JobExecutor;
import com.pelvatix.mendianbao.mdbdata.net.DeviceHeader;
import com.pelvatix.md_log.Logger;
import com.pelvatix.mendianbao.v2.mdbpos.MdbPos;

import io.reactivex.annotations.NonNull;

public class App extends Application implements ViewModelStoreOwner {
    private final static String LOG_TAG = App.class.getSimpleName();
    /**
     * 1000 × 60 × 30 = 1,800,000 ms, which is thirty minutes in the background before a return to
     * the app triggers sign-out.
     */
    private static final Long DELAY_TIME = 1000L * 60 * 30;

    @SuppressLint("StaticFieldLeak")
    private static App appInstance;
    private static MdbService sMdbService;
    private static MdbPos sMdbPos;
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;
    private ViewModelStore mAppViewModelStore;
    private long minimizeTime = 0L;
    private String foodLstFromHuacaidan;
    private int mFrontPage = 0;
    private boolean mReLogin = false;

    public static App getInstance() {
        return appInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appInstance = this;

        sContext = getApplicationContext();

        Logger.INSTANCE.init(this, BuildConfig.DEBUG, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mAppViewModelStore = new ViewModelStore();
        //多语言初始化
        multiLanguageInit();
        // Runs after language setup and before MdbPos init; false means loadConfig gave null, so
        // sMdbService stays null and later getMdbConfig calls throw.
        boolean serviceReady = initMdbService();
        Log.i(LOG_TAG, "onCreate(): serviceReady = " + serviceReady);

        sMdbPos = MdbPos.getInstance();
        sMdbPos.init(sContext);
        sMdbPos.initSunmiPayment(this);
        sMdbPos.initLandiA8(this);

        // Registered last, so start and stop counting begins only once the service and POS objects
        // are set.
        relateToActivityLifeCycle();
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return mAppViewModelStore;
    }

    public String getFoodLstFromHuacaidan() {
        return foodLstFromHuacaidan;
    }

    public void setFoodLstFromHuacaidan(String foodLstFromHuacaidan) {
        this.foodLstFromHuacaidan = foodLstFromHuacaidan;
    }

    public ViewModelProvider getApplicationViewModelProvider(Activity activity) {
        // Uses the application's own store, so view models from this provider outlive any single
        // activity and are shared between activities.
        return new ViewModelProvider((App) activity.getApplication(), getAppFactory(activity));
    }

    private ViewModelProvider.Factory getAppFactory(Activity activity) {
        Application application = checkApplication(activity);
        // Return the default AndroidViewModelFactory
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application);
    }

    private Application checkApplication(Activity activity) {
        return activity.getApplication();
    }

    public static void initSunminPayment() {
        // If sMdbPos is still null, the POS object is fetched and initialized with sContext before
        // payment setup, in the same order onCreate uses.
        if (sMdbPos == null) {
            sMdbPos = MdbPos.getInstance();
            sMdbPos.init(sContext);
        }
        sMdbPos.initSunmiPayment(App.getInstance());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        MdbPos.getInstance().destroy();
    }

    //app 从后台进入前台时，若离开前台超过一定时间则退出登录
    private void relateToActivityLifeCycle() {
        registerActivityLifecycleCallbacks(new DefaultActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // mFrontPage counts started minus stopped activities; a new activity starts before
                // the old one stops, so switching screens keeps it above zero and only leaving the
                // app brings it to zero.
                mFrontPage += 1;
                ActivityInstance.getInstance().addRef(activity);
                // Example: the app went to the background at time T and returns at T + 1,900,000
                // ms, which exceeds 1,800,000, so the user is logged out; a return at T + 600,000
                // ms takes the else branch and only resets the timer. Because && short-circuits,
                // getMdbConfig is reached only once mReLogin is true.
                if (minimizeTime > 0 && (System.currentTimeMillis() - minimizeTime) > DELAY_TIME && mReLogin && getMdbConfig().isAutoLogout()) {
                    minimizeTime = System.currentTimeMillis();
                    //清理用户信息并退出登陆
                    mReLogin = false;
                    LoginUtil.logoutAndClear(getContext());
                    Log.i(LOG_TAG, "onActivityStarted: 应该退出应用");
                } else {
                    minimizeTime = 0;
                    mReLogin = false;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mFrontPage -= 1;
                // isMdbServiceReady is tested before getMdbConfig, so the check cannot throw here.
                if (mFrontPage == 0 && isMdbServiceReady() && getMdbConfig().isAutoLogout()) {
                    mReLogin = true;
                    Log.i(LOG_TAG, "onActivityStopped: 当前应用已经不再前台");
                    minimizeTime = System.currentTimeMillis();
                } else {
                    // A stop that leaves another activity started cancels any pending background
                    // timer.
                    minimizeTime = 0;
                }
            }
        });
    }

    public static boolean initMdbService() {
        MdbConfig mdbConfig = loadConfig();
        Log.v(LOG_TAG,
                "initMdbService(): mdbConfig ready = " + (mdbConfig != null));

        return initMdbService(mdbConfig);
    }

    public static boolean initMdbService(MdbConfig mdbConfig) {

        if (mdbConfig != null) {
            //提供适配
            if (mdbConfig.getRestClientConfig() == null) {
                // A saved configuration that has no REST client config is migrated in place before
                // the service is built from it.
                mdbConfig.migrate();
            }
            sMdbService = new MdbService(
                    mdbConfig,
                    new JobExecutor(), UiThread.getInstance()
            );
            return true;
        } else {
            // A null config clears any earlier service, so isMdbServiceReady turns false.
            sMdbService = null;
            return false;
        }
    }

    public static MdbService getMdbService() {
        return sMdbService;
    }

    public static MdbConfig loadConfig() {
        // Uses the same key as saveConfig; changing one without the other loses the stored
        // configuration.
        return SpUtil.getObject(
                "com.pelvatix.diancaibao.v2.base.ui.misc.mdb_config",
                MdbConfig.class
        );
    }

    public static void saveConfig() {
        if (sMdbService != null) {
            SpUtil.putObject("com.pelvatix.diancaibao.v2.base.ui.misc.mdb_config",
                    sMdbService.getMdbConfig());
        }
    }

    public static boolean isMdbServiceReady() {
        return sMdbService != null;
    }

    public static MdbConfig getMdbConfig() {
        if (sMdbService == null) {
            throw new IllegalStateException("MdbService is not ready");
        }
        return sMdbService.getMdbConfig();
    }

    public static Context getContext() {
        return sContext;
    }

    public static DeviceHeader getDeviceHeader() {
        // Before a service exists, the header is built from the device rather than taken from the
        // configuration.
        return sMdbService != null ?
                sMdbService.getConfig().getDeviceHeader() :
                DeviceInfoUtil.buildDeviceHeader(sContext);
    }

    public static MdbPos getMdbPos() {
        return sMdbPos;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so the saved system language and the locale-wrapped context are in
        // place before any resource is loaded; MultiDex is installed after super.attachBaseContext
        // because it needs the attached context.
        LocalManageUtil.saveSystemCurrentLanguage(base);
        base = MultiLanguage.setLocal(base);
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Records the new system language first, then reapplies the chosen language to the
        // application context.
        LocalManageUtil.saveSystemCurrentLanguage(getApplicationContext(), newConfig);
        MultiLanguage.onConfigurationChanged(getApplicationContext());
    }

    private void multiLanguageInit() {
        // The callback supplies the locale stored by LocalManageUtil; setApplicationLanguage then
        // applies it to the application itself.
        MultiLanguage.init(context -> {
            Log.i("LOG_TAG", "本地保存的语言" + LocalManageUtil.getSetLanguageLocale(context));
            return LocalManageUtil.getSetLanguageLocale(context);
        });
        MultiLanguage.setApplicationLanguage(this);
    }
}
