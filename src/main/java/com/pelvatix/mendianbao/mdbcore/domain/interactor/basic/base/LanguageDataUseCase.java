/*
 * Works out the shop's language setup and emits whether language data still needs initializing. It
 * first loads the shop's terminal language list from the cloud repository. getSupportLangsStored
 * records the first DCB POS entry from that list in mSupportLangsStored. The emission then starts
 * createLangZip, which pairs the shop language setting with the DCB POS terminal settings and
 * passes them to zipLangSetting. zipLangSetting saves the resulting bundle into mMdbConfig and
 * compares it with the stored entry. The stored entry is instance state shared across these steps,
 * so it must be set before zipLangSetting reads it.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base;

import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageTerminalModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import retrofit2.HttpException;

public class LanguageDataUseCase extends MdbUseCase<Boolean, Void> {

    private static final String TAG = LanguageDataUseCase.class.getSimpleName();
    /**
     * This is set as a side effect of the first request and read in zipLangSetting. It is held on
     * the instance and is cleared each time the terminal list is loaded.
     */
    private ShopLanguageTerminalDetail mSupportLangsStored;

    public LanguageDataUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        // The doOnNext step runs before the flatMap for the same emission, so mSupportLangsStored
        // is already set when zipLangSetting later reads it.
        return mRepositoryFactory.getCloudRepository()
                .loadShopLanguageTerminal()
                .doOnNext(this::getSupportLangsStored)
                .map(List::size)
                .flatMap(this::createLangZip);
    }

    /**
     * Only the first matching item is kept, because the loop breaks on the first hit. An empty
     * list, or one with no DCB POS item, leaves the field null.
     */
    private void getSupportLangsStored(List<ShopLanguageTerminalDetail> detailList) {
        mSupportLangsStored = null;
        for (ShopLanguageTerminalDetail item :
                detailList) {
            if (item.isDCBPos()) {
                mSupportLangsStored = item;
                break;
            }
        }
    }

    /**
     * zip waits for one emission from each inner use case before it calls zipLangSetting. The
     * terminal list is flattened, filtered to DCB POS entries and collected back into a list,
     * which may be empty. Errors from either source go to onNoRequest.
     */
    private Observable<Boolean> createLangZip(int key) {
        return Observable.zip(
                new GetShopLanguageSettingUseCase(mContext).buildUseCaseObservable(null),
                new GetShopLanguageTerminalsUseCase(mContext).buildUseCaseObservable(null)
                        .flatMap(Observable::fromIterable)
                        .filter(ShopLanguageTerminalModel::isDCBPos)
                        .toList()
                        .toObservable(),
                this::zipLangSetting
        ).onErrorResumeNext(this::onNoRequest);
    }

    /**
     * An HTTP 404, or a RequestFailedException whose code is "990", becomes a single false,
     * meaning nothing to initialize. Any other error is wrapped in a new Exception and rethrown,
     * so it reaches the subscriber as a failure.
     */
    private ObservableSource<? extends Boolean> onNoRequest(Throwable t) throws Exception {
        if ((t instanceof HttpException && ((HttpException) t).code() == 404)
                || (t instanceof RequestFailedException && ((RequestFailedException) t).getCode().equals("990"))) {
            return Observable.just(false);
        } else {
            throw new Exception(t);
        }
    }

    /**
     * The terminal value is taken from the first filtered entry, or is "" when there is none. The
     * result is true only when the shop setting is non-empty and either no DCB POS entry was
     * stored or the bundle lacks its languages. For example, a non-empty setting with a null
     * stored entry gives true, and an empty or null setting gives false.
     */
    private Boolean zipLangSetting(List<ShopLanguageModel> setting, List<ShopLanguageTerminalModel> terminalSetting) {
        ShopLanguageBundleModel languageSetting = ShopLanguageBundleModel
                .fromShopSetting(setting, terminalSetting.isEmpty() ? "" : terminalSetting.get(0).getValue());
        mMdbConfig.setLanguage(languageSetting);
        Log.d(TAG, "languageSetting: " + languageSetting.getSupportLangs());
        // check need init
        return !(setting == null || setting.isEmpty()) &&
                (mSupportLangsStored == null
                        || !languageSetting.containsLangs(mSupportLangsStored.getValue()));
    }
}
