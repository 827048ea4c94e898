/*
 * Turns department records, from a list response or a plain list, into DepartmentModel objects
 * that carry printer keys and names, copy counts and print settings. Both entry points share one
 * CloudMapper, a BaseCloudRecordModelMapper subclass, and the private constructor keeps the class
 * static-only.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.DepartmentModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.GetDepartmentLstResponse;

import java.util.List;

public class DepartmentModelMapper {
    private static final CloudMapper sCloudMapper = new CloudMapper();

    private DepartmentModelMapper() {
    }

    public static List<DepartmentModel> transform(GetDepartmentLstResponse response) {
        return sCloudMapper.transform(response);
    }

    public static List<DepartmentModel> transformCloudList(List<DepartmentRecord> recordList) {
        // Unlike transform(response), this path does not call the inherited list overload. It
        // hands the per-record method to MapperUtil.transformList as a function reference.
        return MapperUtil.transformList(recordList, sCloudMapper::transform);
    }

    private static class CloudMapper extends BaseCloudRecordModelMapper<GetDepartmentLstResponse, DepartmentRecord, DepartmentModel> {
        @Override
        public DepartmentModel transform(DepartmentRecord bean) {
            if (bean != null) {
                DepartmentModel model = new DepartmentModel();
                model.setBackupPrinterKey(bean.getBackupPrinterKey());
                model.setBackupPrinterName(bean.getBackupPrinterName());
                model.setDepartmentKey(bean.getDepartmentKey());
                model.setDepartmentName(bean.getDepartmentName());
                model.setDepartmentRemark(bean.getDepartmentRemark());
                model.setDepartmentType(bean.getDepartmentType());
                // Print copies go through MapperUtil.mapInt, and the print-total flag, read
                // through isPrintTotal, goes through MapperUtil.mapBoolean. All other fields,
                // including both printer keys and names, are copied as is.
                model.setPrintCopies(MapperUtil.mapInt(bean.getPrintCopies()));
                model.setPrinterKey(bean.getPrinterKey());
                model.setPrinterName(bean.getPrinterName());
                model.setPrintTotal(MapperUtil.mapBoolean(bean.isPrintTotal()));
                model.setPrintType(bean.getPrintType());
                return model;
            } else {
                // A null record gives a null model.
                return null;
            }
        }
    }

}
