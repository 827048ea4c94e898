/*
 * Gathers card ids from three sources into one abstract callback, physicalCardRead: Android NFC
 * foreground dispatch, the card reader from MdbPos, and a readCard listener set up in
 * init5iCardReader. onStart builds the NFC dispatch setup (unless DeviceInfoUtil matches
 * isUnionBusiness, isLDA8 or isJalraRix3), fetches the card reader and starts an async request for
 * cardAuth. onResume turns on dispatch and reader polling, and onPause turns them off and disposes
 * the request. onNewIntent decodes tags with cardAuth, so a tag scanned before that request
 * finishes is decoded with a null auth.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcV;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.misc.NFCUtil;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.v2.mdbpos.MdbPos;
import com.pelvatix.mendianbao.v2.mdbpos.fucklxj.Nfc5iCardUseCase;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.CardReader;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardResult;
import com.pelvatix.mendianbao.v2.mdbpos.util.DeviceInfoUtil;
import com.selbevex.mreadcard.readCard;

import io.reactivex.plugins.RxJavaPlugins;

public abstract class AbstractNfcActivity extends BaseActivity {

    /**
     * Taken from the MdbPos singleton in onStart and may be null, which every use checks; polling
     * starts in restartCheck and stops in stopCardReaderCheck.
     */
    protected CardReader mCardReader;

    /**
     * Any nonzero value makes restartCheck drop successful results from mCardReader, so card ids
     * must then come from NFC or the readCard listener.
     */
    public int mThirdPartRead = 0; // 是否使用第三方的读卡工具

    private static final String TAG = "AbstractNfcActivity";

    private Nfc5iCardUseCase nfc5iCardUseCase;

    private static final String LXJ_GROUP_ID = "97477";

    /**
     * Null until Get5iCodeAuthObserver receives a value; each later value replaces it, and
     * onNewIntent passes whatever is current to NFCUtil.processIntent.
     */
    private String cardAuth;

    @Override
    protected void onStart() {
        super.onStart();
        boolean isJalraRix = DeviceInfoUtil.isJalraRix3();
        //是否是自助机
        boolean isSelf = DeviceInfoUtil.isLDA8();

        //是否联迪
        boolean isUB = DeviceInfoUtil.isUnionBusiness(this);

        // When any device check matches, mNfcAdapter stays null and the NFC branches in onResume,
        // onPause and onNewIntent are skipped; getDefaultAdapter also returns null on hardware
        // without NFC, with the same effect.
        if (!isUB && !isSelf && !isJalraRix) {
            mNfcAdapter = NfcAdapter.getDefaultAdapter(this);

            mTechLists = new String[][]{new String[]{NfcV.class.getName()},
                    new String[]{NfcA.class.getName()}};

            mFilters = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};

            // The PendingIntent targets this activity's own class with FLAG_ACTIVITY_SINGLE_TOP,
            // so a discovered tag reaches the running instance through onNewIntent instead of
            // starting a new one.
            mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
                    getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        }

        String groupId = App.getMdbConfig().getShopParam().getGroupId();

        initCardReader();

        TextUtils.equals(groupId, LXJ_GROUP_ID);
        // A new use case is built on each onStart because onPause disposes the previous one; the
        // auth request starts right after.
        init5iUseCase();
        get5iCodeAuth();

        // Installs a process-wide RxJava handler, so errors that cannot be delivered are printed
        // rather than passed to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
    }

    protected void init5iUseCase() {
        nfc5iCardUseCase = new Nfc5iCardUseCase(UiThread.getInstance());
    }


    private void get5iCodeAuth() {

        Nfc5iCardUseCase.Params params = Nfc5iCardUseCase.Params.forFuckLXJ();

        nfc5iCardUseCase.execute(new Get5iCodeAuthObserver(), params);
    }

    /**
     * Stores each emitted string in the enclosing activity's cardAuth field.
     */
    public class Get5iCodeAuthObserver extends DefaultObserver<String> {

        @Override
        public void onNext(String s) {
            super.onNext(s);
            Log.i(TAG, "onNext: " + s);
            cardAuth = s;
        }
    }

    protected void init5iCardReader() {
        readCard mReadCard = new readCard();

        readCard.InitCNO("199");

        // The values "0", "-1", "-2" and "-3" are status codes and are only logged; any other value
        // is taken as the card id.
        mReadCard.setOnValueMemberNo(s -> {
            if (TextUtils.equals("0", s)) {
                Log.i(TAG, "init5iCardReader: 请求服务器成功");
            } else if (TextUtils.equals("-1", s)) {
                Log.i(TAG, "init5iCardReader: 请求服务器失败");
            } else if (TextUtils.equals("-2", s)) {
                Log.i(TAG, "init5iCardReader: 商户卡密与此卡匹配失败");
            } else if (TextUtils.equals("-3", s)) {
                Log.i(TAG, "init5iCardReader: 读卡通信失败");
            } else {
                // Marked as third-party with the result flag false and only the hex id set; the
                // card id is left unset.
                ReadCardResult result = new ReadCardResult();
                result.setResult(false);
                result.setHexCardId(s);
                result.setThirdPart(true);
                physicalCardRead(result);
            }
        });
    }

    private void initCardReader() {
        mCardReader = MdbPos.getInstance().getCardReader();
    }

    private NfcAdapter mNfcAdapter;

    private PendingIntent mPendingIntent;

    private String[][] mTechLists;

    private IntentFilter[] mFilters;

    @Override
    protected void onResume() {
        super.onResume();

        // Android requires foreground dispatch to be enabled only while the activity is resumed,
        // which is why it is paired with the disable call in onPause.
        if (null != mNfcAdapter) {
            try {
                mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
            } catch (Exception e) {
            }
        }

        // Runs on every resume to pair with stopCardReaderCheck in onPause; each call registers a
        // new listener.
        restartCheck();

    }

    public void restartCheck() {
        if (null != mCardReader) {
            mCardReader.startCheck(new ReadCardListener() {

                @Override
                public void onNext(ReadCardResult readCardResult) {
                    Log.d(TAG, "onNext: " + readCardResult);

                    // Only reads with the result flag true are forwarded, whereas NFC and
                    // third-party results reach physicalCardRead with the flag false.
                    if (readCardResult.isResult()
                            && 0 == mThirdPartRead) {
                        physicalCardRead(readCardResult);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    Log.e(TAG, "onError: " + throwable);

                    // 尝试重试
                    retryCheck();
                }
            });
        }
    }

    /**
     * Empty by default, so after a reader error polling stays stopped until the next onResume
     * unless a subclass overrides this.
     */
    protected void retryCheck() {
    }

    public void stopCardReaderCheck() {
        if (null != mCardReader) {
            mCardReader.stopCheck();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (null != mNfcAdapter) {
            mNfcAdapter.disableForegroundDispatch(this);
        }

        stopCardReaderCheck();

        if (nfc5iCardUseCase != null) {
            // Cancels a cardAuth request that is still pending, so its result is not written after
            // the activity leaves the foreground.
            nfc5iCardUseCase.dispose();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {

        // Skips tag handling when NFC is switched off, even though dispatch was registered.
        if (null != mNfcAdapter && mNfcAdapter.isEnabled()) {
            String id = NFCUtil.processIntent(intent, cardAuth);
            if (TextUtils.isEmpty(id)) {
                // id 如果为空则走旧方法
                try {
                    // Element 0 becomes the hex id and element 1 the card id; any exception in
                    // this block, a one-element array included, ends in the error dialog and no
                    // callback.
                    String[] cardIds = NFCUtil.readTagIds(intent);

                    if (cardIds.length > 0) {

                        ReadCardResult result = new ReadCardResult();
                        result.setResult(false);
                        result.setHexCardId(cardIds[0]);
                        result.setCardID(cardIds[1]);
                        physicalCardRead(result);
                    }

                } catch (Exception e) {
                    showError("错误", "读取信息失败");
                }

            } else {
                // A decoded id is used as both the hex id and the card id.
                ReadCardResult result = new ReadCardResult();
                result.setResult(false);
                result.setHexCardId(id);
                result.setCardID(id);
                physicalCardRead(result);
            }
        }

        super.onNewIntent(intent);
    }

    /**
     * Single sink for every card source; it is called both from onNewIntent and from the reader
     * and readCard listeners.
     */
    public abstract void physicalCardRead(ReadCardResult readCardResult);


    private void dispatchCardReader(int cardReader, ReadCardResult result) {
    }
}
