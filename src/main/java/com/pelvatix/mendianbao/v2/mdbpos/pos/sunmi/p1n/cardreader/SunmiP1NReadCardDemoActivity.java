/*
 * Demo screen that listens for cards only while it is visible: onResume starts a check on the
 * shared reader from MdbPos with a listener that only logs each result and error, and onPause
 * stops that check.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.p1n.cardreader;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvatix.mendianbao.v2.mdbpos.MdbPos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.CardReader;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardResult;

public class SunmiP1NReadCardDemoActivity extends AppCompatActivity {

  private static final String TAG = SunmiP1NReadCardDemoActivity.class.getSimpleName();


  /**
   * Read once when the activity is constructed; if MdbPos has no reader, this stays null and both
   * lifecycle hooks do nothing.
   */
  private CardReader mCardReader = MdbPos.getInstance().getCardReader();

  @Override
  protected void onResume() {
    super.onResume();
    if (mCardReader != null) {
      mCardReader.startCheck(new ReadCardListener() {
        @Override
        public void onNext(ReadCardResult readCardResult) {
          Log.d(TAG, "onNext: " + readCardResult);
        }

        @Override
        public void onError(Throwable throwable) {
          Log.e(TAG, "onError: " + throwable);
        }
      });
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (mCardReader != null) {
      mCardReader.stopCheck();
    }
  }


}
