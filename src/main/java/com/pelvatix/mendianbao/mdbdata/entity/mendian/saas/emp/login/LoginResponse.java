/*
 * Login response whose nested Data extends the shared records data with a single LoginRecord. It
 * also carries an access token, a SaasIniInfoRecord and a LicenseInfoRecord, each through a plain
 * getter and setter.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

public class LoginResponse extends BaseRecordsResponse<LoginResponse.Data> {

    /**
     * Unlike the list-based responses, this class binds the records type to one LoginRecord rather
     * than a list.
     */
    public static class Data extends BaseRecordsData<LoginRecord> {

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public SaasIniInfoRecord getSaasIniInfo() {
            return saasIniInfo;
        }

        public void setSaasIniInfo(SaasIniInfoRecord saasIniInfo) {
            this.saasIniInfo = saasIniInfo;
        }

        public LicenseInfoRecord getLicenseInfo() {
            return licenseInfo;
        }

        public void setLicenseInfo(LicenseInfoRecord licenseInfo) {
            this.licenseInfo = licenseInfo;
        }

        /**
         * These three values sit next to the inherited record. Each is null until it is set and is
         * returned as stored, with no copy.
         */
        private String accessToken;
        private SaasIniInfoRecord saasIniInfo;
        private LicenseInfoRecord licenseInfo;
    }
}
