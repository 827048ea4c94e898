/*
 * Turns a list of PrintTask objects into one Landi Printer.Progress job and reports it as an
 * Observable of PrintResult. Building the observable logs in to DeviceService. On subscription it
 * checks the printer status, converts each task's contents into Printer.Step entries, emits one
 * PrintResult per task, appends a three-line feed and starts the job. The job's outcome arrives in
 * the Progress callbacks, which complete or fail the emitter, and each ending path shown here logs
 * out of DeviceService.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.landi.print;

import android.content.Context;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.printer.converter.content.BarCode;
import com.pelvatix.mendianbao.common.printer.converter.content.EmptyLine;
import com.pelvatix.mendianbao.common.printer.converter.content.Line;
import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;
import com.pelvatix.mendianbao.common.printer.converter.content.QrCode;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;
import com.pelvatix.mendianbao.v2.mdbpos.pos.union.exception.PrintInitFailedException;
import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.device.Printer;
import com.landicorp.android.eptapi.exception.RequestException;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LandiPrintUseCase extends UseCase<PrintResult, LandiPrintUseCase.Params> {
    static final String LOG_TAG = LandiPrintUseCase.class.getSimpleName();
    /**
     * Holds the Progress of the most recent job; it is replaced on each subscription, so it refers
     * only to the last started job.
     */
    private Printer.Progress landiPrintProgress;

    public LandiPrintUseCase(ExecutionThread executionThread) {
        // Passes a new SingleThreadExecutor and the caller's ExecutionThread on to UseCase.
        super(new SingleThreadExecutor(), executionThread);
    }

    @Override
    public Observable<PrintResult> buildUseCaseObservable(Params params) {
        // Steps are collected here and captured by the Progress callbacks, which clear the list
        // when the job finishes or crashes.
        final List<Printer.Step> stepList = new ArrayList<>();
        try {
            // Login runs when the observable is built, not on subscribe; any exception is printed
            // and building continues.
            DeviceService.login(params.mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Observable.create(emitter -> {
            // Printing starts only when the status is 0; any other status logs out and fails the
            // job.
            if(Printer.getInstance().getStatus() == 0){
                // Uses an explicit Iterator so each task can be removed from the caller's list
                // once its steps are queued.
                for (Iterator<PrintTask> iterator = params.mTasks.iterator(); iterator.hasNext(); ) {
                    PrintTask task = iterator.next();
                    // Each content item becomes one step chosen by its type: a BarCode prints a
                    // barcode, a QrCode a centred QR code, an EmptyLine feeds one line, and
                    // anything else prints as text. For example, a task holding a height-2 Line, a
                    // BarCode and an EmptyLine adds three steps, and the closing feed makes four.
                    for (PrintContent contentItem : task.getContents()) {
                        if (contentItem instanceof BarCode) {//条形码
                            stepList.add(printer -> printer.printBarCode(contentItem.getContent()));
                        } else if (contentItem instanceof QrCode) {//设置二维码
                            stepList.add(printer -> printer.printQrCode(Printer.Alignment.CENTER,
                                    new com.landicorp.android.eptapi.utils.QrCode(contentItem.getContent(), 1), 200));
                        } else if (contentItem instanceof EmptyLine) {//空白行
                            stepList.add(printer -> printer.feedLine(1));
                        } else { // text
                            // Text always prints left-aligned with a newline appended; a Line sets
                            // its scale from its font height, and other text keeps a default
                            // Format.
                            stepList.add(printer -> {
                                Printer.Format format = new Printer.Format();
                                Printer.Alignment align = Printer.Alignment.LEFT;
                                if(contentItem instanceof  Line){
                                    Line line = (Line) contentItem;
                                    // Height 1 gives 1x1 scale and height 2 gives 2x2 scale, both
                                    // with ASC_DOT24x12 and HZ_DOT24x24 sizes; any other height
                                    // leaves the Format at its defaults.
                                    switch (line.getFont().getHeight()) {
                                        case 1: //标准
                                            format.setAscScale(Printer.Format.ASC_SC1x1);
                                            format.setAscSize(Printer.Format.ASC_DOT24x12);
                                            format.setHzScale(Printer.Format.HZ_SC1x1);
                                            format.setHzSize(Printer.Format.HZ_DOT24x24);
                                            break;
                                        case 2: //加大
                                            format.setAscScale(Printer.Format.ASC_SC2x2);
                                            format.setAscSize(Printer.Format.ASC_DOT24x12);
                                            format.setHzScale(Printer.Format.HZ_SC2x2);
                                            format.setHzSize(Printer.Format.HZ_DOT24x24);
                                            break;
                                        default:
                                            break;
                                    }

                                }
                                printer.setFormat(format);
                                printer.printText(align, contentItem.getContent() + "\n");
                            });
                        }
                    }
                    // A task's PrintResult is emitted when its steps are queued, before the device
                    // has printed anything; the task is then removed from the caller's list.
                    emitter.onNext(PrintResult.forTask(task));
                    iterator.remove();
                }
                //default feed 3 line after print job
                stepList.add(printer -> printer.feedLine(3));
                if (stepList != null) {
                    // The callbacks run after the job ends and terminate the Observable; steps
                    // reach the device through addStep, so doPrint stays empty.
                    landiPrintProgress = new Printer.Progress() {
                        @Override
                        public void doPrint(Printer printer) throws Exception {
                        }
                        @Override
                        public void onFinish(int error) {
                            // Clearing the steps and logging out happen before the emitter is
                            // signalled, on both the finish and crash paths.
                            stepList.clear();
                            DeviceService.logout();
                            // The job completes only when the device finishes with code 0.
                            if (error == 0) {
                                Log.i(LOG_TAG, "print success");
                                emitter.onComplete();
                            } else {
                                Log.i(LOG_TAG, "printer failed");
                                emitter.onError(new PrintInitFailedException("打印失败"));
                            }
                        }
                        @Override
                        public void onCrash() {
                            stepList.clear();
                            DeviceService.logout();
                            Log.i(LOG_TAG, "device service crash");
                            emitter.onError(new PrintInitFailedException("打印失败"));
                        }
                    };
                    // Steps are added in list order, so the device prints tasks in the order
                    // given, with the three-line feed last.
                    for (Printer.Step step : stepList) {
                        landiPrintProgress.addStep(step);
                    }
                    // A rejected start is logged, logs out and fails the job.
                    try {
                        landiPrintProgress.start();
                    } catch (RequestException e) {
                        e.printStackTrace();
                        Log.i(LOG_TAG, "request exception has ocurred");
                        DeviceService.logout();
                        emitter.onError(new PrintInitFailedException("打印失败"));
                    }


                } else {
                    Log.i(LOG_TAG, "printer has not inited!");
                    DeviceService.logout();
                    return;
                }

            }else {
                Log.i(LOG_TAG, "printer is error");
                DeviceService.logout();
                emitter.onError(new PrintInitFailedException("printer is error"));
            }
        });
    }
    /**
     * Bundles the task list and the Context used for the DeviceService login; the list is stored
     * as passed, not copied, and is emptied as tasks are queued.
     */
    public static class Params {
        private final Context mContext;
        private final List<PrintTask> mTasks;

        private Params(List<PrintTask> tasks,Context context) {
            mTasks = tasks;
            mContext = context;
        }

        /**
         * The only way to build Params, since the constructor is private.
         */
        public static Params forJob(List<PrintTask> tasks,Context context) {
            return new Params(tasks,context);
        }

    }
}
