/*
 * Converts member tag category entities into MemberTagLstModel objects, each carrying its own list
 * of tag rule models. The list overload feeds each category through the single-category transform
 * via MapperUtil.transformList. That transform converts the nested rule list the same way, then
 * stamps the category's name onto every rule model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTagLstModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.TagRuleResponsesModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberTagRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.TagRuleResponses;

import java.util.List;

/**
 * 会员标签Mapper
 *
 */
public class MemberTagMapper {
    /**
     * 转换
     */
    public static List<MemberTagLstModel> transform(List<CloudMemberTagRespEntity.Data> input) {
        // The method reference resolves to transform(CloudMemberTagRespEntity.Data), because that
        // is the element type transformList applies it to.
        return MapperUtil.transformList(input, MemberTagMapper::transform);
    }

    /**
     * 转换
     */
    public static MemberTagLstModel transform(CloudMemberTagRespEntity.Data input) {
        MemberTagLstModel memberTagLstModel = null;
        if (input != null) {
            memberTagLstModel = new MemberTagLstModel();

            memberTagLstModel.setTagCategoryID(input.getTagCategoryID());

            memberTagLstModel.setSynchWechat(input.getSynchWechat());

            memberTagLstModel.setGroupID(input.getGroupID());

            memberTagLstModel.setTagCategoryName(input.getTagCategoryName());

            memberTagLstModel.setTagTypeID(input.getTagTypeID());

            memberTagLstModel.setTagTypeName(input.getTagTypeName());

            // Rules are converted first and only then given the category name, because
            // transform(TagRuleResponses) never sets one. For a category named "VIP" with two
            // rules, both resulting rule models end up with tagCategoryName "VIP".
            memberTagLstModel.setTagRuleResponses(
                    transformTagRuleAddParam(
                            transformTagRule(input.getTagRuleResponses()), input.getTagCategoryName())
            );

            memberTagLstModel.setTagCategoryOperPower(input.getTagCategoryOperPower());

            memberTagLstModel.setTagTypeName(input.getTagTypeName());

        }
        return memberTagLstModel;
    }

    /**
     * Sets the name on the given models in place and returns the same list instance. The loop
     * dereferences the list and each element, so neither may be null.
     */
    public static List<TagRuleResponsesModel> transformTagRuleAddParam(
            List<TagRuleResponsesModel> input, String tagCategoryName
    ) {
        for (TagRuleResponsesModel tagRuleResponsesModel : input) {
            tagRuleResponsesModel.setTagCategoryName(tagCategoryName);
        }
        return input;
    }

    /**
     * 转换
     */
    public static List<TagRuleResponsesModel> transformTagRule(
            List<TagRuleResponses> input) {
        // Here the same method reference resolves to transform(TagRuleResponses), selected by this
        // list's element type.
        return MapperUtil.transformList(input, MemberTagMapper::transform);
    }

    /**
     * 转换
     */
    public static TagRuleResponsesModel transform(TagRuleResponses input) {
        // Returns null for a null rule entity; the category name is left unset and is filled in
        // afterwards by transformTagRuleAddParam.
        TagRuleResponsesModel tagRuleResponsesModel = null;
        if (input != null) {
            tagRuleResponsesModel = new TagRuleResponsesModel();

            tagRuleResponsesModel.setTagDefine(input.getTagDefine());

            tagRuleResponsesModel.setTagCategoryID(input.getTagCategoryID());

            tagRuleResponsesModel.setTagName(input.getTagName());

            tagRuleResponsesModel.setTagCustomerNum(input.getTagCustomerNum());

            tagRuleResponsesModel.setTagOperPower(input.getTagOperPower());

            tagRuleResponsesModel.setTagRuleID(input.getTagRuleID());

        }
        return tagRuleResponsesModel;
    }
}
