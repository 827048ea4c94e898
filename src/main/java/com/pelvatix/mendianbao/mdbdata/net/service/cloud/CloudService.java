/*
 * Declares the HTTP endpoints that the app calls on the shop's cloud service, as a Retrofit
 * interface. Callers get an instance from a Retrofit builder, and each call returns an RxJava
 * Observable that carries the parsed reply. Most endpoints send a form-encoded POST body, passed
 * either as named @Field values or as a caller-built map through @FieldMap; a few POSTs have no
 * body at all. One POST takes a full @Url, a few requests are GETs, and one uploads multipart form
 * data. The interface holds no state, but several endpoints only make sense together, such as lock
 * and unlock, prepare and verify, or start and then query a payment.
 */
package com.pelvatix.mendianbao.mdbdata.net.service.cloud;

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
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.GetChannelLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.checkright.CheckRightResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.cleancheckouttable.CleanCheckoutTableResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.GetBaseDataVersionLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.GetDepartmentLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.GetDiscountRuleLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudGetEBookLstRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.GetFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.GetOrderNotesLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.GetPaySubjectLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.GetPayTypeLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.GetPrinterLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.productinfo.ProductInfoResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.serverinfo.LocalServerInfoResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.GetShopInfoResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageSettingResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.GetShopParamsResponse;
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
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.GetTableInfoByUrlResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.GetTableStatusLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.QueryQrCodesBindedByTableResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.TableOperationResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.TableStateResponse;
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

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds an implementation of this interface at runtime; no class in the program
 * implements it by hand. Each method maps one Java call to one HTTP request: the annotation picks
 * the verb and path, and the parameter annotations decide what goes into the body or query. With
 * Retrofit's RxJava 2 adapter, the request is sent when the returned Observable is subscribed, and
 * it is sent again on every new subscription. A non-2xx status arrives as an error rather than as
 * a response object. Paths with a leading slash resolve against the host root; paths without one
 * are appended to the base URL's own path.
 */
public interface CloudService {
    @FormUrlEncoded
    @POST("shop/device/bind")
    Observable<BindResponse> bind(
            @Field("shopID") String shopID,
            @Field("shopSecret") String shopSecret,
            @Field("runtimeEnvPCName") String runtimeEnvPCName,
            @Field("appKey") String appKey,
            @Field("deviceKey") String deviceKey,
            @Field("deviceType") String deviceType
    );

    @POST("saas/base/getShopInfo")
    Observable<GetShopInfoResponse> getShopInfo();

    @POST("saas/base/getShopParams")
    Observable<GetShopParamsResponse> getShopParams();

    @POST("saas/base/getPrinterLst")
    Observable<GetPrinterLstResponse> getPrinterLst();

    @FormUrlEncoded
    @POST("saas/base/getFoodLst")
    Observable<GetFoodLstResponse> getFoodLst(@FieldMap Map<String, String> params);

    @POST("saas/base/getOrderNotesLst")
    Observable<GetOrderNotesLstResponse> getOrderNotesLst();

    @POST("saas/base/getTasteMakeSettingLst")
    Observable<GetTasteMakeSettingLstResponse> getTasteMakeSettingLst();

    @POST("saas/base/getDepartmentLst")
    Observable<GetDepartmentLstResponse> getDepartmentLst();

    @POST("saas/base/getChannelLst")
    Observable<GetChannelLstResponse> getChannelLst();

    @POST("saas/base/getPayTypeLst")
    Observable<GetPayTypeLstResponse> getPayTypeLst();

    @POST("saas/base/getPaySubjectLst")
    Observable<GetPaySubjectLstResponse> getPaySubjectLst();

    /**
     * Bare POST with an empty body, like the other parameterless saas/base calls. Its reply type
     * is GetBaseDataVersionLstResponse.
     */
    @POST("saas/base/getBaseDataVersionLst")
    Observable<GetBaseDataVersionLstResponse> getBaseDataVersionLst();

    @POST("saas/base/getDiscountRuleLst")
    Observable<GetDiscountRuleLstResponse> getDiscountRuleLst();

    /**
     * The leading slash makes this path absolute. If the base URL carries a path prefix, this
     * request goes to the host root and skips that prefix, while the earlier saas/base paths keep
     * it. The two forms reach the same address only when the base URL has no path.
     */
    @FormUrlEncoded
    @POST("/saas/emp/ModifyPWD")
    Observable<ModifyPwdResponse> modifyPwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/base/getLocalServerInfo.ajax")
    Observable<LocalServerInfoResponse> getLocalServerInfo(@Field("needCommitSafeLevel") String needCommitSafeLevel);

    /**
     * Bare POST to an absolute path ending in .ajax; the suffix is part of the literal path and
     * must match the server route exactly.
     */
    @POST("/saas/base/getEmpLst.ajax")
    Observable<EmpLstResponse> getEmpLst();

    /**
     * All rights-check inputs come from the caller's map. This interface adds no fields, so the
     * map's keys must match the names the server expects.
     */
    @FormUrlEncoded
    @POST("/saas/checkRight.ajax")
    Observable<CheckRightResponse> checkRight(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/order/orderDiscountSet")
    Observable<OrderDiscountSetResponse> orderDiscountSet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/order/exitcheck")
    Observable<ExitCheckResponse> exitCheck(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/order/foodOperation")
    Observable<FoodOperationResponse> foodOperation(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/base/getSoldOutFoodLst")
    Observable<GetSoldOutFoodLstResponse> getSoldOutFoodLst(@FieldMap Map<String, String> params);

    /**
     * Sends the whole sold-out data as a single string field. The caller must serialise it into
     * that one value before calling, because Retrofit only URL-encodes the string and does not
     * build it.
     */
    @FormUrlEncoded
    @POST("saas/base/setSoldOutFoodLst")
    Observable<SetSoldOutFoodLstResponse> setSoldOutFoodLst(@Field("soldOutFoodLst") String soldOutFoodLst);

    @FormUrlEncoded
    @POST("saas/order/getOrderByOrderKey")
    Observable<GetOrderByOrderKeyResponse> getOrderByOrderKey(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/order/orderPaySet")
    Observable<OrderPaySetResponse> orderPaySet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/order/roundPaySet")
    Observable<RoundPayResponse> roundPaySet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/order/queryCheckoutTableLocked")
    Observable<TableLockedInfoResponse> queryCheckoutTableLocked(@Field("tableName") String tableName);

    @FormUrlEncoded
    @POST("/saas/order/prepareConsume")
    Observable<PrepareConsumeResponse> prepareConsume(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/order/thirdPartyVerify")
    Observable<ThirdPartyVerifyResponse> thirdPartyVerify(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/order/deleteOrder")
    Observable<DeleteOrderResponse> deleteOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/order/cleanCheckoutTable")
    Observable<CleanCheckoutTableResponse> cleanCheckoutTable(@FieldMap Map<String, String> params);

    /**
     * The method name says "get", but this is a POST to a path under deliver/ with no leading
     * slash, so it stays under the base URL's prefix. The related cancelDeliver call uses an
     * absolute /deliver path, so the two resolve differently whenever the base URL has a path.
     */
    @FormUrlEncoded
    @POST("deliver/saas/order/add")
    Observable<AddDeliveryResponse> getOrderDelivery(@FieldMap Map<String, String> orderDeliveryParams);

    /**
     * Bare POST with an empty body; the reply is parsed into TableCrmInfoResponse.
     */
    @POST("/saas/table/crm/info")
    Observable<TableCrmInfoResponse> getTableCrmInfo();

    /**
     * tableLocked, queryTableLocked and cancelTableLocked each send only tableName and all parse
     * TableStateResponse. That lets a caller handle lock, query and release replies with the same
     * code. Keep the same table name across the three calls so that they act on one table.
     */
    @FormUrlEncoded
    @POST("/saas/order/tablelocked")
    Observable<TableStateResponse> tableLocked(@Field("tableName") String tableName);

    @FormUrlEncoded
    @POST("/saas/order/querytablelocked")
    Observable<TableStateResponse> queryTableLocked(@Field("tableName") String tableName);

    @FormUrlEncoded
    @POST("/saas/order/cancelTableLocked")
    Observable<TableStateResponse> cancelTableLocked(@Field("tableName") String tableName);

    /**
     * matchFood and printerContent post to different paths but both parse
     * PrinterContentRespEntity, so a change to that entity affects both calls.
     */
    @FormUrlEncoded
    @POST("saas/order/matchFood")
    Observable<PrinterContentRespEntity> matchFood(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/order/printer/content")
    Observable<PrinterContentRespEntity> printerContent(@FieldMap Map<String, String> params);

    /**
     * submitOrder and resetPromotion share CloudSubmitOrderRespEntity as their reply type, even
     * though the second path lies under saas/promotion.
     */
    @FormUrlEncoded
    @POST("saas/order/submitOrder")
    Observable<CloudSubmitOrderRespEntity> submitOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/promotion/resetPromotion")
    Observable<CloudSubmitOrderRespEntity> resetPromotion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/crm/params/get")
    Observable<CloudMemberStoreRespEntity> getMemberStore(@FieldMap Map<String, String> params);

    /**
     * Overloaded getMemberCard. This version posts a free-form map to the absolute /crm/card/get
     * and parses MemberCardListRespEntity. The next version posts to the relative crm/card/get
     * with two fixed fields and parses CloudMemberRespEntity. Java picks the overload by argument
     * types, so passing a Map or two Strings changes both the resolved path and the reply type.
     */
    @FormUrlEncoded
    @POST("/crm/card/get")
    Observable<MemberCardListRespEntity> getMemberCard(@FieldMap Map<String, String> params);

    /**
     * Both values are sent as strings, so isRefundQuery must already be in the text form the
     * server reads. A null cardNoOrMobile is dropped from the body instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("crm/card/get")
    Observable<CloudMemberRespEntity> getMemberCard(
            @Field("cardNoOrMobile") String cardNoOrMobile,
            @Field("isRefundQuery") String isRefundQuery
    );

    @FormUrlEncoded
    @POST("/crm/card/getCrmMember")
    Observable<MemberInfoResponse> getCrmMember(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/crm/card/getCrmMemberCoupons")
    Observable<MemberCouponsResponse> getCrmMemberCoupons(@FieldMap Map<String, String> params);

    /**
     * addMember and createMemberCard post the same map to the same /crm/card/create path. They
     * differ only in how the reply is parsed: CloudMemberRespEntity here and AddMemberRespEntity
     * in the next method.
     */
    @FormUrlEncoded
    @POST("/crm/card/create")
    Observable<CloudMemberRespEntity> addMember(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/crm/card/create")
    Observable<AddMemberRespEntity> createMemberCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/crm/card/getCardTypeParams")
    Observable<CardTypeParamsRespEntity> getCardTypeParams(@FieldMap Map<String, String> params);

    /**
     * getVerifyCode and queryTransDtail both post to /crm/mobile/code. Which reply type a caller
     * gets depends only on which of the two methods it calls.
     */
    @FormUrlEncoded
    @POST("/crm/mobile/code")
    Observable<CloudMemberVerifyCodeRespEntity> getVerifyCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("crm/queryGiftCardByCardNOAndPwd")
    Observable<QueryGiftCardRespEntity> queryGiftCardByCardNOAndPwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("crm/card/querytransdetail")
    Observable<CloudMemberTransDetailRespEntity> getMemberTransDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/crm/mobile/code")
    Observable<CloudMemberTransDetailRespEntity> queryTransDtail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("crm/card/transRevoke")
    Observable<MemberTransRevokeEntity> memberTransRevoke(@FieldMap Map<String, String> params);

    /**
     * checkMemberQrcodeStorePayStarusResult and queryCardSaveMoneyPayStatusResult name the same
     * endpoint. This one uses an absolute path and parses CardSaveMoneyRespEntity; the other uses
     * a relative path and parses CardSaveMoneyResultRespEntity.
     */
    @FormUrlEncoded
    @POST("/crm/card/queryCardSaveMoneyPayStatusResult")
    Observable<CardSaveMoneyRespEntity> checkMemberQrcodeStorePayStarusResult(@FieldMap Map<String, String> params);

    /**
     * memberStore uses the absolute /crm/card/saveMoney and parses CloudMemberStoringRespEntity.
     * saveMoney, further down, uses the relative crm/card/saveMoney and parses
     * CardSaveMoneyRespEntity.
     */
    @FormUrlEncoded
    @POST("/crm/card/saveMoney")
    Observable<CloudMemberStoringRespEntity> memberStore(@FieldMap Map<String, String> params);

    /**
     * memberOperation and cardOption both target crm/card/option, this one with a leading slash
     * and that one without. Their reply types also differ: CloudMemberOperationRespEntity here and
     * CardOptionRespEntity there.
     */
    @FormUrlEncoded
    @POST("/crm/card/option")
    Observable<CloudMemberOperationRespEntity> memberOperation(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/crm/customer/tag/add")
    Observable<CloudMemberAddTagRespEntity> addTag(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/crm/customer/tag")
    Observable<CloudMemberTagRespEntity> getTag(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/crm/card/getByWechatPayCode")
    Observable<MemberCardListRespEntity> getByWechatPayCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("crm/card/deductMoney")
    Observable<DeductMoneyEntity> deductMoney(@FieldMap Map<String, String> params);

    /**
     * voucher, voucherQuery and voucherPay all parse VoucherResponse. The first sits under /pay
     * and the other two under /crm/voucher.
     */
    @FormUrlEncoded
    @POST("/pay/voucher")
    Observable<VoucherResponse> voucher(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/crm/mobile/sendTransPWD")
    Observable<GetTransPWDEntity> getMemberTransPWD(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/crm/voucher/query")
    Observable<VoucherResponse> voucherQuery(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/crm/voucher/pay")
    Observable<VoucherResponse> voucherPay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/crm/card/wshAffirmanceCode")
    Observable<AffirmanceCodeResponse> wshAffirmanceCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/crm/card/updateCustomer")
    Observable<UpdateCustomerRespEntity> updateCustomer(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/crm/card/query")
    Observable<MemberCardListRespEntity> queryMemberCardList(@FieldMap Map<String, String> params);

    /**
     * The login fields, including the employee password, go as form fields in the POST body, not
     * in the URL. This path has no leading slash, so it is resolved under the base URL's prefix.
     * Any null argument is left out of the body.
     */
    @FormUrlEncoded
    @POST("saas/emp/Login")
    Observable<LoginResponse> login(
            @Field("empCode") String empCode, @Field("empPWD") String empPWD,
            @Field("shopToken") String shopToken, @Field("deviceKey") String deviceKey, @Field("deviceName") String deviceName
    );

    @FormUrlEncoded
    @POST("crm/card/option")
    Observable<CardOptionRespEntity> cardOption(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/crm/event/obtainVoucher")
    Observable<MemberCardListRespEntity> obtainVoucher(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/crm/event/eventDetail")
    Observable<EventDetailResponse> eventDetail(@FieldMap Map<String, String> params);

    /**
     * The map overload of getLocalServerInfo. It reaches the same absolute .ajax path as the
     * single-field version but parses LocalServiceInfoResponse. Every map entry must be non-null,
     * or Retrofit throws before any request is sent.
     */
    @FormUrlEncoded
    @POST("/saas/base/getLocalServerInfo.ajax")
    Observable<LocalServiceInfoResponse> getLocalServerInfo(@FieldMap Map<String, String> params);

    /**
     * One of the few GET calls. It has no parameters, so the request is the absolute path alone
     * with no query string.
     */
    @GET("/saas/common/getProductInfo")
    Observable<ProductInfoResponse> getProductInfo();

    @POST
    Observable<QuestionnaireResponse> getQuestionnaire(@Url String url);

    @FormUrlEncoded
    @POST("/crm/card/changeCardPWD")
    Observable<MemberCardListRespEntity> changeCardPWD(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/deliver/saas/order/cancel")
    Observable<DeliverRespEntity> cancelDeliver(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/crm/card/checkDepositPayStatus")
    Observable<CheckDepositPayStatusEntity> checkDepositPayStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/crm/event/pointExchangeEvent")
    Observable<PointExchangeEventRecord> pointExchangeEvent(@Field("cardID") String cardID);

    /**
     * The .ajax suffix is part of the path. The reply shares CardSaveMoneyRespEntity with
     * saveMoney and the earlier pay-status check.
     */
    @FormUrlEncoded
    @POST("/crm/card/rechargeByGiftCard.ajax")
    Observable<CardSaveMoneyRespEntity> requestRechargeByGiftCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("crm/card/queryCardSaveMoneyPayStatusResult")
    Observable<CardSaveMoneyResultRespEntity> queryCardSaveMoneyPayStatusResult(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("crm/card/saveMoney")
    Observable<CardSaveMoneyRespEntity> saveMoney(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("deliver/saas/shop/auth/query")
    Observable<RecvDeliveryResponse> getAuthDeliveryInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/order/partRefund")
    Observable<PartRefundResponse> partRefund(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/order/cashPledgeRefund")
    Observable<CashPledgeRefundResponse> cashPledgeRefund(@FieldMap Map<String, String> params);

    /**
     * Relative path under saas/order. Its reply type RefundInBillResponse is not used by
     * partRefund or cashPledgeRefund.
     */
    @FormUrlEncoded
    @POST("saas/order/allOrderChargeBack")
    Observable<RefundInBillResponse> allOrderChargeBack(@FieldMap Map<String, String> params);

    /**
     * Bare POST with no body that parses LocalServiceInfoResponse, the same type as the map
     * overload of getLocalServerInfo.
     */
    @POST("/saas/base/setOrderCheckCode")
    Observable<LocalServiceInfoResponse> setOrderCheckCode();

    /**
     * checkouttablelocked and checkoutcanceltablelocked take the same single tableName field. Both
     * return TableLockedInfoResponse, the type queryCheckoutTableLocked also uses, so lock,
     * release and query replies can be read the same way.
     */
    @FormUrlEncoded
    @POST("/saas/order/checkouttablelocked")
    Observable<TableLockedInfoResponse> checkouttablelocked(@Field("tableName") String tableName);

    @FormUrlEncoded
    @POST("/saas/order/checkoutcanceltablelocked")
    Observable<TableLockedInfoResponse> checkoutcanceltablelocked(@Field("tableName") String tableName);

    /**
     * getOrderCheckoutQRCode and queryOrderPayStatusResult both take caller-built maps. Each call
     * sends only what its own map holds, so anything that links a status query to an earlier QR
     * request must be placed in the second map by the caller.
     */
    @FormUrlEncoded
    @POST("saas/order/getOrderCheckoutQRCode")
    Observable<GetOrderCheckOutQrCodeResponse> getOrderCheckoutQRCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/order/queryOrderPayStatusResult")
    Observable<QueryOrderPayStatusResultResponse> queryOrderPayStatusResult(@FieldMap Map<String, String> params);

    /**
     * Both filters are optional in practice: if tableName or areaName is null, that pair is left
     * out of the body instead of being sent as an empty value.
     */
    @FormUrlEncoded
    @POST("saas/order/getTableStatusLst")
    Observable<GetTableStatusLstResponse> getTableStatusLst(@Field("tableName") String tableName, @Field("areaName") String areaName);

    /**
     * Sends only tableName under a relative path and parses GetOrderByTableNameResponse.
     */
    @FormUrlEncoded
    @POST("saas/order/getOrderByTableName")
    Observable<GetOrderByTableNameResponse> getOrderByTableName(@Field("tableName") String tableName);

    @FormUrlEncoded
    @POST("/saas/dingdd/reserveOrderArrive")
    Observable<ReserveOrderArriveResponse> reserveOrderArrive(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/dingdd/getReserveOrderByTable")
    Observable<ReserveOrderByTableResponse> getReserveOrderByTable(@FieldMap Map<String, String> params);

    /**
     * refund, reject, rejectRefund, accept and submit are separate relative saas/order paths that
     * each take a free-form map, and each has its own reply type.
     */
    @FormUrlEncoded
    @POST("saas/order/refund")
    Observable<RefundResponse> refund(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/order/reject")
    Observable<RejectResponse> reject(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/order/rejectRefund")
    Observable<RejectRefundResponse> rejectRefund(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/order/accept")
    Observable<AcceptResponse> accept(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/order/submit")
    Observable<SubmitResponse> submit(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/getFlipMenuOrder")
    Observable<FlipMenuResponse> getFlipMenuOrder(@FieldMap Map<String, String> params);

    /**
     * endDay and endDayCheck are both bare POSTs with no body. Neither takes any argument, so the
     * server-side state alone decides the result.
     */
    @POST("saas/order/endDay")
    Observable<EndDayResponse> endDay();

    @POST("saas/order/enddaycheck")
    Observable<EndDayCheckResponse> endDayCheck();

    /**
     * The action value is the only field sent; its allowed values are not defined in this
     * interface.
     */
    @FormUrlEncoded
    @POST("/saas/inventory/getFoodLst")
    Observable<FoodListResponse> getInventoryFoodLst(@Field("action") String action);

    @FormUrlEncoded
    @POST("/saas/inventory/getCatchFoodLst")
    Observable<FoodListResponse> getInventoryCatchFoodLst(@FieldMap Map<String, String> params);

    /**
     * pageSize is passed as a String, so numeric values must be converted by the caller, e.g. 20
     * becomes "20" before the call.
     */
    @FormUrlEncoded
    @POST("/saas/inventory/checkFinish")
    Observable<CheckFinishResponse> getInventoryCheckFinish(@Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("/saas/inventory/foodOperation")
    Observable<InventoryFoodOperationResponse> getInventoryFoodOperation(@FieldMap Map<String, String> params);

    @POST("saas/upload/log.ajax")
    @Multipart
    Observable<UploadLogResponse> uploadLog(@Part MultipartBody.Part logPart, @Part MultipartBody.Part deleteLocalLog);

    /**
     * GET whose two values go into the query string. A null language or deviceKey is omitted from
     * the URL. The reply is parsed as LoginResponse, the same type login uses.
     */
    @GET("saas/common/changeLanguage")
    Observable<LoginResponse> changeLanguage(@Query("deviceKey") String deviceKey, @Query("language") String language);

    @FormUrlEncoded
    @POST("saas/order/updateOrderHead")
    Observable<UpdateOrderHeadResponse> updateOrderHead(@FieldMap Map<String, String> params);

    /**
     * setTasteMake takes a map, while clearTasteMakeSetting below sends one noteType field; both
     * replies parse as TasteMakeResponse.
     */
    @FormUrlEncoded
    @POST("saas/base/setTasteMake")
    Observable<TasteMakeResponse> setTasteMake(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/base/clearTasteMakeSetting")
    Observable<TasteMakeResponse> clearTasteMakeSetting(@Field("noteType") String noteType);

    @POST("/saas/promotion/execute")
    @FormUrlEncoded
    Observable<PromotionExecuteResponse> promotionExecute(@FieldMap Map<String, String> params);

    @POST("/saas/promotion/list")
    @FormUrlEncoded
    Observable<PromotionListResponse> promotionList(@FieldMap Map<String, String> params);

    /**
     * promotionExecuteV2 and requestPromotion are identical requests to /saas/promotion/executeV2
     * with the same reply type. Either can be called, and changing one does not change the other.
     */
    @POST("/saas/promotion/executeV2")
    @FormUrlEncoded
    Observable<ExecuteV2Response> promotionExecuteV2(@FieldMap Map<String, String> params);

    @POST("/saas/promotion/executeV2")
    @FormUrlEncoded
    Observable<ExecuteV2Response> requestPromotion(@FieldMap Map<String, String> params);

    @POST("/saas/promotion/executeByPromotion")
    @FormUrlEncoded
    Observable<ExecuteByPromotionResponse> executeByPromotion(@FieldMap Map<String, String> params);

    /**
     * executeByPromotionV2 and executePromotion describe the same request to
     * /saas/promotion/executeByPromotionV2 and parse the same ExecuteByPromotionV2Response.
     */
    @POST("/saas/promotion/executeByPromotionV2")
    @FormUrlEncoded
    Observable<ExecuteByPromotionV2Response> executeByPromotionV2(@FieldMap Map<String, String> params);

    /**
     * cancelPromotionV2 and cancelPromotion both post to /saas/promotion/cancelPromotionV2.
     * cancelAllPromotion posts to a different path but reuses CancelPromotionV2Response.
     */
    @FormUrlEncoded
    @POST("/saas/promotion/cancelPromotionV2")
    Observable<CancelPromotionV2Response> cancelPromotionV2(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/promotion/cancelPromotionV2")
    Observable<CancelPromotionV2Response> cancelPromotion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/promotion/cancel/save/food")
    Observable<CancelPromotionV2Response> cancelAllPromotion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/promotion/executeByPromotionV2")
    Observable<ExecuteByPromotionV2Response> executePromotion(@FieldMap Map<String, String> params);

    /**
     * bindQRCode, unbindQRCode and queryQRCodesBindedByTable all parse
     * QueryQrCodesBindedByTableResponse. A caller can therefore read the table's bound codes from
     * a bind or unbind reply in the same way as from a query.
     */
    @FormUrlEncoded
    @POST("/saas/order/bindQRCode")
    Observable<QueryQrCodesBindedByTableResponse> bindQRCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/order/unbindQRCode")
    Observable<QueryQrCodesBindedByTableResponse> unbindQRCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/order/foodmakestatusoperation")
    Observable<FoodMakeStatusOperationResponse> foodMakeStatusOperation(@FieldMap Map<String, String> params);

    /**
     * The form field is named orderkey in lower case. Field names are sent exactly as written, so
     * this differs from the orderKey field used by getCloudOrderDetail.
     */
    @FormUrlEncoded
    @POST("/saas/order/getInvoiceQrCodeUrl")
    Observable<InvoiceQrCodeResponse> getInvoiceQrCodeUrl(@Field("orderkey") String orderkey);

    @FormUrlEncoded
    @POST("/saas/order/getPartRefundInfo")
    Observable<PartRefundInfoResponse> getPartRefundInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/order/queryPartRefundResult")
    Observable<QueryPartRefundResultResponse> queryPartRefundResult(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/order/queryQRCodesBindedByTable")
    Observable<QueryQrCodesBindedByTableResponse> queryQRCodesBindedByTable(@Field("tableID") String tableID);

    @FormUrlEncoded
    @POST("/saas/order/getTableInfoByUrl")
    Observable<GetTableInfoByUrlResponse> getTableInfoByUrl(@Field("url") String url);

    @FormUrlEncoded
    @POST("saas/order/getOrderWithDirection")
    Observable<GetOrderWithDirectionResponse> getOrderWithDirection(@FieldMap Map<String, String> params);

    /**
     * The parameter name tableOperationParams has no effect on the request; only the map's entries
     * are sent.
     */
    @FormUrlEncoded
    @POST("saas/order/tableOperation")
    Observable<TableOperationResponse> tableOperation(@FieldMap Map<String, String> tableOperationParams);

    @FormUrlEncoded
    @POST("saas/order/updateOrderInvoice")
    Observable<UpdateOrderInvoiceResponse> updateOrderInvoice(@FieldMap Map<String, String> params);

    @POST("saas/base/getShopLanguageSettings")
    Observable<ShopLanguageSettingResponse> getShopLanguageSettings();

    @POST("saas/base/getShopLanguageTerminals")
    Observable<ShopLanguageTerminalResponse> getShopLanguageTerminals();

    @FormUrlEncoded
    @POST("saas/order/getCloudOrderLst")
    Observable<GetCloudOrderLstResponse> getCloudOrderLst(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/order/getLocalOrderLst")
    Observable<GetLocalOrderLstResponse> getLocalOrderLst(@FieldMap Map<String, String> params);

    /**
     * Sends orderKey with an upper-case K, unlike getInvoiceQrCodeUrl's orderkey.
     */
    @FormUrlEncoded
    @POST("saas/order/getCloudOrderDetail")
    Observable<GetCloudOrderDetailResponse> getCloudOrderDetail(@Field("orderKey") String orderKey);

    /**
     * Same reply type as getOrderByOrderKey but a different, absolute path, so both calls can feed
     * the same parsing code.
     */
    @FormUrlEncoded
    @POST("/saas/order/getOrderByOrderKeyForMutiLang")
    Observable<GetOrderByOrderKeyResponse> getOrderByOrderKeyForMutiLang(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/order/getKitchenMaFoodLst")
    Observable<KitchenMaFoodListResponse> getKitchenMaFoodLst(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/order/updatefoodprostagenumber")
    Observable<UpdateFoodProStageNumberResponse> updateFoodProStageNumber(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/order/confirmTakeout")
    Observable<ConfirmTakeoutResponse> confirmTakeout(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/order/takeoutConfirm")
    Observable<TakeoutConfirmResponse> takeoutConfirm(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saas/order/queryCompositeBizData")
    Observable<QueryCompositeBizDataResponse> queryCompositeBizData(@FieldMap Map<String, String> params);

    /**
     * Each voucher flow here has a prepare call and a verify call. The verify paths end in .ajax
     * and the prepare paths do not. The food-based pairs parse VoucherPrepareConsumeResponse,
     * while the nofood pair parses VoucherPrepareConsumeNoFoodResponse.
     */
    @FormUrlEncoded
    @POST("/saas/order/koubei/verify.ajax")
    Observable<VoucherPrepareConsumeResponse> verifyKoubeiConsume(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/order/koubei/prepareConsume")
    Observable<VoucherPrepareConsumeResponse> prepareKouBeiConsume(@FieldMap Map<String, String> params);

    /**
     * The /nofood variants sit beside the food-based prepare and verify paths and use their own
     * reply type.
     */
    @FormUrlEncoded
    @POST("/saas/order/meituan/prepareConsume/nofood")
    Observable<VoucherPrepareConsumeNoFoodResponse> prepareMeiTuanConsumeNoFood(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/order/meituan/verify/nofood")
    Observable<VoucherPrepareConsumeNoFoodResponse> verifyMeiTuanConsumeNoFood(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/order/meituan/prepareConsume")
    Observable<VoucherPrepareConsumeResponse> prepareMeiTuanConsume(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/saas/order/meituan/verify.ajax")
    Observable<VoucherPrepareConsumeResponse> verifyMeiTuanConsume(@FieldMap Map<String, String> params);

    /**
     * Absolute path; all report filters come from the map. The matching save call, saveShiftData,
     * is at the end of this interface.
     */
    @FormUrlEncoded
    @POST("/saas/order/getShiftReportData")
    Observable<GetShiftReportDataResponse> getShiftReportData(@FieldMap Map<String, String> params);

    /**
     * typeLst is sent as one string, so several types must already be joined into that value by
     * the caller.
     */
    @FormUrlEncoded
    @POST("saas/order/getReportDictionary")
    Observable<ReportDictionaryResponse> getReportDictionary(@Field("typeLst") String typeLst);

    /**
     * Bare POST with no body; the reply parses as GetReportMapResponse.
     */
    @POST("saas/order/getReportMap")
    Observable<GetReportMapResponse> getReportMap();

    /**
     * The shop ID travels as a form field here, while most calls send no shop identifier at all.
     */
    @FormUrlEncoded
    @POST("saas/base/getEBookLst")
    Observable<CloudGetEBookLstRespEntity> getEBookLst(@Field("shopID") String shopID);

    /**
     * The start and end dates are sent as strings, so the caller formats them. A null bound is
     * omitted from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("saas/order/getUntreated")
    Observable<GetUntreatedRespEntity> getUntreated(@Field("startOrderDate") String startOrderDate, @Field("endOrderDate") String endOrderDate);

    /**
     * The reply is parsed into SaveShiftData, the same type the caller may use for the saved
     * shift.
     */
    @FormUrlEncoded
    @POST("/saas/order/saveShiftData")
    Observable<SaveShiftData> saveShiftData(@FieldMap Map<String, String> params);
}
