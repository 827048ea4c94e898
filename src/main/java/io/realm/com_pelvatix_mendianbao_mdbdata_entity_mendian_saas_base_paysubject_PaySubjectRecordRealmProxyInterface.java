/*
 * Declares the Realm accessors of a payment-subject record, with one realmGet$ and realmSet$ pair
 * for each persisted field. The same record carries several kinds of value: amounts and rates
 * stored as Strings, yes-or-no style markers stored as ints, identifiers and codes as Strings, and
 * multi-language name lists as RealmList<String>. Each getter type matches its setter type. A
 * caller must use each field's declared type, because the same kind of value is not always stored
 * the same way across fields.
 */
package io.realm;

public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_paysubject_PaySubjectRecordRealmProxyInterface {
    /**
     * Rate, face value and received amount are all Strings, so arithmetic on them needs parsing by
     * the caller, and the interface enforces no numeric format.
     */
    public String realmGet$discountRate();
    public void realmSet$discountRate(String value);
    public String realmGet$exchangeRate();
    public void realmSet$exchangeRate(String value);
    public String realmGet$faceValue();
    public void realmSet$faceValue(String value);
    public String realmGet$financialNumber();
    public void realmSet$financialNumber(String value);
    public String realmGet$groupID();
    public void realmSet$groupID(String value);
    /**
     * The is-prefixed fields from here on are int rather than boolean, so the interface itself
     * places no limit on which values a setter may store.
     */
    public int realmGet$isActive();
    public void realmSet$isActive(int value);
    public int realmGet$isBilling();
    public void realmSet$isBilling(int value);
    /**
     * isCrmActive is a String, unlike the int is-prefixed fields around it, so it cannot be read
     * or compared the same way as its siblings.
     */
    public String realmGet$isCrmActive();
    public void realmSet$isCrmActive(String value);
    public int realmGet$isFeeJoinReceived();
    public void realmSet$isFeeJoinReceived(int value);
    public int realmGet$isGlobal();
    public void realmSet$isGlobal(int value);
    public int realmGet$isIncludeScore();
    public void realmSet$isIncludeScore(int value);
    public int realmGet$isJoinReceived();
    public void realmSet$isJoinReceived(int value);
    public int realmGet$isMembershipCard();
    public void realmSet$isMembershipCard(int value);
    public int realmGet$isMoneyWipeZero();
    public void realmSet$isMoneyWipeZero(int value);
    public int realmGet$isPay();
    public void realmSet$isPay(int value);
    public int realmGet$isPhysicalEvidence();
    public void realmSet$isPhysicalEvidence(int value);
    public int realmGet$isStandard();
    public void realmSet$isStandard(int value);
    public String realmGet$memberCardID();
    public void realmSet$memberCardID(String value);
    public String realmGet$memberCardNo();
    public void realmSet$memberCardNo(String value);
    public String realmGet$membershipChannel();
    public void realmSet$membershipChannel(String value);
    public String realmGet$payRemark();
    public void realmSet$payRemark(String value);
    public String realmGet$payTransNo();
    public void realmSet$payTransNo(String value);
    public String realmGet$payWayType();
    public void realmSet$payWayType(String value);
    public String realmGet$py();
    public void realmSet$py(String value);
    public String realmGet$receivedAmount();
    public void realmSet$receivedAmount(String value);
    public String realmGet$shopID();
    public void realmSet$shopID(String value);
    public int realmGet$showInPos();
    public void realmSet$showInPos(int value);
    /**
     * Here sortIndex is an int, unlike the String sortIndex of the order-note record, so the two
     * cannot be compared without conversion.
     */
    public int realmGet$sortIndex();
    public void realmSet$sortIndex(int value);
    public String realmGet$standardCurrencyCode();
    public void realmSet$standardCurrencyCode(String value);
    public String realmGet$subjectCategoryKey();
    public void realmSet$subjectCategoryKey(String value);
    public String realmGet$subjectCode();
    public void realmSet$subjectCode(String value);
    public String realmGet$subjectGroupName();
    public void realmSet$subjectGroupName(String value);
    /**
     * Both MutiLangs lists are RealmList<String>. Nothing here links their entries to the
     * single-language group or subject name fields.
     */
    public RealmList<String> realmGet$subjectGroupNameMutiLangs();
    public void realmSet$subjectGroupNameMutiLangs(RealmList<String> value);
    public String realmGet$subjectKey();
    public void realmSet$subjectKey(String value);
    /**
     * subjectLevel is an int, while subjectKey and subjectCategoryKey are Strings.
     */
    public int realmGet$subjectLevel();
    public void realmSet$subjectLevel(int value);
    public String realmGet$subjectName();
    public void realmSet$subjectName(String value);
    public RealmList<String> realmGet$subjectNameMutiLangs();
    public void realmSet$subjectNameMutiLangs(RealmList<String> value);
    public String realmGet$subjectNumber();
    public void realmSet$subjectNumber(String value);
    public String realmGet$subjectRate();
    public void realmSet$subjectRate(String value);
    public String realmGet$symbol();
    public void realmSet$symbol(String value);
}
