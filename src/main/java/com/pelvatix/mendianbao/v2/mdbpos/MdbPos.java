/*
 * Keeps one process-wide holder that chooses a device-specific BasePos from the reported model
 * name and forwards lifecycle and capability requests to it. Call init before the getters, because
 * until then they return null. The payment SDK setup methods check the device type on their own
 * and do not depend on mPos. A null pos, whether from a missing init or an unmatched device, turns
 * every getter into a null result and makes destroy do nothing.
 */
package com.pelvatix.mendianbao.v2.mdbpos;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasCardPayer;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasCardReader;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasPrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.CardReader;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.pay.CardPayer;
import com.pelvatix.mendianbao.v2.mdbpos.pos.landi.LandiA8Pos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.shangpeng.print.SpTDLTEPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.L2s.SunmiL2sPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.p14g.SunmiP14GPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.p1n.SunmiP1NPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.v1.SunmiV1Pos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.v1s.SunmiV1sPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.v2.SunmiV2Pos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.v2pro.SunmiV2ProPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.union.a8s.UnionA8sPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.union.uniona8.UnionA8Pos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.wisenet5.WeiposWisenet5Pos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.wpos3.WeiposWpos3Pos;
import com.pelvatix.mendianbao.v2.mdbpos.util.DeviceInfoUtil;
import com.landicorp.android.eptapi.DeviceService;
import com.sunmi.payment.PaymentService;

/**
 * 思路：根据设备型号把不同的pos分离开
 * 通用的sdk如Sunmi Payment等在此进行初始化，其余功能，如读卡器、打印机、支付等
 * 由本类内部的mPos进行管理
 */
public class MdbPos
{
    private static final String LOG_TAG = MdbPos.class.getSimpleName();

    /**
     * Null until init runs, and null after init when no implementation matched the device.
     */
    private BasePos mPos;

    private MdbPos()
    {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when getInstance first touches this class, and class
     * initialization makes that creation thread-safe.
     */
    private static class Holder
    {
        private static final MdbPos INSTANCE = new MdbPos();
    }

    public static MdbPos getInstance()
    {
        return Holder.INSTANCE;
    }

    public void init(Context context)
    {
        String model = DeviceInfoUtil.getModel();
        Log.v(LOG_TAG, "init(): Initializing " + model);
        // The model must be non-null, since a switch on a null String throws NullPointerException.
        // Matching is exact and case-sensitive, which is why some models are listed in several
        // spellings.
        switch (model)
        {
            case "P1N":
                mPos = new SunmiP1NPos();
                break;
            case "V1":
                mPos = new SunmiV1Pos();
                break;
            case "V1s":
            case "V1S":
            case "V1s-UBC":
                mPos = new SunmiV1sPos();
                break;
            case "V2":
            case "V2s":
                mPos = new SunmiV2Pos();
                break;
            case "V2_PRO":
                mPos = new SunmiV2ProPos();
                break;
            case "P1_4G":
            case "P2-CH":
                mPos = new SunmiP14GPos();
                break;
            case "L2s":
                mPos = new SunmiL2sPos();
                break;
            case "WPOS-3":
                mPos = new WeiposWpos3Pos();
                break;
            case "WISENET5":
                mPos = new WeiposWisenet5Pos();
                break;
            case "POSP-OS01":
                mPos = new SpTDLTEPos();
                break;
            case "A8S":
                mPos = new UnionA8sPos();
                break;
            case "APOS A8":
                mPos = new LandiA8Pos();
                break;
            // Fallback for unlisted models. The union-business check runs first and the Sunmi
            // printer check second, so an unlisted Sunmi device with a printer gets the V1s
            // implementation.
            default:
                if (DeviceInfoUtil.isUnionBusiness(context))
                {
                    mPos = new UnionA8Pos();
                } else if (DeviceInfoUtil.isSunMiPrinter())
                {
                    mPos = new SunmiV1sPos();
                } else
                {
                    // Cleared explicitly so that calling init again on an unmatched device leaves
                    // no pos from an earlier call.
                    mPos = null;
                    Log.w(LOG_TAG, "init(): Failed to init device " + model);
                }
                break;
        }
        if (mPos != null)
        {
            // Only the chosen implementation is initialized, and each pos does its own hardware
            // setup.
            mPos.init(context);
        }
    }

    /**
     * 初始化Sunmi Payment
     */
    public void initSunmiPayment(Application application)
    {
        // Runs only on Sunmi devices, and it can run before init because it does not use mPos.
        if (DeviceInfoUtil.isSunMiPos())
        {
            PaymentService.getInstance().init(application);
        }
    }

    public void initLandiA8(Application application)
    {
        // Runs only when DeviceInfoUtil reports a Landi device.
        if (DeviceInfoUtil.isLDPos())
        {
            DeviceService.init(application);
        }
    }

    public BasePrinter getPosPrinter()
    {
        // Capabilities are found through marker interfaces, so a pos without a printer returns
        // null instead of throwing. The two getters below work the same way.
        return mPos instanceof HasPrinter ? ((HasPrinter) mPos).getPrinter() : null;
    }

    /**
     * 查询当前可用的读卡器
     */
    public CardReader getCardReader()
    {
        return mPos instanceof HasCardReader ? ((HasCardReader) mPos).getCardReader() : null;
    }

    /**
     * 查询当前可用的刷卡机
     */
    public CardPayer getCardPayer()
    {
        return mPos instanceof HasCardPayer ? ((HasCardPayer) mPos).getCardPayer() : null;
    }

    public BasePos getPos()
    {
        return mPos;
    }

    /**
     * 释放各种资源
     */
    public void destroy()
    {
        // Null-safe. mPos is still set after destroy, so getters keep returning the destroyed
        // pos's parts.
        if (mPos != null)
        {
            mPos.destroy();
        }
    }

}
