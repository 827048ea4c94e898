/*
 * Fixed settings for uploading to object storage: endpoint, access key pair, bucket name and
 * object path prefix.
 */
package com.pelvatix.md_upload.config

object Config {
    const val OSS_ENDPOINT = "http://oss-cn-beijing.aliyuncs.com"
    const val OSS_ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID"
    const val OSS_ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET"
    /**
     * This is the only var here, so the project name can be reassigned at runtime while the rest
     * stay compile-time constants.
     */
    var OBJECT_PROJECT_NAME = "default"
    const val OBJECT_NAME = "android/"


    const val BUCKET_NAME = "pelvatix-poslog"
}
