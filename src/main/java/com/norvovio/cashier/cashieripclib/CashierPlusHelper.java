/*
 * Runs one cashier request at a time from a client app against a separately bound trade service,
 * using one shared singleton. A public entry point passes an action code to unifyHandleCall, which
 * validates the caller's parameter map and adds to it. bindService then either calls the ITrade it
 * already holds or binds first and lets onServiceConnected start the call. Results come back on an
 * ITradeCallback stub, are posted to the handler, wrapped by formatResult into a code/msg/data
 * JSON string and handed to the caller's CashierPlusInvokeCallback. Each outcome ends in finish,
 * which unbinds and clears the per-call fields, so a second call started before the first reports
 * replaces the first's callback and parameters.
 */
package com.norvovio.cashier.cashieripclib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.norvovio.cashier.cashieripclib.util.InvokeUtil;
import com.norvovio.cashier.cashieripclib.util.LogUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierPlusHelper {
    private static final String TAG = "CashierPlusHelper";

    /**
     * Maps a failure message sent by the service to its numeric code; handleFailEvent looks up the
     * whole message text and falls back to -1, e.g. 打印机缺纸 becomes 30016. Codes 30000 (parameter
     * errors) and 30001 (lost service) are produced directly in this class and are not in the map.
     */
    private static final Map<String, Integer> sErrorMap; // 错误码常量池

    /**
     * Created lazily by getHelper; every static entry point works on this one instance.
     */
    private static CashierPlusHelper helper; // 单例

    /**
     * Sent to the service as sdk_version with every request that passes checkParams.
     */
    private static final String SDK_VERSION = "1.0.9"; // SDK 版本

    /**
     * Holds an action only while a bind is pending; onServiceConnected reads it and resets it to
     * 0.
     */
    private int action = 0; // 业务类型

    /**
     * The caller's own map, already extended by checkParams and unifyHandleCall; goBackToActivity
     * reads activity_path and app_package from it.
     */
    private HashMap<String, String> params; // 请求参数

    /**
     * Stub of the current call; stub callbacks compare themselves with it so that results from an
     * earlier call are dropped.
     */
    private ITradeCallback tradeCallback; // 远程回调

    /**
     * Last error built by makeErrInfo, read right after it by the code that reports the failure.
     */
    private JSONObject errInfo; // 错误信息

    /**
     * Set in onServiceConnected and nulled by clear; while it is set, bindService calls it
     * directly instead of binding.
     */
    private ITrade trade; // 交易服务引用

    private CashierPlusInvokeCallback localCallBack; // 收银+回调接口

    private Context context;

    /**
     * Built with the instance, so it posts to the looper of the thread that made the first call;
     * creating it on a thread without a looper throws.
     */
    private Handler handler = new Handler();

    static {
        Map<String, Integer> ec = new HashMap<>();
        // 收银+
        ec.put("获取已开通支付列表失败", 30002);
        ec.put("扫码超时", 30003);
        ec.put("取消支付", 30004);
        ec.put("取消读卡", 30005);
        ec.put("获取数据失败", 30006);
        ec.put("网络错误", 30007);
        ec.put("不支持的交易类型", 30008);
        ec.put("订单不存在", 30009);
        ec.put("订单查找失败", 30010);
        ec.put("订单未支付", 30011);
        ec.put("订单已经退款", 30012);
        ec.put("取消结算", 30013);
        ec.put("结算失败", 30014);
        // 打印机
        ec.put("连接打印机失败", 30015);
        ec.put("打印机缺纸", 30016);
        ec.put("打印机卡纸", 30017);
        ec.put("打印机高温", 30018);
        ec.put("打印机未知错误", 30019);
        sErrorMap = Collections.unmodifiableMap(ec);
    }


    /**
     * Each public entry calls unifyHandleCall with a fixed action code: 1 consume, 2 refund, 3
     * query, 4 settle, 5 print, 6 getIPPrinterInfo. checkParams and startInvoke switch on these
     * same numbers.
     */
    public static void consume(Context context, HashMap<String, String> params, CashierPlusInvokeCallback callback) {
        getHelper().unifyHandleCall(context, 1, params, callback);
    }

    public static void refund(Context context, HashMap<String, String> params, CashierPlusInvokeCallback callback) {
        getHelper().unifyHandleCall(context, 2, params, callback);
    }

    public static void query(Context context, HashMap<String, String> params, CashierPlusInvokeCallback callback) {
        getHelper().unifyHandleCall(context, 3, params, callback);
    }

    public static void settle(Context context, HashMap<String, String> params, CashierPlusInvokeCallback callback) {
        getHelper().unifyHandleCall(context, 4, params, callback);
    }

    public static void print(Context context, HashMap<String, String> params, CashierPlusInvokeCallback callback) {
        getHelper().unifyHandleCall(context, 5, params, callback);
    }

    public static void getIPPrinterInfo(Context context, HashMap<String, String> params, CashierPlusInvokeCallback callback) {
        getHelper().unifyHandleCall(context, 6, params, callback);
    }

    /**
     * Ends whatever call is in progress without calling its callback: unbinds and clears all
     * per-call state.
     */
    public static void cleanup() {
        getHelper().finish();
    }

    private static void setDebug(boolean allowDebug) {
        LogUtil.allowDebug = allowDebug;
    }

    /**
     * Double-checked creation of the shared instance under the class lock.
     */
    private static CashierPlusHelper getHelper() {
        if (helper == null) {
            synchronized (CashierPlusHelper.class) {
                if (helper == null) {
                    helper = new CashierPlusHelper();
                }
            }
        }
        return helper;
    }

    /**
     * 服务已断开连接
     */
    private void handleServiceException() {
        // Reports code 30001 to the caller only if a call is active; finish runs either way.
        if (null != localCallBack) {
            LogUtil.e(TAG, "收银+服务已断开连接!");
            makeErrInfo("收银+服务已断开连接!", 30001);
            localCallBack.onFailed(errInfo.toString());
        }
        finish(); // 清理
    }

    /**
     * 监听服务进程被杀情况
     *
     * @param binder
     */
    private void linkBinderDied(final IBinder binder) {
        // The recipient only unlinks itself; reporting the loss to the caller is left to
        // onServiceDisconnected.
        IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
            @Override
            public void binderDied() {
                binder.unlinkToDeath(this, 0);
            }
        };
        try {
            binder.linkToDeath(deathRecipient, 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分发统一处理调用
     *
     * @param action        业务类型
     * @param localCallBack 调用回调
     */
    private void unifyHandleCall(Context context, int action, HashMap<String, String> params, CashierPlusInvokeCallback localCallBack) {
        LogUtil.i(TAG, "unifyHandleCall, action:" + action + ", params:" + params);
        // Stored before validation because handleServiceException, finish and goBackToActivity all
        // read these fields.
        this.context = context;
        this.localCallBack = localCallBack;
        // 检查请求参数
        if (!checkParams(action, params)) {
            // 参数检查错误,直接回调
            localCallBack.onFailed(errInfo.toString());
            return;
        }
        // 通用参数
        try {
            // Adds app_name and app_package from the calling app's own package info. If the lookup
            // fails, both are left out and the request still goes ahead. The caller's map is
            // modified in place.
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            String appName = String.valueOf(applicationInfo.loadLabel(pm));
            String appPackage = applicationInfo.packageName;
            // 应用名称
            params.put("app_name", appName);
            // 应用包名
            params.put("app_package", appPackage);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 设置客户端SDK版本
        params.put("sdk_version", SDK_VERSION);
        this.params = params;
        LogUtil.i(TAG, "参数准备完毕，Action:" + action + ", Params:" + params.toString());
        // When the service runs in another process, these callbacks arrive on a binder thread, so
        // each is posted to the handler's thread before the caller's onSuccess or onFailed runs.
        bindService(action, params, new ITradeCallback.Stub() {
            @Override
            public void onSuccess(final String res) throws RemoteException {
                // Captures this stub so the posted runnable can check that it is still the current
                // call's callback; once finish clears tradeCallback, or a newer call replaces it,
                // a late result is ignored.
                final ITradeCallback self = this;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tradeCallback == self) {
                            handleSuccessEvent(res);
                        }
                    }
                });
            }

            @Override
            public void onFailed(final String message) throws RemoteException {
                // Same staleness check as onSuccess, applied to failures.
                final ITradeCallback self = this;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tradeCallback == self) {
                            handleFailEvent(message);
                        }
                    }
                });
            }
        });
    }

    /**
     * 检查请求参数
     *
     * @return 检查是否通过
     */
    private boolean checkParams(int action, HashMap<String, String> params) {
        LogUtil.i(TAG, "checkParams");
        // Each case also writes trade_type into the map. Action 4 needs no fields, and action 6 or
        // any other value passes with no checks and gets no trade_type. The first missing field
        // stops the check, leaving code 30000 in errInfo.
        switch (action) {
            case 1:
                // 订单编号
                if (InvokeUtil.isEmpty(params.get("out_order_no"))) {
                    makeErrInfo("out_order_no不能为空", 30000);
                    return false;
                }
                // 订单金额
                if (InvokeUtil.isEmpty(params.get("order_amount"))) {
                    makeErrInfo("order_amount不能为空", 30000);
                    return false;
                }
                // 支付方式
                if (InvokeUtil.isEmpty(params.get("payment_type"))) {
                    makeErrInfo("payment_type不能为空", 30000);
                    return false;
                } else if (!(params.get("payment_type").equals("QRCODE") || params.get("payment_type").equals("BANKCARD"))) {
                    makeErrInfo("payment_type参数不正确", 30000);
                    return false;
                }
                params.put("trade_type", "consume");
                break;
            case 2:
                // 订单编号
                if (InvokeUtil.isEmpty(params.get("out_order_no"))) {
                    makeErrInfo("out_order_no不能为空", 30000);
                    return false;
                }
                // 原订单编号
                if (InvokeUtil.isEmpty(params.get("orig_out_order_no"))) {
                    makeErrInfo("orig_out_order_no不能为空", 30000);
                    return false;
                }
                // 订单金额
                if (InvokeUtil.isEmpty(params.get("order_amount"))) {
                    makeErrInfo("order_amount不能为空", 30000);
                    return false;
                }
                params.put("trade_type", "refund");
                break;
            case 3:
                // 订单编号
                if (InvokeUtil.isEmpty(params.get("out_order_no"))) {
                    makeErrInfo("out_order_no不能为空", 30000);
                    return false;
                }
                params.put("trade_type", "query");
                break;
            case 4:
                params.put("trade_type", "settle");
                break;
            case 5:
                // 订单编号
                if (InvokeUtil.isEmpty(params.get("out_order_no"))) {
                    makeErrInfo("out_order_no不能为空", 30000);
                    return false;
                }
                params.put("trade_type", "print");
                break;
        }
        return true;
    }

    /**
     * 构建错误信息JSON串
     *
     * @param msg  错误消息
     * @param code 错误码
     */
    private void makeErrInfo(String msg, int code) {
        try {
            LogUtil.e(TAG, "makeErrInfo:" + msg + " code：" + code);
            // Uses the same code, msg and data keys that formatResult produces, so callers can
            // parse both kinds of failure alike.
            errInfo = new JSONObject();
            errInfo.put("code", code);
            errInfo.put("data", "");
            errInfo.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取对应的错误常量
     *
     * @param errMsg 错误信息
     * @return 错误码
     */
    private Integer getErrorCode(String errMsg) {
        // Returns null for any message not in the map.
        return sErrorMap.get(errMsg);
    }

    /**
     * 处理交易结束的情况
     *
     * @param data 返回数据
     * @param code 错误码
     * @return 处理后的数据
     */
    private String formatResult(String data, int code) {
        JSONObject transObj = new JSONObject();
        try {
            transObj.put("code", code);
            // Code 0 puts the payload in data with an empty msg; any other code puts the text in
            // msg with an empty data. For example, (订单未支付, 30011) gives
            // {"code":30011,"msg":"订单未支付","data":""}.
            if (code == 0) {
                transObj.put("msg", "");
                transObj.put("data", data);
            } else {
                transObj.put("msg", data);
                transObj.put("data", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return transObj.toString();
    }

    /**
     * 成功事件
     *
     * @param res 请求结果
     */
    private void handleSuccessEvent(final String res) {
        LogUtil.i(TAG, "handleSuccessEvent--->" + res);
        if (localCallBack != null) {
            // The callback runs first, then the optional activity relaunch, then finish. finish
            // must come last because it nulls the params and context that goBackToActivity reads.
            String transRes = formatResult(res, 0);
            localCallBack.onSuccess(transRes);
            // 回调本应用
            if (params.containsKey("activity_path")) {
                goBackToActivity(transRes);
            }
        }
        finish();
    }

    /**
     * 失败
     *
     * @param message 错误描述代码
     */
    private void handleFailEvent(String message) {
        LogUtil.e(TAG, "handleFailEvent--->" + message);
        if (localCallBack != null) {
            // Unknown messages get code -1 but keep their text in msg.
            int errorCode = -1;
            Integer code = getErrorCode(message);
            if (code != null) {
                errorCode = code;
            }
            String transRes = formatResult(message, errorCode);
            localCallBack.onFailed(transRes);
            // 回调本应用
            if (params.containsKey("activity_path")) {
                goBackToActivity(transRes);
            }
        }
        finish();
    }

    /**
     * 返回到原Activity
     *
     * @param result
     */
    private void goBackToActivity(String result) {
        LogUtil.i(TAG, "goBackToActivity");
        try {
            // params is null after clear, so a call here after finish does nothing.
            if (params == null) return;
            String activityPath = params.get("activity_path");
            String appPackage = params.get("app_package");
            // app_package is the package that unifyHandleCall added, so the target activity is
            // looked up inside the calling app, with activity_path as its class name.
            if (InvokeUtil.isEmpty(activityPath, appPackage)) {
                Log.i(TAG, "客户端App包名或者Activity路径为空，不跳转界面!");
                return;
            }
            ComponentName component = new ComponentName(appPackage, activityPath);
            Intent intent = new Intent();
            // Needed because context need not be an Activity, and starting an activity from a
            // non-Activity context without NEW_TASK throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 此进程开启一个全新的Activity
            intent.putExtra("result", result);
            // Parses the formatted result back to copy code, msg and data into separate extras; a
            // parse failure lands in the outer catch and nothing is started.
            JSONObject resObj = new JSONObject(result);
            intent.putExtra("code", resObj.getInt("code")); // 结果编码
            intent.putExtra("msg", resObj.getString("msg")); // 错误信息
            intent.putExtra("data", resObj.getString("data")); // 返回数据
            intent.setComponent(component);
            // A start failure, such as no matching activity, is logged and shown as a long toast
            // instead of being thrown.
            try {
                context.startActivity(intent);
                LogUtil.i(TAG, "调整回调页面成功: " + intent);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, "调整回调页面失败: " + intent);
                InvokeUtil.toastLong(context, "回调页面不合法！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定服务
     *
     * @param action 业务操作
     * @param params 请求参数
     * @param tCb    服务回调
     */
    private void bindService(int action, HashMap<String, String> params, ITradeCallback tCb) {
        LogUtil.i(TAG, "bindService");
        // Stored before either path so the stub's staleness check and onServiceConnected both see
        // the current callback.
        tradeCallback = tCb;
        if (trade != null) {
            Log.i(TAG, "服务已绑定，直接发起调用");
            startInvoke(action, params, tCb);
        } else {// 绑定服务
            Log.i(TAG, "服务未绑定，绑定服务");
            // Remembered for onServiceConnected, which runs later once the bind completes; params
            // and tradeCallback are already in fields.
            this.action = action;
            Intent intent = new Intent("com.norvovio.cashier.plus.service.OUTER_INVOKE");
            intent.putExtra("origin", context.getPackageName());
            // Passed through InvokeUtil.getExplicitIntent because bindService rejects implicit
            // intents on Android 5.0 and later.
            Intent eintent = new Intent(InvokeUtil.getExplicitIntent(context, intent));
            // A false return means the service could not be bound; the caller gets code 30001 and
            // the state is cleared.
            if (!context.bindService(eintent, connection, Context.BIND_AUTO_CREATE)) {
                handleServiceException();
            }
        }
    }

    /**
     * 进行调用
     *
     * @param action
     * @param params
     * @param tCb
     */
    private void startInvoke(int action, HashMap<String, String> params, ITradeCallback tCb) {
        Log.i(TAG, "startInvoke");
        LogUtil.i(TAG, Thread.currentThread().toString());
        // Returns with no callback at all when no service is held, as after clear.
        if (this.trade == null) {
            LogUtil.e(TAG, "trade is null");
            return;
        }
        // Codes outside 1 to 6 do nothing. A RemoteException from any call reports 30001 and ends
        // the call.
        switch (action) {
            case 1:
                try {
                    this.trade.consume(params, tCb);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    handleServiceException();
                }
                break;
            case 2:
                try {
                    this.trade.refund(params, tCb);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    handleServiceException();
                }
                break;
            case 3:
                try {
                    this.trade.query(params, tCb);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    handleServiceException();
                }
                break;
            case 4:
                try {
                    this.trade.settle(params, tCb);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    handleServiceException();
                }
                break;
            case 5:
                try {
                    this.trade.print(params, tCb);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    handleServiceException();
                }
                break;
            case 6:
                try {
                    this.trade.getIPPrinterInfo(params, tCb);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    handleServiceException();
                }
                break;
        }
    }

    /**
     * 结束
     */
    private void finish() {
        LogUtil.i(TAG, "finish");
        try {
            // Skipped when context is already null, e.g. on a second finish after clear. An unbind
            // that throws is caught, and clear still runs.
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
     * 清理
     */
    private void clear() {
        // Resets every per-call field, leaving only the singleton, the handler and the connection.
        LogUtil.i(TAG, "clear");
        context = null;
        params = null;
        tradeCallback = null;
        action = 0;
        errInfo = null;
        trade = null;
        localCallBack = null;
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            LogUtil.e(TAG, "onServiceConnected");
            // Within the same process asInterface returns the service object itself; otherwise it
            // returns a Proxy.
            trade = ITrade.Stub.asInterface(iBinder);
            linkBinderDied(iBinder);
            // Posted so the call runs on the handler's thread. The fields are read when it runs,
            // so if cleanup happened in between, trade is null and startInvoke returns.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    int ACTION = action;
                    // Reset before the call so that action only ever holds a pending request.
                    action = 0;
                    startInvoke(ACTION, params, tradeCallback);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogUtil.e(TAG, "onServiceDisconnected");
            // Reports 30001 and finishes; the extra finish then finds context null and only clears
            // again.
            handleServiceException();
            finish();
        }
    };


    /**
     * 收银+对外提供回调接口
     */
    public interface CashierPlusInvokeCallback {
        /**
         * 成功
         *
         * @param res 成功返回结果
         */
        void onSuccess(String res);

        /**
         * 失败
         *
         * @param res 错误返回结果
         */
        void onFailed(String res);
    }
}
