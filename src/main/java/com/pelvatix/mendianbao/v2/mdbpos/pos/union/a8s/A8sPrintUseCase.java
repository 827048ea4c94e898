/*
 * Prints a batch of tasks on the device printer through the eptapi Printer API, on a single-thread
 * executor. It checks printer status, converts every task's contents into Printer.Step callbacks,
 * queues them on a Printer.Progress and starts it. The device then reports back through onFinish
 * or onCrash. No PrintResult is emitted: the observer gets only completion or an error for the
 * whole batch.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.union.a8s;

import android.content.Context;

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
import com.landicorp.android.eptapi.device.Printer;
import com.landicorp.android.eptapi.exception.RequestException;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class A8sPrintUseCase extends UseCase<PrintResult, A8sPrintUseCase.Params> {

    private static final String TAG = "A8sPrintUseCase";

    /**
     * Holds the progress of the latest job; each run of the observable replaces it.
     */
    private Printer.Progress progress;

    public A8sPrintUseCase(ExecutionThread executionThread) {
        super(new SingleThreadExecutor(), executionThread);
    }

    @Override
    public Observable<PrintResult> buildUseCaseObservable(Params params) {
        return Observable.create(emitter -> {

            // Any nonzero status fails the whole job before a single step is built. A
            // RequestException while reading the status is logged and counts as a failure.
            if (getPrinterStatus() != 0) {
                emitter.onError(new PrintInitFailedException("打印机初始化失败"));
                return;
            }

            // Building the steps empties the caller's task list before anything prints, so after a
            // failure the list no longer holds those tasks.
            List<Printer.Step> steps = buildPrintContent(params.mTasks);
            progress = new Printer.Progress() {

                @Override
                public void doPrint(Printer printer) throws Exception {

                }

                @Override
                public void onFinish(int i) {
                    // The job completes only when onFinish receives code 0.
                    if (i != 0) {
                        emitter.onError(new PrintInitFailedException("打印失败"));
                        return;
                    }
                    emitter.onComplete();
                }

                @Override
                public void onCrash() {
                    emitter.onError(new PrintInitFailedException("打印失败"));
                }
            };
            // Steps are added in the same order as the contents appear across the tasks.
            for (Printer.Step step : steps) {
                progress.addStep(step);
            }
            progress.start();
        });
    }

    /**
     * Maps contents to steps by type: BarCode and QrCode become centred code steps, Line becomes a
     * formatted text step, and EmptyLine feeds one line. Any other content type is dropped. Each
     * task is removed once converted; two tasks that each hold a Line and an EmptyLine give four
     * steps and leave the list empty.
     */
    private List<Printer.Step> buildPrintContent(List<PrintTask> tasks) {
        List<Printer.Step> steps = new ArrayList<>(tasks.size());

        for (Iterator iterator = tasks.iterator(); iterator.hasNext(); ) {
            PrintTask task = (PrintTask) iterator.next();
            for (PrintContent content : task.getContents()) {
                if (content instanceof BarCode) {
                    steps.add(buildForBarcode(content.getContent()));
                } else if (content instanceof QrCode) {
                    steps.add(buildForQrCode(content.getContent()));
                } else if (content instanceof Line) {
                    steps.add(buildForContext(content));
                } else if (content instanceof EmptyLine) {
                    steps.add(feedLine(1));
                }
            }
            iterator.remove();
        }
        return steps;
    }

    /**
     * Called only for Line contents, which the cast relies on. The text, height and underline flag
     * are read now and captured by the step.
     */
    private Printer.Step buildForContext(PrintContent content) {
        String printStr = content.getContent();
        Line.Font font = ((Line) content).getFont();
        font.getBold();
        int fontHeight = font.getHeight();
        font.getWidth();
        // Underlining applies only when getUnderLine() returns exactly 1; any other value, such as
        // 0 or 2, prints plain text.
        boolean underLine = font.getUnderLine() == 1 ? true : false;

        Printer.Step printTextline = new Printer.Step() {
            @Override
            public void doPrint(Printer printer) throws Exception {
                Printer.Format format = new Printer.Format();
                format.setHzSize(Printer.Format.HZ_DOT24x24);
                format.setAscSize(Printer.Format.ASC_DOT24x12);
                // Height 1 selects 1x1 scaling for both the Asc and Hz settings; any other height,
                // such as 2 or 0, selects 2x2.
                format.setAscScale(fontHeight==1?Printer.Format.ASC_SC1x1:Printer.Format.ASC_SC2x2);
                format.setHzScale(fontHeight==1?Printer.Format.HZ_SC1x1:Printer.Format.HZ_SC2x2);
                // Every text step sets its own format, so each line keeps its size whatever the
                // step before it used.
                printer.setFormat(format);
                if (underLine) {
                    printer.printText(addUnderLine(printStr));
                } else {
                    printer.printText(printStr + "\n");
                }
            }
        };
        return printTextline;
    }

    private String addUnderLine(String printStr) {
        // Wraps the text between two fixed control characters and ends it with a newline, like the
        // plain path.
        return (char) 07 + printStr + (char) 8 + "\n";
    }

    private Printer.Step feedLine(int space) {
        Printer.Step step = printer -> {
            printer.feedLine(space);
        };
        return step;
    }

    private Printer.Step buildForBarcode(String content) {
        Printer.Step step = printer -> {
            printer.printBarCode(Printer.Alignment.CENTER, content);
        };
        return step;
    }

    private Printer.Step buildForQrCode(String content) {
        Printer.Step step = printer -> {
            com.landicorp.android.eptapi.utils.QrCode qrCode = new com.landicorp.android.eptapi.utils.QrCode(content, 2);
            printer.printQrCode(Printer.Alignment.CENTER, qrCode, 200);
        };
        return step;
    }

    /**
     * Returns the device status, or -1 when the status request throws.
     */
    private int getPrinterStatus() {
        int status = 0;
        try {
            status = Printer.getInstance().getStatus();
        } catch (RequestException e) {
            e.printStackTrace();
            status = -1;
        }
        return status;
    }


    /**
     * Stores the given list reference as is, so buildPrintContent drains the caller's own list.
     */
    public static class Params {
        private final Context mContext;
        private final List<PrintTask> mTasks;

        private Params(Context context, List<PrintTask> tasks) {
            this.mContext = context;
            this.mTasks = tasks;
        }

        public static Params forJob(Context context, List<PrintTask> tasks) {
            return new Params(context, tasks);
        }
    }
}
