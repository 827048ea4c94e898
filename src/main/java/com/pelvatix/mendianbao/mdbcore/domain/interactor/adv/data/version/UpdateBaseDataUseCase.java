/*
 * Refreshes a store's base data by comparing the cloud's per-type version records with the stored
 * ones and reloading each type that needs it. buildUseCaseObservable zips the fetched cloud list
 * with the stored list, and checkUpdate turns that pair into message-type names. updateCloud then
 * runs a loader for each name and emits a count. When all loaders have finished, the raw cloud
 * records kept in mCloudRecords are saved, and the Integer from that save is what the use case
 * emits. mCloudRecords is written by the first zip source before zip can emit, so it is always set
 * by the time the save runs.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.version;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetChannelListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetShopInfoUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetShopParamUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.saas.base.GetDeviceParamsUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.BaseDataVersionInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper.BaseDataVersionInfoMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/*
 * (1) 获取门店基础数据版本记录列表
 * (2) 比较本地与云端的日期记录
 * (3) 执行更新操作：更新或读取数据
 * (4) 保存云端基础数据版本记录列表至本地
 */
public class UpdateBaseDataUseCase extends MdbUseCase<Integer, UpdateBaseDataUseCase.Params> {

    private static final String LOG_TAG = "UpdateBaseDataUseCase";

    /**
     * The raw cloud version records, captured before mapping and saved unchanged at the end of the
     * chain. Each run overwrites them.
     */
    private List<BaseDataVersionRecord> mCloudRecords;
    private boolean isNeedUpdate = false;

    public UpdateBaseDataUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Integer> buildUseCaseObservable(Params params) {

        CloudRepository cloudRepository = mRepositoryFactory.getCloudRepository();


        // zip pairs the cloud list with the stored list. If either source errors, the chain errors
        // and the save is never reached. When params is non-null and mCheckDate is false, the
        // stored list is swapped for an empty one, so checkUpdate finds no stored match and adds
        // every cloud type.
        return Observable.zip(
                //过滤baseDateList
                cloudRepository.getBaseDataVersionLst()
                        .map(Precondition::checkSuccess)
                        .map(Precondition::checkDataRecordsNotNull)
                        .doOnNext(response -> mCloudRecords = response.getData().getRecords())
                        .map(BaseDataVersionInfoMapper::transform),
                cloudRepository.loadBaseDataVersionRecords()
                        .map(BaseDataVersionInfoMapper::transformCloud)
                        .map(local -> (params == null || params.mCheckDate) ? local : new ArrayList<BaseDataVersionInfoModel>()),
                this::checkUpdate

        )
                .flatMap(Observable::fromIterable)
                .flatMap(this::updateCloud)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i(LOG_TAG, "Observable.zip throwable: " + throwable);
                    }
                })

                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        Log.i(LOG_TAG, "integer: " + integer.toString());
                    }
                })
                .toList()
                .toObservable()
                .doOnNext(updateResult -> Log.v(LOG_TAG, "buildUseCaseObservable(): updateResult = " + updateResult))
                .flatMap(integers -> {
                    // Runs once, after toList has gathered every loader's count, so versions are
                    // saved only if every loader completed. The counts, including -1 for types
                    // without a loader, are discarded.
                    return cloudRepository.saveBaseDataVersionRecords(mCloudRecords);
                });
    }

    /**
     * For each cloud entry, finds the first stored entry with the same msgType and adds the type
     * when needUpdate agrees. A cloud type with no stored entry is always added, and stored types
     * absent from the cloud are ignored. Shop info and shop param are then appended if missing, so
     * they are reloaded on every run. Example: cloud {FOOD, CHANNEL} and stored {FOOD} give FOOD
     * (through needUpdate) and CHANNEL (new), plus SHOP_INFO and SHOP_PARAM.
     */
    @NonNull
    private List<String> checkUpdate(List<BaseDataVersionInfoModel> cloud, List<BaseDataVersionInfoModel> local) {
        List<String> updateList = new ArrayList<>();
        for (BaseDataVersionInfoModel cloudInfo : cloud) {
            boolean msgTypeExist = false;
            for (BaseDataVersionInfoModel localInfo : local) {
                if (!cloudInfo.getMsgType().equals(localInfo.getMsgType())) {
                    continue;
                }
                msgTypeExist = true;
                Log.v(LOG_TAG, "checkSaasUpdate(): Checking msgType = " + localInfo.getMsgType());
                if (needUpdate(cloudInfo.getLastUpdateTime(), localInfo.getLastUpdateTime())) {
                    updateList.add(cloudInfo.getMsgType());
                }
                // Only the first stored entry with a matching type is compared. Later entries of
                // the same type are skipped.
                break;
            }
            if (!msgTypeExist) {
                updateList.add(cloudInfo.getMsgType());
            }
        }

        if (!updateList.contains(BaseDataVersionInfoModel.MSG_TYPE_SHOP_INFO)) {
            updateList.add(BaseDataVersionInfoModel.MSG_TYPE_SHOP_INFO);
        }

        if (!updateList.contains(BaseDataVersionInfoModel.MSG_TYPE_SHOP_PARAM)) {
            updateList.add(BaseDataVersionInfoModel.MSG_TYPE_SHOP_PARAM);
        }

        Log.v(LOG_TAG, "checkCloudUpdate(): updateList = " + updateList);
        return updateList;
    }

    /**
     * 如果日期有误，则直接返回true，默认更新
     */
    private boolean needUpdate(String cloudUpdateTime, String localUpdateTime) {
        if (TextUtils.isEmpty(cloudUpdateTime) || TextUtils.isEmpty(localUpdateTime)) {
            // Update cloud data if one of them is null
            return true;
        }
        try {
            // Parsing both values as long only feeds the log line. For example, "5" and "5" log
            // needUpdate = false, yet the method still returns true. Text that does not parse
            // falls to the catch below, which also returns true.
            long cloud = Long.parseLong(cloudUpdateTime);
            long local = Long.parseLong(localUpdateTime);
            boolean needUpdate = cloud != local;
            Log.v(LOG_TAG, "needUpdate(): needUpdate = " + needUpdate + ", cloud = " + cloud + ", local = " + local);
            // Always true: only this refresh fills the in-memory food list, which logout empties
            // (LoginUtil.logoutAndClear), and the pay subjects, so an unchanged type is loaded
            // again too.
            return true;
        } catch (NumberFormatException e) {
            Log.e(LOG_TAG, "needUpdate(): Parse time failed, " + e);
            return true;
        }
    }

    /**
     * Maps a message type to a loader that bypasses the cache and emits a count: the list size for
     * list types, or 1/0 for shop info and shop param. The food, order note, pay subject, channel
     * and station param loaders retry from the cache on error. Shop info and shop param have no
     * fallback, so their failure ends the whole refresh.
     */
    private Observable<Integer> updateCloud(String msgType) {
        Log.v(LOG_TAG, "updateCloud(): updating " + msgType);
        switch (msgType) {
            case BaseDataVersionInfoModel.MSG_TYPE_FOOD:
                // On both the fresh and the cached path, the loaded food list is also stored in
                // the food manager, because only its size flows on.
                return new GetFoodListUseCase(mContext)
                        .buildUseCaseObservable(CacheParam.INVALIDATE_CACHE)
                        .doOnNext(foodListModel -> mContext.getFoodManager().setFoodList(foodListModel))
                        .map(foodListModel -> foodListModel.getFoodList().size())
                        .onErrorResumeNext(throwable -> {
                            return new GetFoodListUseCase(mContext).buildUseCaseObservable(CacheParam.USE_CACHE)
                                    .doOnNext(foodListModel -> mContext.getFoodManager().setFoodList(foodListModel))
                                    .map(foodListModel -> foodListModel.getFoodList().size());

                        });
            case BaseDataVersionInfoModel.MSG_TYPE_SHOP_INFO:
                // A non-null model counts as 1. The model itself is not kept here.
                return new GetShopInfoUseCase(mContext)
                        .buildUseCaseObservable(CacheParam.INVALIDATE_CACHE)
                        .map(shopInfoModel -> (shopInfoModel != null) ? 1 : 0);

            case BaseDataVersionInfoModel.MSG_TYPE_ORDER_NOTE:
                return new GetOrderNoteListUseCase(mContext)
                        .buildUseCaseObservable(GetOrderNoteListUseCase.Params.INVALIDATE_CACHE)
                        .map(List::size)
                        .onErrorResumeNext(throwable -> {
                            return new GetOrderNoteListUseCase(mContext).buildUseCaseObservable(GetOrderNoteListUseCase.Params.USE_CACHE)
                                    .map(List::size)
                                    .doOnNext(integer -> {
                                        Log.i(LOG_TAG, "updateCloud: load localData GetOrderNoteListUseCase");
                                    });
                        });
            case BaseDataVersionInfoModel.MSG_TYPE_PAY_SUBJECT:
                // On both paths, the pay subject data is passed to the pay subject manager before
                // its size is emitted.
                return new GetPaySubjectListUseCase(mContext)
                        .buildUseCaseObservable(CacheParam.INVALIDATE_CACHE)
                        .doOnNext(paySubjectData ->
                                mContext.getPaySubjectManager().updatePaySetData(paySubjectData))
                        .map(paySubjectData -> paySubjectData.getPaySubjectModels().size())
                        .onErrorResumeNext(throwable -> {
                            return new GetPaySubjectListUseCase(mContext).buildUseCaseObservable(CacheParam.USE_CACHE)
                                    .doOnNext(paySubjectData -> {
                                        // On the cached path only, the open-standard flag from the
                                        // loaded data is also written to mMdbConfig.
                                        mMdbConfig.setOpenStandard(paySubjectData.getOpenStandard());
                                        mContext.getPaySubjectManager().updatePaySetData(paySubjectData);
                                    })
                                    .map(paySubjectData -> paySubjectData.getPaySubjectModels().size())
                                    .doOnNext(integer -> {
                                        Log.i(LOG_TAG, "updateCloud: load localData GetPaySubjectListUseCase");
                                    });

                        });
            case BaseDataVersionInfoModel.MSG_TYPE_SHOP_PARAM:
                return new GetShopParamUseCase(mContext)
                        .buildUseCaseObservable(CacheParam.INVALIDATE_CACHE)
                        .map(shopParamModel -> (shopParamModel != null) ? 1 : 0);
            case BaseDataVersionInfoModel.MSG_TYPE_CHANNEL:
                return new GetChannelListUseCase(mContext)
                        .buildUseCaseObservable(CacheParam.INVALIDATE_CACHE)
                        .map(List::size)
                        .onErrorResumeNext(throwable -> {
                            return new GetChannelListUseCase(mContext).buildUseCaseObservable(CacheParam.USE_CACHE)
                                    .map(List::size)
                                    .doOnNext(integer -> {
                                        Log.i(LOG_TAG, "updateCloud: load localData GetChannelListUseCase");
                                    });
                        });

            case BaseDataVersionInfoModel.MSG_TYPE_STATION_PARAM:
                // Station params load only when mMdbConfig is not in cloud mode. The size mapping
                // follows the error fallback, so fresh and cached results are counted the same
                // way. In cloud mode, break leads to the -1 below.
                if (!mMdbConfig.isCloud()) {
                    return new GetDeviceParamsUseCase(mContext)
                            .buildUseCaseObservable(CacheParam.INVALIDATE_CACHE)
                            .onErrorResumeNext(throwable -> {
                                return new GetDeviceParamsUseCase(mContext)
                                        .buildUseCaseObservable(CacheParam.USE_CACHE)
                                        .doOnNext(devices -> {
                                            Log.i(LOG_TAG, "updateCloud: load localData GetDeviceParamsUseCase");
                                        });
                            })
                            .map(List::size);
                }
                break;
        }
        // -1 marks a type with no loader here. It is logged and collected like any count and never
        // treated as an error.
        return Observable.just(-1);
    }

    /**
     * CHECK_DATE and NOT_CHECK_DATE are shared instances. A null Params behaves like CHECK_DATE.
     */
    public static final class Params {

        public static final Params CHECK_DATE = Params.checkDate(true);
        public static final Params NOT_CHECK_DATE = Params.checkDate(false);

        /**
         * When false, the stored version list is ignored, so every type the cloud reports is
         * reloaded.
         */
        private final boolean mCheckDate;

        private Params(boolean checkDate) {
            mCheckDate = checkDate;
        }

        public static Params checkDate(boolean checkDate) {
            return new Params(checkDate);
        }
    }
}
