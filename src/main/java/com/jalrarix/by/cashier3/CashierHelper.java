/*
 * Runs cashier operations (consume, refund, query, settle and print, coded 1 to 5) for a client
 * app against a remote service bound through an IConsume binder proxy. A static entry point
 * reaches the lazily created singleton. The singleton spaces calls so that none starts sooner than
 * 600 ms after the last result arrived, then validates and enriches the parameter map and either
 * binds the service or reuses an existing binding. Once connected, startInvoke dispatches the
 * action to the proxy with a callback stub. The stub records the outcome in the result field, and
 * the result reaches the client on the main thread 500 ms later, followed by an optional jump to a
 * client activity and an unbind that clears per-call state. Context, params, action and callbacks
 * all live in fields of the one shared instance.
 */
package com.jalrarix.by.cashier3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import cn.weipass.pos.sdk.impl.WeiposImpl;

import com.jalrarix.by.cashier3.util.InvokeUtil;
import com.jalrarix.by.cashier3.util.LogUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调用流程:
 * 1.准备各种编码参数 HashMap.
 * 2.准备过程中出现错误，直接通过回调将错误信息传出给客户端App
 * 3.绑定收银服务
 * 4.绑定成功，发起本地调用.
 * 5.本地服务得到收银服务代理IConsume，发起远程调用.
 * 6.接收从远程返回的结果，回传到本地回调接口
 * 7.处理页面跳转.
 * 8.解绑收银服务
 */

public class CashierHelper {
    private static final String TAG = "CashierHelper";

    /**
     * Client-facing result callback; both methods receive a JSON string, either the service's
     * reply or a local error built by makeErrInfo.
     */
    public interface PayCallBack {
        public void success(String json);
        public void failed(String json);
    }

    /**
     * 对外的公开静态方法
     */
    public static void consume(Context context, HashMap<String, String> params, PayCallBack callBack) {
        // Action code 1 marks consume; checkParams and startInvoke both switch on these codes, so
        // each entry point's number must match the cases there.
        getHelper(context).waitInvokeUnifyHandleCall(context, 1, params, callBack);
    }

    /**
     * Codes 2 to 5 select refund, query, settle and print in the same switches.
     */
    public static void refund(Context context, HashMap<String, String> params, PayCallBack callBack) {
        getHelper(context).waitInvokeUnifyHandleCall(context, 2, params, callBack);
    }

    public static void query(Context context, HashMap<String, String> params, PayCallBack callBack) {
        getHelper(context).waitInvokeUnifyHandleCall(context, 3, params, callBack);
    }

    public static void settle(Context context, HashMap<String, String> params, PayCallBack callBack) {
        getHelper(context).waitInvokeUnifyHandleCall(context, 4, params, callBack);
    }

    public static void print(Context context, HashMap<String, String> params, PayCallBack callBack) {
        getHelper(context).waitInvokeUnifyHandleCall(context, 5, params, callBack);
    }

    private static void setDebug(boolean allowDebug) {
        LogUtil.allowDebug = allowDebug;
    }

    //单例方法
    private static CashierHelper helper;
    /**
     * Double-checked creation: the first caller builds the instance and runs WeiposImpl.as().init
     * with its own context, and later callers skip both steps.
     */
    private static CashierHelper getHelper(Context context) {
        if (helper == null) {
            synchronized (CashierHelper.class) {
                if (helper == null) {
                    helper = new CashierHelper();
                    //初始化
                    WeiposImpl.as().init(context,null);
                }
            }
        }
        return helper;
    }

    private CashierHelper() {
    }

    private Context context;
    private HashMap<String, String> params;
    private PayCallBack localCallBack;
    private IConsumeCallBack consumeCallBack;
    //设置类属性，记录请求参数
    private int action = 0;
    private int result;
    private JSONObject errInfo;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the singleton, so the
     * first getHelper call must come from a thread that has a Looper; onServiceConnected posts the
     * pending invoke here.
     */
    private Handler handler = new Handler();
    /**
     * Static and tied to the main looper, so delayed calls and client callbacks run on the UI
     * thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    //设置绑定服务，以及中心回调
    private IConsume consume;

    /**
     * Bind callbacks for the cashier service; onServiceConnected resumes the request that
     * bindService parked in the action, params and consumeCallBack fields.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            LogUtil.i(TAG, "服务绑定成功");
            try {
                // Once consume is non-null, bindService invokes directly instead of binding, until
                // finish clears it.
                consume = IConsume.Stub.asInterface(iBinder);
                iBinder.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            //服务绑定成功，将请求使用Handler进行处理
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // action is copied and reset to 0 before invoking, so the parked request is
                    // used only once.
                    int t = action;
                    action = 0;
                    startInvoke(t, params, consumeCallBack);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogUtil.i(TAG, "服务绑定失败");
            // On disconnect the client gets an error result through handleServiceException, and
            // the binding is released.
            handleServiceException();
            finish();
        }
    };

    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            //binder死亡时回调
        }
    };

    /**
     * startTime is stamped when a call arrives and endTime when a result arrives; together they
     * drive the spacing in waitInvokeUnifyHandleCall.
     */
    long startTime, endTime;

    /**
     * Reports a lost service as a failure: result 101 routes to PayCallBack.failed with an errCode
     * -1 JSON; with no client callback it only unbinds and clears.
     */
    private void handleServiceException() {
        if (localCallBack != null) {
            result = 101;
            makeErrInfo("旺收银服务已断开连接!");
            handleRemoteCallBack(errInfo.toString());
        }
        finish();
    }

    private void waitInvokeUnifyHandleCall(Context context, int action,
                                           HashMap<String, String> params, PayCallBack localCallBack) {
        startTime = System.currentTimeMillis();
        // Remaining wait until 600 ms have passed since endTime. Example: a result 200 ms ago
        // gives 400, so the call is posted 400 ms later; with endTime still 0, or a result 700 ms
        // ago (giving -100), the value falls outside 0..600 and the call runs at once on the
        // caller's thread.
        long timeInterval = 600L - (startTime - endTime);
        if (0 <= timeInterval && timeInterval <= 600L) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    unifyHandleCall(context, action, params, localCallBack);
                }
            }, timeInterval);
        } else {
            unifyHandleCall(context, action, params, localCallBack);
        }
    }


    /**
     * 统一处理接口调用
     */
    private void unifyHandleCall(Context context, int action, HashMap<String, String> params,
                                 PayCallBack localCallBack) {
        LogUtil.i(TAG, "调用请求, action:" + action + ", params:" + params);
        // Context and client callback are stored first because validation errors, the remote reply
        // and finish all read these fields.
        this.context = context;
        this.localCallBack = localCallBack;

        //基本参数与基本服务检查，参数有问题则直接返回
        if (!checkParams(action, params)) {
            // Validation failures go straight to the client on the current thread, with no
            // binding, no endTime stamp and no unbind.
            localCallBack.failed(errInfo.toString());
            return;
        }

        //补充调用信息 :
        //1.调用方应用信息
        try {
            // These keys are written into the caller's own map; if the package lookup fails they
            // are left out, and goBackToActivity then finds no app_package and skips the jump.
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            params.put("app_name", String.valueOf(info.loadLabel(pm)));
            params.put("app_package", info.packageName);
            params.put("app_process", info.processName);
            params.put("origin", context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //2.调用线程信息
        params.put("app_thread", Thread.currentThread().toString());

        //3.调用时间
        params.put("invoke_time", String.valueOf(System.currentTimeMillis()));

        //4.SDK 版本信息
        params.put("sdk_version", "3.0.4.7");

        // Kept in a field because onServiceConnected and goBackToActivity read params after this
        // method returns.
        this.params = params;
        LogUtil.i(TAG, "参数准备完毕，Action:" + action + ", Params:" + params.toString());

        //绑定服务，并将请求参数传出
        bindService(action, params, new IConsumeCallBack.Stub() {
            @Override
            public void success(String json) throws RemoteException {
                result = 100;
                handleRemoteCallBack(json);
            }

            @Override
            public void failed(String json) throws RemoteException {
                result = 101;
                handleRemoteCallBack(json);
            }
        });
    }

    //对客户端传来的参数进行检查
    private boolean checkParams(int action, HashMap<String, String> params) {
        // app_id is required for every action; the switch then adds per-action rules.
        LogUtil.i(TAG, "checkParams");
        //检查商家app_id
        if (InvokeUtil.isEmpty(params.get("app_id"))) {
            makeErrInfo("app_id不能为空");
            return false;
        }
        switch (action) {
            // Consume needs out_trade_no, body, pay_type and total_fee; a missing trade_type
            // defaults to consume, while the other actions always overwrite trade_type.
            case 1:
                if (InvokeUtil.isEmpty(params.get("out_trade_no"))) {
                    makeErrInfo("out_trade_no不能为空");
                    return false;
                }
                if (InvokeUtil.isEmpty(params.get("body"))) {
                    makeErrInfo("body不能为空");
                    return false;
                }
                if (InvokeUtil.isEmpty(params.get("pay_type"))) {
                    makeErrInfo("pay_type不能为空");
                    return false;
                }
                if (InvokeUtil.isEmpty(params.get("total_fee"))) {
                    makeErrInfo("total_fee不能为空");
                    return false;
                }
                if (InvokeUtil.isEmpty(params.get("trade_type"))) {
                    params.put("trade_type", "consume");
                }
                break;
            case 2:
                if (InvokeUtil.isEmpty(params.get("out_trade_no"))) {
                    makeErrInfo("out_trade_no不能为空");
                    return false;
                }
                params.put("trade_type", "refund");
                break;
            case 3:
                if (InvokeUtil.isEmpty(params.get("out_trade_no"))) {
                    makeErrInfo("out_trade_no不能为空");
                    return false;
                }
                params.put("trade_type", "query");
                break;
            // Settle needs no order number, only app_id.
            case 4:
                params.put("trade_type", "settle");
                break;
            case 5:
                if (InvokeUtil.isEmpty(params.get("out_trade_no"))) {
                    makeErrInfo("out_trade_no不能为空");
                    return false;
                }
                params.put("trade_type", "print");
                break;
        }
        return true;
    }

    // 错误信息转换成JSON串
    private void makeErrInfo(String msg) {
        try {
            LogUtil.e(TAG, "makeErrInfo:" + msg);
            // A new object is built each time, so errInfo holds only the latest error, with
            // errCode -1 and the given message as errMsg.
            errInfo = new JSONObject();
            errInfo.put("errCode", -1);
            errInfo.put("data", "");
            errInfo.put("errMsg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理远程调用的返回结果,先回调，再解绑服务
     */
    private void handleRemoteCallBack(final String data) {
        // Stamped when the result arrives, not when it is delivered, so the 600 ms spacing counts
        // from here.
        endTime = System.currentTimeMillis();
        LogUtil.i(TAG, "远程调用返回结果： " + data);
        // Client delivery waits 500 ms on the main looper; the finally block unbinds and clears
        // state even if the callback or the jump throws.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (localCallBack != null) {
                        // A result other than 100 or 101 gets no callback, but the jump and finish
                        // still run.
                        switch (result) {
                            case 100:
                                localCallBack.success(data);
                                break;
                            case 101:
                                localCallBack.failed(data);
                                break;
                            default:
                                LogUtil.i(TAG, "未知的远程调用返回结果");
                                break;
                        }
                        //跳转回调页面
                        goBackToActivity(data);
                    } else {
                        LogUtil.i(TAG, "回调为null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i(TAG, "回调异常：" + e.getMessage());
                } finally {
                    finish();
                }
            }
        }, 500L);
    }

    //跳转回客户端页面
    private void goBackToActivity(String data) {
        LogUtil.i(TAG, "开始处理页面跳转");
        try {
            //判断参数是否存在
            if (params == null) return;
            // params is null after clear, so a jump can happen only before finish has run.
            String path = params.get("activity_path");
            String pkg = params.get("app_package");
            // Both the client's activity class name and the caller's package are required to build
            // the explicit component.
            if (InvokeUtil.isEmpty(path, pkg)) {
                LogUtil.i(TAG, "客户端App包名或者Activity路径为空，不跳转界面!");
                return;
            }
            //回调页面路径
            ComponentName componentName = new ComponentName(pkg, path);
            Intent intent = new Intent();
            // Needed because context may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //直接返回json串必须解析
            intent.putExtra("result", data);

            //提取状态码与错误信息
            JSONObject json = new JSONObject(data);
            // The reply must be JSON carrying errCode, errMsg and data; if parsing fails or any
            // key is missing, the outer catch prints the error and no activity starts.
            intent.putExtra("errCode", json.getInt("errCode"));
            intent.putExtra("errMsg", json.getString("errMsg"));
            intent.putExtra("data", json.getString("data"));

            intent.setComponent(componentName);
            // A bad activity_path fails here and is shown to the user as a long toast.
            try {
                context.startActivity(intent);
                LogUtil.i(TAG, "跳转回调页面成功: " + intent);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, "跳转回调页面失败: " + intent);
                InvokeUtil.toastLong(context, "回调页面不合法！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //绑定服务
    private void bindService(int action, HashMap<String, String> params,
                             IConsumeCallBack outerCallBack) {
        // Saved so onServiceConnected can pass the same stub when the binding completes later.
        consumeCallBack = outerCallBack;
        // finish clears consume after each result, so a request that follows a completed one binds
        // again.
        if (consume != null) {
            LogUtil.i(TAG, "服务已绑定，直接发起调用");
            startInvoke(action, params, outerCallBack);
        } else {
            Log.i(TAG, "服务未绑定，绑定服务");
            // Parked for onServiceConnected, which reads it and resets it.
            this.action = action;
            Intent intent = new Intent("com.jalrarix.cashier.service.OUTER_INVOKE");
            intent.putExtra("origin", context.getPackageName());
            // The service intent is passed through InvokeUtil.getExplicitIntent before binding;
            // BIND_AUTO_CREATE lets the bind create the service if it is not running.
            Intent implicitIntent = new Intent(InvokeUtil.getExplicitIntent(context, intent));
            context.bindService(implicitIntent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 发起远程调用
     */
    private void startInvoke(int action, HashMap<String, String> params,
                             IConsumeCallBack consumeCallBack) {
        LogUtil.i(TAG, "开始发起调用");
        // Each branch calls the matching IConsume method; a RemoteException is treated as a lost
        // connection and reported to the client through handleServiceException.
        if (consume != null) {
            switch (action) {
                case 1:
                    try {
                        consume.consume(params, consumeCallBack);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        LogUtil.i(TAG, "旺收银服务已断开连接：" + e.getMessage());
                        handleServiceException();
                    }
                    break;
                case 2:
                    try {
                        consume.refund(params, consumeCallBack);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        LogUtil.i(TAG, "旺收银服务已断开连接：" + e.getMessage());
                        handleServiceException();
                    }
                    break;
                case 3:
                    try {
                        consume.query(params, consumeCallBack);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        LogUtil.i(TAG, "旺收银服务已断开连接：" + e.getMessage());
                        handleServiceException();
                    }
                    break;
                case 4:
                    try {
                        consume.settle(params, consumeCallBack);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        LogUtil.i(TAG, "旺收银服务已断开连接：" + e.getMessage());
                        handleServiceException();
                    }
                    break;
                case 5:
                    try {
                        consume.print(params, consumeCallBack);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        LogUtil.i(TAG, "旺收银服务已断开连接：" + e.getMessage());
                        handleServiceException();
                    }
                    break;
            }
        } else {
            // With no proxy the request is only logged, and the client receives no callback.
            LogUtil.e(TAG, "consume is null");
        }
    }

    //解绑服务并清理数据
    private void finish() {
        LogUtil.i(TAG, "finish");
        try {
            // Unbind runs only while a context is held, and any exception it throws is caught so
            // that clear always follows.
            if (connection != null && context != null) {
                context.unbindService(connection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            clear();
        }
    }

    private void clear() {
        LogUtil.i(TAG, "clear");
        // localCallBack and result survive clear; clearing consume makes the next request bind
        // again.
        context = null;
        params = null;
        consumeCallBack = null;
        action = 0;
        errInfo = null;
        consume = null;
    }
}
