/*
 * Response whose payload type is a single ShopInfoRecord, carried through BaseResponse.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class GetShopInfoResponse extends BaseResponse<ShopInfoRecord> {
}
