/*
 * Prints queued PrintTasks on the device printer one page at a time, then completes or fails every
 * waiting subscriber when the run ends. Each buildUseCaseObservable call adds its tasks to a
 * shared priority queue. Subscribing registers the emitter in jobs and, when no printer manager is
 * open, logs into the device service. A login status of 0 or 2 calls startPrint, which takes one
 * task, renders it into a script and prints it. The print callback then prints the next task, or
 * logs out and completes or fails all jobs; the queue, jobs, manager and printing flag are shared
 * between these callbacks.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.union.printer;

import android.content.Context;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.printer.converter.content.BarCode;
import com.pelvatix.mendianbao.common.printer.converter.content.Line;
import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;
import com.pelvatix.mendianbao.common.printer.converter.content.QrCode;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;
import com.pelvatix.mendianbao.v2.mdbpos.pos.union.exception.PrintInitFailedException;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.sdk.printer.PrinterManager;
import com.dorsaza.upos.sdk.system.BaseSystemManager;
import com.dorsaza.upos.sdk.system.OnServiceStatusListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;

public class UnionPrintUseCase extends UseCase<PrintResult, UnionPrintUseCase.Params> {


    private static final String TAG = "UnionPrintUseCase";

    /**
     * PriorityBlockingQueue hands out tasks in PrintTask's natural order, not in insertion order.
     */
    private Queue<PrintTask> printList = new PriorityBlockingQueue<>();

    private Context context;

    /**
     * Non-null while a run holds an open printer; a new subscription then only registers its
     * emitter and leaves the running loop to drain the queue.
     */
    private volatile PrinterManager manager;

    /**
     * False while a page is printing; startPrint returns at once in that state, so a second call
     * does not start another page.
     */
    private volatile boolean isPrintSuccess = true;
    private volatile String printScript = "";// 打印脚本内容

    /**
     * Jobs whose tasks are in the queue; they complete when the run has printed the queue empty,
     * or fail with the run.
     */
    private final List<ObservableEmitter<PrintResult>> jobs = new CopyOnWriteArrayList<>();

    @Override
    public Observable<PrintResult> buildUseCaseObservable(UnionPrintUseCase.Params params) {

        this.context = params.mContext;

        Log.i(TAG, "buildUseCaseObservable: taskSize-->"+params.mTasks.size());

        // Tasks are queued when the observable is built, before any subscription, so whichever run
        // drains the queue next prints them.
        printList.addAll(params.mTasks);

        return Observable.create(emitter -> {
            jobs.add(emitter);
            if (manager != null) {
                return;
            }

            try {
                // Only statuses 0 and 2 start printing; any other status is just logged, and the
                // emitter stays in jobs until some run ends.
                BaseSystemManager.getInstance().deviceServiceLogin(context, null, "90001043", new OnServiceStatusListener() {
                    @Override
                    public void onStatus(int i) {
                        Log.v(TAG, "status = " + i);
                        if (0 == i || 2 == i) {
                            Log.i(TAG, "onStatus: "+Thread.currentThread().getName());

                            startPrint();

                        }
                    }
                });
            } catch (SdkException e) {
                e.printStackTrace();
                // Only this emitter is removed and failed; other waiting jobs keep their place.
                jobs.remove(emitter);
                emitter.onError(e);
            }


        });

    }


    public UnionPrintUseCase(ExecutionThread executionThread) {
        super(new SingleThreadExecutor(), executionThread);

    }

    public static class Params {

        private Context mContext;

        private final List<PrintTask> mTasks;

        private Params(Context context, List<PrintTask> tasks) {
            this.mContext = context;
            this.mTasks = tasks;
        }

        public static Params forJob(Context context, List<PrintTask> tasks) {
            return new Params(context, tasks);
        }
    }


    /**
     * Prints the highest-priority task and chains to the next one from the print callback; when
     * the queue is empty it just completes the waiting jobs.
     */
    final void  startPrint() {
        Log.i(TAG, "onStatus: 1"+isPrintSuccess);
        if (!isPrintSuccess){
            return;
        }

        if (printList == null || printList.size() <= 0) {
            completeJobs();
            return;
        } else {
            // remove() takes the head in PrintTask order; the size check above keeps it from
            // throwing on an empty queue.
            PrintTask task = printList.remove();
            printScript = buildText(task.getContents());

            Log.i(TAG, "buildText: "+printScript);


            try {

                // A fresh PrinterManager is created and initialised for every page.
                manager = new PrinterManager();
                manager.initPrinter();
                manager.setPrnScript(printScript, "384");
                isPrintSuccess=false; //设置未打印完成
                Log.i(TAG, "onStatus: 2"+isPrintSuccess);
                // The callback result i decides the next step: nonzero fails the run, zero with
                // tasks left recurses into startPrint, and zero with an empty queue logs out and
                // completes the jobs.
                manager.startPrint((i) -> {
                    Log.v(TAG, "print result = " + i);

                    try {

                        // Clears the printing flag before any recursion, since startPrint returns
                        // early while the flag is false.
                        isPrintSuccess=true;

                        // A nonzero result (e.g. out of paper) fails the jobs and ends the run.
                        if (i != 0) {
                            failJobs(new PrintInitFailedException("打印失败"));
                            BaseSystemManager.getInstance().deviceServiceLogout();
                            manager = null;
                        } else if (printList.size() == 0) {
                            BaseSystemManager.getInstance().deviceServiceLogout();
                            Log.i(TAG, "登出-----------");
                            manager = null;
                            completeJobs();
                        } else {

                            Log.i(TAG, "size:" + printList.size());
                            startPrint();
                        }
                    } catch (SdkException e) {
                        // On an SdkException during this handling, the manager is released and the
                        // jobs are completed rather than failed.
                        e.printStackTrace();
                        manager = null;
                        completeJobs();
                    }

                });

            } catch (CallServiceException | SdkException e) {
                e.printStackTrace();
                // Setup failed before the page printed: the flag and manager are reset so a later
                // subscription can log in again, the service is logged out, and every waiting job
                // fails with the cause.
                isPrintSuccess = true;
                manager = null;
                try {
                    BaseSystemManager.getInstance().deviceServiceLogout();
                } catch (SdkException logoutError) {
                    logoutError.printStackTrace();
                }
                failJobs(e);
            }


        }
    }

    /**
     * jobs is a CopyOnWriteArrayList, so the loop walks a snapshot; removing each entry inside it
     * skips none and does not throw.
     */
    private void completeJobs() {
        for (ObservableEmitter<PrintResult> job : jobs) {
            jobs.remove(job);
            job.onComplete();
        }
    }

    /**
     * Uses the same snapshot removal as completeJobs; emitters already disposed are dropped
     * without a call.
     */
    private void failJobs(Throwable e) {
        for (ObservableEmitter<PrintResult> job : jobs) {
            jobs.remove(job);
            if (!job.isDisposed()) {
                job.onError(e);
            }
        }
    }

    /**
     * Renders contents into the printer script, one command line each. BarCode and QrCode become
     * centred code commands, with the QR one preceded by its size setting, and a Line becomes size
     * commands plus a left-aligned text command. Other content types, and Lines whose font height
     * is not 1 or 2, add nothing.
     */
    private String buildText(List<PrintContent> contentList) {
        StringBuffer sb = new StringBuffer();
        for (PrintContent printContent : contentList) {
            if (printContent instanceof BarCode) {
                sb.append("*barcode c ");
                sb.append(printContent.getContent());
                sb.append("\n");
            } else if (printContent instanceof QrCode) {
                sb.append("!qrcode 250 2\n");
                sb.append("*qrcode c ");
                sb.append(printContent.getContent());
                sb.append("\n");
            } else if (printContent instanceof Line) {
                Line line = (Line) printContent;
                int height = line.getFont().getHeight();
                line.getFont().getBold();

                // Height 1 writes "n" for the hz and asc sizes, and height 2 writes the
                // NORMAL_LARGE code "nl"; for example, a height-2 Line "Total" yields "!hz nl",
                // "!asc nl" and "*text l Total".
                switch (height) {
                    case 1:
                        sb.append("!hz n\n");
                        sb.append("!asc n\n");
                        sb.append("*text l ");
                        sb.append(printContent.getContent());
                        sb.append("\n");
                        break;
                    case 2:
                        sb.append("!hz nl\n");
                        sb.append("!asc nl\n");
                        sb.append("*text l ");
                        sb.append(printContent.getContent());
                        sb.append("\n");
                        break;

                }

            }

        }
        return sb.toString();
    }

    public String trimRight(String str) {
        if (str == null || str.equals(""))
            return str;
        return str.replaceAll("[　 ]+$", "");

    }
}
