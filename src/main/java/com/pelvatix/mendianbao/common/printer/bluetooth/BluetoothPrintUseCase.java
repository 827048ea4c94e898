/*
 * Sends print tasks as a reactive stream over a Bluetooth socket that is already connected. For
 * each task, the CommandConverter turns the task's contents into byte chunks, and each chunk is
 * written and flushed in turn. A PrintResult is then emitted and the task is removed from the
 * caller's list. After the last task the stream completes. Any exception ends the stream with a
 * PrintFailedException that holds the tasks not yet removed.
 */
package com.pelvatix.mendianbao.common.printer.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.exception.PrintFailedException;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

public class BluetoothPrintUseCase extends UseCase<PrintResult, BluetoothPrintUseCase.Params> {

    private static final String LOG_TAG = BluetoothPrintUseCase.class.getSimpleName();

    private final CommandConverter mConverter;


    public BluetoothPrintUseCase(ThreadExecutor threadExecutor, ExecutionThread executionThread, CommandConverter converter) {
        super(threadExecutor, executionThread);
        this.mConverter = converter;
    }

    @Override
    public Observable<PrintResult> buildUseCaseObservable(Params params) {
        // Nothing is sent until the Observable is subscribed, and the socket and task list are
        // read from params at that point.
        return Observable.create((ObservableEmitter<PrintResult> subscriber) -> {
                    BluetoothSocket socket = params.mSocket;
                    try {
                        /**
                         * 打印数据
                         */
                        OutputStream outputStream = socket.getOutputStream();
                        // An explicit iterator lets finished tasks be removed inside the loop, so
                        // the list passed in must support removal.
                        Iterator<PrintTask> iterator = params.mTasks.iterator();

                        /**
                         * 等待发送
                         */
                        while (iterator.hasNext()) {
                            PrintTask next = iterator.next();
                            List<byte[]> formattedByteDatas = mConverter.format(next.getContents());
                            for (int i = 0; i < formattedByteDatas.size(); i++) {
                                byte[] data = formattedByteDatas.get(i);
                                outputStream.write(data);
                                outputStream.flush();
                            }
                            // A result is emitted only after every chunk of this task was written
                            // without an exception.
                            subscriber.onNext(PrintResult.forTask(next));

                            /**
                             * 删除已经打印成功的
                             */
                            iterator.remove();
                        }
                        subscriber.onComplete();
                    } catch (IOException e) {
                        Log.e(LOG_TAG, "buildUseCaseObservable(): IOException", e);
                        subscriber.onError(new PrintFailedException(params.mTasks, e));
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "buildUseCaseObservable(): NullPointerException ", e);
                        subscriber.onError(new PrintFailedException(params.mTasks, e));
                    }
                }
        );
    }

    /**
     * Holds the socket and the mutable task list for one print run, and is built only through
     * forTasks.
     */
    public static class Params {

        private final BluetoothSocket mSocket;

        private final List<PrintTask> mTasks;

        private Params(BluetoothSocket socket, List<PrintTask> tasks) {
            this.mSocket = socket;
            this.mTasks = tasks;
        }

        public static Params forTasks(BluetoothSocket socket, List<PrintTask> tasks) {
            return new Params(socket, tasks);
        }
    }


}
