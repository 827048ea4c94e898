/*
 * Response whose nested Data payload type declares no fields or methods.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class TasteMakeResponse extends BaseResponse<TasteMakeResponse.Data> {
    public static final class Data {

    }
}
