/*
 * Implements CloudRepository by pure delegation. Each network method calls the CloudService of the
 * RestClient given to the constructor and returns Retrofit's Observable untouched. Each load,
 * save, cache, search or update method of local data goes to a RealmCloudServiceDataStore that
 * this instance creates for itself. No method transforms, caches or combines results, so errors,
 * threading and parsing are those of the layer below. The network Observables are cold: nothing is
 * sent until subscription, and the session headers are read from RestClientConfig at that moment,
 * so login state set later still applies to Observables built earlier.
 */
package com.pelvatix.mendianbao.mdbdata.repository.cloud;

import com.pelvatix.mendianbao.mdbdata.entity.diancaibao.QuestionnaireResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.checkcode.LocalServiceInfoResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.info.TableCrmInfoResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.AddMemberRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.AffirmanceCodeResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardOptionRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardSaveMoneyRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardSaveMoneyResultRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardTypeParamsRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CheckDepositPayStatusEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberAddTagRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberOperationRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberStoreRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberStoringRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberTagRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberTransDetailRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberVerifyCodeRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.DeductMoneyEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.EventDetailResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.GetTransPWDEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCardListRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCouponsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberInfoResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberTransRevokeEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.PointExchangeEventRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.QueryGiftCardRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.UpdateCustomerRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.order.updateorderhead.UpdateOrderHeadResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.GetChannelLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.checkright.CheckRightResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.cleancheckouttable.CleanCheckoutTableResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.GetBaseDataVersionLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.GetDepartmentLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.GetDiscountRuleLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudGetEBookLstRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodSalRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.GetFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.GetOrderNotesLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.GetPaySubjectLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.GetPayTypeLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.GetPrinterLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.productinfo.ProductInfoResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.serverinfo.LocalServerInfoResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.GetShopInfoResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageSettingResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.GetShopParamsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout.GetSoldOutFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout.GetTasteMakeSettingLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout.SetSoldOutFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout.TasteMakeResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.dingdd.ReserveOrderArriveResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.dingdd.ReserveOrderByTableResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.EmpLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login.LoginResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.modifypwd.ModifyPwdResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.flipmenu.FlipMenuResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.inventory.checkfinish.CheckFinishResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.inventory.foodlst.FoodListResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.inventory.foodoperation.InventoryFoodOperationResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.check.TableLockedInfoResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.coupon.PrepareConsumeResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.coupon.ThirdPartyVerifyResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.coupon.VoucherPrepareConsumeNoFoodResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.coupon.VoucherPrepareConsumeResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.deleteorder.DeleteOrderResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.discountset.OrderDiscountSetResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.endday.EndDayCheckResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.endday.EndDayResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.exitCheck.ExitCheckResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.foodoperation.FoodOperationResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.invoice.InvoiceQrCodeResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.invoice.UpdateOrderInvoiceResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen.FoodMakeStatusOperationResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen.KitchenMaFoodListResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen.UpdateFoodProStageNumberResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.localorderlst.GetLocalOrderLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.localorderlst.LocalOrderRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.orderbykey.GetOrderByOrderKeyResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.orderbyname.GetOrderByTableNameResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.orderwithdirection.GetOrderWithDirectionResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.payset.OrderPaySetResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.printer.PrinterContentRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.qrcode.GetOrderCheckOutQrCodeResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.qrcode.QueryOrderPayStatusResultResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.querycompositebizdata.QueryCompositeBizDataResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.refund.CashPledgeRefundResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.refund.PartRefundInfoResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.refund.PartRefundResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.refund.QueryPartRefundResultResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.refund.RefundInBillResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.reportdictionary.ReportDictionaryResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.reportmap.GetReportMapResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.roundpayset.RoundPayResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.shiftreportdata.GetShiftReportDataResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.shiftreportdata.SaveShiftData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.submit.CloudSubmitOrderRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.Area;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.GetTableInfoByUrlResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.GetTableStatusLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.QueryQrCodesBindedByTableResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.TableOperationResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.TableStateResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.TableStatusRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.pay.VoucherResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.cancelpromotionv2.CancelPromotionV2Response;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.execute.PromotionExecuteResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executebypromotion.ExecuteByPromotionResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executebypromotionv2.ExecuteByPromotionV2Response;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2.ExecuteV2Response;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.list.PromotionListResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.AcceptResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.AddDeliveryResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.ConfirmTakeoutResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.DeliverRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.RecvDeliveryResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.RefundResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.RejectRefundResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.RejectResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.SubmitResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.TakeoutConfirmResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail.GetCloudOrderDetailResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.order.GetCloudOrderLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.untreated.GetUntreatedRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.upload.UploadLogResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.shop.device.bind.BindResponse;
import com.pelvatix.mendianbao.mdbdata.local.cloud.RealmCloudServiceDataStore;
import com.pelvatix.mendianbao.mdbdata.net.RestClient;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Remote calls go to the client's CloudService, fetched on each call as SaasRepositoryImpl does;
 * local ones go to the Realm data store.
 */
public class CloudRepositoryImpl implements CloudRepository {

    /**
     * Assigned only in the constructor. getCloudService() returns the service RestClient built
     * once, so every call here reuses the same Retrofit proxy and OkHttp client.
     */
    private RestClient mRestClient;

    /**
     * Created with the repository, so each instance owns its own store object; the local methods
     * below reach Realm only through it.
     */
    private final RealmCloudServiceDataStore mLocalDataStore = new RealmCloudServiceDataStore();

    /**
     * Nothing is sent here. The client's config can still change afterwards, because its
     * interceptor reads token, shop and employee on each request.
     */
    public CloudRepositoryImpl(RestClient restClient) {
        mRestClient = restClient;
    }

    /**
     * Runs before login, so any accessToken, shop or employee header still unset in the config is
     * left off this request; the six strings go to CloudService exactly as given.
     */
    @Override
    public Observable<BindResponse> bind(String shopID, String shopSecret, String runtimeEnvPCName, String appKey, String deviceKey, String deviceType) {
        return mRestClient.getCloudService().bind(shopID, shopSecret, runtimeEnvPCName, appKey, deviceKey, deviceType);
    }

    /**
     * Takes no arguments. The only shop identity sent is what the interceptor takes from the
     * config (groupID, shopID, accessToken) at subscription.
     */
    @Override
    public Observable<GetShopInfoResponse> getShopInfo() {
        return mRestClient.getCloudService().getShopInfo();
    }

    /**
     * GetShopParamsResponse is a different type from the ShopParamsRecord that saveShopParamsData
     * takes, and nothing here links the two.
     */
    @Override
    public Observable<GetShopParamsResponse> getShopParams() {
        return mRestClient.getCloudService().getShopParams();
    }

    /**
     * Cold: each subscription, including a retry, sends a fresh request with the headers current
     * at that moment.
     */
    @Override
    public Observable<GetPrinterLstResponse> getPrinterLst() {
        return mRestClient.getCloudService().getPrinterLst();
    }

    /**
     * Any FoodRecord in the reply passes through RestClient's Gson, which drops a
     * setFoodDetailJson of "" before binding, so that field keeps its default for foods that are
     * not set foods.
     */
    @Override
    public Observable<GetFoodLstResponse> getFoodLst(Map<String, String> params) {
        return mRestClient.getCloudService().getFoodLst(params);
    }

    /**
     * Takes no parameters. The call runs on whichever thread subscribes, because
     * RxJava2CallAdapterFactory.create() sets no scheduler.
     */
    @Override
    public Observable<GetOrderNotesLstResponse> getOrderNotesLst() {
        return mRestClient.getCloudService().getOrderNotesLst();
    }

    /**
     * Returns GetTasteMakeSettingLstResponse, while setTasteMake and clearTasteMakeSetting return
     * TasteMakeResponse.
     */
    @Override
    public Observable<GetTasteMakeSettingLstResponse> getTasteMakeSettingLst() {
        return mRestClient.getCloudService().getTasteMakeSettingLst();
    }

    /**
     * A failed request ends the Observable with onError: an HTTP status outside 2xx, a connect
     * taking over 10 s, or a read stalling past 30 s.
     */
    @Override
    public Observable<GetDepartmentLstResponse> getDepartmentLst() {
        return mRestClient.getCloudService().getDepartmentLst();
    }

    /**
     * Binds through the same Gson as every call on this client, so JSON fields the reply type
     * lacks are ignored and missing ones keep their defaults.
     */
    @Override
    public Observable<GetChannelLstResponse> getChannelLst() {
        return mRestClient.getCloudService().getChannelLst();
    }

    /**
     * Nothing is cached here; savePayTypeRecords is a separate call the caller makes with the
     * records it wants kept.
     */
    @Override
    public Observable<GetPayTypeLstResponse> getPayTypeLst() {
        return mRestClient.getCloudService().getPayTypeLst();
    }

    /**
     * Only session headers go with this request; no query data is passed.
     */
    @Override
    public Observable<GetPaySubjectLstResponse> getPaySubjectLst() {
        return mRestClient.getCloudService().getPaySubjectLst();
    }

    /**
     * Returns the server's list as is; this method reads no local data, so comparing it with
     * loadBaseDataVersionRecords is left to the caller.
     */
    @Override
    public Observable<GetBaseDataVersionLstResponse> getBaseDataVersionLst() {
        return mRestClient.getCloudService().getBaseDataVersionLst();
    }

    /**
     * The client's logging interceptor records this exchange at BODY level, after the session
     * headers have been added, as it does for every call.
     */
    @Override
    public Observable<GetDiscountRuleLstResponse> getDiscountRuleLst() {
        return mRestClient.getCloudService().getDiscountRuleLst();
    }

    /**
     * params is handed to CloudService unchanged; this layer neither checks nor adds keys.
     */
    @Override
    public Observable<ModifyPwdResponse> modifyPwd(Map<String, String> params) {
        return mRestClient.getCloudService().modifyPwd(params);
    }

    /**
     * Differs from the Map overload further down in both argument and reply type:
     * LocalServerInfoResponse here, LocalServiceInfoResponse there.
     */
    @Override
    public Observable<LocalServerInfoResponse> getLocalServerInfo(String needCommitSafeLevel) {
        return mRestClient.getCloudService().getLocalServerInfo(needCommitSafeLevel);
    }

    /**
     * LoginRecord, the records type of this reply, sits in the same package as the LoginResponse
     * that login returns.
     */
    @Override
    public Observable<EmpLstResponse> getEmpLst() {
        return mRestClient.getCloudService().getEmpLst();
    }

    /**
     * Delegates only; the caller reads from the reply whether the right is granted, and this
     * method never inspects it.
     */
    @Override
    public Observable<CheckRightResponse> checkRight(Map<String, String> params) {
        return mRestClient.getCloudService().checkRight(params);
    }

    /**
     * The request is built lazily, so calling this without subscribing sends nothing.
     */
    @Override
    public Observable<OrderDiscountSetResponse> orderDiscountSet(Map<String, String> params) {
        return mRestClient.getCloudService().orderDiscountSet(params);
    }

    /**
     * data.result of the reply is a nullable String, so a reply without that key leaves it null
     * rather than empty.
     */
    @Override
    public Observable<ExitCheckResponse> exitCheck(Map<String, String> params) {
        return mRestClient.getCloudService().exitCheck(params);
    }

    /**
     * Each subscription sends the request again, so resubscribing or retry() repeats the
     * operation.
     */
    @Override
    public Observable<FoodOperationResponse> foodOperation(Map<String, String> params) {
        return mRestClient.getCloudService().foodOperation(params);
    }

    /**
     * params passes through unchanged; setSoldOutFoodLst below takes one String instead of a map.
     */
    @Override
    public Observable<GetSoldOutFoodLstResponse> getSoldOutFoodLst(Map<String, String> params) {
        return mRestClient.getCloudService().getSoldOutFoodLst(params);
    }

    /**
     * soldOutFoodLst goes to CloudService as one String; any list encoding is done by the caller.
     */
    @Override
    public Observable<SetSoldOutFoodLstResponse> setSoldOutFoodLst(String soldOutFoodLst) {
        return mRestClient.getCloudService().setSoldOutFoodLst(soldOutFoodLst);
    }

    /**
     * Same reply type as getOrderByOrderKeyForMutiLang; the langVals header from the config goes
     * out on both.
     */
    @Override
    public Observable<GetOrderByOrderKeyResponse> getOrderByOrderKey(Map<String, String> params) {
        return mRestClient.getCloudService().getOrderByOrderKey(params);
    }

    /**
     * Nothing is retried here. A failure reaches the subscriber as onError, and resending is up to
     * the caller.
     */
    @Override
    public Observable<OrderPaySetResponse> orderPaySet(Map<String, String> params) {
        return mRestClient.getCloudService().orderPaySet(params);
    }

    /**
     * Returns RoundPayResponse, not OrderPaySetResponse, though the call is built the same way.
     */
    @Override
    public Observable<RoundPayResponse> roundPaySet(Map<String, String> params) {
        return mRestClient.getCloudService().roundPaySet(params);
    }

    /**
     * Asks about a checkout lock by table name and binds TableLockedInfoResponse, like
     * checkouttablelocked and checkoutcanceltablelocked.
     */
    @Override
    public Observable<TableLockedInfoResponse> queryCheckoutTableLocked(String tableName) {
        return mRestClient.getCloudService().queryCheckoutTableLocked(tableName);
    }

    /**
     * Returns PrepareConsumeResponse; the other prepare calls further down bind
     * VoucherPrepareConsumeResponse or its NoFood variant.
     */
    @Override
    public Observable<PrepareConsumeResponse> prepareConsume(Map<String, String> params) {
        return mRestClient.getCloudService().prepareConsume(params);
    }

    /**
     * params goes out unchanged, and this method keeps no record of what was verified.
     */
    @Override
    public Observable<ThirdPartyVerifyResponse> thirdPartyVerify(Map<String, String> params) {
        return mRestClient.getCloudService().thirdPartyVerify(params);
    }

    /**
     * Runs only on subscription, and again on each resubscription.
     */
    @Override
    public Observable<DeleteOrderResponse> deleteOrder(Map<String, String> params) {
        return mRestClient.getCloudService().deleteOrder(params);
    }

    /**
     * Plain delegation, carrying the session headers as they stand when subscribed.
     */
    @Override
    public Observable<CleanCheckoutTableResponse> cleanCheckoutTable(Map<String, String> params) {
        return mRestClient.getCloudService().cleanCheckoutTable(params);
    }

    /**
     * The parameter is named orderDeliveryParams but is forwarded exactly like the other maps; the
     * reply is AddDeliveryResponse.
     */
    @Override
    public Observable<AddDeliveryResponse> getOrderDelivery(Map<String, String> orderDeliveryParams) {
        return mRestClient.getCloudService().getOrderDelivery(orderDeliveryParams);
    }

    /**
     * Takes no arguments; shop and employee go in the headers.
     */
    @Override
    public Observable<TableCrmInfoResponse> getTableCrmInfo() {
        return mRestClient.getCloudService().getTableCrmInfo();
    }

    /**
     * Nothing here pairs this call with cancelTableLocked, so a caller that uses it must subscribe
     * to the cancel call itself.
     */
    @Override
    public Observable<TableStateResponse> tableLocked(String tableName) {
        return mRestClient.getCloudService().tableLocked(tableName);
    }

    /**
     * Binds the same TableStateResponse as tableLocked and cancelTableLocked, so the caller can
     * read all three replies the same way.
     */
    @Override
    public Observable<TableStateResponse> queryTableLocked(String tableName) {
        return mRestClient.getCloudService().queryTableLocked(tableName);
    }

    /**
     * Keyed by tableName only; nothing returned by tableLocked is passed back.
     */
    @Override
    public Observable<TableStateResponse> cancelTableLocked(String tableName) {
        return mRestClient.getCloudService().cancelTableLocked(tableName);
    }

    /**
     * Returns PrinterContentRespEntity, the same type as printerContent below.
     */
    @Override
    public Observable<PrinterContentRespEntity> matchFood(Map<String, String> params) {
        return mRestClient.getCloudService().matchFood(params);
    }

    /**
     * params is forwarded unchanged.
     */
    @Override
    public Observable<PrinterContentRespEntity> printerContent(Map<String, String> params) {
        return mRestClient.getCloudService().printerContent(params);
    }

    /**
     * Each subscription sends the submit request again, so a retry operator on this Observable can
     * send it twice.
     */
    @Override
    public Observable<CloudSubmitOrderRespEntity> submitOrder(Map<String, String> params) {
        return mRestClient.getCloudService().submitOrder(params);
    }

    /**
     * Binds the same CloudSubmitOrderRespEntity as submitOrder.
     */
    @Override
    public Observable<CloudSubmitOrderRespEntity> resetPromotion(Map<String, String> params) {
        return mRestClient.getCloudService().resetPromotion(params);
    }

    /**
     * Forwards params; like the member calls below, it carries the same session headers as every
     * request.
     */
    @Override
    public Observable<CloudMemberStoreRespEntity> getMemberStore(Map<String, String> params) {
        return mRestClient.getCloudService().getMemberStore(params);
    }

    /**
     * The Map overload returns MemberCardListRespEntity; the two-string overload below returns
     * CloudMemberRespEntity.
     */
    @Override
    public Observable<MemberCardListRespEntity> getMemberCard(Map<String, String> params) {
        return mRestClient.getCloudService().getMemberCard(params);
    }

    /**
     * Both strings go through as given, so isRefundQuery is whatever text the caller passes.
     */
    @Override
    public Observable<CloudMemberRespEntity> getMemberCard(String cardNoOrMobile, String isRefundQuery) {
        return mRestClient.getCloudService().getMemberCard(cardNoOrMobile, isRefundQuery);
    }

    /**
     * Returns MemberInfoResponse; member coupons come from the separate getCrmMemberCoupons call.
     */
    @Override
    public Observable<MemberInfoResponse> getCrmMember(Map<String, String> params) {
        return mRestClient.getCloudService().getCrmMember(params);
    }

    /**
     * A second request; nothing here joins it to getCrmMember.
     */
    @Override
    public Observable<MemberCouponsResponse> getCrmMemberCoupons(Map<String, String> params) {
        return mRestClient.getCloudService().getCrmMemberCoupons(params);
    }

    /**
     * Returns CloudMemberRespEntity, the same type as the two-string getMemberCard, not the
     * AddMemberRespEntity of createMemberCard.
     */
    @Override
    public Observable<CloudMemberRespEntity> addMember(Map<String, String> params) {
        return mRestClient.getCloudService().addMember(params);
    }

    /**
     * Unlike addMember, this binds AddMemberRespEntity.
     */
    @Override
    public Observable<AddMemberRespEntity> createMemberCard(Map<String, String> params) {
        return mRestClient.getCloudService().createMemberCard(params);
    }

    /**
     * params is forwarded unchanged; the reply is CardTypeParamsRespEntity.
     */
    @Override
    public Observable<CardTypeParamsRespEntity> getCardTypeParams(Map<String, String> params) {
        return mRestClient.getCloudService().getCardTypeParams(params);
    }

    /**
     * Each subscription asks for the code again.
     */
    @Override
    public Observable<CloudMemberVerifyCodeRespEntity> getVerifyCode(Map<String, String> params) {
        return mRestClient.getCloudService().getVerifyCode(params);
    }

    /**
     * Card number and password travel inside params; this layer does not read them.
     */
    @Override
    public Observable<QueryGiftCardRespEntity> queryGiftCardByCardNOAndPwd(Map<String, String> params) {
        return mRestClient.getCloudService().queryGiftCardByCardNOAndPwd(params);
    }

    /**
     * Same reply type as queryTransDtail below.
     */
    @Override
    public Observable<CloudMemberTransDetailRespEntity> getMemberTransDetail(Map<String, String> params) {
        return mRestClient.getCloudService().getMemberTransDetail(params);
    }

    /**
     * Forwards params to the CloudService method of the same name.
     */
    @Override
    public Observable<CloudMemberTransDetailRespEntity> queryTransDtail(Map<String, String> params) {
        return mRestClient.getCloudService().queryTransDtail(params);
    }

    /**
     * Sent only when subscribed; resubscribing sends the revoke request again.
     */
    @Override
    public Observable<MemberTransRevokeEntity> memberTransRevoke(Map<String, String> params) {
        return mRestClient.getCloudService().memberTransRevoke(params);
    }

    /**
     * Cold, so repeating the subscription (for example with repeatWhen) polls the status with a
     * fresh request each time.
     */
    @Override
    public Observable<CardSaveMoneyRespEntity> checkMemberQrcodeStorePayStarusResult(Map<String, String> params) {
        return mRestClient.getCloudService().checkMemberQrcodeStorePayStarusResult(params);
    }

    /**
     * Returns CloudMemberStoringRespEntity, not the CloudMemberStoreRespEntity of getMemberStore.
     */
    @Override
    public Observable<CloudMemberStoringRespEntity> memberStore(Map<String, String> params) {
        return mRestClient.getCloudService().memberStore(params);
    }

    /**
     * Forwards params unchanged.
     */
    @Override
    public Observable<CloudMemberOperationRespEntity> memberOperation(Map<String, String> params) {
        return mRestClient.getCloudService().memberOperation(params);
    }

    /**
     * addTag and getTag return different types: CloudMemberAddTagRespEntity and
     * CloudMemberTagRespEntity.
     */
    @Override
    public Observable<CloudMemberAddTagRespEntity> addTag(Map<String, String> params) {
        return mRestClient.getCloudService().addTag(params);
    }

    /**
     * Reads tags through its own request, sharing nothing with addTag.
     */
    @Override
    public Observable<CloudMemberTagRespEntity> getTag(Map<String, String> params) {
        return mRestClient.getCloudService().getTag(params);
    }

    /**
     * Binds MemberCardListRespEntity, like the Map getMemberCard, queryMemberCardList,
     * obtainVoucher and changeCardPWD.
     */
    @Override
    public Observable<MemberCardListRespEntity> getByWechatPayCode(Map<String, String> params) {
        return mRestClient.getCloudService().getByWechatPayCode(params);
    }

    /**
     * params is neither read nor checked here.
     */
    @Override
    public Observable<DeductMoneyEntity> deductMoney(Map<String, String> params) {
        return mRestClient.getCloudService().deductMoney(params);
    }

    /**
     * voucher, voucherQuery and voucherPay all bind VoucherResponse.
     */
    @Override
    public Observable<VoucherResponse> voucher(Map<String, String> params) {
        return mRestClient.getCloudService().voucher(params);
    }

    /**
     * Forwards params; the reply is GetTransPWDEntity.
     */
    @Override
    public Observable<GetTransPWDEntity> getMemberTransPWD(Map<String, String> params) {
        return mRestClient.getCloudService().getMemberTransPWD(params);
    }

    /**
     * Cold like the rest, so polling means resubscribing.
     */
    @Override
    public Observable<VoucherResponse> voucherQuery(Map<String, String> params) {
        return mRestClient.getCloudService().voucherQuery(params);
    }

    /**
     * params is forwarded unchanged.
     */
    @Override
    public Observable<VoucherResponse> voucherPay(Map<String, String> params) {
        return mRestClient.getCloudService().voucherPay(params);
    }

    /**
     * Returns AffirmanceCodeResponse, a type no other call here uses.
     */
    @Override
    public Observable<AffirmanceCodeResponse> wshAffirmanceCode(Map<String, String> params) {
        return mRestClient.getCloudService().wshAffirmanceCode(params);
    }

    /**
     * params is forwarded; the reply is UpdateCustomerRespEntity.
     */
    @Override
    public Observable<UpdateCustomerRespEntity> updateCustomer(Map<String, String> params) {
        return mRestClient.getCloudService().updateCustomer(params);
    }

    /**
     * Another MemberCardListRespEntity call; params goes through as given.
     */
    @Override
    public Observable<MemberCardListRespEntity> queryMemberCardList(Map<String, String> params) {
        return mRestClient.getCloudService().queryMemberCardList(params);
    }

    /**
     * Whatever accessToken the config holds at subscription goes out with this request too. This
     * method writes nothing back to RestClientConfig, so the caller must set token, shop and
     * employee there for later calls.
     */
    @Override
    public Observable<LoginResponse> login(String empCode, String empPWD, String shopToken, String deviceKey, String deviceName) {
        return mRestClient.getCloudService().login(empCode, empPWD, shopToken, deviceKey, deviceName);
    }

    /**
     * Forwards params; the reply is CardOptionRespEntity.
     */
    @Override
    public Observable<CardOptionRespEntity> cardOption(Map<String, String> params) {
        return mRestClient.getCloudService().cardOption(params);
    }

    /**
     * Binds MemberCardListRespEntity, though the call is named for a voucher.
     */
    @Override
    public Observable<MemberCardListRespEntity> obtainVoucher(Map<String, String> params) {
        return mRestClient.getCloudService().obtainVoucher(params);
    }

    /**
     * params is forwarded unchanged; the reply is EventDetailResponse.
     */
    @Override
    public Observable<EventDetailResponse> eventDetail(Map<String, String> params) {
        return mRestClient.getCloudService().eventDetail(params);
    }

    /**
     * Returns LocalServiceInfoResponse, the same type as setOrderCheckCode.
     */
    @Override
    public Observable<LocalServiceInfoResponse> getLocalServerInfo(Map<String, String> params) {
        return mRestClient.getCloudService().getLocalServerInfo(params);
    }

    /**
     * Takes no arguments; the reply is ProductInfoResponse.
     */
    @Override
    public Observable<ProductInfoResponse> getProductInfo() {
        return mRestClient.getCloudService().getProductInfo();
    }

    /**
     * url passes straight to CloudService, whose declaration decides how it is used.
     */
    @Override
    public Observable<QuestionnaireResponse> getQuestionnaire(String url) {
        return mRestClient.getCloudService().getQuestionnaire(url);
    }

    /**
     * Returns MemberCardListRespEntity like the other card calls.
     */
    @Override
    public Observable<MemberCardListRespEntity> changeCardPWD(Map<String, String> params) {
        return mRestClient.getCloudService().changeCardPWD(params);
    }

    /**
     * Forwards params; the reply is DeliverRespEntity.
     */
    @Override
    public Observable<DeliverRespEntity> cancelDeliver(Map<String, String> params) {
        return mRestClient.getCloudService().cancelDeliver(params);
    }

    /**
     * Can be polled by resubscribing, since each subscription is a new request.
     */
    @Override
    public Observable<CheckDepositPayStatusEntity> checkDepositPayStatus(Map<String, String> params) {
        return mRestClient.getCloudService().checkDepositPayStatus(params);
    }

    /**
     * The only call here that takes just a cardID.
     */
    @Override
    public Observable<PointExchangeEventRecord> pointExchangeEvent(String cardID) {
        return mRestClient.getCloudService().pointExchangeEvent(cardID);
    }

    /**
     * Binds the same CardSaveMoneyRespEntity as saveMoney and
     * checkMemberQrcodeStorePayStarusResult.
     */
    @Override
    public Observable<CardSaveMoneyRespEntity> requestRechargeByGiftCard(Map<String, String> params) {
        return mRestClient.getCloudService().requestRechargeByGiftCard(params);
    }

    /**
     * Its reply type, CardSaveMoneyResultRespEntity, differs from the CardSaveMoneyRespEntity of
     * saveMoney.
     */
    @Override
    public Observable<CardSaveMoneyResultRespEntity> queryCardSaveMoneyPayStatusResult(Map<String, String> params) {
        return mRestClient.getCloudService().queryCardSaveMoneyPayStatusResult(params);
    }

    /**
     * Sent on subscription; a second subscription sends it again.
     */
    @Override
    public Observable<CardSaveMoneyRespEntity> saveMoney(Map<String, String> params) {
        return mRestClient.getCloudService().saveMoney(params);
    }

    /**
     * Forwards params; the reply is RecvDeliveryResponse.
     */
    @Override
    public Observable<RecvDeliveryResponse> getAuthDeliveryInfo(Map<String, String> params) {
        return mRestClient.getCloudService().getAuthDeliveryInfo(params);
    }

    /**
     * Binds PartRefundResponse; getPartRefundInfo and queryPartRefundResult are separate requests.
     */
    @Override
    public Observable<PartRefundResponse> partRefund(Map<String, String> params) {
        return mRestClient.getCloudService().partRefund(params);
    }

    /**
     * Forwards params; the reply is CashPledgeRefundResponse.
     */
    @Override
    public Observable<CashPledgeRefundResponse> cashPledgeRefund(Map<String, String> params) {
        return mRestClient.getCloudService().cashPledgeRefund(params);
    }

    /**
     * The reply type is RefundInBillResponse.
     */
    @Override
    public Observable<RefundInBillResponse> allOrderChargeBack(Map<String, String> params) {
        return mRestClient.getCloudService().allOrderChargeBack(params);
    }

    /**
     * Takes no arguments but still sends whatever session headers the config holds.
     */
    @Override
    public Observable<LocalServiceInfoResponse> setOrderCheckCode() {
        return mRestClient.getCloudService().setOrderCheckCode();
    }

    /**
     * Keyed only by tableName, like checkoutcanceltablelocked.
     */
    @Override
    public Observable<TableLockedInfoResponse> checkouttablelocked(String tableName) {
        return mRestClient.getCloudService().checkouttablelocked(tableName);
    }

    /**
     * Returns the same TableLockedInfoResponse as checkouttablelocked.
     */
    @Override
    public Observable<TableLockedInfoResponse> checkoutcanceltablelocked(String tableName) {
        return mRestClient.getCloudService().checkoutcanceltablelocked(tableName);
    }

    /**
     * Returns GetOrderCheckOutQrCodeResponse; the payment state is fetched separately by
     * queryOrderPayStatusResult.
     */
    @Override
    public Observable<GetOrderCheckOutQrCodeResponse> getOrderCheckoutQRCode(Map<String, String> params) {
        return mRestClient.getCloudService().getOrderCheckoutQRCode(params);
    }

    /**
     * orderStatus and payStatus are Java ints, so a reply missing them reads as 0, never as the 40
     * that marks checked out or paid. Resubscribe to poll again.
     */
    @Override
    public Observable<QueryOrderPayStatusResultResponse> queryOrderPayStatusResult(Map<String, String> params) {
        return mRestClient.getCloudService().queryOrderPayStatusResult(params);
    }

    /**
     * Its data.records are TableStatusRecord, the type cacheTableRecords takes. data.areaList is a
     * List<String>, but cacheAreaList takes an Area, so the caller must build that Area itself.
     */
    @Override
    public Observable<GetTableStatusLstResponse> getTableStatusLst(String tableName, String areaName) {
        return mRestClient.getCloudService().getTableStatusLst(tableName, areaName);
    }

    /**
     * tableName goes out as given; the reply is GetOrderByTableNameResponse.
     */
    @Override
    public Observable<GetOrderByTableNameResponse> getOrderByTableName(String tableName) {
        return mRestClient.getCloudService().getOrderByTableName(tableName);
    }

    /**
     * Forwards params; the reply is ReserveOrderArriveResponse.
     */
    @Override
    public Observable<ReserveOrderArriveResponse> reserveOrderArrive(Map<String, String> params) {
        return mRestClient.getCloudService().reserveOrderArrive(params);
    }

    /**
     * params is forwarded unchanged; the reply's records are bound as
     * List<ReserveOrderByTableRecord>.
     */
    @Override
    public Observable<ReserveOrderByTableResponse> getReserveOrderByTable(Map<String, String> params) {
        return mRestClient.getCloudService().getReserveOrderByTable(params);
    }

    /**
     * Returns RefundResponse, separate from the partRefund and cashPledgeRefund calls above.
     */
    @Override
    public Observable<RefundResponse> refund(Map<String, String> params) {
        return mRestClient.getCloudService().refund(params);
    }

    /**
     * Forwards params; the reply is RejectResponse.
     */
    @Override
    public Observable<RejectResponse> reject(Map<String, String> params) {
        return mRestClient.getCloudService().reject(params);
    }

    /**
     * The reply is RejectRefundResponse, not RejectResponse.
     */
    @Override
    public Observable<RejectRefundResponse> rejectRefund(Map<String, String> params) {
        return mRestClient.getCloudService().rejectRefund(params);
    }

    /**
     * Forwards params; the reply is AcceptResponse.
     */
    @Override
    public Observable<AcceptResponse> accept(Map<String, String> params) {
        return mRestClient.getCloudService().accept(params);
    }

    /**
     * Returns SubmitResponse, not the CloudSubmitOrderRespEntity of submitOrder.
     */
    @Override
    public Observable<SubmitResponse> submit(Map<String, String> params) {
        return mRestClient.getCloudService().submit(params);
    }

    /**
     * Forwards params; the reply is FlipMenuResponse.
     */
    @Override
    public Observable<FlipMenuResponse> getFlipMenuOrder(Map<String, String> params) {
        return mRestClient.getCloudService().getFlipMenuOrder(params);
    }

    /**
     * Takes no arguments: the server learns shop and employee only through the session headers.
     */
    @Override
    public Observable<EndDayResponse> endDay() {
        return mRestClient.getCloudService().endDay();
    }

    /**
     * A separate request; endDay here does not call it first.
     */
    @Override
    public Observable<EndDayCheckResponse> endDayCheck() {
        return mRestClient.getCloudService().endDayCheck();
    }

    /**
     * Takes one action String, while getInventoryCatchFoodLst takes a map; both bind
     * FoodListResponse.
     */
    @Override
    public Observable<FoodListResponse> getInventoryFoodLst(String action) {
        return mRestClient.getCloudService().getInventoryFoodLst(action);
    }

    /**
     * params is forwarded unchanged.
     */
    @Override
    public Observable<FoodListResponse> getInventoryCatchFoodLst(Map<String, String> params) {
        return mRestClient.getCloudService().getInventoryCatchFoodLst(params);
    }

    /**
     * pageSize travels as a String and is not checked here.
     */
    @Override
    public Observable<CheckFinishResponse> getInventoryCheckFinish(String pageSize) {
        return mRestClient.getCloudService().getInventoryCheckFinish(pageSize);
    }

    /**
     * Forwards params; the reply is InventoryFoodOperationResponse.
     */
    @Override
    public Observable<InventoryFoodOperationResponse> getInventoryFoodOperation(Map<String, String> params) {
        return mRestClient.getCloudService().getInventoryFoodOperation(params);
    }

    /**
     * Both arguments are ready-made multipart parts; the caller builds them, including their names
     * and content.
     */
    @Override
    public Observable<UploadLogResponse> uploadLog(MultipartBody.Part logPart, MultipartBody.Part deleteLocalLog) {
        return mRestClient.getCloudService().uploadLog(logPart, deleteLocalLog);
    }

    /**
     * Returns LoginResponse like login. The langVals header still comes from the config, and this
     * method does not update it.
     */
    @Override
    public Observable<LoginResponse> changeLanguage(String deviceKey, String language) {
        return mRestClient.getCloudService().changeLanguage(deviceKey, language);
    }

    /**
     * Forwards params; the reply is UpdateOrderHeadResponse.
     */
    @Override
    public Observable<UpdateOrderHeadResponse> updateOrderHead(Map<String, String> params) {
        return mRestClient.getCloudService().updateOrderHead(params);
    }

    /**
     * Binds the same TasteMakeResponse as clearTasteMakeSetting.
     */
    @Override
    public Observable<TasteMakeResponse> setTasteMake(Map<String, String> params) {
        return mRestClient.getCloudService().setTasteMake(params);
    }

    /**
     * noteType is a single String, forwarded as given.
     */
    @Override
    public Observable<TasteMakeResponse> clearTasteMakeSetting(String noteType) {
        return mRestClient.getCloudService().clearTasteMakeSetting(noteType);
    }

    /**
     * The reply's records are PromotionExecuteRecord; the V2 calls below bind other types.
     */
    @Override
    public Observable<PromotionExecuteResponse> promotionExecute(Map<String, String> params) {
        return mRestClient.getCloudService().promotionExecute(params);
    }

    /**
     * Forwards params; the reply is PromotionListResponse.
     */
    @Override
    public Observable<PromotionListResponse> promotionList(Map<String, String> params) {
        return mRestClient.getCloudService().promotionList(params);
    }

    /**
     * Shares ExecuteV2Response with requestPromotion.
     */
    @Override
    public Observable<ExecuteV2Response> promotionExecuteV2(Map<String, String> params) {
        return mRestClient.getCloudService().promotionExecuteV2(params);
    }

    /**
     * Built the same way as promotionExecuteV2, but calls its own CloudService method.
     */
    @Override
    public Observable<ExecuteV2Response> requestPromotion(Map<String, String> params) {
        return mRestClient.getCloudService().requestPromotion(params);
    }

    /**
     * Forwards params; the reply is ExecuteByPromotionResponse.
     */
    @Override
    public Observable<ExecuteByPromotionResponse> executeByPromotion(Map<String, String> params) {
        return mRestClient.getCloudService().executeByPromotion(params);
    }

    /**
     * Shares ExecuteByPromotionV2Response with executePromotion.
     */
    @Override
    public Observable<ExecuteByPromotionV2Response> executeByPromotionV2(Map<String, String> params) {
        return mRestClient.getCloudService().executeByPromotionV2(params);
    }

    /**
     * cancelPromotionV2, cancelPromotion and cancelAllPromotion all bind
     * CancelPromotionV2Response.
     */
    @Override
    public Observable<CancelPromotionV2Response> cancelPromotionV2(Map<String, String> params) {
        return mRestClient.getCloudService().cancelPromotionV2(params);
    }

    /**
     * params is forwarded unchanged.
     */
    @Override
    public Observable<CancelPromotionV2Response> cancelPromotion(Map<String, String> params) {
        return mRestClient.getCloudService().cancelPromotion(params);
    }

    /**
     * params is forwarded unchanged; which promotions the call covers is decided by the server.
     */
    @Override
    public Observable<CancelPromotionV2Response> cancelAllPromotion(Map<String, String> params) {
        return mRestClient.getCloudService().cancelAllPromotion(params);
    }

    /**
     * Binds ExecuteByPromotionV2Response, the same type as executeByPromotionV2.
     */
    @Override
    public Observable<ExecuteByPromotionV2Response> executePromotion(Map<String, String> params) {
        return mRestClient.getCloudService().executePromotion(params);
    }

    /**
     * bindQRCode, unbindQRCode and queryQRCodesBindedByTable all bind
     * QueryQrCodesBindedByTableResponse.
     */
    @Override
    public Observable<QueryQrCodesBindedByTableResponse> bindQRCode(Map<String, String> params) {
        return mRestClient.getCloudService().bindQRCode(params);
    }

    /**
     * params is forwarded unchanged.
     */
    @Override
    public Observable<QueryQrCodesBindedByTableResponse> unbindQRCode(Map<String, String> params) {
        return mRestClient.getCloudService().unbindQRCode(params);
    }

    /**
     * Forwards params; the reply is FoodMakeStatusOperationResponse.
     */
    @Override
    public Observable<FoodMakeStatusOperationResponse> foodMakeStatusOperation(Map<String, String> params) {
        return mRestClient.getCloudService().foodMakeStatusOperation(params);
    }

    /**
     * Takes the order key as a lone String.
     */
    @Override
    public Observable<InvoiceQrCodeResponse> getInvoiceQrCodeUrl(String orderkey) {
        return mRestClient.getCloudService().getInvoiceQrCodeUrl(orderkey);
    }

    /**
     * Forwards params; the reply is PartRefundInfoResponse.
     */
    @Override
    public Observable<PartRefundInfoResponse> getPartRefundInfo(Map<String, String> params) {
        return mRestClient.getCloudService().getPartRefundInfo(params);
    }

    /**
     * Poll by resubscribing; each subscription asks again.
     */
    @Override
    public Observable<QueryPartRefundResultResponse> queryPartRefundResult(Map<String, String> params) {
        return mRestClient.getCloudService().queryPartRefundResult(params);
    }

    /**
     * Keyed by tableID, while the lock calls use tableName.
     */
    @Override
    public Observable<QueryQrCodesBindedByTableResponse> queryQRCodesBindedByTable(String tableID) {
        return mRestClient.getCloudService().queryQRCodesBindedByTable(tableID);
    }

    /**
     * Replies with TableInfoRecord values, unlike the TableStatusRecord values of
     * getTableStatusLst.
     */
    @Override
    public Observable<GetTableInfoByUrlResponse> getTableInfoByUrl(String url) {
        return mRestClient.getCloudService().getTableInfoByUrl(url);
    }

    /**
     * Forwards params; the reply is GetOrderWithDirectionResponse.
     */
    @Override
    public Observable<GetOrderWithDirectionResponse> getOrderWithDirection(Map<String, String> params) {
        return mRestClient.getCloudService().getOrderWithDirection(params);
    }

    /**
     * The map is forwarded exactly as the caller built it.
     */
    @Override
    public Observable<TableOperationResponse> tableOperation(Map<String, String> tableOperationParams) {
        return mRestClient.getCloudService().tableOperation(tableOperationParams);
    }

    /**
     * Forwards params; the reply is UpdateOrderInvoiceResponse.
     */
    @Override
    public Observable<UpdateOrderInvoiceResponse> updateOrderInvoice(Map<String, String> params) {
        return mRestClient.getCloudService().updateOrderInvoice(params);
    }

    /**
     * Takes no arguments; the reply is ShopLanguageSettingResponse.
     */
    @Override
    public Observable<ShopLanguageSettingResponse> getShopLanguageSettings() {
        return mRestClient.getCloudService().getShopLanguageSettings();
    }

    /**
     * saveShopLanguageTerminal takes List<ShopLanguageTerminalDetail>; moving the details out of
     * this reply is left to the caller.
     */
    @Override
    public Observable<ShopLanguageTerminalResponse> getShopLanguageTerminals() {
        return mRestClient.getCloudService().getShopLanguageTerminals();
    }

    /**
     * Forwards params; the reply is GetCloudOrderLstResponse.
     */
    @Override
    public Observable<GetCloudOrderLstResponse> getCloudOrderLst(Map<String, String> params) {
        return mRestClient.getCloudService().getCloudOrderLst(params);
    }

    /**
     * Its records are LocalOrderRecord, the type saveBillRecords and loadBillRecords handle, so a
     * fetched page can be stored without conversion.
     */
    @Override
    public Observable<GetLocalOrderLstResponse> getLocalOrderLst(Map<String, String> params) {
        return mRestClient.getCloudService().getLocalOrderLst(params);
    }

    /**
     * orderKey goes out as a lone String.
     */
    @Override
    public Observable<GetCloudOrderDetailResponse> getCloudOrderDetail(String orderKey) {
        return mRestClient.getCloudService().getCloudOrderDetail(orderKey);
    }

    /**
     * Same reply type as getOrderByOrderKey.
     */
    @Override
    public Observable<GetOrderByOrderKeyResponse> getOrderByOrderKeyForMutiLang(Map<String, String> params) {
        return mRestClient.getCloudService().getOrderByOrderKeyForMutiLang(params);
    }

    /**
     * Forwards params; the reply is KitchenMaFoodListResponse.
     */
    @Override
    public Observable<KitchenMaFoodListResponse> getKitchenMaFoodLst(Map<String, String> params) {
        return mRestClient.getCloudService().getKitchenMaFoodLst(params);
    }

    /**
     * params is forwarded unchanged.
     */
    @Override
    public Observable<UpdateFoodProStageNumberResponse> updateFoodProStageNumber(Map<String, String> params) {
        return mRestClient.getCloudService().updateFoodProStageNumber(params);
    }

    /**
     * Forwards params; the reply is ConfirmTakeoutResponse.
     */
    @Override
    public Observable<ConfirmTakeoutResponse> confirmTakeout(Map<String, String> params) {
        return mRestClient.getCloudService().confirmTakeout(params);
    }

    /**
     * Distinct from confirmTakeout above: it calls another CloudService method and binds another
     * reply type.
     */
    @Override
    public Observable<TakeoutConfirmResponse> takeoutConfirm(Map<String, String> params) {
        return mRestClient.getCloudService().takeoutConfirm(params);
    }

    /**
     * Forwards params; the reply is QueryCompositeBizDataResponse.
     */
    @Override
    public Observable<QueryCompositeBizDataResponse> queryCompositeBizData(Map<String, String> params) {
        return mRestClient.getCloudService().queryCompositeBizData(params);
    }

    /**
     * Binds VoucherPrepareConsumeResponse, so giftCount and giftType read 0 when the reply leaves
     * them out, while amounts and names read null.
     */
    @Override
    public Observable<VoucherPrepareConsumeResponse> verifyKoubeiConsume(Map<String, String> params) {
        return mRestClient.getCloudService().verifyKoubeiConsume(params);
    }

    /**
     * Same reply type as verifyKoubeiConsume; the two are separate requests.
     */
    @Override
    public Observable<VoucherPrepareConsumeResponse> prepareKouBeiConsume(Map<String, String> params) {
        return mRestClient.getCloudService().prepareKouBeiConsume(params);
    }

    /**
     * The NoFood calls bind VoucherPrepareConsumeNoFoodResponse instead.
     */
    @Override
    public Observable<VoucherPrepareConsumeNoFoodResponse> prepareMeiTuanConsumeNoFood(Map<String, String> params) {
        return mRestClient.getCloudService().prepareMeiTuanConsumeNoFood(params);
    }

    /**
     * params is forwarded unchanged.
     */
    @Override
    public Observable<VoucherPrepareConsumeNoFoodResponse> verifyMeiTuanConsumeNoFood(Map<String, String> params) {
        return mRestClient.getCloudService().verifyMeiTuanConsumeNoFood(params);
    }

    /**
     * Binds VoucherPrepareConsumeResponse, like the Koubei pair above.
     */
    @Override
    public Observable<VoucherPrepareConsumeResponse> prepareMeiTuanConsume(Map<String, String> params) {
        return mRestClient.getCloudService().prepareMeiTuanConsume(params);
    }

    /**
     * Sent again on each resubscription.
     */
    @Override
    public Observable<VoucherPrepareConsumeResponse> verifyMeiTuanConsume(Map<String, String> params) {
        return mRestClient.getCloudService().verifyMeiTuanConsume(params);
    }

    /**
     * Forwards params; the reply is GetShiftReportDataResponse.
     */
    @Override
    public Observable<GetShiftReportDataResponse> getShiftReportData(Map<String, String> params) {
        return mRestClient.getCloudService().getShiftReportData(params);
    }

    /**
     * typeLst is one String, forwarded as given.
     */
    @Override
    public Observable<ReportDictionaryResponse> getReportDictionary(String typeLst) {
        return mRestClient.getCloudService().getReportDictionary(typeLst);
    }

    /**
     * Takes no arguments; the reply is GetReportMapResponse.
     */
    @Override
    public Observable<GetReportMapResponse> getReportMap() {
        return mRestClient.getCloudService().getReportMap();
    }

    /**
     * Takes shopID as an argument, while the shopID header from the config also goes out; the two
     * are not compared here.
     */
    @Override
    public Observable<CloudGetEBookLstRespEntity> getEBookLst(String shopID) {
        return mRestClient.getCloudService().getEBookLst(shopID);
    }

    /**
     * Both dates are Strings passed through without parsing, so their format is the caller's
     * concern.
     */
    @Override
    public Observable<GetUntreatedRespEntity> getUntreated(String startOrderDate, String endOrderDate) {
        return mRestClient.getCloudService().getUntreated(startOrderDate, endOrderDate);
    }

    /**
     * Despite its name, this is a network call that returns SaveShiftData; the local store is not
     * touched.
     */
    @Override
    public Observable<SaveShiftData> saveShiftData(Map<String, String> params) {
        return mRestClient.getCloudService().saveShiftData(params);
    }

    /**
     * From here on, every method goes to mLocalDataStore, makes no CloudService call and involves
     * no session header.
     */
    @Override
    public Observable<List<FoodRecord>> loadFoodRecords() {
        return mLocalDataStore.loadFoodRecords();
    }

    /**
     * Returns whatever Integer Observable the store produces; this layer adds nothing.
     */
    @Override
    public Observable<Integer> saveFoodRecords(List<FoodRecord> foods) {
        return mLocalDataStore.saveFoodRecords(foods);
    }

    /**
     * Takes the whole list at once and passes it to the store.
     */
    @Override
    public Observable<Integer> savePrinterRecords(List<PrinterRecord> sources) {
        return mLocalDataStore.savePrinterRecords(sources);
    }

    /**
     * Returns the store's Observable unchanged.
     */
    @Override
    public Observable<List<PrinterRecord>> loadPrinterRecords() {
        return mLocalDataStore.loadPrinterRecords();
    }

    /**
     * Passes the list to the store as given.
     */
    @Override
    public Observable<Integer> savePayTypeRecords(List<PayTypeRecord> sources) {
        return mLocalDataStore.savePayTypeRecords(sources);
    }

    /**
     * Returns the store's Observable unchanged.
     */
    @Override
    public Observable<List<PayTypeRecord>> loadPayTypeRecords() {
        return mLocalDataStore.loadPayTypeRecords();
    }

    /**
     * Passes the tag list to the store.
     */
    @Override
    public Observable<Integer> saveFoodTags(List<FoodTagRecord> records) {
        return mLocalDataStore.saveFoodTags(records);
    }

    /**
     * Returns the store's Observable unchanged.
     */
    @Override
    public Observable<List<FoodTagRecord>> loadFoodTags() {
        return mLocalDataStore.loadFoodTags();
    }

    /**
     * Takes one FoodSalRecord, not a list, and loadFoodSal returns one.
     */
    @Override
    public Observable<Integer> saveFoodSal(FoodSalRecord record) {
        return mLocalDataStore.saveFoodSal(record);
    }

    /**
     * Returns a single record, unlike the list loaders.
     */
    @Override
    public Observable<FoodSalRecord> loadFoodSal() {
        return mLocalDataStore.loadFoodSal();
    }

    /**
     * Passes the list to the store as given.
     */
    @Override
    public Observable<Integer> savePaySubjectRecords(List<PaySubjectRecord> records) {
        return mLocalDataStore.savePaySubjectRecords(records);
    }

    /**
     * Returns the store's Observable unchanged.
     */
    @Override
    public Observable<List<PaySubjectRecord>> loadPaySubjectRecords() {
        return mLocalDataStore.loadPaySubjectRecords();
    }

    /**
     * Passes the list to the store as given.
     */
    @Override
    public Observable<Integer> saveDepartmentRecords(List<DepartmentRecord> records) {
        return mLocalDataStore.saveDepartmentRecords(records);
    }

    /**
     * Returns the store's Observable unchanged.
     */
    @Override
    public Observable<List<DepartmentRecord>> loadDepartmentRecords() {
        return mLocalDataStore.loadDepartmentRecords();
    }

    /**
     * params here is a single String, not a map, and goes to the store unchanged.
     */
    @Override
    public Observable<List<FoodRecord>> searchFoodRecords(String params) {
        return mLocalDataStore.searchFoodRecords(params);
    }

    /**
     * Returns a List even though the name says single; the store decides how many.
     */
    @Override
    public Observable<List<FoodRecord>> searchSingleFoodRecord(String params) {
        return mLocalDataStore.searchSingleFoodRecord(params);
    }

    /**
     * Returns one ShopInfoRecord from the store.
     */
    @Override
    public Observable<ShopInfoRecord> loadShopInfoData() {
        return mLocalDataStore.loadShopInfoData();
    }

    /**
     * Takes one record, not a list.
     */
    @Override
    public Observable<Integer> saveShopInfoData(ShopInfoRecord shopInfoRecord) {
        return mLocalDataStore.saveShopInfoData(shopInfoRecord);
    }

    /**
     * Returns one ShopParamsRecord from the store.
     */
    @Override
    public Observable<ShopParamsRecord> loadShopParamsData() {
        return mLocalDataStore.loadShopParamsData();
    }

    /**
     * Takes one record, not a list.
     */
    @Override
    public Observable<Integer> saveShopParamsData(ShopParamsRecord shopParams) {
        return mLocalDataStore.saveShopParamsData(shopParams);
    }

    /**
     * Returns the store's list unchanged.
     */
    @Override
    public Observable<List<DeviceParamRecord>> loadDeviceParam() {
        return mLocalDataStore.loadDeviceParam();
    }

    /**
     * Passes the list to the store as given.
     */
    @Override
    public Observable<Integer> saveDeviceParam(List<DeviceParamRecord> records) {
        return mLocalDataStore.saveDeviceParam(records);
    }

    /**
     * Takes the TableStatusRecord list type that getTableStatusLst replies with.
     */
    @Override
    public Observable<Integer> cacheTableRecords(List<TableStatusRecord> records) {
        return mLocalDataStore.cacheTableRecords(records);
    }

    /**
     * Returns the store's list unchanged.
     */
    @Override
    public Observable<List<TableStatusRecord>> loadTableRecords() {
        return mLocalDataStore.loadTableRecords();
    }

    /**
     * Takes an Area, not the List<String> the server's table status reply carries.
     */
    @Override
    public Observable<Integer> cacheAreaList(Area area) {
        return mLocalDataStore.cacheAreaList(area);
    }

    /**
     * Returns one Area from the store.
     */
    @Override
    public Observable<Area> loadAreaList() {
        return mLocalDataStore.loadAreaList();
    }

    /**
     * Returns the store's list unchanged.
     */
    @Override
    public Observable<List<CloudEBookRecord>> loadEBookList() {
        return mLocalDataStore.loadEBookList();
    }

    /**
     * Passes the list to the store as given.
     */
    @Override
    public Observable<Integer> saveEBookList(List<CloudEBookRecord> eBooks) {
        return mLocalDataStore.saveEBookList(eBooks);
    }

    /**
     * Reads the stored versions; nothing here compares them with the server's list.
     */
    @Override
    public Observable<List<BaseDataVersionRecord>> loadBaseDataVersionRecords() {
        return mLocalDataStore.loadBaseDataVersionRecords();
    }

    /**
     * Passes the list to the store as given.
     */
    @Override
    public Observable<Integer> saveBaseDataVersionRecords(List<BaseDataVersionRecord> records) {
        return mLocalDataStore.saveBaseDataVersionRecords(records);
    }

    /**
     * Updates one PrinterRecord, while savePrinterRecords takes a list.
     */
    @Override
    public Observable<Integer> updatePrinterRecord(PrinterRecord printer) {
        return mLocalDataStore.updatePrinterRecord(printer);
    }

    /**
     * Returns LocalOrderRecord values, the type getLocalOrderLst replies with.
     */
    @Override
    public Observable<List<LocalOrderRecord>> loadBillRecords() {
        return mLocalDataStore.loadBillRecords();
    }

    /**
     * Passes the list to the store as given.
     */
    @Override
    public Observable<Integer> saveBillRecords(List<LocalOrderRecord> records) {
        return mLocalDataStore.saveBillRecords(records);
    }

    /**
     * The overload without a type filter.
     */
    @Override
    public Observable<List<OrderNoteRecord>> loadOrderNoteRecords() {
        return mLocalDataStore.loadOrderNoteRecords();
    }

    /**
     * Overload narrowed by a type String, passed to the store unchanged.
     */
    @Override
    public Observable<List<OrderNoteRecord>> loadOrderNoteRecords(String type) {
        return mLocalDataStore.loadOrderNoteRecords(type);
    }

    /**
     * Passes the list to the store as given.
     */
    @Override
    public Observable<Integer> saveOrderNoteRecords(List<OrderNoteRecord> records) {
        return mLocalDataStore.saveOrderNoteRecords(records);
    }

    /**
     * Returns the store's list unchanged.
     */
    @Override
    public Observable<List<DiscountRuleRecord>> loadDiscountRuleRecords() {
        return mLocalDataStore.loadDiscountRuleRecords();
    }

    /**
     * Passes the list to the store as given.
     */
    @Override
    public Observable<Integer> saveDiscountRuleRecords(List<DiscountRuleRecord> records) {
        return mLocalDataStore.saveDiscountRuleRecords(records);
    }

    /**
     * Returns the store's list unchanged.
     */
    @Override
    public Observable<List<ChannelRecord>> loadChannelRecords() {
        return mLocalDataStore.loadChannelRecords();
    }

    /**
     * Passes the list to the store as given.
     */
    @Override
    public Observable<Integer> saveChannelRecords(List<ChannelRecord> records) {
        return mLocalDataStore.saveChannelRecords(records);
    }

    /**
     * Returns the store's list unchanged.
     */
    @Override
    public Observable<List<ShopLanguageTerminalDetail>> loadShopLanguageTerminal() {
        return mLocalDataStore.loadShopLanguageTerminal();
    }

    /**
     * Takes ShopLanguageTerminalDetail values, the type the terminal language settings are held in
     * here.
     */
    @Override
    public Observable<Integer> saveShopLanguageTerminal(List<ShopLanguageTerminalDetail> details) {
        return mLocalDataStore.saveShopLanguageTerminal(details);
    }

}
