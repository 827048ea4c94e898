/*
 * Reads the language list from the app config and passes it to the view, and changes the language
 * through ChangeLanguageUseCase. While the change runs, the view shows loading, which is hidden on
 * success or error. Only success makes the view restart home. destroy releases the use case along
 * with the base presenter.
 */
package com.pelvatix.diancaibao.v2.more.language.presenter;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.more.language.view.LanguageView;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.changelanguage.ChangeLanguageUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LanguagePresenter extends BasePresenter<LanguageView> {

    /**
     * Obtained from the app's mdb service once per presenter and disposed in destroy.
     */
    private final ChangeLanguageUseCase mChangeLanguageUseCase;

    public LanguagePresenter() {
        mChangeLanguageUseCase = App.getMdbService()
                .create(ChangeLanguageUseCase.class);
    }

    @Override
    public void destroy() {
        super.destroy();
        mChangeLanguageUseCase.dispose();
    }

    /**
     * Each call starts a new execution with its own observer, so repeated confirms each run a
     * change and each one shows loading.
     */
    public void changeLanguage(String language) {
        ChangeLanguageUseCase.Params params = ChangeLanguageUseCase.Params.forLanguage(language);
        mChangeLanguageUseCase.execute(new ChangeLanguageObserver(), params);
    }

    public void fetchLocalLanguageConfig() {
        ShopLanguageBundleModel mLanguageBundleModel = App.getMdbConfig().getLanguage();

        // When the config has no language bundle, the view is never called and the list stays
        // empty.
        if (mLanguageBundleModel != null) {
            List<ShopLanguageModel> list = mLanguageBundleModel.getShopLangs();
            mView.renderShopLanguage(list);
        }
    }

    private final class ChangeLanguageObserver extends DefaultObserver<Boolean> {

        @Override protected void onStart() {
            super.onStart();
            mView.showLoading();
        }

        @Override public void onNext(@NotNull Boolean o) {
            super.onNext(o);
            mView.hideLoading();
            mView.changeLanguage();
        }

        /**
         * Failure only hides loading. The view is not told, and the choice the activity already
         * saved is kept.
         */
        @Override public void onError(Throwable e) {
            super.onError(e);
            mView.hideLoading();
        }
    }
}
