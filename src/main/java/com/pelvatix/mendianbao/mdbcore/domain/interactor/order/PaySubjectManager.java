/*
 * Takes pay subject lists and pay type lists and does all its work under the instance monitor.
 * dispatchPaySubjectLst calls buildMemberPayLst, buildPayMorePayLst and buildPayBottomPayLst in
 * that order while holding the lock, so a concurrent setPayTypeLst waits until all three return.
 * setPayTypeLst walks the pay types in list order, skipping the "HLLCRM" QR code type and stopping
 * at the first agent type.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PayTypeModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaySubjectManager {

    public static final String LOG_TAG = "PaySubjectManager";

    private final List<PaySubjectModel> memberLst = Collections.emptyList();
    private final List<PaySubjectModel> payMoreLst = Collections.emptyList();
    private final List<PaySubjectModel> payBottomLst = Collections.emptyList();

    private synchronized void buildMemberPayLst(List<PaySubjectModel> paySubjectLst) {
    }


    private synchronized void buildPayMorePayLst(List<PaySubjectModel> paySubjectLst) {
    }

    private synchronized void buildPayBottomPayLst(List<PaySubjectModel> allPaySubjectLst) {
    }

    private Map<String, PaySubjectModel> transformStructure(List<PaySubjectModel> paySubjectLst) {
        // The map's initial capacity is sized to the list length.
        Map<String, PaySubjectModel> lstMapping = new HashMap<>(paySubjectLst.size());
        for (PaySubjectModel paySubject : paySubjectLst) {
        }
        return lstMapping;
    }

    /**
     * The build methods synchronize on this same monitor, so these calls re-enter the lock that is
     * already held. The list reaches each step unchecked.
     */
    public synchronized void dispatchPaySubjectLst(List<PaySubjectModel> paySubjectLst) {
        buildMemberPayLst(paySubjectLst);
        buildPayMorePayLst(paySubjectLst);
        buildPayBottomPayLst(paySubjectLst);
    }

    public void setPayTypeLst(List<PayTypeModel> payTypeModelLst) {

        synchronized (this) {
            for (PayTypeModel payTypeModel : payTypeModelLst) {
                // 会员
                if(payTypeModel.getQRCodeType().equals("HLLCRM")){
                    continue;
                }
                // 代理
                if (payTypeModel.getQRCodeType().equals("DIANPING")
                        || payTypeModel.getQRCodeType().equals("MEITUAN")
                || payTypeModel.getQRCodeType().equals("MEITUANTUANGOUSHANHUI")){

                    break;
                }
            }

        }
    }
}
