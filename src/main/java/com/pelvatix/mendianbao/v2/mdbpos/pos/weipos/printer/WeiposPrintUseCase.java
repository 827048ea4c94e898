/*
 * Sends each PrintTask in a list to a Weipos LatticePrinter, one content item at a time, inside an
 * Observable. Each task ends with a paper feed, a cut and a submit. It then emits its PrintResult
 * and is removed from the caller's list. The stream completes after the last task.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.printer;

import cn.weipass.pos.sdk.IPrint;
import cn.weipass.pos.sdk.LatticePrinter;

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

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;

public class WeiposPrintUseCase extends UseCase<PrintResult, WeiposPrintUseCase.Params> {

    public WeiposPrintUseCase(ExecutionThread executionThread) {
        super(new SingleThreadExecutor(), executionThread);
    }

    @Override
    public Observable<PrintResult> buildUseCaseObservable(Params params) {
        return Observable.create(emitter -> {
            // An explicit Iterator lets each finished task be removed during the loop, so the list
            // must allow remove. If printing throws, Observable.create routes the exception to
            // onError, and the unfinished tasks stay in the list.
            for (Iterator<PrintTask> iterator = params.mTasks.iterator(); iterator.hasNext(); ) {
                PrintTask task = iterator.next();
                // Content types other than the four checked here print nothing.
                for (PrintContent content : task.getContents()) {
                    if (content instanceof BarCode) {
                        params.mPrinter.printBarCode(content.getContent(), 400, 100, 73);
                    } else if (content instanceof QrCode) {
                        params.mPrinter.printQrCode(content.getContent(), 250, IPrint.Gravity.CENTER);
                    } else if (content instanceof Line) {
                        // Each Line gets its own trailing newline, and its size and weight come
                        // from its font; for example, height 1 with bold 2 gives MEDIUM BOLD, and
                        // height 2 with bold 1 gives LARGE NORMAL.
                        params.mPrinter.printText(content.getContent() + "\n", LatticePrinter.FontFamily.SONG,
                                getFontSize(((Line) content).getFont().getHeight()),
                                getFontStyle(((Line) content).getFont().getBold() == 2));
                    } else if (content instanceof EmptyLine) {
                        params.mPrinter.startNewLine();
                    }
                }
                // Five blank lines of feed come before the cut, and each task is cut and submitted
                // on its own.
                params.mPrinter.startNewLine();
                params.mPrinter.startNewLine();
                params.mPrinter.startNewLine();
                params.mPrinter.startNewLine();
                params.mPrinter.startNewLine(); //走纸

                params.mPrinter.cutting(); // 切刀
                params.mPrinter.submitPrint(); //启动打印
                emitter.onNext(PrintResult.forTask(task));
                iterator.remove();
            }
            emitter.onComplete();
        });
    }

    private LatticePrinter.FontSize getFontSize(int height) {
        // Only height 1 maps to MEDIUM; every other height, including 0, prints LARGE.
        return height == 1 ? LatticePrinter.FontSize.MEDIUM : LatticePrinter.FontSize.LARGE;
    }

    private LatticePrinter.FontStyle getFontStyle(boolean bold) {
        return bold ? LatticePrinter.FontStyle.BOLD : LatticePrinter.FontStyle.NORMAL;
    }

    /**
     * Holds the printer and the task list by reference, and the use case empties that same list as
     * tasks finish.
     */
    public static class Params {

        private final LatticePrinter mPrinter;
        private final List<PrintTask> mTasks;

        private Params(LatticePrinter printer, List<PrintTask> tasks) {
            this.mPrinter = printer;
            this.mTasks = tasks;
        }

        public static Params forJob(LatticePrinter printer, List<PrintTask> tasks) {
            return new Params(printer, tasks);
        }
    }
}
