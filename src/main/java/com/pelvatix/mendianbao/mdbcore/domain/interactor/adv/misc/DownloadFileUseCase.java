/*
 * Streams a file from an HTTP URL to a local path and reports progress as whole percentages
 * through an RxJava Observable. Params carries the source URL and target path, and
 * buildUseCaseObservable opens the connection only when subscribed. Each chunk that is read
 * advances the percentage before it is written to disk. Disposing the subscription ends the copy
 * at the next chunk, and a failure closes whatever was opened through closeQuietly before the
 * error reaches the subscriber.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.misc;

import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileUseCase extends UseCase<Integer, DownloadFileUseCase.Params> {

    private static final String LOG_TAG = DownloadFileUseCase.class.getSimpleName();

    /**
     * Upper end of the progress scale, so emitted values run from 0 to 100.
     */
    private static final int MAX_PROGRESS = 100;

    public static class Params {
        private final String mUrl;
        private final String mPath;
        private Params(String url, String path) {
            mUrl = url;
            mPath = path;
        }
        /**
         * Only way to build Params, since the constructor is private.
         */
        public static Params forFile(String url, String path) {
            return new Params(url, path);
        }
    }

    public DownloadFileUseCase(ThreadExecutor threadExecutor, ExecutionThread executionThread) {
        super(threadExecutor, executionThread);
    }

    /**
     * Used on the error path, where a failure while closing must not replace the exception passed
     * to onError; null is accepted because a stream may not have been opened before the failure.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing more to do
            }
        }
    }

    @Override
    public Observable<Integer> buildUseCaseObservable(final Params params) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                HttpURLConnection connection = null;
                InputStream input = null;
                OutputStream output = null;
                try {
                    URL url = new URL(params.mUrl);
                    connection = (HttpURLConnection)url.openConnection();
                    connection.connect();
                    // this will be useful so that you can show a typical 0-100% progress bar
                    int fileLength = connection.getContentLength();
                    // download the file
                    input = connection.getInputStream();
                    output = new FileOutputStream(params.mPath);

                    // Copies in 1024-byte chunks; total is a long so the running byte count of a
                    // file over 2 GB does not overflow.
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        int progress = (int)(1.0 * total / fileLength * MAX_PROGRESS);
                        // getContentLength gives -1 when the server sends no length, so progress
                        // is emitted only for a known size; with 2048 bytes, the first 1024-byte
                        // chunk gives 1.0 * 1024 / 2048 * 100 = 50.
                        if (fileLength > 0) {
                            emitter.onNext(progress);
                        }
                        output.write(data, 0, count);

                        // Checked after each write: once the subscriber disposes, the streams and
                        // connection are closed and the method returns without onComplete, leaving
                        // the bytes written so far in the file.
                        if (emitter.isDisposed()) {
                            Log.v(LOG_TAG, "buildUseCaseObservable(): Disposed");
                            output.close();
                            input.close();
                            connection.disconnect();
                            return;
                        }
                    }
                    // End of stream reached: flushing and closing before onComplete means the file
                    // is complete on disk when the subscriber is told.
                    output.flush();
                    output.close();
                    input.close();
                    connection.disconnect();
                    emitter.onComplete();
                } catch (Exception ex) {
                    // Any Exception lands here, including a malformed URL or an unwritable path,
                    // so each failure is delivered through onError rather than thrown out of
                    // subscribe.
                    closeQuietly(output);
                    closeQuietly(input);
                    if (connection != null) {
                        connection.disconnect();
                    }
                    emitter.onError(ex);
                }
            }
        });
    }

}
