/*
 * Serializes a member's tag rules into a JSON array string and sends it, with the member's ID, to
 * the cloud repository's addTag call, which emits the response's success flag as a Boolean.
 * Callers build Params through Params.Builder: memberId fills "customerID", and customerLabelList
 * runs the static transform to fill "customerLabelList". The JSON is therefore produced when that
 * builder method is called, not when the use case runs. The private MemberTagParams class only
 * gives Gson the shape of each list entry.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.TagRuleResponsesModel;
import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberAddTagUseCase extends MdbUseCase<Boolean,MemberAddTagUseCase.Params> {
    public MemberAddTagUseCase(Context _Context) {
        super(_Context);
    }

    /**
     * A null or empty list skips the loop and yields "[]", the JSON for an empty list, so the key
     * is still sent. Each entry becomes an object keyed by the MemberTagParams field names. For
     * example, one rule with category "c1", name "VIP" and rule "r1" gives
     * [{"tagCategoryID":"c1","tagName":"VIP","tagRuleID":"r1"}]. Gson leaves out fields whose
     * value is null.
     */
    public static String transform(List<TagRuleResponsesModel> tagRuleResponsesModels) {
        List<MemberTagParams> memberTagParams = new ArrayList<>();
        if (tagRuleResponsesModels != null && !tagRuleResponsesModels.isEmpty()) {
            for (TagRuleResponsesModel tagRuleResponsesModel : tagRuleResponsesModels) {
                memberTagParams.add(MemberTagParams.transform(tagRuleResponsesModel));
            }
        }
        return new Gson().toJson(memberTagParams);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Params params) {
        return mRepositoryFactory.getCloudRepository()
                .addTag(params.getParams())
                .map(Precondition::checkSuccess)
                .map(BaseResponse::isSuccess);
    }

    private static final class MemberTagParams{
        private String tagCategoryID;
        private String tagName;
        private String tagRuleID;

        public void setTagRuleID(String tagRuleID) {
            this.tagRuleID = tagRuleID;
        }

        public void setTagCategoryID(String tagCategoryID) {
            this.tagCategoryID = tagCategoryID;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getTagRuleID() {
            return tagRuleID;
        }

        public String getTagCategoryID() {
            return tagCategoryID;
        }

        public String getTagName() {
            return tagName;
        }

        /**
         * Copies the three tag fields one to one; a null entry in the source list makes the getter
         * call throw NullPointerException.
         */
        public static MemberTagParams transform(TagRuleResponsesModel tagRuleResponsesModel) {
            MemberTagParams memberTagParams = new MemberTagParams();
            memberTagParams.setTagCategoryID(tagRuleResponsesModel.getTagCategoryID());
            memberTagParams.setTagName(tagRuleResponsesModel.getTagName());
            memberTagParams.setTagRuleID(tagRuleResponsesModel.getTagRuleID());
            return  memberTagParams;
        }
    }

    public static final class Params extends BaseParams {
        protected Params(Map<String, String> params) {
            super(params);
        }

        public static class Builder {
            private Map<String, String> mParams = new HashMap<>();

            public Params.Builder memberId(String val) {
                mParams.put("customerID", val);
                return this;
            }

            /**
             * Calling this twice replaces the earlier JSON, since the map holds one value per key.
             */
            public Params.Builder customerLabelList(List<TagRuleResponsesModel> tagRuleResponsesModels) {
                mParams.put("customerLabelList", MemberAddTagUseCase.transform(tagRuleResponsesModels));
                return this;
            }

            public Params build() {
                return new Params(mParams);
            }
        }
    }

}
