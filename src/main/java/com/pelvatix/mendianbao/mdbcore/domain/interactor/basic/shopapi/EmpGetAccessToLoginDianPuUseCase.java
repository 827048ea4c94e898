/*
 * Requests a key that lets an employee log in to a shop and emits that key as a String. forShop
 * builds signed parameters from the shop and employee ids plus the current time.
 * buildUseCaseObservable sends them through ShopApiRepository, checks for success and for non-null
 * data, then takes getData().getKey().
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.shopapi;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.misc.Md5Util;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.dianpu.EmpGetAccessToLoginDianPuParams;
import com.pelvatix.mendianbao.mdbdata.repository.shopcenter.ShopApiRepository;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;

public class EmpGetAccessToLoginDianPuUseCase extends UseCase<String, EmpGetAccessToLoginDianPuParams> {

    private static final String DEV_KEY = "YOUR_DEV_KEY";
    private static final String DEV_SECRET = "YOUR_DEV_SECRET";

    private final ShopApiRepository mRepository;

    public EmpGetAccessToLoginDianPuUseCase(ThreadExecutor threadExecutor, ExecutionThread executionThread,
                                            ShopApiRepository repository) {
        super(threadExecutor, executionThread);
        mRepository = repository;
    }

    public static EmpGetAccessToLoginDianPuParams forShop(String shopId, String empId) {
        // Fourteen digits, year through second, in the device's default time zone.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis());
        // The sign input is joined in a fixed order: empId, DEV_KEY, shopId, timestamp,
        // DEV_SECRET. The same timeStamp string is passed to the builder, so both sides see one
        // value.
        String sign = Md5Util.getMD5(empId + DEV_KEY + shopId + timeStamp + DEV_SECRET);
        return new EmpGetAccessToLoginDianPuParams.Builder()
                .devKey(DEV_KEY)
                .shopID(shopId)
                .timestamp(timeStamp)
                .sign(sign)
                .build();
    }

    @Override
    public Observable<String> buildUseCaseObservable(EmpGetAccessToLoginDianPuParams params) {
        // toObservable() comes first here, so the checks run on the Observable. checkDataNotNull
        // runs before the last map, which calls getData().getKey().
        return mRepository.empGetAccessToLoginDianPu(params)
                .toObservable()
                .map(Precondition::checkSuccess)
                .map(Precondition::checkDataNotNull)
                .map(it -> it.getData().getKey());
    }

}
