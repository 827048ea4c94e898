/*
 * Checks with the server whether an employee, given by code and password, holds a given right, and
 * publishes the answer through the isAuthorized LiveData for the UI to observe. checkRight builds
 * the request and starts the use case. The inner observer sets true when a result arrives and
 * false on error. onCleared disposes the use case when the ViewModel is cleared.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.presenter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.CheckRightUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.CheckRightModel;

public class AuthorizationViewModel extends ViewModel {

    /**
     * Holds no value until the first check finishes, and each later check sets it again.
     */
    public final MutableLiveData<Boolean> isAuthorized = new MutableLiveData<>();
    private final CheckRightUseCase useCase = App.getMdbService().create(CheckRightUseCase.class);

    public void checkRight(String empCode, String empPwd, String rightId) {
        CheckRightUseCase.Params params = new CheckRightUseCase.Params()
                .setEmpCode(empCode)
                .setEmpPWD(empPwd)
                .setRightID(rightId);
        this.useCase.execute(new CheckRightObserver(), params);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (useCase != null) {
            useCase.dispose();
        }
    }

    private class CheckRightObserver extends DefaultObserver<CheckRightModel> {

        @Override
        protected void onStart() {
            super.onStart();
            //ui can add loading here.
        }

        @Override
        public void onNext(CheckRightModel checkRightModel) {
            super.onNext(checkRightModel);
            // Any emitted model counts as granted, because its content is never read here.
            isAuthorized.setValue(true);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Every failure is published as false first, then passed to the shared error handler
            // for display.
            isAuthorized.setValue(false);
            ErrorUtil.handle(App.getContext(), e);
        }
    }

}
