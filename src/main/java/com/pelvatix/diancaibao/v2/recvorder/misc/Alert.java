package com.pelvatix.diancaibao.v2.recvorder.misc;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one loaded raw sound a given number of times in a row. One instance serves the app, so a
 * new sound replaces the one loaded before.
 */
public class Alert {

    private static final Alert INSTANCE = new Alert();

    private MediaPlayer mPlayer;
    private int mRemaining;

    private Alert() {
    }

    public static Alert getInstance() {
        return INSTANCE;
    }

    public Alert setDataSource(Context context, int rawId) {
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = MediaPlayer.create(context.getApplicationContext(), rawId);
        return this;
    }

    /**
     * Plays the loaded sound count times; each play starts when the one before has finished.
     */
    public void loopPlay(int count) {
        mRemaining = count;
        if (mPlayer == null || mRemaining <= 0) {
            return;
        }
        mPlayer.setOnCompletionListener(mp -> {
            mRemaining--;
            if (mRemaining > 0) {
                mp.start();
            }
        });
        mPlayer.start();
    }
}
