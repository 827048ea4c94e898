/*
 * Fetches a questionnaire from the cloud repository at the URL held in Params. It passes the
 * response through the shared success check, then maps it to a QuestionnaireModel with
 * QuestionnaireMapper. The result is a single observable chain with no local state.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.diancaibao;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.diancaibao.QuestionnaireModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.diancaibao.mapper.QuestionnaireMapper;

import io.reactivex.Observable;

public class GetQuestionnaireUseCase extends MdbUseCase<QuestionnaireModel, GetQuestionnaireUseCase.Params> {


    public GetQuestionnaireUseCase(Context context) {
        super(context);
    }

    @Override
    public Observable<QuestionnaireModel> buildUseCaseObservable(Params params) {

        // The success check runs before the mapper, so QuestionnaireMapper.transform only sees
        // responses that passed it.
        return mRepositoryFactory.getCloudRepository()
                .getQuestionnaire(params.url)
                .map(Precondition::checkSuccess)
                .map(QuestionnaireMapper::transform);

    }

    public static final class Params {

        /**
         * The field is package-private, so buildUseCaseObservable reads it directly and no getter
         * is needed.
         */
        String url;

        public Params(String url) {
            this.url = url;
        }

        public static Params forQuestionnaire(String url) {
            return new Params(url);
        }
    }


}
