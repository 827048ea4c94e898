/*
 * Presenter for the home screen. init() starts the table load, unless the shop is in fast mode,
 * and always requests questionnaire data. Each request runs through a use case whose observer
 * takes the result. The questionnaire result goes to the attached view, and the food result goes
 * into the shared FoodManager. destroy() tears down the table center and disposes each use case
 * that this presenter created.
 */
package com.pelvatix.diancaibao.v2.home.presenter;

import androidx.annotation.NonNull;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.presenter.BasePresenter;
import com.pelvatix.diancaibao.v2.home.ui.HomeView;
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils;
import com.pelvatix.diancaibao.v2.palceorder.table.center.TableCenter;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.GetCategorizedFoodListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.CheckRightUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.diancaibao.GetQuestionnaireUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.FoodManager;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.diancaibao.QuestionnaireModel;

public class HomePresenter extends BasePresenter<HomeView> {
  private final static String TAG = "HomePresenter";

  /**
   * This is the instance returned by getInstance(), not one owned by this presenter, yet destroy()
   * below calls destroy() on it.
   */
  private final TableCenter mTableCenter = TableCenter.getInstance();
  /**
   * Service objects are looked up when the presenter is constructed, so App's service must already
   * be available at that point.
   */
  private final FoodManager mFoodManager = App.getMdbService().getFoodManager();
  private final CheckRightUseCase checkRightUseCase = App.getMdbService().create(CheckRightUseCase.class);
  private final GetQuestionnaireUseCase mGetQuestionnaireUseCase = App.getMdbService().create(GetQuestionnaireUseCase.class);
  private final GetCategorizedFoodListUseCase mGetCategorizedFoodListUseCase = App.getMdbService().create(GetCategorizedFoodListUseCase.class);

  /**
   * Only the table load depends on fast mode. The questionnaire request is sent in both modes.
   */
  public void init() {
    if (!ShopInfoUtils.Params.isFastMode()) {
      fetchTable();
    }
    fetchQuestionnaireInfo();
  }

  /**
   * Besides the base teardown, this destroys the table center and disposes all three use cases,
   * including the food one even if it was never executed.
   */
  @Override
  public void destroy() {
    super.destroy();
    mTableCenter.destroy();
    checkRightUseCase.dispose();
    mGetCategorizedFoodListUseCase.dispose();
    mGetQuestionnaireUseCase.dispose();
  }

  /**
   * The initSuccess() guard means repeated calls initialise the table center once, while the table
   * fetch itself runs on every call.
   */
  private void fetchTable() {
    if (!mTableCenter.initSuccess()) {
      mTableCenter.init();
    }
    mTableCenter.fetchTable();
  }

  private void fetchFood() {
    GetCategorizedFoodListUseCase.Params params = GetCategorizedFoodListUseCase.Params.FLAT_USE_CACHE;
    mGetCategorizedFoodListUseCase.execute(new CategorizedFoodLstObserver(), params);
  }

  /**
   * The questionnaire host is fixed; the system property mdb.questionnaireUrl replaces the URL (e.g. for a local server).
   */
  public void fetchQuestionnaireInfo() {
    // If the system property mdb.questionnaireUrl is unset, System.getProperty falls back to the
    // literal default URL.
    GetQuestionnaireUseCase.Params params = GetQuestionnaireUseCase.Params.forQuestionnaire(System.getProperty("mdb.questionnaireUrl", "http://support.saas.example/dianCaiBao/getQuestionnaire"));
    mGetQuestionnaireUseCase.execute(new QuestionnaireInfoObserver(), params);
  }

  private final class CategorizedFoodLstObserver extends DefaultObserver<FoodBundleModel> {
    @Override
    public void onNext(@NonNull FoodBundleModel foodBundleModel) {
      super.onNext(foodBundleModel);
      // Stores the flat categorized list in the shared FoodManager, where other screens read food
      // data.
      mFoodManager.setCategoriesFlatFoodList(foodBundleModel);
    }
  }

  private final class QuestionnaireInfoObserver extends DefaultObserver<QuestionnaireModel> {
    @Override
    public void onNext(QuestionnaireModel questionnaireModel) {
      super.onNext(questionnaireModel);
      // The model is passed through unchanged, and the view decides how to show it.
      mView.renderQuestionnaireInfo(questionnaireModel);
    }
  }
}
