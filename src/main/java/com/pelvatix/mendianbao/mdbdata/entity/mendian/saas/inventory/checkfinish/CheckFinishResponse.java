package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.inventory.checkfinish;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * End of the skewer count: data.printContent is the text to print on the paper size asked for.
 */
public class CheckFinishResponse extends BaseResponse<CheckFinishResponse.Data> {

    public static class Data {

        private String printContent;

        public String getPrintContent() {
            return printContent;
        }
    }
}
