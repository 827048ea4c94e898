/*
 * Converts cloud e-book responses and record lists into EBookModel objects, descending into each
 * record's category layouts and their layout items. Both static entry points delegate to one
 * shared CloudMapper, whose response and list overloads come from BaseCloudRecordModelMapper. The
 * record, layout and item methods each return null for null input and copy fields one-to-one. At
 * each level, list conversion goes through MapperUtil.transformList with the matching
 * single-element method.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.ebooklist.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.ebooklist.EBookLayoutItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ebooklist.EBookLayoutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ebooklist.EBookModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookLayoutItem;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudGetEBookLstRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.EBookLayout;

import java.util.List;

public class EBookModelMapper {

    /**
     * A single instance serves both static entry points.
     */
    private static CloudMapper sCloudMapper = new CloudMapper();

    public static List<EBookModel>
    transform(CloudGetEBookLstRespEntity from) {
        return sCloudMapper.transform(from);
    }

    public static List<EBookModel> transform(List<CloudEBookRecord> from) {
        return sCloudMapper.transform(from);
    }

    private static class CloudMapper
            extends BaseCloudRecordModelMapper<CloudGetEBookLstRespEntity, CloudEBookRecord, EBookModel> {

        @Override
        public EBookModel transform(CloudEBookRecord from) {
            EBookModel model = null;
            if (from != null) {
                model = new EBookModel();
                // Only the cover float passes through MapperUtil.mapFloat. Every other scalar
                // field is copied unchanged.
                model.setCoverHWP(MapperUtil.mapFloat(from.getCoverHWP()));
                model.setCoverUrl(from.getCoverUrl());
                model.setDeviceModel(from.getDeviceModel());
                model.setEBookID(from.getEbookID());
                // getLayoutLst() yields a List<EBookLayout>, so the list overload of
                // transformLayout is chosen, and it maps each category through the single-layout
                // method.
                model.setLayoutLst(transformLayout(from.getLayoutLst()));
            }

            return model;
        }

        private EBookLayoutItemModel transformLayoutItem(CloudEBookLayoutItem from) {
            EBookLayoutItemModel model = null;
            if (from != null) {
                model = new EBookLayoutItemModel();
                model.setB(from.getB());
                model.setLayoutType(from.getLayoutType());
                model.setS1(from.getS1());
                model.setS2(from.getS2());
            }
            return model;
        }

        private List<EBookLayoutItemModel>
        transformLayoutItem(List<CloudEBookLayoutItem> from) {
            // Because item is a CloudEBookLayoutItem, the lambda resolves to the single-item
            // overload, not back to this list method.
            return MapperUtil.transformList(from, item -> transformLayoutItem(item));
        }

        private EBookLayoutModel transformLayout(EBookLayout from) {
            EBookLayoutModel model = null;
            if (from != null) {
                model = new EBookLayoutModel();
                model.setFoodCategoryID(from.getFoodCategoryID());
                model.setFoodCategoryName(from.getFoodCategoryName());
                // The nested item list goes through the list overload, so each item is converted
                // by transformLayoutItem(CloudEBookLayoutItem).
                model.setLayout(transformLayoutItem(from.getLayout()));
            }

            return model;
        }

        private List<EBookLayoutModel> transformLayout(List<EBookLayout> from) {
            // Here layout is an EBookLayout, so the call binds to the single-layout overload, not
            // to this one.
            return MapperUtil.transformList(from, layout -> transformLayout(layout));
        }
    }
}
