/*
 * Prints a list of tasks through the receipt service interface, doing the work on a single-thread
 * executor and emitting one PrintResult for each finished task. Each content item is handled by
 * its type. Barcodes and QR codes go to dedicated service calls, Line content is turned into ESC
 * byte chunks and sent raw, and EmptyLine feeds one line. Content of any other type prints
 * nothing. After each task the printer feeds three lines, the result is emitted, and the task is
 * removed from the caller's list, so that list shrinks as printing proceeds.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.shangpeng.print;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.content.BarCode;
import com.pelvatix.mendianbao.common.printer.converter.content.EmptyLine;
import com.pelvatix.mendianbao.common.printer.converter.content.Line;
import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;
import com.pelvatix.mendianbao.common.printer.converter.content.QrCode;
import com.pelvatix.mendianbao.common.printer.converter.esc.EscConverter;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;

import recieptservice.com.recieptservice.PrinterInterface;

public class SpPrintUseCase extends UseCase<PrintResult, SpPrintUseCase.Params> {
    /**
     * One converter per use case; format returns a list of byte arrays, and each array is sent to
     * the printer in its own call.
     */
    private final CommandConverter mFormatter=new EscConverter();
    
    private static final String LOG_TAG = SpPrintUseCase.class.getSimpleName();
    
    public SpPrintUseCase(ExecutionThread executionThread) {
        // A new SingleThreadExecutor is made for each use case and given to the base UseCase,
        // together with the caller's thread for results.
        super(new SingleThreadExecutor(), executionThread);
    }
    
    @Override
    public Observable<PrintResult> buildUseCaseObservable(Params params) {
        // An exception thrown by a service call inside this lambda is passed by Observable.create
        // to onError, which ends the job. Tasks already printed have been removed from the list,
        // and the failing task stays in it.
        return Observable.create( emitter->{
            // An explicit iterator is needed because iterator.remove is called inside the loop,
            // and removing through a for-each loop would throw ConcurrentModificationException.
            for (Iterator<PrintTask> iterator = params.mTasks.iterator(); iterator.hasNext(); ) {
                PrintTask printTask = iterator.next();
                for (PrintContent content : printTask.getContents()) {
                    if (content instanceof BarCode) {
                        params.mService.setAlignment( 1);
                        params.mService.printBarCode(content.getContent(), 8, 162, 2);
                        params.mService.nextLine(1);
                        // continue makes each content item match at most one branch.
                        continue;
                    }
                    if (content instanceof QrCode) {
                        params.mService.setAlignment( 1);
                        params.mService.printQRCode(content.getContent(), 5, 3);
                        params.mService.nextLine(1);
                        continue;
                    }
                    if (content instanceof Line) {
                        // Alignment is set again for text because the barcode and QR branches set
                        // it to 1.
                        params.mService.setAlignment( 0);
                        for (byte[] bytes : mFormatter.format(content)) {
                            params.mService.printEpson(bytes);
                        }
                        continue;
                    }
                    if (content instanceof EmptyLine) {
                        params.mService.nextLine(1);
                    }
                }
                // The three-line feed after each task separates one receipt from the next.
                params.mService.nextLine(3);
                emitter.onNext(PrintResult.forTask(printTask));
                // The task is removed only after its result has been emitted.
                iterator.remove();
            }
            emitter.onComplete();
        } );
    }
    
    /**
     * Holds the caller's own task list, not a copy, which is why the tasks removed during printing
     * also disappear from the caller's list.
     */
    public static class Params {
        private final PrinterInterface mService;
        private final List<PrintTask> mTasks;
        
        private Params(PrinterInterface service, List<PrintTask> tasks) {
            this.mService = service;
            this.mTasks = tasks;
        }
        
        public static SpPrintUseCase.Params forJob(PrinterInterface service, List<PrintTask> tasks) {
            return new Params(service, tasks);
        }
    }
}
