/*
 * Fetches the employee list from the cloud repository and returns it as a list of UserModel. The
 * response goes through Precondition.checkSuccess and then checkDataNotNull, and EmpLstMapper maps
 * whatever those two checks return.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.emp;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.login.mapper.EmpLstMapper;

import io.reactivex.Observable;

import java.util.List;

public class GetEmpLstUseCase extends MdbUseCase<List<UserModel>, Void> {

    public GetEmpLstUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<List<UserModel>> buildUseCaseObservable(Void params) {
        return mRepositoryFactory.getCloudRepository()
                .getEmpLst()
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(EmpLstMapper::transform)
                ;
    }
}
