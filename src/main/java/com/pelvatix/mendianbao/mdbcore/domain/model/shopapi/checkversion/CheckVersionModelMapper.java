/*
 * Turns check-version service responses and update entities into the app's update models. The
 * response path checks the response, its data and its properties with Precondition, then maps the
 * properties and each record. Both paths pass download addresses through checkUrl so each non-null
 * one has a scheme. Flags go through MapperUtil.mapBoolean, and the dotted version string is split
 * into up to three integer parts.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.shopapi.checkversion;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.CheckVersionResponse;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion.UpdateEntity;

public class CheckVersionModelMapper {

    /**
     * Private, so the class is used only through its static methods.
     */
    private CheckVersionModelMapper() {
    }

    /**
     * Properties must be non-null because the properties transform checks them. Records go through
     * MapperUtil.transformList with the per-record transform, which checks each record.
     */
    public static CheckVersionModel transform(CheckVersionResponse data) {
        Precondition.checkTransformValueNotNull(data);
        Precondition.checkTransformValueNotNull(data.getData());
        CheckVersionModel model = new CheckVersionModel();
        model.setProperties(transform(data.getData().getProperties()));
        model.setRecords(MapperUtil.transformList(data.getData().getRecords(),records -> transform(records)));
        return model;
    }

    private static CheckVersionModel.Properties transform(CheckVersionResponse.Data.Properties properties) {
        Precondition.checkTransformValueNotNull(properties);
        CheckVersionModel.Properties propertiesModel = new CheckVersionModel.Properties();
        propertiesModel.setUpdateRemark(properties.getUpdateRemark());
        propertiesModel.setMustUpdate(MapperUtil.mapBoolean(properties.isMustUpdate()));
        propertiesModel.setVersionNo(properties.getVersionNo());
        propertiesModel.setDownloadUrl(checkUrl(properties.getDownloadUrl()));
        propertiesModel.setExistsNewUpdate(MapperUtil.mapBoolean(properties.isExistsNewUpdate()));
        if(!TextUtils.isEmpty(properties.getVersionNo())) {
            // split takes a regex, so the dot must be escaped; an unescaped dot would match every
            // character.
            String[] versionNumbers = properties.getVersionNo().split("\\.");
            if (versionNumbers.length > 0) {
                propertiesModel.setPrimaryVersionNumber(Integer.parseInt(versionNumbers[0]));
            }
            if (versionNumbers.length > 1) {
                propertiesModel.setSecondaryVersionNumber(Integer.parseInt(versionNumbers[1]));
            }
            if (versionNumbers.length > 2) {
                propertiesModel.setThirdVersionNumber(Integer.parseInt(versionNumbers[2]));
            }
        }
        return propertiesModel;
    }

    /**
     * Copies fields one to one, except the two flags, which go through mapBoolean, and the
     * download URL, which goes through checkUrl.
     */
    private static CheckVersionModel.Record transform(CheckVersionResponse.Data.Record record) {
        Precondition.checkTransformValueNotNull(record);
        CheckVersionModel.Record recordModel = new CheckVersionModel.Record();
        recordModel.setItemId(record.getItemID());
        recordModel.setCreateTime(record.getCreateTime());
        recordModel.setUpdateRemark(record.getUpdateRemark());
        recordModel.setMustUpdate(MapperUtil.mapBoolean(record.isMustUpdate()));
        recordModel.setRemark(record.getRemark());
        recordModel.setImagePathLst(record.getImagePathLst());
        recordModel.setDownloadUrl(checkUrl(record.getDownloadUrl()));
        recordModel.setQCodeImagePath(record.getQCodeImagePath());
        recordModel.setRangeLimit(record.getRangeLimit());
        recordModel.setExistsNewUpdate(MapperUtil.mapBoolean(record.isExistsNewUpdate()));
        recordModel.setActionTime(record.getActionTime());
        recordModel.setAdaptOsRemark(record.getAdaptOSRemark());
        recordModel.setGroupId(record.getGroupID());
        recordModel.setReleaseDate(record.getReleaseDate());
        recordModel.setClientName(record.getClientName());
        recordModel.setAction(record.getAction());
        recordModel.setVersionNo(record.getVersionNo());
        recordModel.setClientType(record.getClientType());
        recordModel.setAdaptScreenSizeLst(record.getAdaptScreenSizeLst());
        return recordModel;
    }

    private static String checkUrl(String url) {
        if (url == null) {
            return null;
        }
        boolean hasHeader = url.startsWith("https://") || url.startsWith("http://") || url.startsWith("ftp://");
        return hasHeader ? url : "http://" + url;
    }

    /**
     * Unlike the response transform, a null entity returns null instead of failing a precondition.
     * A null download URL stays null.
     */
    public static UpdateModelV2 transform(UpdateEntity entity) {
        UpdateModelV2 model = null;
        if (entity != null) {
            model = new UpdateModelV2();
            model.setAdaptOSRemark(entity.getAdaptOSRemark());
            model.setApplyUser(entity.getApplyUser());
            model.setDownloadUrl(checkUrl(entity.getDownloadUrl()));
            model.setExcuteStatus(entity.getExcuteStatus());
            model.setExistsNewUpdate(MapperUtil.mapBoolean(entity.isExistsNewUpdate()));
            model.setMustUpdate(MapperUtil.mapBoolean(entity.isMustUpdate()));
            model.setSilentlyUpdate(MapperUtil.mapBoolean(entity.isSilentlyUpdate()));
            model.setModifyBy(entity.getModifyBy());
            model.setQCodeImagePath(entity.getQCodeImagePath());
            model.setReleaseDate(entity.getReleaseDate());
            model.setReviewEmpID(entity.getReviewEmpID());
            model.setReviewEmpName(entity.getReviewEmpName());
            model.setReviewStatus(entity.getReviewStatus());
            model.setUpdateRemark(entity.getUpdateRemark());
            model.setVersionNo(entity.getVersionNo());
            // Uses the same split as the properties transform: "2.0" sets primary 2 and secondary
            // 0, and leaves the third part unset.
            if (!TextUtils.isEmpty(entity.getVersionNo())) {
                String[] versionNumbers = entity.getVersionNo().split("\\.");
                if (versionNumbers.length > 0) {
                    model.setPrimaryVersionNumber(Integer.parseInt(versionNumbers[0]));
                }
                if (versionNumbers.length > 1) {
                    model.setSecondaryVersionNumber(Integer.parseInt(versionNumbers[1]));
                }
                if (versionNumbers.length > 2) {
                    model.setThirdVersionNumber(Integer.parseInt(versionNumbers[2]));
                }
            }
        }
        return model;
    }
}
