/*
 * Captures the device log by running logcat in dump mode and returns its text, with a line count,
 * as one DumpLogModel. Params optionally fixes a start time, formatted once at construction into
 * logcat's month-day time form, and a maximum number of lines. buildUseCaseObservable picks the
 * command by whether a start time is set, then reads the process output line by line until it ends
 * or the limit is reached. It then emits a single model and completes; read errors go to onError,
 * and the reader is closed on both paths.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.misc;

import android.annotation.SuppressLint;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.misc.DumpLogModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DumpLogUseCase extends MdbUseCase<DumpLogModel, DumpLogUseCase.Params> {

    private static final String LOG_TAG = DumpLogUseCase.class.getSimpleName();

    /**
     * Appended after each line, since readLine strips the line ending.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private static final String ARG_TIME = "-t";

    private static final String ARG_DUMP = "-d";

    private static final String COMMAND_LOGCAT = "logcat";

    /**
     * Single-string command for the untimed case; the timed form is passed as an argument array so
     * the formatted time, which contains a space, stays one argument instead of being split on
     * whitespace.
     */
    private static final String COMMAND_LOGCAT_DUMP = COMMAND_LOGCAT + " " + ARG_DUMP;

    public static class Params {
        /**
         * Each Params owns its formatter, so no SimpleDateFormat instance is shared between
         * threads; the pattern has no year.
         */
        @SuppressLint("SimpleDateFormat")
        private final SimpleDateFormat mFormatter = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
        private final Date mFrom;
        private final String mFromStr;
        /**
         * Zero or less means no line limit; the factories use -1 for that.
         */
        private final int mMaxLines;
        private Params(Date from, int maxLines) {
            mFrom = from;
            // Formatted once here; a null date leaves mFromStr null, which selects the untimed
            // command.
            mFromStr = (mFrom == null) ? null : mFormatter.format(mFrom);
            mMaxLines = maxLines;
        }
        public static Params from(Date from) {
            return new Params(from, -1);
        }
        public static Params from(Date from, int maxLines) {
            return new Params(from, maxLines);
        }
        public static Params forLines(int maxLines) {
            return new Params(null, maxLines);
        }
        public static Params forAll() {
            return new Params(null, -1);
        }
    }

    public DumpLogUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<DumpLogModel> buildUseCaseObservable(final Params params) {
        return Observable.create(new ObservableOnSubscribe<DumpLogModel>() {
            @Override
            public void subscribe(ObservableEmitter<DumpLogModel> emitter) throws Exception {
                Process proc = null;
                String[] args = null;
                BufferedReader reader = null;
                try {
                    // A null Params behaves like forAll.
                    if (params == null || params.mFromStr == null) {
                        proc = Runtime.getRuntime().exec(COMMAND_LOGCAT_DUMP);
                    } else {
                        args = new String[] {
                                COMMAND_LOGCAT,
                                ARG_DUMP,
                                ARG_TIME,
                                params.mFromStr,
                        };
                        proc = Runtime.getRuntime().exec(args);
                    }
                    reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                    StringBuilder content = new StringBuilder();
                    String line = reader.readLine();
                    // Counts lines appended so far; it becomes the line count in the model.
                    int i = 0;
                    while (line != null) {
                        content.append(line);
                        content.append(LINE_SEPARATOR);
                        ++i;
                        // Stops right after the line that reaches the limit, so with maxLines 3
                        // exactly three lines are kept and i is 3; without a limit reading goes on
                        // until logcat's output ends.
                        if (params != null && params.mMaxLines > 0 && i >= params.mMaxLines ) break;
                        line = reader.readLine();
                    }
                    // All output is gathered first and sent as a single emission.
                    emitter.onNext(new DumpLogModel(content.toString(), i));
                    emitter.onComplete();
                } catch(IOException ex) {
                    Log.e(LOG_TAG, "buildCloudUseCase(): Error dumping log", ex);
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
