/*
 * Adapts CountDownTimer to two optional listener interfaces. The timer's onTick and onFinish
 * callbacks are forwarded to whichever listeners are set, and an exception thrown by a listener is
 * caught and printed instead of reaching the timer. The timer still has to be started with the
 * inherited start().
 */
package com.pelvatix.diancaibao.v2.misc;

import android.os.CountDownTimer;

public class CountDownUtils extends CountDownTimer {

    //更新需要实现的接口
    public interface CountDownUpdateListener {
        void onTick(long millisUntilFinished);
    }

    //结束需要实现的接口
    public interface CountDownFinishListener {
        void onFinish();
    }


    private CountDownUpdateListener updateListener;
    private CountDownFinishListener finishListener;

    /**
     * 每隔countDownInterval毫秒会回调一次onTick()方法
     *
     * @param millisInFuture    总计时长
     * @param countDownInterval 计时的时间间隔,回调onTick（）
     */
    public CountDownUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * A missing listener is skipped, so ticks that arrive before setUpdateListener is called are
     * simply lost.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        try {
            if (null != updateListener) {
                updateListener.onTick(millisUntilFinished);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        try {
            if (null != finishListener) {
                finishListener.onFinish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //更新注册
    public void setUpdateListener(CountDownUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    //结束注册
    public void setFinishListener(CountDownFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    //取消计时器
    public void cancle() {
        this.cancel();
    }
}
