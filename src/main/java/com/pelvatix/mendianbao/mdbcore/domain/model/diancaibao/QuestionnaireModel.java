/*
 * Holds a questionnaire's link and its on/off flag, keeping the flag as the raw string and reading
 * it as a boolean by comparing it with "2".
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.diancaibao;

import android.text.TextUtils;

public class QuestionnaireModel {

    public String questionSwitch;
    public String questionUrl;

    /**
     * The comparison accepts null, so a null flag or any value other than "2" reads as false.
     */
    public Boolean isQuestionSwitch() {
        return TextUtils.equals(this.questionSwitch, "2");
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
