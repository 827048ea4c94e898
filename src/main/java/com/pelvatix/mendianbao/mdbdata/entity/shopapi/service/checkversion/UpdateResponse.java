/*
 * Response of the version update check: a shop API response whose Data payload is a records
 * response holding a list of UpdateEntity.
 */
package com.pelvatix.mendianbao.mdbdata.entity.shopapi.service.checkversion;

import com.pelvatix.mendianbao.mdbdata.entity.shopapi.BaseShopApiResponse;

import java.util.List;

/**
 * - 版本更新结果反馈
 */
public class UpdateResponse extends BaseShopApiResponse<UpdateResponse.Data> {

    public static final class Data extends UpdateRecordsResponse<List<UpdateEntity>> {
    }
}
