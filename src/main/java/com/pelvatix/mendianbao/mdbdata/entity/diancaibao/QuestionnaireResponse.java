/*
 * Questionnaire payload inside the shared BaseResponse wrapper, carrying a switch value and a URL
 * as strings.
 */
package com.pelvatix.mendianbao.mdbdata.entity.diancaibao;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class QuestionnaireResponse extends BaseResponse<QuestionnaireResponse.Data> {

    public static final class Data {

        /**
         * The fields are public and also have accessors, so both routes read the same value.
         */
        public String questionSwitch;
        public String questionUrl;

        public String getQuestionSwitch() {
            return questionSwitch;
        }

        public void setQuestionSwitch(String questionSwitch) {
            this.questionSwitch = questionSwitch;
        }

        public String getQuestionUrl() {
            return questionUrl;
        }

        public void setQuestionUrl(String questionUrl) {
            this.questionUrl = questionUrl;
        }
    }
}
