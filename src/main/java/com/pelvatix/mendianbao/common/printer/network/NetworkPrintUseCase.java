/*
 * Sends print tasks to a printer over a plain TCP socket and reports progress as an RxJava stream.
 * The observable connects, pauses briefly, then handles each task in turn: it converts the task's
 * contents to byte buffers with the CommandConverter, writes and flushes them, emits a PrintResult
 * and removes the task from the caller's list. A connect or write failure closes the socket and
 * errors with PrintFailedException holding that list. At that point the list holds only tasks not
 * yet reported. The constructor hands the base use case a new SingleThreadExecutor and the given
 * post-execution thread.
 */
package com.pelvatix.mendianbao.common.printer.network;

import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.exception.PrintFailedException;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Iterator;
import java.util.List;

public class NetworkPrintUseCase extends UseCase<PrintResult, NetworkPrintUseCase.Params> {

    private static final String LOG_TAG = "NetworkPrintUseCase";

    private final CommandConverter mConverter;

    public NetworkPrintUseCase(ExecutionThread postExecutionThread, CommandConverter converter) {
        super(new SingleThreadExecutor(), postExecutionThread);
        mConverter = converter;
    }

    @Override
    public Observable<PrintResult> buildUseCaseObservable(Params params) {
        return Observable.create(emitter -> {

            Socket socket = new Socket();
            final InetSocketAddress sockaddr = new InetSocketAddress(params.mAddress, params.mPort);
            try {
                // Reads time out after 2000 ms and the connect attempt gives up after 3000 ms. On
                // failure the socket is closed and no task has been removed yet.
                socket.setSoTimeout(2000);
                socket.connect(sockaddr, 3000);
            } catch (Exception e) {
                try {
                    socket.close();
                } catch (IOException ioEx) {
                    Log.e(LOG_TAG, "buildUseCaseObservable(): Failed to disconnect socket", ioEx);
                }

                emitter.onError(new PrintFailedException(params.mTasks, e));
                return;
            }

            try {
                // Waits 100 ms after connecting before writing; an interrupt only prints the stack
                // trace, and writing continues.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            try {
                OutputStream os = socket.getOutputStream();
                Iterator<PrintTask> iterator = params.mTasks.iterator();
                while(iterator.hasNext()) {
                    PrintTask task = iterator.next();
                    // Each buffer is flushed right after it is written, before the next buffer is
                    // converted output is sent.
                    List<byte[]> buffers = mConverter.format(task.getContents());
                    for(int i = 0; i < buffers.size(); i++) {
                        os.write(buffers.get(i));
                        os.flush();
                    }
                    // A task is reported and removed only after all its buffers were written, so
                    // if a later task fails, the error's list starts at that task. This needs a
                    // list whose iterator supports remove.
                    emitter.onNext(PrintResult.forTask(task));
                    iterator.remove();
                }
                emitter.onComplete();
            } catch (IOException e) {
                try {
                    socket.close();
                } catch (IOException ioEx) {
                    Log.e(LOG_TAG, "buildUseCaseObservable(): Failed to disconnect socket after print", ioEx);
                }
                emitter.onError(new PrintFailedException(params.mTasks, e));
                return;
            }

            // On the success path the socket is closed only after onComplete.
            try {
                socket.close();
            } catch (IOException e) {
                Log.e(LOG_TAG, "buildUseCaseObservable(): Failed to disconnect socket after print", e);
            }
        });
    }

    /**
     * Parameters for one run. The task list is changed by the observable, so callers see printed
     * tasks vanish from it.
     */
    public static class Params {
        private final String mAddress;
        private final int mPort;
        private final List<PrintTask> mTasks;

        private Params(String address, int port, List<PrintTask> tasks) {
            mAddress = address;
            mPort = port;
            mTasks = tasks;
        }

        public static Params forTasks(String address, int port, List<PrintTask> tasks) {
            return new Params(address, port, tasks);
        }
    }
}
