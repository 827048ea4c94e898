/*
 * Runs the system ping binary against a fixed server host and streams each output line to the
 * subscriber as it is read. The packet count comes from Params, or defaults to 20 when no Params
 * is given. Reading stops after the summary line containing "avg", or at the end of output, and
 * then the stream completes.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.misc;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PingServerUseCase extends MdbUseCase<String, PingServerUseCase.Params> {

    private static final String LOG_TAG = PingServerUseCase.class.getSimpleName();

    /**
     * Packet count used when buildUseCaseObservable receives null Params.
     */
    private static final int DEFAULT_COUNT = 20;

    private static final String PING_COMMAND = "/system/bin/ping -c %d api.pos-service.example";

    public static class Params {
        final int mCount;
        private Params(int count) {
            mCount = count;
        }
        public static Params forCount(int count) {
            return new Params(count);
        }
    }

    public PingServerUseCase(Context context) {
        super(context);
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Override
    public Observable<String> buildUseCaseObservable(final Params params) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Process proc = null;
                BufferedReader reader = null;
                try {
                    // The count fills the %d in the command, so forCount(5) runs ping with -c 5.
                    String command = String.format(PING_COMMAND, (params == null) ? DEFAULT_COUNT : params.mCount);
                    proc = Runtime.getRuntime().exec(command);
                    reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));

                    String line = reader.readLine();
                    while (line != null) {
                        emitter.onNext(line);
                        // The summary line has already been emitted at this point, so it is the
                        // last item the subscriber sees.
                        if (line.length() > 0 && line.contains("avg")) {
                            break;
                        }
                        line = reader.readLine();
                    }
                    emitter.onComplete();
                } catch (IOException ex) {
                    // Only IOException reaches onError; the finally block closes the reader on
                    // both the normal and the error path.
                    Log.e(LOG_TAG, "buildCloudUseCase(): Error pinging server", ex);
                    emitter.onError(ex);
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            Log.e(LOG_TAG, "buildCloudUseCase(): Error closing BufferedReader", e);
                        }
                    }
                }
            }
        });
    }
}
