/*
 * Hands a caller's transaction parameters to a separate cashier app through a bound Android
 * service, then delivers the outcome back to the caller. start() adds the calling app's label,
 * package, process, thread and invoke time to the map. bindService() then either reuses the bound
 * IConsume or binds and lets onServiceConnected() make the call. The remote IConsumeCallBack sets
 * the result code and passes its string to handleRemoteCallBack(), which 500 ms later on the main
 * thread calls PayCallBack, may start the activity named in params, and then calls finish() to
 * unbind and clear per-call state. Everything lives in one lazily created singleton, so a new
 * start() overwrites the fields of any call still in progress.
 */
package com.ixritec.cashier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.ixritec.cashier.util.GetStringUtil;
import com.ixritec.cashier.util.InvokeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierHelper {
    private static final String TAG = "CashierHelper";

    /**
     * Remote service interface, non-null only between onServiceConnected() and clear();
     * bindService() uses it to skip rebinding.
     */
    private IConsume consume;
    /**
     * Kept so that onServiceConnected(), which runs after bindService() returns, can pass the same
     * callback to startInvoke().
     */
    private IConsumeCallBack consumeCallBack;
    /**
     * Last error built by makeErrInfo(). Failure paths turn it into a string before finish()
     * clears it, so the delayed delivery keeps the text.
     */
    private JSONObject errInfo;

    /**
     * Single instance shared by every start() call.
     */
    private static CashierHelper helper;
    private Context context;
    /**
     * The caller's own map, changed in place; goBackToActivity() later reads activity_path and
     * app_package from it.
     */
    private HashMap<String, String> params;
    /**
     * The caller's listener; clear() does not reset it, so it stays until the next start()
     * replaces it.
     */
    private PayCallBack localCallBack;
    /**
     * Tied to the main looper so PayCallBack methods run on the UI thread even when the remote
     * answer arrives on a binder thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * success() receives the remote result string; failed() receives a JSON error string, either
     * from the remote side or built by makeErrInfo().
     */
    public static interface PayCallBack {
        public void success(String result);

        public void failed(String errorMsg);
    }

    /**
     * 0 means success and -1 failure. It is written before handleRemoteCallBack() posts and read
     * only when the posted task runs, where it picks the PayCallBack method.
     */
    private int result;
    /**
     * Bound to the looper of whichever thread first creates the singleton; that thread must have a
     * Looper or this constructor throws.
     */
    private Handler handler = new Handler();

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e(TAG, "onServiceConnected");
            try {
                consume = IConsume.Stub.asInterface(service);
                // The registered deathRecipient has an empty binderDied(); loss of the service is
                // acted on in onServiceDisconnected().
                service.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Runs startInvoke() on handler's looper after this callback returns, using the params
            // and consumeCallBack stored earlier by unifyHandleCall() and bindService().
            handler.post(new Runnable() {
                @Override
                public void run() {
                    startInvoke(params, consumeCallBack);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e(TAG, "onServiceDisconnected");
            handleServiceException();
            finish();
        }
    };

    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
        }
    };

    private CashierHelper() {
    }

    /**
     * The second null check under the lock stops two threads that both saw null from each building
     * an instance.
     */
    private static CashierHelper getHelper() {
        if (helper == null) {
            synchronized (CashierHelper.class) {
                if (helper == null) {
                    helper = new CashierHelper();
                }
            }
        }
        return helper;
    }

    private void handleServiceException() {
        // With no listener nothing is reported, but finish() still unbinds and clears.
        if (localCallBack != null) {
            Log.e(TAG, "旺收银服务已断开连接!");
            result = -1;
            // The message comes from GetStringUtil under 20001. errInfo becomes {code:-1, msg,
            // data:"{}"}, and result -1 sends it to PayCallBack.failed().
            makeErrInfo(GetStringUtil.getString(context, "20001"));
            handleRemoteCallBack(errInfo.toString());
        }
        // Runs before the posted delivery, so params is already null when goBackToActivity() runs
        // and no activity is started on this path.
        finish();
    }

    /**
     * Public entry point; every call goes through the one instance from getHelper().
     */
    public static void start(Context context, HashMap<String, String> params, PayCallBack callBack) {
        CashierHelper helper = getHelper();
        helper.unifyHandleCall(context, params, callBack);
    }

    private static void consume(Context context, HashMap<String, String> params, PayCallBack callBack) {
    }

    private static void refund(Context context, HashMap<String, String> params, PayCallBack callBack) {
    }

    private static void query(Context context, HashMap<String, String> params, PayCallBack callBack) {
    }

    /**
     * 接口统一处理
     */
    private void unifyHandleCall(Context context, HashMap<String, String> params, final PayCallBack callBack) {
        // Stores context and listener first, because every failure path below reports through
        // localCallBack and GetStringUtil needs context.
        Log.i(TAG, "unifyHandleCall, params:" + params);
        this.context = context;
        this.localCallBack = callBack;

        // If the cashier package is not installed, this reports failure with the 20002 message and
        // never binds; the enriched map is not stored on this path.
        if (!isAvilible(context, "com.ixritec.cashier")) {
            result = -1;
            makeErrInfo(GetStringUtil.getString(context, "20002"));
            handleRemoteCallBack(errInfo.toString());
            return;
        }

        try {
            // 获取当前应用信息, 交易来源信息
            PackageManager packageManager = context.getPackageManager();
            // If the lookup of the own package fails, app_name, app_package and app_process stay
            // absent and goBackToActivity() starts no activity.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            params.put("app_name", String.valueOf(applicationInfo.loadLabel(packageManager)));
            params.put("app_package", applicationInfo.packageName);
            params.put("app_process", applicationInfo.processName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        params.put("app_thread", Thread.currentThread().toString());
        params.put("invoke_time", String.valueOf(System.currentTimeMillis()));
        params.put("sdk_version", "");

        // Stored only after the map is filled in, so the deferred startInvoke() and
        // goBackToActivity() see the same map that is sent to the service.
        this.params = params;
        Log.i(TAG, "参数准备完毕， Params:" + params.toString());

        // The remote side calls these on a binder thread. Each sets result before posting, so the
        // posted task picks the matching branch.
        bindService(params, new IConsumeCallBack.Stub() {
            @Override
            public void success(String result) throws RemoteException {
                Log.d(TAG, "远程调用成功：" + result);
                CashierHelper.this.result = 0;
                handleRemoteCallBack(result);
            }

            @Override
            public void failed(String error) throws RemoteException {
                Log.d(TAG, "远程调用失败：" + error);
                CashierHelper.this.result = -1;
                handleRemoteCallBack(error);
            }
        });
    }

    /**
     * 参数校验
     */
    private boolean checkParams(int action, HashMap<String, String> params) {
        Log.i(TAG, "checkParams");
        // Checks the required keys for each action code and stops at the first empty one. For
        // example, action 2 with third_trans_no set but pay_type empty builds errInfo from 10002
        // and returns false. Codes other than 2, 9, 5 and 16 pass unchecked.
        switch (action) {
            // 消费
            case 2:
                if (InvokeUtil.isEmpty(params.get("third_trans_no"))) {
                    makeErrInfo(GetStringUtil.getString(context, "10001"));
                    return false;
                } else if (InvokeUtil.isEmpty(params.get("pay_type"))) {
                    makeErrInfo(GetStringUtil.getString(context, "10002"));
                    return false;
                } else if (InvokeUtil.isEmpty(params.get("order_amount"))) {
                    makeErrInfo(GetStringUtil.getString(context, "10003"));
                    return false;
                }
                break;

            // 退款
            case 9:
                if (InvokeUtil.isEmpty(params.get("third_trans_no"))) {
                    makeErrInfo(GetStringUtil.getString(context, "10001"));
                    return false;
                } else if (InvokeUtil.isEmpty(params.get("refund_amount"))) {
                    makeErrInfo(GetStringUtil.getString(context, "10004"));
                    return false;
                } else if (InvokeUtil.isEmpty(params.get("bank"))) {
                    makeErrInfo(GetStringUtil.getString(context, "10005"));
                    return false;
                }
                break;

            case 5:
                if (InvokeUtil.isEmpty(params.get("third_trans_no"))) {
                    makeErrInfo(GetStringUtil.getString(context, "10001"));
                    return false;
                }
                break;

            case 16:
                if (InvokeUtil.isEmpty(params.get("third_trans_no"))) {
                    makeErrInfo(GetStringUtil.getString(context, "10001"));
                    return false;
                }
                break;
        }
        return true;
    }

    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        // Collects every installed package name and searches the list linearly; a null list yields
        // false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * 组装错误json信息
     */
    private void makeErrInfo(String msg) {
        try {
            Log.e(TAG, "makeErrInfo:" + msg);
            // A fresh object each time; data is the string "{}", which goBackToActivity() reads
            // back with getString().
            errInfo = new JSONObject();
            errInfo.put("code", -1);
            errInfo.put("msg", msg);
            errInfo.put("data", "{}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 远程调用返回结果
     */
    private void handleRemoteCallBack(final String data) {
        Log.i(TAG, "handleRemoteCallBack, " + Thread.currentThread().toString());
        // Because of the delayed post, localCallBack and result are read when the task runs, not
        // when it is posted.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i(TAG, Thread.currentThread().toString());
                    if (localCallBack != null) {
                        switch (result) {
                            case 0:
                                localCallBack.success(data);
                                break;
                            case -1:
                                // Parses the failure string before calling failed(). Text that is
                                // not JSON throws here, failed() is skipped, and the finally block
                                // still finishes.
                                errInfo = new JSONObject(data);
                                localCallBack.failed(data);
                                break;
                            default:
                                Log.e(TAG, "未知的远程调用返回结果");
                                break;
                        }
                        // Runs after either branch and also after an unknown result code.
                        goBackToActivity(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Unbinds and clears even if a callback or the navigation threw.
                    finish();
                }
            }
        }, 500);
    }

    /**
     * 直接跳转回调用者Activity
     */
    private void goBackToActivity(String result) {
        Log.i(TAG, "goBackToActivity");
        try {
            // Null once clear() has run, as on the service-error path, where finish() runs before
            // this delivery.
            if (params == null) {
                return;
            }

            String activityPath = params.get("activity_path");
            String appPackage = params.get("app_package");

            // 调用者App包名或者Activity路径为空，不跳转回调页面
            if (InvokeUtil.isEmpty(activityPath, appPackage)) {
                Log.i(TAG, "客户端App包名或者Activity路径为空，不跳转界面!");
                return;
            }

            // activity_path must be a full class name inside the caller's package.
            ComponentName componentName = new ComponentName(appPackage, activityPath);
            Intent intent = new Intent();
            // Needed because context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("result", result);
            // result must be JSON with an int code and string msg and data; a missing key throws
            // to the outer catch before startActivity() is reached.
            JSONObject jsonObject = new JSONObject(result);
            intent.putExtra("code", jsonObject.getInt("code"));
            intent.putExtra("msg", jsonObject.getString("msg"));
            intent.putExtra("data", jsonObject.getString("data"));
            intent.setComponent(componentName);
            try {
                context.startActivity(intent);
                Log.i(TAG, "跳转回调页面成功: " + intent);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(TAG, "跳转回调页面失败: " + intent);
                // 通知回调页面非法
                InvokeUtil.toastLong(context, "回调页面不合法！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindService(HashMap<String, String> params, IConsumeCallBack consumeCallBack) {
        Log.i(TAG, "bindService");
        // Saved before binding because onServiceConnected() reads it later.
        this.consumeCallBack = consumeCallBack;

        if (consume != null) {
            Log.i(TAG, "服务已绑定，直接发起调用");
            startInvoke(params, consumeCallBack);
        } else {
            Log.i(TAG, "服务未绑定，绑定服务");
            // Android refuses implicit intents for bindService, so this action intent goes through
            // InvokeUtil.getExplicitIntent() and is copied; origin carries the caller's package.
            Intent intent = new Intent("com.ixritec.cashier.invoke.InvokeService.INVOKE");
            intent.putExtra("origin", context.getPackageName());
            Intent explicitIntent = new Intent(InvokeUtil.getExplicitIntent(context, intent));
            boolean bound;
            try {
                bound = context.bindService(explicitIntent, connection, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                e.printStackTrace();
                bound = false;
            }
            // A false return or SecurityException means onServiceConnected() will not run, so the
            // failure is reported here.
            if (!bound) {
                handleServiceException();
            }
        }
    }


    private void startInvoke(HashMap<String, String> params, IConsumeCallBack consumeCallBack) {
        Log.i(TAG, "startInvoke");
        Log.i(TAG, Thread.currentThread().toString());
        // With consume null, nothing is sent, the call only logs, and no PayCallBack method is
        // called.
        if (consume != null) {
            try {
                // The answer comes back through consumeCallBack, not through a return value.
                consume.start(params, consumeCallBack);
            } catch (RemoteException e) {
                e.printStackTrace();
                // A failed transaction is reported as a service loss and tears the call down.
                handleServiceException();
            }
        } else {
            Log.e(TAG, "consume is null");
        }
    }

    /**
     * 结束交易
     */
    private void finish() {
        Log.i(TAG, "finish");
        try {
            // unbindService throws IllegalArgumentException for a connection that is not bound,
            // for example when finish() runs again from the delayed task; the catch absorbs it and
            // clear() still runs.
            if (connection != null && context != null) {
                context.unbindService(connection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            clear();
        }
    }

    /**
     * 清理残留数据
     */
    private void clear() {
        Log.i(TAG, "clear");
        // Setting consume to null forces the next call to bind again; localCallBack and result are
        // left as they are.
        context = null;
        params = null;
        consumeCallBack = null;
        errInfo = null;
        consume = null;
    }

}
