/*
 * Receives a print run's results and its end, as relayed by BasePrinter's observer.
 */
package com.pelvatix.mendianbao.common.printer;

import com.pelvatix.mendianbao.common.printer.model.PrintResult;

public interface PrintListener {
    void onNext(PrintResult printResult);

    void onError(Throwable throwable);

    void onComplete();
}
