/*
 * Builds a chain that dumps recent log lines, writes them to a file in a local directory and then
 * uploads that file. buildUseCaseObservable links DumpLogUseCase, saveToFile and UploadFileUseCase
 * in sequence, so an error at any stage ends the chain with that error and the upload result
 * becomes the emitted Boolean. Params can be created only through the forLog factories, which fix
 * the dump at 8000 lines and resolve the storage directory. The file name combines the shop id, a
 * timestamp, the device token and the caller's tag.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.misc;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.upload.UploadFileUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.misc.DumpLogModel;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UploadLogUseCase extends MdbUseCase<Boolean, UploadLogUseCase.Params> {
    private static final String LOG_TAG = "UploadLogUseCase";

    /**
     * Kept so that each build can construct the dump and upload use cases with the same context.
     */
    private Context mContext;

    public UploadLogUseCase(Context context) {
        super(context);

        mContext = context;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        // New dump and upload instances are created on every build, so separate subscriptions
        // share no state.
        DumpLogUseCase dumpLog = new DumpLogUseCase(mContext);
        UploadFileUseCase uploadFile = new UploadFileUseCase(mContext);

        // The dump text is written to disk, the resulting path is wrapped with the app name and
        // clean-up flag, and that upload's result ends the chain.
        return dumpLog.buildUseCaseObservable(params.mDumpParams)
                .flatMap((t) -> saveToFile(params, t))
                .map((p) -> UploadFileUseCase.Params.forFile(p, params.mAppName, params.mCleanUp))
                .flatMap(uploadFile::buildUseCaseObservable);
    }

    private Observable<String> saveToFile(Params params, DumpLogModel model) {
        return Observable.create(observable -> {
            // The path is the directory, a slash and the generated name, for example dir +
            // "/S1_<time>_D7_crash.log".
            String fileName = params.mLogDir + "/" + buildFileName(params.mTag);
            File file = new File(fileName);
            FileOutputStream out = null;

            try {
                // Opening the stream replaces any existing file with the same name.
                out = new FileOutputStream(file);
                // getBytes encodes with the platform default charset.
                out.write(model.getContent().getBytes());
                out.close();

                // On success the path is emitted exactly once, followed by completion.
                observable.onNext(file.getPath());
                observable.onComplete();
            } catch (FileNotFoundException e) {
                // Errors are logged and passed downstream, so the upload stage never runs.
                Log.e(LOG_TAG, "saveToFile(): FileNotFoundException", e);
                observable.onError(e);
            } catch (IOException e) {
                Log.e(LOG_TAG, "saveToFile(): IOException", e);
                observable.onError(e);
            } finally {
                // Closes the stream on the failure paths, where the close inside try was skipped.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public String buildFileName(String tag) {
        // The timestamp uses the device's local time zone and has one-second resolution.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        // When there is no shop info, the literal "SHOPID" is used in its place.
        String shopId = mMdbConfig.getShopInfo() != null ? mMdbConfig.getShopInfo().getShopId() : "SHOPID";
        String deviceId = mMdbConfig.getDeviceToken();

        // With shop "S1", device "D7" and tag "crash", the name is "S1_<timestamp>_D7_crash.log".
        return shopId + "_" + sdf.format(new Date()) + "_" + deviceId + "_" + tag + ".log";
    }

    public static class Params {
        /**
         * Caps the dump at the most recent 8000 log lines.
         */
        private static final int MAX_LINES = 8000;

        /**
         * All fields are final and set only through forLog, so a Params is fixed once it is built.
         */
        private final DumpLogUseCase.Params mDumpParams;
        private final String mLogDir;
        private final String mAppName;
        private final String mTag;
        private final boolean mCleanUp;

        private Params(DumpLogUseCase.Params dumpLogParams,
                       String logDir, String appName, String tag,
                       boolean cleanUp) {
            mDumpParams = dumpLogParams;
            mLogDir = logDir;
            mAppName = appName;
            mTag = tag;
            mCleanUp = cleanUp;
        }

        public static Params forLog(android.content.Context context,
                                    String appName, String tag,
                                    boolean cleanUp) {
            DumpLogUseCase.Params dumpLogParams = DumpLogUseCase.Params.forLines(MAX_LINES);
            // Uses the application context so that the directory lookup holds no activity.
            String logDir = getLocalDir(context.getApplicationContext());

            return new Params(dumpLogParams, logDir, appName, tag, cleanUp);
        }

        public static Params forLog(android.content.Context context,
                                    String appName, String tag) {
            // The short form always asks for clean-up after upload.
            return forLog(context, appName, tag, true);
        }

        private static String getLocalDir(android.content.Context context) {
            File root;
            // KitKat and later write to the app's Documents directory; older versions use its
            // Downloads directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                root = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            } else {
                root = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            }

            // Fall back to the shared external storage root when the app dir is unavailable
            if (root == null) {
                root = Environment.getExternalStorageDirectory();
            }

            return root.getPath();
        }
    }
}
