/*
 * Turns a product-info response into a ProductInfoModel carrying the product code and name. It
 * returns null when either the response or its data part is null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.ProductInfoModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.productinfo.ProductInfoResponse;

public class ProductInfoModelMapper {

    private ProductInfoModelMapper() {
    }

    public static ProductInfoModel transform(ProductInfoResponse response) {
        return response != null ? transform(response.getData()) : null;
    }

    /**
     * Private, so it is reached only through the response method above, which picks this overload
     * by the static type of getData().
     */
    private static ProductInfoModel transform(ProductInfoResponse.Data data) {
        ProductInfoModel model = null;
        if (data != null) {
            model = new ProductInfoModel();
            model.setProductCode(data.getProductCode());
            model.setProductName(data.getProductName());
        }
        return model;
    }
}
