/*
 * Takes lists of pay subjects, files each one in a category container under its category key, and
 * writes the derived currency symbol and open-standard flag into the shared MdbConfig.
 * updatePaySetData stores the flag and then calls updatePaySetLst, which adds the models to the
 * container and then dispatches the same list through the build steps. In the bottom step a
 * PayBottomStrategy runs inside a new PayContext. In the standard step the currency symbol is
 * picked. The update and dispatch methods synchronize on the instance, and the category container
 * sits behind a SoftReference, so the garbage collector may reclaim it and it is rebuilt on the
 * next add.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.pay;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.misc.MultiLinkedHashMap;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectData;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PayTypeModel;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaySubjectManager {

    /**
     * Tag for the log line written when buildStanderPay picks the standard cash subject.
     */
    public static final String LOG_TAG = PaySubjectManager.class.getSimpleName();

    private final MdbConfig mMdbConfig;

    /**
     * Replaced on every dispatch by buildPayBottomPayLst, so it only ever holds the context for
     * the most recently dispatched list.
     */
    private PayContext<PaySubjectModel> payContext;

    /**
     * Held softly, so the list may be reclaimed; getAllPaySubject maps only a null reference, not
     * a cleared one, to an empty list.
     */
    private SoftReference<List<PaySubjectModel>> mPaySubjectModels;

    private final List<PaySubjectModel> memberLst = Collections.emptyList();

    private final List<PaySubjectModel> payMoreLst = Collections.emptyList();

    /**
     * Handed to payContext.paySubjectBuild as the target on each bottom-list build.
     */
    private final List<PaySubjectModel> payBottomLst = Collections.emptyList();

    //存储分类的支付项
    private SoftReference<MultiLinkedHashMap<String, PaySubjectModel>> categoryPayCombination;

    /**
     * Creates the container up front, so getCategoryPaySetContainer returns non-null until the
     * soft reference is cleared.
     */
    public PaySubjectManager(MdbConfig mdbConfig) {
        this.mMdbConfig = mdbConfig;
        createCategoryPaySubjectContainer();
    }

    /**
     * Steps run in a fixed order: member, more, bottom, then standard symbol. The lock is
     * reentrant, so a call through updatePaySetLst, which already holds it, does not block.
     */
    public synchronized void dispatchPaySubjectLst(List<PaySubjectModel> paySets) {
        buildMemberPayLst(paySets);
        buildPayMorePayLst(paySets);
        buildPayBottomPayLst(paySets);
        buildStanderPay(paySets);
    }

    /**
     * A model whose QR code type is null throws NullPointerException, because equals is called on
     * that value.
     */
    public void setPayTypeLst(List<PayTypeModel> list) {
        synchronized (PaySubjectManager.this) {
            for (PayTypeModel model : list) {
                String qrCodeType = model.getQRCodeType();
                if (qrCodeType.equals("DIANPING")
                        || qrCodeType.equals("MEITUAN")
                        || qrCodeType.equals("MEITUANTUANGOUSHANHUI")) {
                    //如果是团购来的,可以指定一些设置
                    break;
                }
            }
        }
    }

    /**
     * The open-standard flag reaches MdbConfig before the list is processed.
     */
    public synchronized void updatePaySetData(PaySubjectData paySubjectData) {
        int stander = paySubjectData.getOpenStandard();
        mMdbConfig.setOpenStandard(stander);
        updatePaySetLst(paySubjectData.getPaySubjectModels());
    }

    /**
     * Models are added to the category container before dispatch. The container is not reset here,
     * so entries from earlier calls stay until createCategoryPaySubjectContainer replaces it.
     */
    public synchronized void updatePaySetLst(List<PaySubjectModel> paySubjectModels) {
        addPaySubjectLst(paySubjectModels);
        dispatchPaySubjectLst(paySubjectModels);
    }

    /**
     * Drops any existing container and its entries in favour of a new, empty one.
     */
    public void createCategoryPaySubjectContainer() {
        categoryPayCombination = new SoftReference<>(MultiLinkedHashMap.<String, PaySubjectModel>create());
    }

    /**
     * Can return null once the garbage collector has cleared the soft reference; addPaySubjectLst
     * covers that case by building a new container.
     */
    public MultiLinkedHashMap<String, PaySubjectModel> getCategoryPaySetContainer() {
        return categoryPayCombination.get();
    }

    private void addPaySubjectLst(List<PaySubjectModel> paySubjectModels) {
        MultiLinkedHashMap<String, PaySubjectModel> categoryPaySetContainer = getCategoryPaySetContainer();
        // Covers a reclaimed container: a fresh one is created and wrapped in a new SoftReference
        // before the models are added.
        if (null == categoryPaySetContainer) {
            categoryPaySetContainer = MultiLinkedHashMap.create();
            categoryPayCombination = new SoftReference<>(categoryPaySetContainer);
        }

        for (PaySubjectModel paySubjectModel : paySubjectModels) {
            categoryPaySetContainer.putElement(paySubjectModel.getSubjectCategoryKey(), paySubjectModel);
        }
    }

    /**
     * Clears only the SoftReference, not the list. The reference object stays non-null, so
     * getAllPaySubject then returns null rather than an empty list.
     */
    public void clear() {
        if (null != mPaySubjectModels) {
            mPaySubjectModels.clear();
        }
    }

    /**
     * An empty list comes back only when the field itself was never set; a cleared or reclaimed
     * reference yields null from get().
     */
    private List<PaySubjectModel> getAllPaySubject() {
        if (null == mPaySubjectModels) {
            return Collections.emptyList();
        } else {
            return mPaySubjectModels.get();
        }
    }

    private synchronized void buildMemberPayLst(List<PaySubjectModel> paySubjectModels) {
    }

    private synchronized void buildPayBottomPayLst(List<PaySubjectModel> paySubjectModels) {
        // A new strategy and context are built from the current list on each call, so nothing
        // carries over from an earlier dispatch.
        PayBottomStrategy payStrategy = new PayBottomStrategy(paySubjectModels);
        payContext = new PayContext<>(payStrategy);
        payContext.paySubjectBuild(payBottomLst);
    }

    private synchronized void buildPayMorePayLst(List<PaySubjectModel> paySubjectModels) {

    }

    private Map<String, PaySubjectModel> transformStructure(List<PaySubjectModel> paySubjectModels) {
        //缓存组装
        final Map<String, PaySubjectModel> paySubjectMap = new HashMap<>(paySubjectModels.size());
        for (PaySubjectModel paySubjectModel : paySubjectModels) {

        }
        return paySubjectMap;
    }

    private void buildStanderPay(List<PaySubjectModel> paySubjectModels) {
        // Sets the default symbol first, so it stays in effect when no model is both an active
        // cash payment and the standard.
        mMdbConfig.setSymbol("￥");
        for (PaySubjectModel paySubjectModel : paySubjectModels) {
            // Only the first matching model counts; the break stops the scan, so later matches
            // never override the symbol.
            if (PaySubjectAide.isCashPayActive(paySubjectModel) && PaySubjectAide.isStander(paySubjectModel)) {
                final String standardCurrencyCode = paySubjectModel.getStandardCurrencyCode();
                String symbol = paySubjectModel.getSymbol();
                Log.i(LOG_TAG, "buildStanderPay: " + paySubjectModel.getSubjectName()
                        + "<>" + paySubjectModel.getSubjectCode() + "<>" + standardCurrencyCode);
                // Uses the model's own symbol when it is non-empty. When it is null or empty, the
                // symbol is looked up from the standard currency code.
                symbol = TextUtils.isEmpty(symbol) ? PaySubjectAide.fetchSymbol(standardCurrencyCode) : symbol; //防止没有币种Code
                mMdbConfig.setSymbol(symbol);
                break;
            }
        }
    }
}
