/*
 * Performs one blocking card read per subscription and turns the raw response into a
 * ReadCardResult or an error. buildUseCaseObservable calls BankCard.readCard, then branches on the
 * first response byte. For 0x00 it parses the magnetic tracks and uses track 2 as the card ID; for
 * 0x37 or 0x47 it fetches the card serial number; for 0x03 it signals a wait timeout. A return of
 * -1 from readCard becomes ReadCardFailedException. Params only carries the BankCard and a flag,
 * and isDisposed exposes the UseCase's disposables so JalraRixCardReader can decide whether to
 * read again.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.cardreader;

import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.v2.mdbpos.exception.ReadCardFailedException;
import com.pelvatix.mendianbao.v2.mdbpos.exception.WaitReadCardTimeOutException;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardResult;
import com.pelvatix.mendianbao.v2.mdbpos.util.HexUtil;

import io.reactivex.Observable;

import jalrarix.sdk4.libbasebinder.BankCard;
import jalrarix.sdk4.libbasebinder.HEX;

/*
 * 威POS读卡用例
 */

public class JalraRixReadCardUseCase extends UseCase<ReadCardResult, JalraRixReadCardUseCase.Params> {

    private static final String TAG = JalraRixReadCardUseCase.class.getSimpleName();

    public JalraRixReadCardUseCase(ExecutionThread executionThread) {
        super(new SingleThreadExecutor(), executionThread);
    }

    /**
     * Reports the state of mDisposables inherited from UseCase. JalraRixCardReader checks this
     * before starting a read and before scheduling a retry.
     */
    public boolean isDisposed() {
        return mDisposables.isDisposed();
    }

    @Override
    public Observable<ReadCardResult> buildUseCaseObservable(Params params) {
        return Observable.create(emitter -> {
            BankCard bankCard = params.mBankCard;

            // resp receives the raw response and resplen its length. parseMagnetic is later given
            // resp.length, which is 1024, rather than resplen[0].
            byte[] resp = new byte[1024];
            int[] resplen = new int[1];
            // The package of this class is passed to readCard as its last argument.
            String pkgname = JalraRixReadCardUseCase.class.getPackage().getName();
            byte cardType = 0x40;
            short bType = 0x600;
            int iTimeout = 60;// 最大等待卡的响应时间:60秒

            // Blocks the subscribing thread until a card responds or the 60-second wait ends.
            int iRes =
                    bankCard.readCard(
                            cardType,
                            bType,
                            iTimeout,
                            resp,
                            resplen, pkgname);

            // Only -1 counts as a failed call; any other return value goes on to inspect resp[0].
            // The branches below test a single byte, so at most one of them emits, and a resp[0]
            // outside 0x00, 0x37, 0x47 and 0x03 emits nothing.
            if (iRes != -1) {

                // 磁条卡
                if (resp[0] == 0x00) {
                    byte[] track1 = new byte[128];
                    int[] track1len = new int[1];

                    byte[] track2 = new byte[64];
                    int[] track2len = new int[1];

                    byte[] track3 = new byte[128];
                    int[] track3len = new int[1];

                    // 磁条卡信息解析
                    iRes =
                            bankCard.parseMagnetic(
                                    resp,
                                    resp.length,
                                    track1,
                                    track1len,
                                    track2,
                                    track2len,
                                    track3,
                                    track3len);
                    // A successful parse emits the card, a failed one an error. The track2 text is
                    // cut to track2len[0] characters, e.g. a length of 19 keeps the first 19
                    // characters of the 64-byte buffer.
                    if (iRes == 0) {
                        // byte 转为string
                        String res = new String(track2).substring(0, track2len[0]);
                        ReadCardResult readCardResult = new ReadCardResult();
                        readCardResult.setCardID(res);
                        readCardResult.setResult(true);
                        emitter.onNext(readCardResult);
                        emitter.onComplete();
                    } else {
                        // The message carries parseMagnetic's return code, not readCard's.
                        emitter.onError(new ReadCardFailedException(String.valueOf(iRes)));
                    }
                }


                // IC卡或者非接
                if (resp[0] == 0x37 || resp[0] == 0x47) {
                    //m1卡
                    byte[] m1cardSerial = new byte[16];//卡序列号
                    int[] m1pulBufferLen = new int[1];//卡序列号实际长度
                    // Reads the serial number into a 16-byte buffer, with its real length in
                    // m1pulBufferLen[0]. If the call returns nonzero, nothing is emitted, so the
                    // subscriber gets no item, no error and no completion.
                    int m1icRes = bankCard.getCardSNFunction(m1cardSerial, m1pulBufferLen);
                    if (m1icRes == 0) {
                        Log.v(TAG, "m1CardSNFunction, respes--->>>" + m1pulBufferLen[0]);
                        Log.v(TAG, "m1CardSNFunction, hex--->>>" + (HEX.bytesToHex(m1cardSerial, m1pulBufferLen[0])));
                        Log.v(TAG, "m1CardSNFunction, resSn--->>>" + (HexUtil.parseHex(HEX.bytesToHex(m1cardSerial, m1pulBufferLen[0]))));
                        ReadCardResult readCardResult = new ReadCardResult();
                        // Both IDs use only the first m1pulBufferLen[0] bytes; for example, a
                        // length of 4 uses 4 of the 16. cardID holds the hex string after
                        // HexUtil.parseHex, while hexCardId keeps the raw hex string.
                        readCardResult.setCardID(HexUtil.parseHex(HEX.bytesToHex(m1cardSerial, m1pulBufferLen[0])));
                        readCardResult.setHexCardId(HEX.bytesToHex(m1cardSerial, m1pulBufferLen[0]));
                        readCardResult.setResult(true);
                        // Only this branch sets thirdPart; the magnetic-stripe result leaves it at
                        // its default.
                        readCardResult.setThirdPart(false);
                        emitter.onNext(readCardResult);
                        emitter.onComplete();

                    }
                } else {
                    // This else runs for every byte other than 0x37 and 0x47, so it also logs
                    // after a successful magnetic read or a timeout.
                    Log.v(TAG, "m1CardSNFunction, respes--->>> error");
                }

                //等待超时
                if (resp[0] == 0x03) {
                    Log.v(TAG, "waiting time out--->>>");
                    // The message carries readCard's return code. JalraRixCardReader treats this
                    // exception as a cue to retry.
                    emitter.onError(new WaitReadCardTimeOutException(String.valueOf(iRes)));
                }

            } else {
                Log.v(TAG, "read card failed--->>>" + iRes);
                // The message is the readCard return code, which here is always "-1".
                emitter.onError(new ReadCardFailedException(String.valueOf(iRes)));
            }
        });
    }

    /**
     * Carries the BankCard into buildUseCaseObservable. The observable reads only mBankCard, never
     * forM1.
     */
    public static class Params {

        private final BankCard mBankCard;
        private final boolean forM1;

        public Params(BankCard bankCard, boolean forM1) {
            this.mBankCard = bankCard;
            this.forM1 = forM1;
        }

        /**
         * JalraRixCardReader builds its params with this factory, so forM1 is false for its reads.
         */
        public static Params forCardReader(BankCard bankCard) {
            return new Params(bankCard, false);
        }

        public static Params forM1CardReader(BankCard bankCard) {
            return new Params(bankCard, true);
        }
    }
}
