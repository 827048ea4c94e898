/*
 * Persists TransParamMapRecord objects in a Realm database through a proxy subclass whose
 * accessors read and write a native table row instead of plain Java state. Column positions are
 * resolved once into TransParamMapRecordColumnInfo from the live schema, and every accessor and
 * bulk writer uses them; the expected schema declares 25 nullable string properties and one
 * required integer, fastFoodChooseTable. Objects enter the Realm in three ways: through JSON (an
 * org.json object or a streaming JsonReader), through copy and copyOrUpdate, which build a row
 * with OsObjectBuilder, or through insert and insertOrUpdate, which write cells directly by native
 * table pointer. createDetachedCopy goes the other way and fills a plain object from a managed
 * one. Equality and hashing identify a proxy by its Realm path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.TransParamMapRecord;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model that stands in for a stored row. Once proxyState and columnInfo are set,
 * each realmGet$ and realmSet$ method goes to that row rather than to the model's own storage. A
 * proxy is therefore only usable while checkIfValid passes on its Realm.
 */
public class com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy extends TransParamMapRecord
    implements RealmObjectProxy, com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface {

  /**
   * Holds the native column index of each persisted property of this type. Each index is looked up
   * by name in the OsObjectSchemaInfo passed in rather than assumed from field order, so accessors
   * find the right cell whatever column layout the schema reports.
   */
  static final class TransParamMapRecordColumnInfo extends ColumnInfo {
    /**
     * Each ...Index field holds the value that addColumnDetails returned for the property of the
     * same name. All 26 are written only in the constructors and in copy, and every accessor and
     * bulk writer of the outer class reads them.
     */
    long usingFoodAliasIndex;
    long operationModeIndex;
    long saasNoticeMsgJsonIndex;
    long DebugModelIndex;
    long logoImageIndex;
    long selfHelpWaitClearTablePeronZeroIndex;
    long reportStatTestOrderActiveIndex;
    long isOpenRefundOrderMsgIndex;
    long brandLogoImgIndex;
    long localOrderDataSaveDayCountIndex;
    long spotOrderJsonIndex;
    long fastFoodChooseTableIndex;
    long allowEnterBillingPageIndex;
    long orderExitTableIndex;
    long currencySymbolIndex;
    long estimatesAccordingNumberIndex;
    long orderProChooseSponsorIndex;
    long enterOrderPageAfterLoginIndex;
    long shoppingCartDisplayCategoryIndex;
    long subtotalIndex;
    long checkPhoneIndex;
    long seatNoIndex;
    long westernPrintIndex;
    long couponMatchFoodnameIndex;
    long cashRuleIndex;
    long numOfDishesDisplayedIndex;
    /**
     * Highest column index in the object schema, taken from getMaxColumnIndex. copy hands it to
     * OsObjectBuilder together with the table and the import flags.
     */
    long maxColumnIndexValue;

    /**
     * Builds the index map from a schema snapshot. It fetches the TransParamMapRecord object
     * schema, registers each property, and stores the index returned for each one in the matching
     * field.
     */
    TransParamMapRecordColumnInfo(OsSchemaInfo schemaInfo) {
      // 26 matches the number of properties registered below (25 strings plus
      // fastFoodChooseTable). It is passed to the ColumnInfo base before any addColumnDetails
      // call.
      super(26);
      // This name must equal the one used by createExpectedObjectSchemaInfo, getSimpleClassName
      // and ClassNameHelper, otherwise the lookup targets a different class in the schema.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TransParamMapRecord");
      // addColumnDetails takes the Java name first and the name stored in the schema second, and
      // returns that column's index. Every property here uses the same string for both.
      this.usingFoodAliasIndex = addColumnDetails("usingFoodAlias", "usingFoodAlias", objectSchemaInfo);
      this.operationModeIndex = addColumnDetails("operationMode", "operationMode", objectSchemaInfo);
      this.saasNoticeMsgJsonIndex = addColumnDetails("saasNoticeMsgJson", "saasNoticeMsgJson", objectSchemaInfo);
      this.DebugModelIndex = addColumnDetails("DebugModel", "DebugModel", objectSchemaInfo);
      this.logoImageIndex = addColumnDetails("logoImage", "logoImage", objectSchemaInfo);
      this.selfHelpWaitClearTablePeronZeroIndex = addColumnDetails("selfHelpWaitClearTablePeronZero", "selfHelpWaitClearTablePeronZero", objectSchemaInfo);
      this.reportStatTestOrderActiveIndex = addColumnDetails("reportStatTestOrderActive", "reportStatTestOrderActive", objectSchemaInfo);
      this.isOpenRefundOrderMsgIndex = addColumnDetails("isOpenRefundOrderMsg", "isOpenRefundOrderMsg", objectSchemaInfo);
      this.brandLogoImgIndex = addColumnDetails("brandLogoImg", "brandLogoImg", objectSchemaInfo);
      this.localOrderDataSaveDayCountIndex = addColumnDetails("localOrderDataSaveDayCount", "localOrderDataSaveDayCount", objectSchemaInfo);
      this.spotOrderJsonIndex = addColumnDetails("spotOrderJson", "spotOrderJson", objectSchemaInfo);
      this.fastFoodChooseTableIndex = addColumnDetails("fastFoodChooseTable", "fastFoodChooseTable", objectSchemaInfo);
      this.allowEnterBillingPageIndex = addColumnDetails("allowEnterBillingPage", "allowEnterBillingPage", objectSchemaInfo);
      this.orderExitTableIndex = addColumnDetails("orderExitTable", "orderExitTable", objectSchemaInfo);
      this.currencySymbolIndex = addColumnDetails("currencySymbol", "currencySymbol", objectSchemaInfo);
      this.estimatesAccordingNumberIndex = addColumnDetails("estimatesAccordingNumber", "estimatesAccordingNumber", objectSchemaInfo);
      this.orderProChooseSponsorIndex = addColumnDetails("orderProChooseSponsor", "orderProChooseSponsor", objectSchemaInfo);
      this.enterOrderPageAfterLoginIndex = addColumnDetails("enterOrderPageAfterLogin", "enterOrderPageAfterLogin", objectSchemaInfo);
      this.shoppingCartDisplayCategoryIndex = addColumnDetails("shoppingCartDisplayCategory", "shoppingCartDisplayCategory", objectSchemaInfo);
      this.subtotalIndex = addColumnDetails("subtotal", "subtotal", objectSchemaInfo);
      this.checkPhoneIndex = addColumnDetails("checkPhone", "checkPhone", objectSchemaInfo);
      this.seatNoIndex = addColumnDetails("seatNo", "seatNo", objectSchemaInfo);
      this.westernPrintIndex = addColumnDetails("westernPrint", "westernPrint", objectSchemaInfo);
      this.couponMatchFoodnameIndex = addColumnDetails("couponMatchFoodname", "couponMatchFoodname", objectSchemaInfo);
      this.cashRuleIndex = addColumnDetails("cashRule", "cashRule", objectSchemaInfo);
      this.numOfDishesDisplayedIndex = addColumnDetails("numOfDishesDisplayed", "numOfDishesDisplayed", objectSchemaInfo);
      // Read after all registrations, and taken from the object schema itself rather than computed
      // from the indexes stored above.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Copy constructor used by copy(boolean). The base class receives src and the mutable flag,
     * then copy(src, this) transfers every index field.
     */
    TransParamMapRecordColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      // Without this call the new instance would hold 0 in every index field, and all accessors
      // would then address the column whose index is 0.
      copy(src, this);
    }

    /**
     * Produces an independent TransParamMapRecordColumnInfo carrying the same indexes, with the
     * given mutable flag passed on to the base.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new TransParamMapRecordColumnInfo(this, mutable);
    }

    /**
     * Transfers all 26 indexes plus maxColumnIndexValue, one field at a time. A property added to
     * the model needs a line here as well as in the first constructor; otherwise copies keep index
     * 0 for it.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts throw ClassCastException if a ColumnInfo of another model type is passed, so
      // only instances of this class may be paired here.
      final TransParamMapRecordColumnInfo src = (TransParamMapRecordColumnInfo) rawSrc;
      final TransParamMapRecordColumnInfo dst = (TransParamMapRecordColumnInfo) rawDst;
      dst.usingFoodAliasIndex = src.usingFoodAliasIndex;
      dst.operationModeIndex = src.operationModeIndex;
      dst.saasNoticeMsgJsonIndex = src.saasNoticeMsgJsonIndex;
      dst.DebugModelIndex = src.DebugModelIndex;
      dst.logoImageIndex = src.logoImageIndex;
      dst.selfHelpWaitClearTablePeronZeroIndex = src.selfHelpWaitClearTablePeronZeroIndex;
      dst.reportStatTestOrderActiveIndex = src.reportStatTestOrderActiveIndex;
      dst.isOpenRefundOrderMsgIndex = src.isOpenRefundOrderMsgIndex;
      dst.brandLogoImgIndex = src.brandLogoImgIndex;
      dst.localOrderDataSaveDayCountIndex = src.localOrderDataSaveDayCountIndex;
      dst.spotOrderJsonIndex = src.spotOrderJsonIndex;
      dst.fastFoodChooseTableIndex = src.fastFoodChooseTableIndex;
      dst.allowEnterBillingPageIndex = src.allowEnterBillingPageIndex;
      dst.orderExitTableIndex = src.orderExitTableIndex;
      dst.currencySymbolIndex = src.currencySymbolIndex;
      dst.estimatesAccordingNumberIndex = src.estimatesAccordingNumberIndex;
      dst.orderProChooseSponsorIndex = src.orderProChooseSponsorIndex;
      dst.enterOrderPageAfterLoginIndex = src.enterOrderPageAfterLoginIndex;
      dst.shoppingCartDisplayCategoryIndex = src.shoppingCartDisplayCategoryIndex;
      dst.subtotalIndex = src.subtotalIndex;
      dst.checkPhoneIndex = src.checkPhoneIndex;
      dst.seatNoIndex = src.seatNoIndex;
      dst.westernPrintIndex = src.westernPrintIndex;
      dst.couponMatchFoodnameIndex = src.couponMatchFoodnameIndex;
      dst.cashRuleIndex = src.cashRuleIndex;
      dst.numOfDishesDisplayedIndex = src.numOfDishesDisplayedIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class is initialised; getExpectedObjectSchemaInfo returns this same
   * instance on every call instead of rebuilding it.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set by realm$injectObjectContext from the context's column info. The accessors dereference it
   * without a null check.
   */
  private TransParamMapRecordColumnInfo columnInfo;
  /**
   * Holds the Realm, the row, the default-value flag and the excluded field list for this proxy.
   * It is null until realm$injectObjectContext runs, and the accessors, hashCode and equals all go
   * through it.
   */
  private ProxyState<TransParamMapRecord> proxyState;

  /**
   * Package-private, so only code in io.realm creates proxies, as newProxyInstance does after
   * loading the object context.
   */
  com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy() {
    // Needs proxyState to be non-null already, which in the code shown only
    // realm$injectObjectContext arranges. It marks construction as finished, the state the setters
    // test through isUnderConstruction.
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the pending realm, row, column info, default-value flag and excluded fields from
   * BaseRealm.objectContext into this proxy. newProxyInstance shows the required order: set the
   * context, construct, then clear.
   */
  @Override
  public void realm$injectObjectContext() {
    // Returns early on a second call, so state already injected is never replaced by whatever the
    // context holds later.
    if (this.proxyState != null) {
      return;
    }
    // The context must already describe a TransParamMapRecord row, because its column info is cast
    // to TransParamMapRecordColumnInfo next.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // A ClassCastException here means the context was loaded for another model class.
    this.columnInfo = (TransParamMapRecordColumnInfo) context.getColumnInfo();
    // A fresh ProxyState tied to this object, filled from the context by the four calls that
    // follow.
    this.proxyState = new ProxyState<TransParamMapRecord>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // This flag decides whether setter calls made while the object is under construction are
    // stored or dropped; newProxyInstance passes false.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads usingFoodAlias straight from the row after checkIfValid, so each call returns the value
   * stored at that moment. A null cell comes back as null.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$usingFoodAlias() {
    // Checks the owning Realm before the row is touched. Every accessor here starts this way,
    // except the construction branch of the setters.
    proxyState.getRealm$realm().checkIfValid();
    // The cast to String has no effect at runtime, since getString already returns a String.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.usingFoodAliasIndex);
  }

  /**
   * Has two write paths. During construction the value is stored as a default, or dropped when
   * defaults are not accepted; afterwards it goes through the row after a validity check. null
   * clears the cell, which the schema allows because usingFoodAlias is not required.
   */
  @Override
  public void realmSet$usingFoodAlias(String value) {
    // True only until the proxy constructor calls setConstructionFinished, so this branch covers
    // assignments made while the object is still being built.
    if (proxyState.isUnderConstruction()) {
      // When the context says not to accept defaults, as newProxyInstance does when wrapping an
      // existing row, the assignment is ignored so the stored value survives.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // The write goes through the Table with the row's index because that form takes a trailing
      // default flag; the Row calls used further down take none.
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        // The trailing true marks this write, and the setString below, as a default value rather
        // than an ordinary assignment.
        row$realm.getTable().setNull(columnInfo.usingFoodAliasIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.usingFoodAliasIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    // Outside construction no default flag is involved, and the row is written directly once the
    // Realm is confirmed usable.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      // null goes to setNull and text goes to setString, so a null never reaches setString on
      // either path.
      proxyState.getRow$realm().setNull(columnInfo.usingFoodAliasIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.usingFoodAliasIndex, value);
    }
  }

  /**
   * Reads operationMode, listed second in the expected schema, from the current row. Nothing is
   * cached on the proxy, so each call goes back to the row.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$operationMode() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.operationModeIndex);
  }

  /**
   * Stores operationMode by the same rules as the other string setters. While under construction
   * it is skipped or stored as a default; otherwise it is written after checkIfValid, and null
   * clears the cell.
   */
  @Override
  public void realmSet$operationMode(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.operationModeIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.operationModeIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.operationModeIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.operationModeIndex, value);
    }
  }

  /**
   * Returns the text stored for saasNoticeMsgJson as it is; nothing in this class parses or
   * validates its content.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$saasNoticeMsgJson() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.saasNoticeMsgJsonIndex);
  }

  /**
   * Accepts any string or null for saasNoticeMsgJson; no length or format check is made before the
   * row write.
   */
  @Override
  public void realmSet$saasNoticeMsgJson(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.saasNoticeMsgJsonIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.saasNoticeMsgJsonIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.saasNoticeMsgJsonIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.saasNoticeMsgJsonIndex, value);
    }
  }

  /**
   * DebugModel keeps its leading capital in the column name, the field name and the JSON key
   * alike, so lookups must use that exact spelling.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$DebugModel() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DebugModelIndex);
  }

  /**
   * Setting DebugModel to null while the object is being built with defaults accepted writes a
   * default null rather than leaving the cell untouched.
   */
  @Override
  public void realmSet$DebugModel(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.DebugModelIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.DebugModelIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.DebugModelIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.DebugModelIndex, value);
    }
  }

  /**
   * Returns logoImage from its column. On a row made by insert from a null source value, it reads
   * back whatever the new row held, because insert skips null strings.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$logoImage() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.logoImageIndex);
  }

  /**
   * Writes logoImage. When a proxy wraps an existing row, calls made during construction return at
   * the acceptDefaultValue check and leave the stored logoImage in place.
   */
  @Override
  public void realmSet$logoImage(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.logoImageIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.logoImageIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.logoImageIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.logoImageIndex, value);
    }
  }

  /**
   * Reads selfHelpWaitClearTablePeronZero; the name is used unchanged as the column name, the JSON
   * key and the toString label.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$selfHelpWaitClearTablePeronZero() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.selfHelpWaitClearTablePeronZeroIndex);
  }

  /**
   * Null is a legal value for selfHelpWaitClearTablePeronZero because the schema marks it as not
   * required; the else branches handle non-null text.
   */
  @Override
  public void realmSet$selfHelpWaitClearTablePeronZero(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.selfHelpWaitClearTablePeronZeroIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.selfHelpWaitClearTablePeronZeroIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.selfHelpWaitClearTablePeronZeroIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.selfHelpWaitClearTablePeronZeroIndex, value);
    }
  }

  /**
   * reportStatTestOrderActive is a string column, and the getter returns exactly the stored text
   * with no conversion to another type.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$reportStatTestOrderActive() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reportStatTestOrderActiveIndex);
  }

  /**
   * null goes to setNull and text to setString on both paths, since the table and row APIs have
   * separate calls for each.
   */
  @Override
  public void realmSet$reportStatTestOrderActive(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.reportStatTestOrderActiveIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.reportStatTestOrderActiveIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.reportStatTestOrderActiveIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.reportStatTestOrderActiveIndex, value);
    }
  }

  /**
   * isOpenRefundOrderMsg is declared as STRING in the expected schema, so this getter returns text
   * or null, never a boolean.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$isOpenRefundOrderMsg() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.isOpenRefundOrderMsgIndex);
  }

  /**
   * The construction branch writes through the Table using this row's index, and the normal branch
   * writes through the Row; both target isOpenRefundOrderMsgIndex.
   */
  @Override
  public void realmSet$isOpenRefundOrderMsg(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.isOpenRefundOrderMsgIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.isOpenRefundOrderMsgIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.isOpenRefundOrderMsgIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.isOpenRefundOrderMsgIndex, value);
    }
  }

  /**
   * Reads brandLogoImg through the column index resolved when the schema was loaded, not by
   * looking up its name on each call.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$brandLogoImg() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.brandLogoImgIndex);
  }

  /**
   * Writing brandLogoImg outside construction needs a valid Realm; checkIfValid runs before the
   * row is touched.
   */
  @Override
  public void realmSet$brandLogoImg(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.brandLogoImgIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.brandLogoImgIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.brandLogoImgIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.brandLogoImgIndex, value);
    }
  }

  /**
   * localOrderDataSaveDayCount is a STRING column in the expected schema, and the getter hands
   * back the stored text without conversion.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$localOrderDataSaveDayCount() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localOrderDataSaveDayCountIndex);
  }

  /**
   * Any string, including an empty one, is stored as given for localOrderDataSaveDayCount; only
   * null takes the setNull branch.
   */
  @Override
  public void realmSet$localOrderDataSaveDayCount(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.localOrderDataSaveDayCountIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.localOrderDataSaveDayCountIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.localOrderDataSaveDayCountIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.localOrderDataSaveDayCountIndex, value);
    }
  }

  /**
   * Returns the spotOrderJson text or null. The JSON stream reader fills it from a string or
   * number token through nextString.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$spotOrderJson() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.spotOrderJsonIndex);
  }

  /**
   * spotOrderJson is written as a single string cell; the setter does not split or inspect the
   * text.
   */
  @Override
  public void realmSet$spotOrderJson(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.spotOrderJsonIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.spotOrderJsonIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.spotOrderJsonIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.spotOrderJsonIndex, value);
    }
  }

  /**
   * fastFoodChooseTable is the only integer property and the only required one. The column holds a
   * 64-bit long and the getter narrows it with (int), keeping only the low 32 bits, so a stored
   * 4294967303 (2^32 + 7) would read back as 7.
   */
  @SuppressWarnings("cast")
  @Override
  public int realmGet$fastFoodChooseTable() {
    proxyState.getRealm$realm().checkIfValid();
    // Values written through the setter below come from an int, so they round-trip unchanged; for
    // example, -3 is stored as -3L and read back as -3.
    return (int) proxyState.getRow$realm().getLong(columnInfo.fastFoodChooseTableIndex);
  }

  /**
   * Unlike the string setters there is no null branch, because the parameter is a primitive int
   * and the column is required. Every call stores a number, and null input is rejected earlier, in
   * the JSON readers.
   */
  @Override
  public void realmSet$fastFoodChooseTable(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      // The int widens to long for setLong, and the trailing true again marks the write as a
      // default value.
      row$realm.getTable().setLong(columnInfo.fastFoodChooseTableIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Validity is checked first, then the row's long cell is overwritten. No range check is needed
    // because any int fits in the long column.
    proxyState.getRow$realm().setLong(columnInfo.fastFoodChooseTableIndex, value);
  }

  /**
   * Reads allowEnterBillingPage, the first string column after the integer fastFoodChooseTable in
   * schema order.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$allowEnterBillingPage() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.allowEnterBillingPageIndex);
  }

  /**
   * allowEnterBillingPage follows the common string setter pattern. The validity check is skipped
   * during construction, where the row comes from the injected context.
   */
  @Override
  public void realmSet$allowEnterBillingPage(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.allowEnterBillingPageIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.allowEnterBillingPageIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.allowEnterBillingPageIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.allowEnterBillingPageIndex, value);
    }
  }

  /**
   * Returns orderExitTable. In toString it appears as {orderExitTable:...}, with null printed as
   * the word null.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$orderExitTable() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orderExitTableIndex);
  }

  /**
   * Writes orderExitTable; the default write and the normal write use the same column index from
   * columnInfo.
   */
  @Override
  public void realmSet$orderExitTable(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.orderExitTableIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.orderExitTableIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.orderExitTableIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.orderExitTableIndex, value);
    }
  }

  /**
   * Returns currencySymbol as stored, with no trimming or normalisation.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$currencySymbol() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currencySymbolIndex);
  }

  /**
   * null clears currencySymbol. The empty string is a distinct non-null value and goes to
   * setString.
   */
  @Override
  public void realmSet$currencySymbol(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.currencySymbolIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.currencySymbolIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.currencySymbolIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.currencySymbolIndex, value);
    }
  }

  /**
   * Reads estimatesAccordingNumber from the row; like every getter here, it performs a fresh read
   * on each call rather than returning a value held by the proxy.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$estimatesAccordingNumber() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.estimatesAccordingNumberIndex);
  }

  /**
   * estimatesAccordingNumber is nullable, so the only exceptions this setter can raise come from
   * checkIfValid and the row write.
   */
  @Override
  public void realmSet$estimatesAccordingNumber(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.estimatesAccordingNumberIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.estimatesAccordingNumberIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.estimatesAccordingNumberIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.estimatesAccordingNumberIndex, value);
    }
  }

  /**
   * Returns orderProChooseSponsor; createDetachedCopy copies it into unmanaged objects through
   * this getter.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$orderProChooseSponsor() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orderProChooseSponsorIndex);
  }

  /**
   * Writes orderProChooseSponsor. createOrUpdateUsingJsonObject also calls this setter on the
   * newly managed object when that key is present.
   */
  @Override
  public void realmSet$orderProChooseSponsor(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.orderProChooseSponsorIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.orderProChooseSponsorIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.orderProChooseSponsorIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.orderProChooseSponsorIndex, value);
    }
  }

  /**
   * Reads enterOrderPageAfterLogin; if the Realm is closed, checkIfValid throws before the read.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$enterOrderPageAfterLogin() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.enterOrderPageAfterLoginIndex);
  }

  /**
   * Uses the same two-phase write as the other string setters, here for enterOrderPageAfterLogin.
   */
  @Override
  public void realmSet$enterOrderPageAfterLogin(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.enterOrderPageAfterLoginIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.enterOrderPageAfterLoginIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.enterOrderPageAfterLoginIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.enterOrderPageAfterLoginIndex, value);
    }
  }

  /**
   * Returns the shoppingCartDisplayCategory text; copy passes this value, null included, to
   * OsObjectBuilder.addString.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$shoppingCartDisplayCategory() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shoppingCartDisplayCategoryIndex);
  }

  /**
   * Writes shoppingCartDisplayCategory; during construction the value goes in with the default
   * flag set.
   */
  @Override
  public void realmSet$shoppingCartDisplayCategory(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.shoppingCartDisplayCategoryIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.shoppingCartDisplayCategoryIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.shoppingCartDisplayCategoryIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.shoppingCartDisplayCategoryIndex, value);
    }
  }

  /**
   * subtotal is a STRING column here; the getter returns its text or null with no numeric
   * conversion.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$subtotal() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subtotalIndex);
  }

  /**
   * Writes subtotal as text: callers pass a String, and null clears the cell.
   */
  @Override
  public void realmSet$subtotal(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.subtotalIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.subtotalIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.subtotalIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.subtotalIndex, value);
    }
  }

  /**
   * Reads checkPhone from the row; the getter neither caches nor trims the value.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$checkPhone() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.checkPhoneIndex);
  }

  /**
   * Writes checkPhone. createOrUpdateUsingJsonObject calls this setter on a managed proxy, whereas
   * the stream reader calls the model's setter on an unmanaged object.
   */
  @Override
  public void realmSet$checkPhone(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.checkPhoneIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.checkPhoneIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.checkPhoneIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.checkPhoneIndex, value);
    }
  }

  /**
   * Returns seatNo as text. Because it is a STRING column, a JSON number read by nextString
   * arrives here in string form; for example, 12 arrives as "12".
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$seatNo() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.seatNoIndex);
  }

  /**
   * Writes seatNo. An existing row wrapped by newProxyInstance keeps its seatNo even if
   * construction code assigns a value.
   */
  @Override
  public void realmSet$seatNo(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.seatNoIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.seatNoIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.seatNoIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.seatNoIndex, value);
    }
  }

  /**
   * Reads westernPrint using its column index from TransParamMapRecordColumnInfo.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$westernPrint() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.westernPrintIndex);
  }

  /**
   * Writes westernPrint; null is allowed because the schema does not mark it as required.
   */
  @Override
  public void realmSet$westernPrint(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.westernPrintIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.westernPrintIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.westernPrintIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.westernPrintIndex, value);
    }
  }

  /**
   * Returns couponMatchFoodname. The lower-case n in Foodname is part of the stored name and the
   * JSON key, so it must be matched exactly.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$couponMatchFoodname() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.couponMatchFoodnameIndex);
  }

  /**
   * Writes couponMatchFoodname via setNull or setString depending on the value, on either the
   * construction path or the normal path.
   */
  @Override
  public void realmSet$couponMatchFoodname(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.couponMatchFoodnameIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.couponMatchFoodnameIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.couponMatchFoodnameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.couponMatchFoodnameIndex, value);
    }
  }

  /**
   * Reads cashRule, stored as a single text value; no structure is imposed on it here.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$cashRule() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cashRuleIndex);
  }

  /**
   * Writes cashRule. Outside construction, a closed Realm makes checkIfValid throw before anything
   * changes.
   */
  @Override
  public void realmSet$cashRule(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.cashRuleIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.cashRuleIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.cashRuleIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.cashRuleIndex, value);
    }
  }

  /**
   * Reads numOfDishesDisplayed, the last property in schema order and in toString output; it is
   * stored as STRING.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$numOfDishesDisplayed() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numOfDishesDisplayedIndex);
  }

  /**
   * Writes numOfDishesDisplayed. Like every string setter, under construction it returns without
   * writing when defaults are not accepted.
   */
  @Override
  public void realmSet$numOfDishesDisplayed(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.numOfDishesDisplayedIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.numOfDishesDisplayedIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.numOfDishesDisplayedIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.numOfDishesDisplayedIndex, value);
    }
  }

  /**
   * Describes the layout this class expects: 26 persisted properties in declaration order and no
   * computed ones. The order here matches the ColumnInfo registration order.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The builder arguments are the class name, room for 26 persisted properties, and 0 computed
    // properties.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TransParamMapRecord", 26, 0);
    // The three booleans are primary key, indexed and required. All are false for the strings, so
    // no property is a key, none is indexed, and every string may be null.
    builder.addPersistedProperty("usingFoodAlias", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("operationMode", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("saasNoticeMsgJson", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("DebugModel", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("logoImage", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("selfHelpWaitClearTablePeronZero", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("reportStatTestOrderActive", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("isOpenRefundOrderMsg", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("brandLogoImg", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("localOrderDataSaveDayCount", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("spotOrderJson", RealmFieldType.STRING, false, false, false);
    // fastFoodChooseTable is the only property with required set to true. That is why both JSON
    // readers throw on null for it and why insert writes it unconditionally.
    builder.addPersistedProperty("fastFoodChooseTable", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("allowEnterBillingPage", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("orderExitTable", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("currencySymbol", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("estimatesAccordingNumber", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("orderProChooseSponsor", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("enterOrderPageAfterLogin", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("shoppingCartDisplayCategory", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("subtotal", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("checkPhone", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("seatNo", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("westernPrint", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("couponMatchFoodname", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("cashRule", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("numOfDishesDisplayed", RealmFieldType.STRING, false, false, false);
    // The built description is kept in expectedObjectSchemaInfo by the static initialiser.
    return builder.build();
  }

  /**
   * Hands out the single instance built at class initialisation; every caller receives the same
   * object.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Creates the column index map for a given schema; each call resolves the indexes anew through
   * the first TransParamMapRecordColumnInfo constructor.
   */
  public static TransParamMapRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new TransParamMapRecordColumnInfo(schemaInfo);
  }

  /**
   * Returns the same literal used as the schema class name; every occurrence of the string
   * TransParamMapRecord in this class must stay identical.
   */
  public static String getSimpleClassName() {
    return "TransParamMapRecord";
  }

  /**
   * Exposes the internal class name as a compile-time constant for code that needs it without
   * calling getSimpleClassName.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "TransParamMapRecord";
  }

  /**
   * Creates a new managed object first, then copies the value for each key present in json. Absent
   * keys leave the freshly created values untouched, and unknown keys are ignored because only the
   * 26 known names are checked.
   */
  @SuppressWarnings("cast")
  public static TransParamMapRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // createObjectInternal is called with true to accept default values and with an empty excluded
    // list, so any defaults applied at creation stay unless a key below overwrites them.
    TransParamMapRecord obj = realm.createObjectInternal(TransParamMapRecord.class, true, Collections.<String>emptyList());
    // The returned object is managed, so each realmSet$ call below writes to the row at once
    // rather than at the end.
    final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) obj;
    // has and isNull are checked separately. A missing key is skipped, a JSON null clears the
    // column, and anything else is read with getString, which in Android's org.json turns numbers
    // and booleans into text; for example, 3 becomes "3".
    if (json.has("usingFoodAlias")) {
      if (json.isNull("usingFoodAlias")) {
        objProxy.realmSet$usingFoodAlias(null);
      } else {
        objProxy.realmSet$usingFoodAlias((String) json.getString("usingFoodAlias"));
      }
    }
    if (json.has("operationMode")) {
      if (json.isNull("operationMode")) {
        objProxy.realmSet$operationMode(null);
      } else {
        objProxy.realmSet$operationMode((String) json.getString("operationMode"));
      }
    }
    if (json.has("saasNoticeMsgJson")) {
      if (json.isNull("saasNoticeMsgJson")) {
        objProxy.realmSet$saasNoticeMsgJson(null);
      } else {
        objProxy.realmSet$saasNoticeMsgJson((String) json.getString("saasNoticeMsgJson"));
      }
    }
    if (json.has("DebugModel")) {
      if (json.isNull("DebugModel")) {
        objProxy.realmSet$DebugModel(null);
      } else {
        objProxy.realmSet$DebugModel((String) json.getString("DebugModel"));
      }
    }
    if (json.has("logoImage")) {
      if (json.isNull("logoImage")) {
        objProxy.realmSet$logoImage(null);
      } else {
        objProxy.realmSet$logoImage((String) json.getString("logoImage"));
      }
    }
    if (json.has("selfHelpWaitClearTablePeronZero")) {
      if (json.isNull("selfHelpWaitClearTablePeronZero")) {
        objProxy.realmSet$selfHelpWaitClearTablePeronZero(null);
      } else {
        objProxy.realmSet$selfHelpWaitClearTablePeronZero((String) json.getString("selfHelpWaitClearTablePeronZero"));
      }
    }
    if (json.has("reportStatTestOrderActive")) {
      if (json.isNull("reportStatTestOrderActive")) {
        objProxy.realmSet$reportStatTestOrderActive(null);
      } else {
        objProxy.realmSet$reportStatTestOrderActive((String) json.getString("reportStatTestOrderActive"));
      }
    }
    if (json.has("isOpenRefundOrderMsg")) {
      if (json.isNull("isOpenRefundOrderMsg")) {
        objProxy.realmSet$isOpenRefundOrderMsg(null);
      } else {
        objProxy.realmSet$isOpenRefundOrderMsg((String) json.getString("isOpenRefundOrderMsg"));
      }
    }
    if (json.has("brandLogoImg")) {
      if (json.isNull("brandLogoImg")) {
        objProxy.realmSet$brandLogoImg(null);
      } else {
        objProxy.realmSet$brandLogoImg((String) json.getString("brandLogoImg"));
      }
    }
    if (json.has("localOrderDataSaveDayCount")) {
      if (json.isNull("localOrderDataSaveDayCount")) {
        objProxy.realmSet$localOrderDataSaveDayCount(null);
      } else {
        objProxy.realmSet$localOrderDataSaveDayCount((String) json.getString("localOrderDataSaveDayCount"));
      }
    }
    if (json.has("spotOrderJson")) {
      if (json.isNull("spotOrderJson")) {
        objProxy.realmSet$spotOrderJson(null);
      } else {
        objProxy.realmSet$spotOrderJson((String) json.getString("spotOrderJson"));
      }
    }
    // This is the one non-nullable property. A present but null fastFoodChooseTable throws
    // IllegalArgumentException after the string fields checked earlier in this method have already
    // been written to the new object.
    if (json.has("fastFoodChooseTable")) {
      if (json.isNull("fastFoodChooseTable")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'fastFoodChooseTable' to null.");
      } else {
        // getInt accepts numbers and numeric strings. Android's org.json truncates fractions, so
        // 2.9 and "2.9" both set 2, while a non-numeric string raises JSONException.
        objProxy.realmSet$fastFoodChooseTable((int) json.getInt("fastFoodChooseTable"));
      }
    }
    if (json.has("allowEnterBillingPage")) {
      if (json.isNull("allowEnterBillingPage")) {
        objProxy.realmSet$allowEnterBillingPage(null);
      } else {
        objProxy.realmSet$allowEnterBillingPage((String) json.getString("allowEnterBillingPage"));
      }
    }
    if (json.has("orderExitTable")) {
      if (json.isNull("orderExitTable")) {
        objProxy.realmSet$orderExitTable(null);
      } else {
        objProxy.realmSet$orderExitTable((String) json.getString("orderExitTable"));
      }
    }
    if (json.has("currencySymbol")) {
      if (json.isNull("currencySymbol")) {
        objProxy.realmSet$currencySymbol(null);
      } else {
        objProxy.realmSet$currencySymbol((String) json.getString("currencySymbol"));
      }
    }
    if (json.has("estimatesAccordingNumber")) {
      if (json.isNull("estimatesAccordingNumber")) {
        objProxy.realmSet$estimatesAccordingNumber(null);
      } else {
        objProxy.realmSet$estimatesAccordingNumber((String) json.getString("estimatesAccordingNumber"));
      }
    }
    if (json.has("orderProChooseSponsor")) {
      if (json.isNull("orderProChooseSponsor")) {
        objProxy.realmSet$orderProChooseSponsor(null);
      } else {
        objProxy.realmSet$orderProChooseSponsor((String) json.getString("orderProChooseSponsor"));
      }
    }
    if (json.has("enterOrderPageAfterLogin")) {
      if (json.isNull("enterOrderPageAfterLogin")) {
        objProxy.realmSet$enterOrderPageAfterLogin(null);
      } else {
        objProxy.realmSet$enterOrderPageAfterLogin((String) json.getString("enterOrderPageAfterLogin"));
      }
    }
    if (json.has("shoppingCartDisplayCategory")) {
      if (json.isNull("shoppingCartDisplayCategory")) {
        objProxy.realmSet$shoppingCartDisplayCategory(null);
      } else {
        objProxy.realmSet$shoppingCartDisplayCategory((String) json.getString("shoppingCartDisplayCategory"));
      }
    }
    if (json.has("subtotal")) {
      if (json.isNull("subtotal")) {
        objProxy.realmSet$subtotal(null);
      } else {
        objProxy.realmSet$subtotal((String) json.getString("subtotal"));
      }
    }
    if (json.has("checkPhone")) {
      if (json.isNull("checkPhone")) {
        objProxy.realmSet$checkPhone(null);
      } else {
        objProxy.realmSet$checkPhone((String) json.getString("checkPhone"));
      }
    }
    if (json.has("seatNo")) {
      if (json.isNull("seatNo")) {
        objProxy.realmSet$seatNo(null);
      } else {
        objProxy.realmSet$seatNo((String) json.getString("seatNo"));
      }
    }
    if (json.has("westernPrint")) {
      if (json.isNull("westernPrint")) {
        objProxy.realmSet$westernPrint(null);
      } else {
        objProxy.realmSet$westernPrint((String) json.getString("westernPrint"));
      }
    }
    if (json.has("couponMatchFoodname")) {
      if (json.isNull("couponMatchFoodname")) {
        objProxy.realmSet$couponMatchFoodname(null);
      } else {
        objProxy.realmSet$couponMatchFoodname((String) json.getString("couponMatchFoodname"));
      }
    }
    if (json.has("cashRule")) {
      if (json.isNull("cashRule")) {
        objProxy.realmSet$cashRule(null);
      } else {
        objProxy.realmSet$cashRule((String) json.getString("cashRule"));
      }
    }
    if (json.has("numOfDishesDisplayed")) {
      if (json.isNull("numOfDishesDisplayed")) {
        objProxy.realmSet$numOfDishesDisplayed(null);
      } else {
        objProxy.realmSet$numOfDishesDisplayed((String) json.getString("numOfDishesDisplayed"));
      }
    }
    // Returns the managed instance created at the start, now carrying every value found in json.
    return obj;
  }

  /**
   * Reads one JSON object token by token into a new unmanaged TransParamMapRecord and only then
   * copies it into the Realm. Nothing is written if parsing fails part way.
   */
  @SuppressWarnings("cast")
  @TargetApi(11)
  public static TransParamMapRecord createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // An unmanaged instance, so the realmSet$ calls below do not touch the Realm.
    TransParamMapRecord obj = new TransParamMapRecord();
    final com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface objProxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) obj;
    // The stream must be positioned at the start of an object, or beginObject throws; endObject
    // below consumes the closing brace before the copy.
    reader.beginObject();
    while (reader.hasNext()) {
      // Names are matched case-sensitively with equals, so a key spelled "debugModel" is treated
      // as unknown and skipped.
      String name = reader.nextName();
      if (name.equals("usingFoodAlias")) {
        // A non-null token is read with nextString, which returns numbers as text (12 gives "12")
        // but throws for a boolean, object or array.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$usingFoodAlias((String) reader.nextString());
        } else {
          // A null token still has to be consumed with skipValue before the next name can be read;
          // the property is then set to null explicitly.
          reader.skipValue();
          objProxy.realmSet$usingFoodAlias(null);
        }
      } else if (name.equals("operationMode")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$operationMode((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$operationMode(null);
        }
      } else if (name.equals("saasNoticeMsgJson")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$saasNoticeMsgJson((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$saasNoticeMsgJson(null);
        }
      } else if (name.equals("DebugModel")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$DebugModel((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$DebugModel(null);
        }
      } else if (name.equals("logoImage")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$logoImage((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$logoImage(null);
        }
      } else if (name.equals("selfHelpWaitClearTablePeronZero")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$selfHelpWaitClearTablePeronZero((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$selfHelpWaitClearTablePeronZero(null);
        }
      } else if (name.equals("reportStatTestOrderActive")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$reportStatTestOrderActive((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$reportStatTestOrderActive(null);
        }
      } else if (name.equals("isOpenRefundOrderMsg")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$isOpenRefundOrderMsg((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$isOpenRefundOrderMsg(null);
        }
      } else if (name.equals("brandLogoImg")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$brandLogoImg((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$brandLogoImg(null);
        }
      } else if (name.equals("localOrderDataSaveDayCount")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$localOrderDataSaveDayCount((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$localOrderDataSaveDayCount(null);
        }
      } else if (name.equals("spotOrderJson")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$spotOrderJson((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$spotOrderJson(null);
        }
      } else if (name.equals("fastFoodChooseTable")) {
        // nextInt parses a number or numeric string and throws NumberFormatException when the
        // value is not an exact int, so 4 and "4" work but 4.5 fails.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$fastFoodChooseTable((int) reader.nextInt());
        } else {
          reader.skipValue();
          // The null is consumed first and then the required field is rejected. Because
          // copyToRealm has not run yet, nothing is stored.
          throw new IllegalArgumentException("Trying to set non-nullable field 'fastFoodChooseTable' to null.");
        }
      } else if (name.equals("allowEnterBillingPage")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$allowEnterBillingPage((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$allowEnterBillingPage(null);
        }
      } else if (name.equals("orderExitTable")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$orderExitTable((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$orderExitTable(null);
        }
      } else if (name.equals("currencySymbol")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$currencySymbol((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$currencySymbol(null);
        }
      } else if (name.equals("estimatesAccordingNumber")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$estimatesAccordingNumber((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$estimatesAccordingNumber(null);
        }
      } else if (name.equals("orderProChooseSponsor")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$orderProChooseSponsor((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$orderProChooseSponsor(null);
        }
      } else if (name.equals("enterOrderPageAfterLogin")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$enterOrderPageAfterLogin((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$enterOrderPageAfterLogin(null);
        }
      } else if (name.equals("shoppingCartDisplayCategory")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$shoppingCartDisplayCategory((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$shoppingCartDisplayCategory(null);
        }
      } else if (name.equals("subtotal")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$subtotal((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$subtotal(null);
        }
      } else if (name.equals("checkPhone")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$checkPhone((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$checkPhone(null);
        }
      } else if (name.equals("seatNo")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$seatNo((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$seatNo(null);
        }
      } else if (name.equals("westernPrint")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$westernPrint((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$westernPrint(null);
        }
      } else if (name.equals("couponMatchFoodname")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$couponMatchFoodname((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$couponMatchFoodname(null);
        }
      } else if (name.equals("cashRule")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$cashRule((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$cashRule(null);
        }
      } else if (name.equals("numOfDishesDisplayed")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$numOfDishesDisplayed((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$numOfDishesDisplayed(null);
        }
      } else {
        // Any unrecognised name has its whole value skipped, including nested objects or arrays,
        // so extra keys in the input are tolerated.
        reader.skipValue();
      }
    }
    // Consumes the closing brace, leaving the reader just after this object.
    reader.endObject();
    // copyToRealm persists the filled object and returns the managed copy, which is what callers
    // receive instead of obj.
    return realm.copyToRealm(obj);
  }

  /**
   * Wraps an existing row in a proxy. The context is loaded before the constructor and cleared
   * after it, which is the window in which realm$injectObjectContext can pick it up.
   */
  private static com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Default values are not accepted for proxies wrapping existing rows
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Column info comes from the Realm's schema for this class. false sets the default-value flag
    // that the setters consult, and the excluded list is empty.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(TransParamMapRecord.class), false, Collections.<String> emptyList());
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy obj = new com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy();
    // Clearing right after construction stops this row and Realm from being picked up by a later,
    // unrelated construction that reads the same context.
    objectContext.clear();
    return obj;
  }

  /**
   * Returns the object itself when it already belongs to a Realm at the same path, a cached copy
   * when this operation has seen it before, and otherwise a fresh copy. Managed objects from
   * another thread are refused.
   */
  public static TransParamMapRecord copyOrUpdate(Realm realm, TransParamMapRecordColumnInfo columnInfo, TransParamMapRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Only proxies with a Realm attached are treated as managed. A plain model object, or a proxy
    // without a Realm, falls through to the cache check and copy.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      // Because threadId is compared first, a cross-thread object is rejected even when it lives
      // in the very same file.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      // Same thread and same path means the object is already in this Realm, so it is returned as
      // it is. A managed object from another file on this thread falls through and is copied.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to the proxies already made during this operation, so an
    // object met twice yields the same managed copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (TransParamMapRecord) cachedRealmObject;
    }

    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row holding all 26 values of newObject and returns a proxy on it. Apart from the
   * cache check, no existing row is looked up.
   */
  public static TransParamMapRecord copy(Realm realm, TransParamMapRecordColumnInfo columnInfo, TransParamMapRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Checked again here because copy is also public and may be reached without going through
    // copyOrUpdate.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (TransParamMapRecord) cachedRealmObject;
    }

    // newObject is read only through the accessor interface, so it may be a plain model object or
    // a proxy from another Realm.
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface realmObjectSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) newObject;

    Table table = realm.getTable(TransParamMapRecord.class);
    // The builder collects values by column index along with the flags for this import; the row
    // itself is created by createNewObject below.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.usingFoodAliasIndex, realmObjectSource.realmGet$usingFoodAlias());
    builder.addString(columnInfo.operationModeIndex, realmObjectSource.realmGet$operationMode());
    builder.addString(columnInfo.saasNoticeMsgJsonIndex, realmObjectSource.realmGet$saasNoticeMsgJson());
    builder.addString(columnInfo.DebugModelIndex, realmObjectSource.realmGet$DebugModel());
    builder.addString(columnInfo.logoImageIndex, realmObjectSource.realmGet$logoImage());
    builder.addString(columnInfo.selfHelpWaitClearTablePeronZeroIndex, realmObjectSource.realmGet$selfHelpWaitClearTablePeronZero());
    builder.addString(columnInfo.reportStatTestOrderActiveIndex, realmObjectSource.realmGet$reportStatTestOrderActive());
    builder.addString(columnInfo.isOpenRefundOrderMsgIndex, realmObjectSource.realmGet$isOpenRefundOrderMsg());
    builder.addString(columnInfo.brandLogoImgIndex, realmObjectSource.realmGet$brandLogoImg());
    builder.addString(columnInfo.localOrderDataSaveDayCountIndex, realmObjectSource.realmGet$localOrderDataSaveDayCount());
    builder.addString(columnInfo.spotOrderJsonIndex, realmObjectSource.realmGet$spotOrderJson());
    // The integer is added with addInteger from the int getter, while null strings are passed as
    // null to addString.
    builder.addInteger(columnInfo.fastFoodChooseTableIndex, realmObjectSource.realmGet$fastFoodChooseTable());
    builder.addString(columnInfo.allowEnterBillingPageIndex, realmObjectSource.realmGet$allowEnterBillingPage());
    builder.addString(columnInfo.orderExitTableIndex, realmObjectSource.realmGet$orderExitTable());
    builder.addString(columnInfo.currencySymbolIndex, realmObjectSource.realmGet$currencySymbol());
    builder.addString(columnInfo.estimatesAccordingNumberIndex, realmObjectSource.realmGet$estimatesAccordingNumber());
    builder.addString(columnInfo.orderProChooseSponsorIndex, realmObjectSource.realmGet$orderProChooseSponsor());
    builder.addString(columnInfo.enterOrderPageAfterLoginIndex, realmObjectSource.realmGet$enterOrderPageAfterLogin());
    builder.addString(columnInfo.shoppingCartDisplayCategoryIndex, realmObjectSource.realmGet$shoppingCartDisplayCategory());
    builder.addString(columnInfo.subtotalIndex, realmObjectSource.realmGet$subtotal());
    builder.addString(columnInfo.checkPhoneIndex, realmObjectSource.realmGet$checkPhone());
    builder.addString(columnInfo.seatNoIndex, realmObjectSource.realmGet$seatNo());
    builder.addString(columnInfo.westernPrintIndex, realmObjectSource.realmGet$westernPrint());
    builder.addString(columnInfo.couponMatchFoodnameIndex, realmObjectSource.realmGet$couponMatchFoodname());
    builder.addString(columnInfo.cashRuleIndex, realmObjectSource.realmGet$cashRule());
    builder.addString(columnInfo.numOfDishesDisplayedIndex, realmObjectSource.realmGet$numOfDishesDisplayed());

    // createNewObject creates the row from the collected values and newProxyInstance wraps it. The
    // proxy's default-value flag is false, as for any existing row.
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // Recorded before returning, so later references to newObject in the same operation resolve to
    // this proxy.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Writes one object as a new row without creating a proxy and returns the row index. An object
   * already managed by a Realm at this path returns its current index, and nothing is written.
   */
  public static long insert(Realm realm, TransParamMapRecord object, Map<RealmModel,Long> cache) {
    // Same-Realm detection here uses only the path, whereas copyOrUpdate also compares thread ids.
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      // Returns the index of the object's existing row without adding anything to cache.
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(TransParamMapRecord.class);
    // The native table pointer is fetched once and passed to every Table.native call below.
    long tableNativePtr = table.getNativePtr();
    // Column info is fetched from the Realm's schema for this class on each call, because none is
    // passed in.
    TransParamMapRecordColumnInfo columnInfo = (TransParamMapRecordColumnInfo) realm.getSchema().getColumnInfo(TransParamMapRecord.class);
    // The new row starts with the table's initial cell values; only non-null strings and the
    // integer are written over them.
    long rowIndex = OsObject.createRow(table);
    // Cached under the source object right after creation, so callers sharing this map can
    // recognise it as already inserted.
    cache.put(object, rowIndex);
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface objectSource = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object;
    String realmGet$usingFoodAlias = objectSource.realmGet$usingFoodAlias();
    // Null strings are skipped rather than written, leaving the new row's cell as it was created;
    // insertOrUpdate writes an explicit null instead.
    if (realmGet$usingFoodAlias != null) {
      // The last argument, false, means this write is not a default value.
      Table.nativeSetString(tableNativePtr, columnInfo.usingFoodAliasIndex, rowIndex, realmGet$usingFoodAlias, false);
    }
    String realmGet$operationMode = objectSource.realmGet$operationMode();
    if (realmGet$operationMode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.operationModeIndex, rowIndex, realmGet$operationMode, false);
    }
    String realmGet$saasNoticeMsgJson = objectSource.realmGet$saasNoticeMsgJson();
    if (realmGet$saasNoticeMsgJson != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.saasNoticeMsgJsonIndex, rowIndex, realmGet$saasNoticeMsgJson, false);
    }
    String realmGet$DebugModel = objectSource.realmGet$DebugModel();
    if (realmGet$DebugModel != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.DebugModelIndex, rowIndex, realmGet$DebugModel, false);
    }
    String realmGet$logoImage = objectSource.realmGet$logoImage();
    if (realmGet$logoImage != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.logoImageIndex, rowIndex, realmGet$logoImage, false);
    }
    String realmGet$selfHelpWaitClearTablePeronZero = objectSource.realmGet$selfHelpWaitClearTablePeronZero();
    if (realmGet$selfHelpWaitClearTablePeronZero != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.selfHelpWaitClearTablePeronZeroIndex, rowIndex, realmGet$selfHelpWaitClearTablePeronZero, false);
    }
    String realmGet$reportStatTestOrderActive = objectSource.realmGet$reportStatTestOrderActive();
    if (realmGet$reportStatTestOrderActive != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.reportStatTestOrderActiveIndex, rowIndex, realmGet$reportStatTestOrderActive, false);
    }
    String realmGet$isOpenRefundOrderMsg = objectSource.realmGet$isOpenRefundOrderMsg();
    if (realmGet$isOpenRefundOrderMsg != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.isOpenRefundOrderMsgIndex, rowIndex, realmGet$isOpenRefundOrderMsg, false);
    }
    String realmGet$brandLogoImg = objectSource.realmGet$brandLogoImg();
    if (realmGet$brandLogoImg != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.brandLogoImgIndex, rowIndex, realmGet$brandLogoImg, false);
    }
    String realmGet$localOrderDataSaveDayCount = objectSource.realmGet$localOrderDataSaveDayCount();
    if (realmGet$localOrderDataSaveDayCount != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.localOrderDataSaveDayCountIndex, rowIndex, realmGet$localOrderDataSaveDayCount, false);
    }
    String realmGet$spotOrderJson = objectSource.realmGet$spotOrderJson();
    if (realmGet$spotOrderJson != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.spotOrderJsonIndex, rowIndex, realmGet$spotOrderJson, false);
    }
    // The required integer is written without a null test, since the getter returns a primitive
    // int.
    Table.nativeSetLong(tableNativePtr, columnInfo.fastFoodChooseTableIndex, rowIndex, objectSource.realmGet$fastFoodChooseTable(), false);
    String realmGet$allowEnterBillingPage = objectSource.realmGet$allowEnterBillingPage();
    if (realmGet$allowEnterBillingPage != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.allowEnterBillingPageIndex, rowIndex, realmGet$allowEnterBillingPage, false);
    }
    String realmGet$orderExitTable = objectSource.realmGet$orderExitTable();
    if (realmGet$orderExitTable != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.orderExitTableIndex, rowIndex, realmGet$orderExitTable, false);
    }
    String realmGet$currencySymbol = objectSource.realmGet$currencySymbol();
    if (realmGet$currencySymbol != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.currencySymbolIndex, rowIndex, realmGet$currencySymbol, false);
    }
    String realmGet$estimatesAccordingNumber = objectSource.realmGet$estimatesAccordingNumber();
    if (realmGet$estimatesAccordingNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.estimatesAccordingNumberIndex, rowIndex, realmGet$estimatesAccordingNumber, false);
    }
    String realmGet$orderProChooseSponsor = objectSource.realmGet$orderProChooseSponsor();
    if (realmGet$orderProChooseSponsor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.orderProChooseSponsorIndex, rowIndex, realmGet$orderProChooseSponsor, false);
    }
    String realmGet$enterOrderPageAfterLogin = objectSource.realmGet$enterOrderPageAfterLogin();
    if (realmGet$enterOrderPageAfterLogin != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.enterOrderPageAfterLoginIndex, rowIndex, realmGet$enterOrderPageAfterLogin, false);
    }
    String realmGet$shoppingCartDisplayCategory = objectSource.realmGet$shoppingCartDisplayCategory();
    if (realmGet$shoppingCartDisplayCategory != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.shoppingCartDisplayCategoryIndex, rowIndex, realmGet$shoppingCartDisplayCategory, false);
    }
    String realmGet$subtotal = objectSource.realmGet$subtotal();
    if (realmGet$subtotal != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.subtotalIndex, rowIndex, realmGet$subtotal, false);
    }
    String realmGet$checkPhone = objectSource.realmGet$checkPhone();
    if (realmGet$checkPhone != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.checkPhoneIndex, rowIndex, realmGet$checkPhone, false);
    }
    String realmGet$seatNo = objectSource.realmGet$seatNo();
    if (realmGet$seatNo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.seatNoIndex, rowIndex, realmGet$seatNo, false);
    }
    String realmGet$westernPrint = objectSource.realmGet$westernPrint();
    if (realmGet$westernPrint != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.westernPrintIndex, rowIndex, realmGet$westernPrint, false);
    }
    String realmGet$couponMatchFoodname = objectSource.realmGet$couponMatchFoodname();
    if (realmGet$couponMatchFoodname != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.couponMatchFoodnameIndex, rowIndex, realmGet$couponMatchFoodname, false);
    }
    String realmGet$cashRule = objectSource.realmGet$cashRule();
    if (realmGet$cashRule != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cashRuleIndex, rowIndex, realmGet$cashRule, false);
    }
    String realmGet$numOfDishesDisplayed = objectSource.realmGet$numOfDishesDisplayed();
    if (realmGet$numOfDishesDisplayed != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.numOfDishesDisplayedIndex, rowIndex, realmGet$numOfDishesDisplayed, false);
    }
    // Callers get the new row's index, the same value stored in cache for object.
    return rowIndex;
  }

  /**
   * Inserts many objects of this type using one table pointer and one column map, both fetched
   * before the loop. Each new object gets its own row, and cache receives an index for every
   * object processed.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(TransParamMapRecord.class);
    long tableNativePtr = table.getNativePtr();
    // Fetched once for the whole iterator, so all objects share one table pointer and one index
    // map.
    TransParamMapRecordColumnInfo columnInfo = (TransParamMapRecordColumnInfo) realm.getSchema().getColumnInfo(TransParamMapRecord.class);
    TransParamMapRecord object = null;
    while (objects.hasNext()) {
      // Each element is cast to TransParamMapRecord; an element of another model type makes the
      // cast throw ClassCastException.
      object = (TransParamMapRecord) objects.next();
      // Objects already in cache, whether from earlier in this iterator or from the caller, are
      // skipped, so a duplicate is written once. For unmanaged objects [a, b, a], only two rows
      // are created.
      if(cache.containsKey(object)) {
        continue;
      }
      // An object already managed at this Realm's path is not copied; its existing row index is
      // cached instead.
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // Unlike the single-object insert, this case is also recorded in cache, so a repeat of the
        // same object is skipped by containsKey.
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      // From here on, the body matches the single-object insert: create the row, cache its index,
      // then write the non-null strings and the integer.
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$usingFoodAlias = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$usingFoodAlias();
      if (realmGet$usingFoodAlias != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.usingFoodAliasIndex, rowIndex, realmGet$usingFoodAlias, false);
      }
      String realmGet$operationMode = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$operationMode();
      if (realmGet$operationMode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.operationModeIndex, rowIndex, realmGet$operationMode, false);
      }
      String realmGet$saasNoticeMsgJson = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$saasNoticeMsgJson();
      if (realmGet$saasNoticeMsgJson != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.saasNoticeMsgJsonIndex, rowIndex, realmGet$saasNoticeMsgJson, false);
      }
      String realmGet$DebugModel = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$DebugModel();
      if (realmGet$DebugModel != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.DebugModelIndex, rowIndex, realmGet$DebugModel, false);
      }
      String realmGet$logoImage = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$logoImage();
      if (realmGet$logoImage != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.logoImageIndex, rowIndex, realmGet$logoImage, false);
      }
      String realmGet$selfHelpWaitClearTablePeronZero = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$selfHelpWaitClearTablePeronZero();
      if (realmGet$selfHelpWaitClearTablePeronZero != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.selfHelpWaitClearTablePeronZeroIndex, rowIndex, realmGet$selfHelpWaitClearTablePeronZero, false);
      }
      String realmGet$reportStatTestOrderActive = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$reportStatTestOrderActive();
      if (realmGet$reportStatTestOrderActive != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.reportStatTestOrderActiveIndex, rowIndex, realmGet$reportStatTestOrderActive, false);
      }
      String realmGet$isOpenRefundOrderMsg = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$isOpenRefundOrderMsg();
      if (realmGet$isOpenRefundOrderMsg != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.isOpenRefundOrderMsgIndex, rowIndex, realmGet$isOpenRefundOrderMsg, false);
      }
      String realmGet$brandLogoImg = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$brandLogoImg();
      if (realmGet$brandLogoImg != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.brandLogoImgIndex, rowIndex, realmGet$brandLogoImg, false);
      }
      String realmGet$localOrderDataSaveDayCount = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$localOrderDataSaveDayCount();
      if (realmGet$localOrderDataSaveDayCount != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.localOrderDataSaveDayCountIndex, rowIndex, realmGet$localOrderDataSaveDayCount, false);
      }
      String realmGet$spotOrderJson = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$spotOrderJson();
      if (realmGet$spotOrderJson != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.spotOrderJsonIndex, rowIndex, realmGet$spotOrderJson, false);
      }
      // The integer is written for every new row, including when its value is 0.
      Table.nativeSetLong(tableNativePtr, columnInfo.fastFoodChooseTableIndex, rowIndex, ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$fastFoodChooseTable(), false);
      String realmGet$allowEnterBillingPage = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$allowEnterBillingPage();
      if (realmGet$allowEnterBillingPage != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.allowEnterBillingPageIndex, rowIndex, realmGet$allowEnterBillingPage, false);
      }
      String realmGet$orderExitTable = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$orderExitTable();
      if (realmGet$orderExitTable != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.orderExitTableIndex, rowIndex, realmGet$orderExitTable, false);
      }
      String realmGet$currencySymbol = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$currencySymbol();
      if (realmGet$currencySymbol != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.currencySymbolIndex, rowIndex, realmGet$currencySymbol, false);
      }
      String realmGet$estimatesAccordingNumber = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$estimatesAccordingNumber();
      if (realmGet$estimatesAccordingNumber != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.estimatesAccordingNumberIndex, rowIndex, realmGet$estimatesAccordingNumber, false);
      }
      String realmGet$orderProChooseSponsor = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$orderProChooseSponsor();
      if (realmGet$orderProChooseSponsor != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.orderProChooseSponsorIndex, rowIndex, realmGet$orderProChooseSponsor, false);
      }
      String realmGet$enterOrderPageAfterLogin = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$enterOrderPageAfterLogin();
      if (realmGet$enterOrderPageAfterLogin != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.enterOrderPageAfterLoginIndex, rowIndex, realmGet$enterOrderPageAfterLogin, false);
      }
      String realmGet$shoppingCartDisplayCategory = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$shoppingCartDisplayCategory();
      if (realmGet$shoppingCartDisplayCategory != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.shoppingCartDisplayCategoryIndex, rowIndex, realmGet$shoppingCartDisplayCategory, false);
      }
      String realmGet$subtotal = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$subtotal();
      if (realmGet$subtotal != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.subtotalIndex, rowIndex, realmGet$subtotal, false);
      }
      String realmGet$checkPhone = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$checkPhone();
      if (realmGet$checkPhone != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.checkPhoneIndex, rowIndex, realmGet$checkPhone, false);
      }
      String realmGet$seatNo = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$seatNo();
      if (realmGet$seatNo != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.seatNoIndex, rowIndex, realmGet$seatNo, false);
      }
      String realmGet$westernPrint = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$westernPrint();
      if (realmGet$westernPrint != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.westernPrintIndex, rowIndex, realmGet$westernPrint, false);
      }
      String realmGet$couponMatchFoodname = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$couponMatchFoodname();
      if (realmGet$couponMatchFoodname != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.couponMatchFoodnameIndex, rowIndex, realmGet$couponMatchFoodname, false);
      }
      String realmGet$cashRule = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$cashRule();
      if (realmGet$cashRule != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.cashRuleIndex, rowIndex, realmGet$cashRule, false);
      }
      String realmGet$numOfDishesDisplayed = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$numOfDishesDisplayed();
      if (realmGet$numOfDishesDisplayed != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.numOfDishesDisplayedIndex, rowIndex, realmGet$numOfDishesDisplayed, false);
      }
    }
  }

  /**
   * Works like the single insert, except that null strings are written as explicit nulls. For an
   * object not managed at this path it always creates a new row, since the schema declares no
   * primary key to match an existing row against.
   */
  public static long insertOrUpdate(Realm realm, TransParamMapRecord object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      // Returns the existing index and writes nothing, leaving cache unchanged.
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(TransParamMapRecord.class);
    long tableNativePtr = table.getNativePtr();
    TransParamMapRecordColumnInfo columnInfo = (TransParamMapRecordColumnInfo) realm.getSchema().getColumnInfo(TransParamMapRecord.class);
    // No lookup comes before createRow, so calling this twice with the same unmanaged object and a
    // fresh cache adds two rows.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$usingFoodAlias = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$usingFoodAlias();
    if (realmGet$usingFoodAlias != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.usingFoodAliasIndex, rowIndex, realmGet$usingFoodAlias, false);
    } else {
      // An explicit null is written, so the stored cell is null whenever the source value is null,
      // regardless of the new row's initial value.
      Table.nativeSetNull(tableNativePtr, columnInfo.usingFoodAliasIndex, rowIndex, false);
    }
    String realmGet$operationMode = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$operationMode();
    if (realmGet$operationMode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.operationModeIndex, rowIndex, realmGet$operationMode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.operationModeIndex, rowIndex, false);
    }
    String realmGet$saasNoticeMsgJson = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$saasNoticeMsgJson();
    if (realmGet$saasNoticeMsgJson != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.saasNoticeMsgJsonIndex, rowIndex, realmGet$saasNoticeMsgJson, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.saasNoticeMsgJsonIndex, rowIndex, false);
    }
    String realmGet$DebugModel = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$DebugModel();
    if (realmGet$DebugModel != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.DebugModelIndex, rowIndex, realmGet$DebugModel, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.DebugModelIndex, rowIndex, false);
    }
    String realmGet$logoImage = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$logoImage();
    if (realmGet$logoImage != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.logoImageIndex, rowIndex, realmGet$logoImage, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.logoImageIndex, rowIndex, false);
    }
    String realmGet$selfHelpWaitClearTablePeronZero = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$selfHelpWaitClearTablePeronZero();
    if (realmGet$selfHelpWaitClearTablePeronZero != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.selfHelpWaitClearTablePeronZeroIndex, rowIndex, realmGet$selfHelpWaitClearTablePeronZero, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.selfHelpWaitClearTablePeronZeroIndex, rowIndex, false);
    }
    String realmGet$reportStatTestOrderActive = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$reportStatTestOrderActive();
    if (realmGet$reportStatTestOrderActive != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.reportStatTestOrderActiveIndex, rowIndex, realmGet$reportStatTestOrderActive, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.reportStatTestOrderActiveIndex, rowIndex, false);
    }
    String realmGet$isOpenRefundOrderMsg = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$isOpenRefundOrderMsg();
    if (realmGet$isOpenRefundOrderMsg != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.isOpenRefundOrderMsgIndex, rowIndex, realmGet$isOpenRefundOrderMsg, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.isOpenRefundOrderMsgIndex, rowIndex, false);
    }
    String realmGet$brandLogoImg = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$brandLogoImg();
    if (realmGet$brandLogoImg != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.brandLogoImgIndex, rowIndex, realmGet$brandLogoImg, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.brandLogoImgIndex, rowIndex, false);
    }
    String realmGet$localOrderDataSaveDayCount = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$localOrderDataSaveDayCount();
    if (realmGet$localOrderDataSaveDayCount != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.localOrderDataSaveDayCountIndex, rowIndex, realmGet$localOrderDataSaveDayCount, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.localOrderDataSaveDayCountIndex, rowIndex, false);
    }
    String realmGet$spotOrderJson = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$spotOrderJson();
    if (realmGet$spotOrderJson != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.spotOrderJsonIndex, rowIndex, realmGet$spotOrderJson, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.spotOrderJsonIndex, rowIndex, false);
    }
    // The integer has no null branch because the schema marks it as required.
    Table.nativeSetLong(tableNativePtr, columnInfo.fastFoodChooseTableIndex, rowIndex, ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$fastFoodChooseTable(), false);
    String realmGet$allowEnterBillingPage = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$allowEnterBillingPage();
    if (realmGet$allowEnterBillingPage != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.allowEnterBillingPageIndex, rowIndex, realmGet$allowEnterBillingPage, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.allowEnterBillingPageIndex, rowIndex, false);
    }
    String realmGet$orderExitTable = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$orderExitTable();
    if (realmGet$orderExitTable != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.orderExitTableIndex, rowIndex, realmGet$orderExitTable, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.orderExitTableIndex, rowIndex, false);
    }
    String realmGet$currencySymbol = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$currencySymbol();
    if (realmGet$currencySymbol != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.currencySymbolIndex, rowIndex, realmGet$currencySymbol, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.currencySymbolIndex, rowIndex, false);
    }
    String realmGet$estimatesAccordingNumber = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$estimatesAccordingNumber();
    if (realmGet$estimatesAccordingNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.estimatesAccordingNumberIndex, rowIndex, realmGet$estimatesAccordingNumber, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.estimatesAccordingNumberIndex, rowIndex, false);
    }
    String realmGet$orderProChooseSponsor = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$orderProChooseSponsor();
    if (realmGet$orderProChooseSponsor != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.orderProChooseSponsorIndex, rowIndex, realmGet$orderProChooseSponsor, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.orderProChooseSponsorIndex, rowIndex, false);
    }
    String realmGet$enterOrderPageAfterLogin = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$enterOrderPageAfterLogin();
    if (realmGet$enterOrderPageAfterLogin != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.enterOrderPageAfterLoginIndex, rowIndex, realmGet$enterOrderPageAfterLogin, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.enterOrderPageAfterLoginIndex, rowIndex, false);
    }
    String realmGet$shoppingCartDisplayCategory = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$shoppingCartDisplayCategory();
    if (realmGet$shoppingCartDisplayCategory != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.shoppingCartDisplayCategoryIndex, rowIndex, realmGet$shoppingCartDisplayCategory, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.shoppingCartDisplayCategoryIndex, rowIndex, false);
    }
    String realmGet$subtotal = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$subtotal();
    if (realmGet$subtotal != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.subtotalIndex, rowIndex, realmGet$subtotal, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.subtotalIndex, rowIndex, false);
    }
    String realmGet$checkPhone = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$checkPhone();
    if (realmGet$checkPhone != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.checkPhoneIndex, rowIndex, realmGet$checkPhone, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.checkPhoneIndex, rowIndex, false);
    }
    String realmGet$seatNo = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$seatNo();
    if (realmGet$seatNo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.seatNoIndex, rowIndex, realmGet$seatNo, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.seatNoIndex, rowIndex, false);
    }
    String realmGet$westernPrint = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$westernPrint();
    if (realmGet$westernPrint != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.westernPrintIndex, rowIndex, realmGet$westernPrint, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.westernPrintIndex, rowIndex, false);
    }
    String realmGet$couponMatchFoodname = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$couponMatchFoodname();
    if (realmGet$couponMatchFoodname != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.couponMatchFoodnameIndex, rowIndex, realmGet$couponMatchFoodname, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.couponMatchFoodnameIndex, rowIndex, false);
    }
    String realmGet$cashRule = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$cashRule();
    if (realmGet$cashRule != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cashRuleIndex, rowIndex, realmGet$cashRule, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cashRuleIndex, rowIndex, false);
    }
    String realmGet$numOfDishesDisplayed = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$numOfDishesDisplayed();
    if (realmGet$numOfDishesDisplayed != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.numOfDishesDisplayedIndex, rowIndex, realmGet$numOfDishesDisplayed, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.numOfDishesDisplayedIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate. It applies the cache and path checks of the bulk insert, then
   * writes every string column, null or not, for each new row.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(TransParamMapRecord.class);
    long tableNativePtr = table.getNativePtr();
    TransParamMapRecordColumnInfo columnInfo = (TransParamMapRecordColumnInfo) realm.getSchema().getColumnInfo(TransParamMapRecord.class);
    TransParamMapRecord object = null;
    while (objects.hasNext()) {
      object = (TransParamMapRecord) objects.next();
      // Skipping cached objects means an object repeated in the iterator gets a single row, and
      // the first index recorded for it is kept.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // Recorded in cache like a newly written row, so later duplicates are skipped at the
        // containsKey check.
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
        continue;
      }
      // Each object that reaches this line gets a new row, and its index is cached before any cell
      // is written.
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$usingFoodAlias = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$usingFoodAlias();
      if (realmGet$usingFoodAlias != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.usingFoodAliasIndex, rowIndex, realmGet$usingFoodAlias, false);
      } else {
        // A null source value becomes an explicit null, whereas the bulk insert leaves such cells
        // untouched.
        Table.nativeSetNull(tableNativePtr, columnInfo.usingFoodAliasIndex, rowIndex, false);
      }
      String realmGet$operationMode = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$operationMode();
      if (realmGet$operationMode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.operationModeIndex, rowIndex, realmGet$operationMode, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.operationModeIndex, rowIndex, false);
      }
      String realmGet$saasNoticeMsgJson = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$saasNoticeMsgJson();
      if (realmGet$saasNoticeMsgJson != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.saasNoticeMsgJsonIndex, rowIndex, realmGet$saasNoticeMsgJson, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.saasNoticeMsgJsonIndex, rowIndex, false);
      }
      String realmGet$DebugModel = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$DebugModel();
      if (realmGet$DebugModel != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.DebugModelIndex, rowIndex, realmGet$DebugModel, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.DebugModelIndex, rowIndex, false);
      }
      String realmGet$logoImage = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$logoImage();
      if (realmGet$logoImage != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.logoImageIndex, rowIndex, realmGet$logoImage, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.logoImageIndex, rowIndex, false);
      }
      String realmGet$selfHelpWaitClearTablePeronZero = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$selfHelpWaitClearTablePeronZero();
      if (realmGet$selfHelpWaitClearTablePeronZero != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.selfHelpWaitClearTablePeronZeroIndex, rowIndex, realmGet$selfHelpWaitClearTablePeronZero, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.selfHelpWaitClearTablePeronZeroIndex, rowIndex, false);
      }
      String realmGet$reportStatTestOrderActive = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$reportStatTestOrderActive();
      if (realmGet$reportStatTestOrderActive != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.reportStatTestOrderActiveIndex, rowIndex, realmGet$reportStatTestOrderActive, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.reportStatTestOrderActiveIndex, rowIndex, false);
      }
      String realmGet$isOpenRefundOrderMsg = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$isOpenRefundOrderMsg();
      if (realmGet$isOpenRefundOrderMsg != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.isOpenRefundOrderMsgIndex, rowIndex, realmGet$isOpenRefundOrderMsg, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.isOpenRefundOrderMsgIndex, rowIndex, false);
      }
      String realmGet$brandLogoImg = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$brandLogoImg();
      if (realmGet$brandLogoImg != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.brandLogoImgIndex, rowIndex, realmGet$brandLogoImg, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.brandLogoImgIndex, rowIndex, false);
      }
      String realmGet$localOrderDataSaveDayCount = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$localOrderDataSaveDayCount();
      if (realmGet$localOrderDataSaveDayCount != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.localOrderDataSaveDayCountIndex, rowIndex, realmGet$localOrderDataSaveDayCount, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.localOrderDataSaveDayCountIndex, rowIndex, false);
      }
      String realmGet$spotOrderJson = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$spotOrderJson();
      if (realmGet$spotOrderJson != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.spotOrderJsonIndex, rowIndex, realmGet$spotOrderJson, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.spotOrderJsonIndex, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.fastFoodChooseTableIndex, rowIndex, ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$fastFoodChooseTable(), false);
      String realmGet$allowEnterBillingPage = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$allowEnterBillingPage();
      if (realmGet$allowEnterBillingPage != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.allowEnterBillingPageIndex, rowIndex, realmGet$allowEnterBillingPage, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.allowEnterBillingPageIndex, rowIndex, false);
      }
      String realmGet$orderExitTable = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$orderExitTable();
      if (realmGet$orderExitTable != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.orderExitTableIndex, rowIndex, realmGet$orderExitTable, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.orderExitTableIndex, rowIndex, false);
      }
      String realmGet$currencySymbol = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$currencySymbol();
      if (realmGet$currencySymbol != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.currencySymbolIndex, rowIndex, realmGet$currencySymbol, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.currencySymbolIndex, rowIndex, false);
      }
      String realmGet$estimatesAccordingNumber = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$estimatesAccordingNumber();
      if (realmGet$estimatesAccordingNumber != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.estimatesAccordingNumberIndex, rowIndex, realmGet$estimatesAccordingNumber, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.estimatesAccordingNumberIndex, rowIndex, false);
      }
      String realmGet$orderProChooseSponsor = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$orderProChooseSponsor();
      if (realmGet$orderProChooseSponsor != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.orderProChooseSponsorIndex, rowIndex, realmGet$orderProChooseSponsor, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.orderProChooseSponsorIndex, rowIndex, false);
      }
      String realmGet$enterOrderPageAfterLogin = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$enterOrderPageAfterLogin();
      if (realmGet$enterOrderPageAfterLogin != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.enterOrderPageAfterLoginIndex, rowIndex, realmGet$enterOrderPageAfterLogin, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.enterOrderPageAfterLoginIndex, rowIndex, false);
      }
      String realmGet$shoppingCartDisplayCategory = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$shoppingCartDisplayCategory();
      if (realmGet$shoppingCartDisplayCategory != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.shoppingCartDisplayCategoryIndex, rowIndex, realmGet$shoppingCartDisplayCategory, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.shoppingCartDisplayCategoryIndex, rowIndex, false);
      }
      String realmGet$subtotal = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$subtotal();
      if (realmGet$subtotal != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.subtotalIndex, rowIndex, realmGet$subtotal, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.subtotalIndex, rowIndex, false);
      }
      String realmGet$checkPhone = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$checkPhone();
      if (realmGet$checkPhone != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.checkPhoneIndex, rowIndex, realmGet$checkPhone, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.checkPhoneIndex, rowIndex, false);
      }
      String realmGet$seatNo = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$seatNo();
      if (realmGet$seatNo != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.seatNoIndex, rowIndex, realmGet$seatNo, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.seatNoIndex, rowIndex, false);
      }
      String realmGet$westernPrint = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$westernPrint();
      if (realmGet$westernPrint != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.westernPrintIndex, rowIndex, realmGet$westernPrint, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.westernPrintIndex, rowIndex, false);
      }
      String realmGet$couponMatchFoodname = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$couponMatchFoodname();
      if (realmGet$couponMatchFoodname != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.couponMatchFoodnameIndex, rowIndex, realmGet$couponMatchFoodname, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.couponMatchFoodnameIndex, rowIndex, false);
      }
      String realmGet$cashRule = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$cashRule();
      if (realmGet$cashRule != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.cashRuleIndex, rowIndex, realmGet$cashRule, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.cashRuleIndex, rowIndex, false);
      }
      String realmGet$numOfDishesDisplayed = ((com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) object).realmGet$numOfDishesDisplayed();
      if (realmGet$numOfDishesDisplayed != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.numOfDishesDisplayedIndex, rowIndex, realmGet$numOfDishesDisplayed, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.numOfDishesDisplayedIndex, rowIndex, false);
      }
    }
  }

  /**
   * Builds an unmanaged copy of realmObject up to maxDepth, reusing copies through cache so that
   * an object reached more than once yields one unmanaged instance. This type has no object links,
   * so depth only affects the cut-off and the cache reuse.
   */
  public static TransParamMapRecord createDetachedCopy(TransParamMapRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Beyond the depth limit, or for null input, the result is null. With maxDepth 0, a call at
    // depth 0 copies and a call at depth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // cache maps each managed source to its unmanaged copy and to the smallest depth at which it
    // was copied.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    TransParamMapRecord unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new TransParamMapRecord();
      // A new copy is registered before its fields are filled, with currentDepth recorded as its
      // minimum depth.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Met again at the same or a greater depth, the earlier copy is returned unchanged; cached
        // at 1 and reached at 3 means no refill.
        return (TransParamMapRecord)cachedObject.object;
      }
      unmanagedObject = (TransParamMapRecord)cachedObject.object;
      // Met at a shallower depth, for example cached at 2 and now reached at 1, the same instance
      // is refilled below and its minimum depth lowered to 1.
      cachedObject.minDepth = currentDepth;
    }
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface unmanagedCopy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) unmanagedObject;
    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface proxy = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxyInterface) realmObject;
    // Each value is read from the managed source, and each getter runs checkIfValid on the
    // source's Realm.
    unmanagedCopy.realmSet$usingFoodAlias(proxy.realmGet$usingFoodAlias());
    unmanagedCopy.realmSet$operationMode(proxy.realmGet$operationMode());
    unmanagedCopy.realmSet$saasNoticeMsgJson(proxy.realmGet$saasNoticeMsgJson());
    unmanagedCopy.realmSet$DebugModel(proxy.realmGet$DebugModel());
    unmanagedCopy.realmSet$logoImage(proxy.realmGet$logoImage());
    unmanagedCopy.realmSet$selfHelpWaitClearTablePeronZero(proxy.realmGet$selfHelpWaitClearTablePeronZero());
    unmanagedCopy.realmSet$reportStatTestOrderActive(proxy.realmGet$reportStatTestOrderActive());
    unmanagedCopy.realmSet$isOpenRefundOrderMsg(proxy.realmGet$isOpenRefundOrderMsg());
    unmanagedCopy.realmSet$brandLogoImg(proxy.realmGet$brandLogoImg());
    unmanagedCopy.realmSet$localOrderDataSaveDayCount(proxy.realmGet$localOrderDataSaveDayCount());
    unmanagedCopy.realmSet$spotOrderJson(proxy.realmGet$spotOrderJson());
    // The integer is copied like the strings, through the primitive getter and setter.
    unmanagedCopy.realmSet$fastFoodChooseTable(proxy.realmGet$fastFoodChooseTable());
    unmanagedCopy.realmSet$allowEnterBillingPage(proxy.realmGet$allowEnterBillingPage());
    unmanagedCopy.realmSet$orderExitTable(proxy.realmGet$orderExitTable());
    unmanagedCopy.realmSet$currencySymbol(proxy.realmGet$currencySymbol());
    unmanagedCopy.realmSet$estimatesAccordingNumber(proxy.realmGet$estimatesAccordingNumber());
    unmanagedCopy.realmSet$orderProChooseSponsor(proxy.realmGet$orderProChooseSponsor());
    unmanagedCopy.realmSet$enterOrderPageAfterLogin(proxy.realmGet$enterOrderPageAfterLogin());
    unmanagedCopy.realmSet$shoppingCartDisplayCategory(proxy.realmGet$shoppingCartDisplayCategory());
    unmanagedCopy.realmSet$subtotal(proxy.realmGet$subtotal());
    unmanagedCopy.realmSet$checkPhone(proxy.realmGet$checkPhone());
    unmanagedCopy.realmSet$seatNo(proxy.realmGet$seatNo());
    unmanagedCopy.realmSet$westernPrint(proxy.realmGet$westernPrint());
    unmanagedCopy.realmSet$couponMatchFoodname(proxy.realmGet$couponMatchFoodname());
    unmanagedCopy.realmSet$cashRule(proxy.realmGet$cashRule());
    unmanagedCopy.realmSet$numOfDishesDisplayed(proxy.realmGet$numOfDishesDisplayed());

    // Returns the same instance that cache holds for realmObject.
    return unmanagedObject;
  }

  /**
   * Lists every property as {name:value} inside TransParamMapRecord = proxy[...], for example
   * TransParamMapRecord =
   * proxy[{usingFoodAlias:null},{operationMode:A},...,{numOfDishesDisplayed:null}].
   */
  @Override
  public String toString() {
    // An object that RealmObject.isValid rejects prints as "Invalid object", and its cells are not
    // read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // The header uses the same class name literal as getSimpleClassName.
    StringBuilder stringBuilder = new StringBuilder("TransParamMapRecord = proxy[");
    stringBuilder.append("{usingFoodAlias:");
    // Each string getter runs twice, once for the null test and once for the value, so each
    // property costs two validity checks and two row reads. null shows as the text null.
    stringBuilder.append(realmGet$usingFoodAlias() != null ? realmGet$usingFoodAlias() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{operationMode:");
    stringBuilder.append(realmGet$operationMode() != null ? realmGet$operationMode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{saasNoticeMsgJson:");
    stringBuilder.append(realmGet$saasNoticeMsgJson() != null ? realmGet$saasNoticeMsgJson() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{DebugModel:");
    stringBuilder.append(realmGet$DebugModel() != null ? realmGet$DebugModel() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{logoImage:");
    stringBuilder.append(realmGet$logoImage() != null ? realmGet$logoImage() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{selfHelpWaitClearTablePeronZero:");
    stringBuilder.append(realmGet$selfHelpWaitClearTablePeronZero() != null ? realmGet$selfHelpWaitClearTablePeronZero() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{reportStatTestOrderActive:");
    stringBuilder.append(realmGet$reportStatTestOrderActive() != null ? realmGet$reportStatTestOrderActive() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isOpenRefundOrderMsg:");
    stringBuilder.append(realmGet$isOpenRefundOrderMsg() != null ? realmGet$isOpenRefundOrderMsg() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{brandLogoImg:");
    stringBuilder.append(realmGet$brandLogoImg() != null ? realmGet$brandLogoImg() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{localOrderDataSaveDayCount:");
    stringBuilder.append(realmGet$localOrderDataSaveDayCount() != null ? realmGet$localOrderDataSaveDayCount() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{spotOrderJson:");
    stringBuilder.append(realmGet$spotOrderJson() != null ? realmGet$spotOrderJson() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fastFoodChooseTable:");
    // The integer is appended directly, since it cannot be null.
    stringBuilder.append(realmGet$fastFoodChooseTable());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{allowEnterBillingPage:");
    stringBuilder.append(realmGet$allowEnterBillingPage() != null ? realmGet$allowEnterBillingPage() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{orderExitTable:");
    stringBuilder.append(realmGet$orderExitTable() != null ? realmGet$orderExitTable() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{currencySymbol:");
    stringBuilder.append(realmGet$currencySymbol() != null ? realmGet$currencySymbol() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{estimatesAccordingNumber:");
    stringBuilder.append(realmGet$estimatesAccordingNumber() != null ? realmGet$estimatesAccordingNumber() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{orderProChooseSponsor:");
    stringBuilder.append(realmGet$orderProChooseSponsor() != null ? realmGet$orderProChooseSponsor() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{enterOrderPageAfterLogin:");
    stringBuilder.append(realmGet$enterOrderPageAfterLogin() != null ? realmGet$enterOrderPageAfterLogin() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{shoppingCartDisplayCategory:");
    stringBuilder.append(realmGet$shoppingCartDisplayCategory() != null ? realmGet$shoppingCartDisplayCategory() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{subtotal:");
    stringBuilder.append(realmGet$subtotal() != null ? realmGet$subtotal() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{checkPhone:");
    stringBuilder.append(realmGet$checkPhone() != null ? realmGet$checkPhone() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{seatNo:");
    stringBuilder.append(realmGet$seatNo() != null ? realmGet$seatNo() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{westernPrint:");
    stringBuilder.append(realmGet$westernPrint() != null ? realmGet$westernPrint() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{couponMatchFoodname:");
    stringBuilder.append(realmGet$couponMatchFoodname() != null ? realmGet$couponMatchFoodname() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cashRule:");
    stringBuilder.append(realmGet$cashRule() != null ? realmGet$cashRule() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{numOfDishesDisplayed:");
    stringBuilder.append(realmGet$numOfDishesDisplayed() != null ? realmGet$numOfDishesDisplayed() : "null");
    stringBuilder.append("}");
    // Entries are separated by commas and the list closes with ]; no comma follows the last entry.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the ProxyState so that static helpers such as copyOrUpdate and insert can reach the
   * Realm and row of any proxy.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the Realm path, table name and row index, the same three values that equals compares,
   * so equal proxies hash alike. Property values play no part.
   */
  @Override
  public int hashCode() {
    // Reads through proxyState without calling checkIfValid, so it needs a proxy whose state has
    // been injected.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Standard 17/31 combination. If both string hashes were 0 and the row index were 5, the
    // result would be 31*(31*(31*17+0)+0)+5 = 31*16337+5 = 506452.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into 32 bits by XOR of its halves; index 4294967299 (2^32+3) gives 3
    // ^ 1 = 2.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they are of the same class and point at the same row index of the
   * same-named table in a Realm at the same path. Field values are not compared, so two rows with
   * identical data are not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Because classes are compared with getClass, a plain TransParamMapRecord is never equal to a
    // proxy, even with the same values.
    if (o == null || getClass() != o.getClass()) return false;

    com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy aTransParamMapRecord = (com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_TransParamMapRecordRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aTransParamMapRecord.proxyState.getRealm$realm().getPath();
    // Null-safe path comparison: the paths match when both are null or when both are equal
    // strings.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aTransParamMapRecord.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row indexes are compared last, once the path and the table are known to match.
    if (proxyState.getRow$realm().getIndex() != aTransParamMapRecord.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }
}
