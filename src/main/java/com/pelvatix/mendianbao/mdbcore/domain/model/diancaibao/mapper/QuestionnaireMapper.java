/*
 * Copies the data section of a questionnaire response into a QuestionnaireModel, or returns null
 * when the response carries no data.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.diancaibao.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.diancaibao.QuestionnaireModel;
import com.pelvatix.mendianbao.mdbdata.entity.diancaibao.QuestionnaireResponse;

public class QuestionnaireMapper {

    /**
     * Callers must check the result for null, and the response itself must not be null because it
     * is dereferenced at once.
     */
    public static QuestionnaireModel transform(QuestionnaireResponse response) {
        QuestionnaireModel questionnaireModel = null;
        if (response.getData() != null) {
            questionnaireModel = new QuestionnaireModel();
            questionnaireModel.setQuestionUrl(response.getData().questionUrl);
            questionnaireModel.setQuestionSwitch(response.getData().questionSwitch);
        }
        return questionnaireModel;
    }

}
