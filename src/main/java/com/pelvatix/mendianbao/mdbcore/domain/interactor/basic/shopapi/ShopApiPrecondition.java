/*
 * Guards shop API replies. checkSuccess returns a successful response with its own type, so it
 * fits into a map chain. Any other response makes it throw RequestFailedException carrying the
 * reply's message and code.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.shopapi;

import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbdata.entity.shopapi.BaseShopApiResponse;

public class ShopApiPrecondition {

    private ShopApiPrecondition() {
    }

    public static <T extends BaseShopApiResponse> T checkSuccess(T response) {
        if (!response.isSuccess()) {
            throw new RequestFailedException(response.getResultmsg(), response.getResultcode());
        }
        return response;
    }
}
