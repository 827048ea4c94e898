package com.norvovio.cashier.plus;

import android.os.RemoteException;

import com.norvovio.cashier.cashieripclib.ITrade;
import com.norvovio.cashier.cashieripclib.ITradeCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the cashier-plus app's trade service on a WPOS-3 terminal (the binder that
 * CashierPlusHelper binds for action com.norvovio.cashier.plus.service.OUTER_INVOKE). It reads no
 * card and approves nothing by itself: a request waits until a test approves or declines it.
 */
public class CashierPlusTerminal extends ITrade.Stub {

    private Map mRequest;
    private ITradeCallback mCallback;
    private int mTradeCount;

    @Override
    public void consume(Map map, ITradeCallback tCb) {
        keep(map, tCb);
    }

    @Override
    public void refund(Map map, ITradeCallback tCb) {
        keep(map, tCb);
    }

    @Override
    public void query(Map map, ITradeCallback tCb) {
        keep(map, tCb);
    }

    @Override
    public void settle(Map map, ITradeCallback tCb) {
        keep(map, tCb);
    }

    @Override
    public void print(Map map, ITradeCallback tCb) {
        keep(map, tCb);
    }

    @Override
    public void getIPPrinterInfo(Map map, ITradeCallback tCb) {
        keep(map, tCb);
    }

    private synchronized void keep(Map map, ITradeCallback callback) {
        mRequest = map;
        mCallback = callback;
    }

    /**
     * The pending request goes through for its order amount; false when none is pending.
     */
    public boolean approve() throws RemoteException, JSONException {
        Map request;
        ITradeCallback callback;
        synchronized (this) {
            request = mRequest;
            callback = mCallback;
            mRequest = null;
            mCallback = null;
            mTradeCount++;
        }
        if (callback == null) {
            return false;
        }
        JSONObject reply = new JSONObject();
        reply.put("trade_type", request.get("trade_type"));
        reply.put("out_order_no", request.get("out_order_no"));
        reply.put("trans_amount", request.get("order_amount"));
        reply.put("trans_no", String.valueOf(mTradeCount));
        callback.onSuccess(reply.toString());
        return true;
    }

    /**
     * The pending request is refused with the cashier's message; false when none is pending.
     */
    public boolean decline(String message) throws RemoteException {
        ITradeCallback callback;
        synchronized (this) {
            callback = mCallback;
            mRequest = null;
            mCallback = null;
        }
        if (callback == null) {
            return false;
        }
        callback.onFailed(message);
        return true;
    }
}
