/*
 * Response for a log upload, with its payload typed as a single String.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.upload;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class UploadLogResponse extends BaseResponse<String> {
}
