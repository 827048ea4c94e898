/*
 * Defines what a language screen's view must provide: it shows a list of shop languages, applies a
 * language change, and supplies a Context.
 */
package com.pelvatix.diancaibao.v2.more.language.view;

import android.content.Context;

import com.pelvatix.diancaibao.v2.base.ui.BaseView;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopLanguageModel;

import java.util.List;

public interface LanguageView extends BaseView {

    void renderShopLanguage(List<ShopLanguageModel> shopLanguageModels
    );

    void changeLanguage();

    Context getContext();

}
