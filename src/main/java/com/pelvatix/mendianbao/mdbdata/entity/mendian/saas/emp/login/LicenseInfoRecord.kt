/*
 * Carries one licensed module's validity and warning details, all nullable Strings, so day counts
 * need parsing before comparison.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login

class LicenseInfoRecord {
     var moduleName : String ?= null
        private set
     var productCode : String ?= null
        private set
     var validityDay : String ?= null
        private set
     var warningDay : String ?= null
        private set
     var warningInfo : String ?= null
        private set
     var warningType : String ?= null
        private set
}
