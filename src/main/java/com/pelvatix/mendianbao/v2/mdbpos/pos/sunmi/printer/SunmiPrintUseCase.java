/*
 * Prints a batch of print tasks through the Sunmi printer service on a single-thread executor,
 * reporting each finished task as a PrintResult on the given execution thread. Bar codes and QR
 * codes go to the service's own drawing calls. Every other content is turned into byte chunks by
 * EscConverter and sent raw. The task list in Params is the caller's list: it gets a trailing
 * spacer task and is drained as tasks print.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.printer;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.content.BarCode;
import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;
import com.pelvatix.mendianbao.common.printer.converter.content.QrCode;
import com.pelvatix.mendianbao.common.printer.converter.esc.EscConverter;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;

import woyou.aidlservice.jiuiv5.IWoyouService;

public class SunmiPrintUseCase extends UseCase<PrintResult, SunmiPrintUseCase.Params> {


    /**
     * Turns plain content into byte arrays; one converter is reused for every job run by this use
     * case.
     */
    private CommandConverter mFormatter;

    public SunmiPrintUseCase(ExecutionThread executionThread) {
        super(new SingleThreadExecutor(), executionThread);
        mFormatter = new EscConverter();
    }

    @Override
    public Observable<PrintResult> buildUseCaseObservable(Params params) {
        // The caller's list is changed in place. With tasks [A, B] it becomes [A, B, spacer],
        // three results are emitted in that order, and the list ends empty. An exception thrown by
        // a service call inside create reaches the observer as an error, and the failed task and
        // those after it stay in the list.
        return Observable.create(emitter -> {

            //尾部追加空行
            params.mTasks.add(PrintTask.forEndSpace(5));

            //取出所有打印任务,兑现
            for (final Iterator<PrintTask> itr = params.mTasks.iterator(); itr.hasNext(); ) {
                PrintTask task = itr.next();
                for (PrintContent content : task.getContents()) {
                    if (content instanceof BarCode) {
                        params.mService.setAlignment(1, null);
                        params.mService.printBarCode(content.getContent(), 8, 400, 100, 0, null);
                    } else if (content instanceof QrCode) {
                        params.mService.setAlignment(1, null);
                        params.mService.printQRCode(content.getContent(), 5, 3, null);
                    } else{
                        params.mService.setAlignment(0,null);
                        List<byte[]> bytes = mFormatter.format(content);
                        for (byte[] data : bytes) {
                            params.mService.sendRAWData(data, null);
                        }
                    }
                }
                // Two line feeds follow each task's contents, before that task's result is
                // reported.
                params.mService.lineWrap(2,null);
                emitter.onNext(PrintResult.forTask(task));
                itr.remove();
            }
            emitter.onComplete();
        });

    }

    public static class Params {
        private final IWoyouService mService;
        private final List<PrintTask> mTasks;

        private Params(IWoyouService service, List<PrintTask> tasks) {
            this.mService = service;
            this.mTasks = tasks;
        }

        public static Params forJob(IWoyouService service, List<PrintTask> tasks) {
            return new Params(service, tasks);
        }
    }
}
