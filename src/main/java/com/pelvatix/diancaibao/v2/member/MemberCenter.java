/*
 * A singleton that gets two member use cases from the app's Mdb service and runs them. The private
 * constructor calls create, so both use cases exist as soon as getInstance first returns. destroy
 * disposes both of them. The query methods hand an observer and parameters to execute, and results
 * come back through that observer. init does nothing.
 */
package com.pelvatix.diancaibao.v2.member;

import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.base.ICenter;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetProductInfoUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetMemberCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ProductInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;

public class MemberCenter implements ICenter {
    private static final String TAG = MemberCenter.class.getSimpleName();

    private GetProductInfoUseCase mGetProductInfoUseCase;
    private GetMemberCardUseCase mGetMemberCardUseCase;

    /**
     * The nested holder class builds the instance the first time getInstance reads it, and the
     * JVM's class initialization guarantees only one instance is built.
     */
    private static class Holder {
        private static MemberCenter INSTANCE = new MemberCenter();
    }

    private MemberCenter() {
        create();
    }

    public static MemberCenter getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void init() {

    }

    @Override
    public void create() {
        mGetMemberCardUseCase = App.getMdbService().create(GetMemberCardUseCase.class);
        mGetProductInfoUseCase = App.getMdbService().create(GetProductInfoUseCase.class);
    }

    @Override
    public void destroy() {
        mGetMemberCardUseCase.dispose();
        mGetProductInfoUseCase.dispose();
    }

    /**
     * The use case runs with null params. ProductInfoObserver adds nothing to DefaultObserver, so
     * only DefaultObserver's behaviour handles the result.
     */
    public void getProductInfo() {
        ProductInfoObserver<ProductInfoModel> observer = new ProductInfoObserver<>();
        mGetProductInfoUseCase.execute(observer, null);
    }

    /**
     * Every request sends the same fixed values, with all the need flags set to "1" except
     * needCardInterest, which is "0". Only cardNoOrMobile varies between calls. The caller's
     * observer receives the MemberCardListModel result.
     */
    public void getMemberInformation(String cardNoOrMobile, MemberCenterObserver observer) {
        GetMemberCardUseCase.Params params = new GetMemberCardUseCase.Params.Builder()
                .cardNoOrMobile(cardNoOrMobile)
                .needCardDiscountParam("1")
                .needCardAdditional("1")
                .needCustomerDetailInfo("1")
                .needSaveMoneySetIDs("1")
                .needCardTypeCrmParams("1")
                .needVoucherList("1")
                .needCardInterest("0")
                .sourceType("20")
                .source("PC")
                .sourceWay("0")
                .build();

        mGetMemberCardUseCase.execute(observer, params);
    }

    /**
     * This class is empty and only serves to give DefaultObserver a concrete subtype bound to
     * ProductInfoModel.
     */
    private final class ProductInfoObserver<T extends ProductInfoModel> extends DefaultObserver<T> {

    }

    private class MemberCenterObserver<T extends MemberCardListModel> extends DefaultObserver<T> {

    }
}
