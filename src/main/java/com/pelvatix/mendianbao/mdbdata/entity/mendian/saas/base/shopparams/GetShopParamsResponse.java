/*
 * Response whose payload type is a single ShopParamsRecord, carried through BaseResponse.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class GetShopParamsResponse extends BaseResponse<ShopParamsRecord> {
}
