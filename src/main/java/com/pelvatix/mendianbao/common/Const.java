/*
 * Groups the app's shared code values into nested holder classes, one per area: devices, tables,
 * received orders, orders, payment subjects, promotions and notes. Most groups pair plain static
 * final fields with a nested Type annotation marked @IntDef or @StringDef and SOURCE retention.
 * Android lint then checks that anything annotated with Type gets one of the listed values, but at
 * run time these are ordinary ints and Strings with no check. There is no instance state and no
 * required call order; the only logic is RecvOrder.transStatusToReqOrderStatus, which turns a
 * TransStatus code into a ReqOrderStatus code. Several groups reuse a name with different numbers
 * (two OrderSubtype classes, two OrderStatus classes), so callers must import the right nested
 * class.
 */
package com.pelvatix.mendianbao.common;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Works only as a namespace: callers reach values as Const.Group.Name, for example
 * Const.Order.PayStatus.PAID, which is the int 1. The static final String and primitive fields are
 * compile-time constants, so javac copies their values into calling classes.
 */
public class Const {
    /**
     * The codes are neither contiguous nor ordered (3, 2, 5), so compare against the named fields,
     * not ranges or array indexes; 0, 1 and 4 fall outside Type.
     */
    public static class DeviceType {
        public static final int DEVICE_DIANCAIBAO = 3;
        public static final int DEVICE_MENDIANBAO = 2;
        public static final int DEVICE_HPOS = 5;

        @IntDef({
                DEVICE_DIANCAIBAO,
                DEVICE_MENDIANBAO,
                DEVICE_HPOS
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {
        }
    }

    /**
     * Holds two parallel sets: int codes 0 to 2, and display labels whose field suffixes match
     * them (TOTAL, UNRECEIVED, AVERAGE). Nothing here links a code to its label, so a new mode
     * needs a new int, a new string and a Type entry.
     */
    public static class TableAmountType {
        public static final int TABLE_AMOUNT_TOTAL = 0;
        public static final int TABLE_AMOUNT_UNRECEIVED = 1;
        public static final int TABLE_AMOUNT_AVERAGE = 2;

        public static final String TABLE_AMOUNT_TYPE_TOTAL = "账单金额";
        public static final String TABLE_AMOUNT_TYPE_UNRECEIVED = "未付金额";
        public static final String TABLE_AMOUNT_TYPE_AVERAGE = "人均金额";
        /**
         * A name string, "tableAmountType", rather than a mode value; Type covers only the three
         * int codes, so this field is outside it.
         */
        public static final String TABLE_AMOUNT_KEY = "tableAmountType";

        @IntDef({
                TABLE_AMOUNT_TOTAL,
                TABLE_AMOUNT_UNRECEIVED,
                TABLE_AMOUNT_AVERAGE
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {
        }
    }

    /**
     * TABLE_MANAGE sits beside Status but is a String, and it is not part of Status.Type.
     */
    public static class Table {
        public static final String TABLE_MANAGE = "table_manage";

        /**
         * The codes skip 2 and 3 (FREE 0, TAKEN 1, DISABLED 4), so among the listed values, status
         * > TAKEN is true only for DISABLED.
         */
        public static class Status {
            public static final int FREE = 0;
            public static final int TAKEN = 1;
            public static final int DISABLED = 4;

            @IntDef({
                    FREE,
                    TAKEN,
                    DISABLED
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }
    }

    public static class OrderFood {
        /**
         * The codes step by ten from 10 to 40. Order.OrderStatus below uses the same four numbers
         * but names 20 PENDING instead of SUBMITTED, and adds ALL as 0, which has no name here.
         */
        public static class OrderStatus {
            public static final int SAVED = 10;
            public static final int SUBMITTED = 20;
            public static final int DISPOSED = 30;
            public static final int COMPLETED = 40;

            @IntDef({
                    SAVED,
                    SUBMITTED,
                    DISPOSED,
                    COMPLETED
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }
    }

    /**
     * Fixed parameter names held as strings. The string value, not the field name, is what a
     * lookup compares, so spelling changes matter; CANLADER, for instance, is "canlader".
     */
    public static class RecvOrderParameter {
        public static final String KEYWARD = "keyward";
        public static final String CHANNEL = "channel";
        public static final String SUBTYPE = "subType";
        public static final String CANLADER = "canlader";
    }

    public static class RecvOrder {
        /**
         * Platform codes 1 to 5. ReqOrderDliveryPlatForm below declares the same five names with
         * the same numbers, but the two Type annotations are separate, so editing one set does not
         * change the other.
         */
        public static class DeliverSource {
            public static final int PLATFORM_MEITUAN = 1;
            public static final int PLATFORM_FENGNIAO = 2;
            public static final int PLATFORM_JD = 3;
            public static final int PLATFORM_DADA = 4;
            public static final int PLATFORM_SHUNFENG = 5;

            @IntDef({
                    PLATFORM_MEITUAN,
                    PLATFORM_FENGNIAO,
                    PLATFORM_JD,
                    PLATFORM_DADA,
                    PLATFORM_SHUNFENG
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

        /**
         * Contiguous codes 0 to 8 with no gaps; ASSIGN, declared last, holds the highest value, 8.
         */
        public static class DeliverStatus {
            public static final int WAIT_DELIVER = 0;
            public static final int WAIT_REC = 1;
            public static final int WAIT_PICK = 2;
            public static final int DELIVERING = 3;
            public static final int COMPLETE = 4;
            public static final int CANCEL = 5;
            public static final int FAIL = 6;
            public static final int EXPIRED = 7;
            public static final int ASSIGN = 8;

            @IntDef({
                    WAIT_DELIVER,
                    WAIT_REC,
                    WAIT_PICK,
                    DELIVERING,
                    COMPLETE,
                    CANCEL,
                    FAIL,
                    EXPIRED,
                    ASSIGN
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

        /**
         * Codes run 0 to 4, then 7 and 8; 5 and 6 have no name. ALL sits at 4, in the middle, so a
         * range test such as status <= ALL also passes NOT_SUBMIT through ABNORMAL.
         */
        public static class ReqOrderStatus {
            public static final int NOT_SUBMIT = 0;
            public static final int SUBMITTED = 1;
            /**
             * 2 -- 拒单
             */
            public static final int REJECTED = 2;

            /**
             * 3 -- 异常
             */
            public static final int ABNORMAL = 3;
            /**
             * Also the fallback that transStatusToReqOrderStatus returns for any code its switch
             * does not list.
             */
            public static final int ALL = 4;
            /**
             * 7--完成
             */
            public static final int COMPLETED = 7;
            /**
             * 8--未接单
             */
            public static final int NOT_ACCEPT = 8;

            @IntDef({
                    NOT_SUBMIT,
                    SUBMITTED,
                    REJECTED,
                    ABNORMAL,
                    ALL,
                    COMPLETED,
                    NOT_ACCEPT
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }

        }

        /**
         * 将 TransStatus 转换为查询用的 ReqOrderStatus
         */
        public static int transStatusToReqOrderStatus(int transStatus) {
            // Has a case for each named TransStatus value except MAKE_COMPLETE, so the case labels
            // are the ints 0, 1, 2, 4, 5, 6, 7, 8, 9, 10 and 11. Several inputs share one output,
            // so the mapping cannot be reversed; for example, transStatusToReqOrderStatus(5)
            // returns 7, the same as for input 1, 4 or 7.
            switch (transStatus) {
                case TransStatus.ACCEPTED:
                    return ReqOrderStatus.NOT_SUBMIT;
                // Matching names or numbers across the two classes mean nothing to this switch.
                // TransStatus.SUBMITTED (1) yields COMPLETED (7), not ReqOrderStatus.SUBMITTED
                // (1).
                case TransStatus.SUBMITTED:
                    return ReqOrderStatus.COMPLETED;
                // ORDER_REJECTED (2), RECEIVE_REJECTED (6) and REFUNDED (9) all collapse to
                // REJECTED (2), so the result cannot tell which of them it came from.
                case TransStatus.ORDER_REJECTED:
                    return ReqOrderStatus.REJECTED;
                case TransStatus.DELIVERING:
                    return ReqOrderStatus.COMPLETED;
                case TransStatus.DELIVERED:
                    return ReqOrderStatus.COMPLETED;
                case TransStatus.RECEIVE_REJECTED:
                    return ReqOrderStatus.REJECTED;
                case TransStatus.FINISHED:
                    return ReqOrderStatus.COMPLETED;
                // NOT_ACCEPT keeps its number, 8 in and 8 out; only this case and FINISHED (7 to
                // 7) keep the same number on both sides.
                case TransStatus.NOT_ACCEPT:
                    return ReqOrderStatus.NOT_ACCEPT;
                case TransStatus.REFUNDED:
                    return ReqOrderStatus.REJECTED;
                // REFUND_REQUESTED (10) and UNUSUAL (11) both give ABNORMAL (3).
                case TransStatus.REFUND_REQUESTED:
                    return ReqOrderStatus.ABNORMAL;
                case TransStatus.UNUSUAL:
                    return ReqOrderStatus.ABNORMAL;
                // Catches MAKE_COMPLETE (13) and any int outside TransStatus, such as 3 or -1, and
                // returns ALL (4); the method never throws and never returns NOT_SUBMIT for an
                // unlisted code.
                default:
                    return ReqOrderStatus.ALL;

            }

        }

        /**
         * Same five names and numbers as DeliverSource above; the two sets are separate fields, so
         * a change to one does not carry over to the other.
         */
        public static class ReqOrderDliveryPlatForm {
            public static final int PLATFORM_MEITUAN = 1;
            public static final int PLATFORM_FENGNIAO = 2;
            public static final int PLATFORM_JD = 3;
            public static final int PLATFORM_DADA = 4;
            public static final int PLATFORM_SHUNFENG = 5;

            @IntDef({
                    PLATFORM_MEITUAN,
                    PLATFORM_FENGNIAO,
                    PLATFORM_JD,
                    PLATFORM_DADA,
                    PLATFORM_SHUNFENG
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

        /**
         * Codes 0 to 5 with ALL at 0. ORDER_SUBTYPE_OUT is 1 here while OrderSubtype.TAKE_OUT
         * below is 20, so values from the two classes are not interchangeable.
         */
        public static class ReqOrderSubtype {
            public static final int ORDER_SUBTYPE_ALL = 0;
            public static final int ORDER_SUBTYPE_OUT = 1;
            public static final int ORDER_SUBTYPE_ZITI = 2;
            public static final int ORDER_SUBTYPE_YUDING = 3;
            public static final int ORDER_SUBTYPE_SANCHI = 4;
            public static final int ORDER_SUBTYPE_ZIZHU = 5;


            @IntDef({
                    ORDER_SUBTYPE_ALL,
                    ORDER_SUBTYPE_OUT,
                    ORDER_SUBTYPE_ZITI,
                    ORDER_SUBTYPE_YUDING,
                    ORDER_SUBTYPE_SANCHI,
                    ORDER_SUBTYPE_ZIZHU
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

        /**
         * Declared out of numeric order (ALL is 3, REFUNDED is 2). Order.PayStatus repeats 0 to 3
         * under the same names and adds ABNORMAL as 10.
         */
        public static class PayStatus {

            public static final int UNPAID = 0;

            public static final int PAID = 1;

            /**
             * 3 表示 全单退 和-- 退某个菜
             */
            public static final int ALL = 3;
            public static final int REFUNDED = 2;

            @IntDef({
                    UNPAID,
                    PAID,
                    ALL,
                    REFUNDED
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

        /**
         * ALL is 0 here, while Order.OrderSubType uses -1 for ALL and 0 for HALL, so a 0 means ALL
         * with this class and HALL with that one. The remaining codes (10, 11, 20, 21, 41) match
         * across the two.
         */
        public static class OrderSubtype {
            public static final int ALL = 0;
            public static final int TAKE_OUT = 20;
            public static final int RESERVE = 10;
            public static final int PICK_UP = 21;
            public static final int FLASH = 11;//闪吃
            public static final int ORDER = 41;//扫码点餐

            @IntDef({
                    ALL,
                    TAKE_OUT,
                    RESERVE,
                    PICK_UP,
                    FLASH,
                    ORDER
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

        /**
         * Codes run from 0 to 13 with 3 and 12 unnamed. MAKE_COMPLETE is in Type but has no case
         * in transStatusToReqOrderStatus, so it converts to ALL.
         */
        public static class TransStatus {
            /**
             * 0--菜单已接单
             */

            public static final int ACCEPTED = 0;
            /**
             * 1--已提交、点菜中
             */
            public static final int SUBMITTED = 1;
            /**
             * 2--订单拒收(下单人主动取消)
             */

            public static final int ORDER_REJECTED = 2;
            /**
             * 4--配送中
             */
            public static final int DELIVERING = 4;
            /**
             * 5--已送达
             */
            public static final int DELIVERED = 5;
            /**
             * 6--收单拒收
             */
            public static final int RECEIVE_REJECTED = 6;
            /**
             * 7--订单完成(收款完成)
             */
            public static final int FINISHED = 7;
            /**
             * 8--菜单没有接单
             */
            public static final int NOT_ACCEPT = 8;
            /**
             * 9--退款
             */
            public static final int REFUNDED = 9;
            /**
             * 10-申请退款
             */
            public static final int REFUND_REQUESTED = 10;

            public static final int UNUSUAL = 11;

            /**
             * 13 表示 做菜完成
             */

            public static final int MAKE_COMPLETE = 13;


            @IntDef({
                    ACCEPTED,
                    SUBMITTED,
                    ORDER_REJECTED,
                    DELIVERING,
                    DELIVERED,
                    RECEIVE_REJECTED,
                    FINISHED,
                    NOT_ACCEPT,
                    REFUNDED,
                    REFUND_REQUESTED,
                    UNUSUAL,
                    MAKE_COMPLETE

            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

        /**
         * Holds three shapes of string: keys made of digits, an underscore and a name; bare
         * *_QUERY names with no digits; and OPENAPI_*_QUERY values that are only digits and an
         * underscore. ELE is a prefix of ELEME, so a startsWith test on ELE also matches ELEME;
         * compare whole keys with equals.
         */
        public static class Channel {
            public static final String ALL = "";
            public static final String MEITUAN = "200_meituan";

            public static final String MEITUAN_API = "399_meituan";
            public static final String MEITUAN_QUERY = "meituan";

            public static final String ELE = "200_ele";
            public static final String ELEME = "200_eleme";
            public static final String ELEME_API = "399_eleme";
            public static final String ELM_QUERY = "eleme";

            public static final String WECHAT = "200_weixin";
            public static final String WECHAT_ORDER = "100_weixin";
            public static final String WECHAT_QUERY = "weixin";

            public static final String BAIDU = "200_baidu";

            public static final String BAIDU_QUERY = "baidu";

            public static final String CANDAO_QUERY = "candao";

            /**
             * These four end right after the underscore, so each is a prefix of any longer key
             * that starts with the same digits, unlike the full keys above.
             */
            public static final String OPENAPI_310_QUERY = "310_";
            public static final String OPENAPI_320_QUERY = "320_";

            public static final String OPENAPI_330_QUERY = "330_";
            public static final String OPENAPI_340_QUERY = "340_";

            @StringDef({
                    ALL,
                    MEITUAN,
                    MEITUAN_API,
                    MEITUAN_QUERY,
                    ELE,
                    ELEME,
                    ELEME_API,
                    ELM_QUERY,
                    WECHAT,
                    WECHAT_ORDER,
                    WECHAT_QUERY,
                    BAIDU,
                    BAIDU_QUERY,
                    CANDAO_QUERY,
                    OPENAPI_310_QUERY,
                    OPENAPI_320_QUERY,
                    OPENAPI_330_QUERY,
                    OPENAPI_340_QUERY
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

        /**
         * Same names and values as Order.Gender below (FEMALE 0, MALE 1, UNKNOWN 2), but the two
         * Type annotations are distinct.
         */
        public static class Gender {
            public static final int FEMALE = 0;
            public static final int MALE = 1;
            public static final int UNKNOWN = 2;
            @IntDef({
                    FEMALE,
                    MALE,
                    UNKNOWN
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

        /**
         * Has only UNPAID 0 and PAID 1. PayStatus above also has 2 and 3, which fall outside this
         * Type.
         */
        public static class PayStuStatus {
            public static final int UNPAID = 0;
            public static final int PAID = 1;
            @IntDef({
                    UNPAID,
                    PAID
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }
    }

    public static class LocalResource {
        /**
         * A bare file name with no directory part, so the folder it resolves against is set by
         * whoever opens it.
         */
        public static final String CHECKOUT_LOGO_PATH = "checkoutLogo.bmp";
    }

    public static class Order {
        /**
         * Plain ints 0 to 2 with no Type annotation, so lint checks none of their uses.
         */
        public static class ChargeBackFlag {
            public static final int CHARGE_BACK_FLAG_NORMAL = 0;
            public static final int CHARGE_BACK_FLAG_REJECT = 1;
            public static final int CHARGE_BACK_FLAG_WRITE = 2;
        }

        /**
         * Short uppercase codes held as Strings; compare them with equals, because two String
         * objects with the same text need not be ==.
         */
        public static class FoodAlert {
            public static final String TEMP_FOOD = "LSC";
            public static final String MODIFY_PRICE = "GJ";
            public static final String REJECT_FOOD = "TC";
            public static final String FREE_FOOD = "ZC";

            @StringDef({
                    TEMP_FOOD,
                    MODIFY_PRICE,
                    REJECT_FOOD,
                    FREE_FOOD
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

        /**
         * ALL is 1 here and PARTIAL takes 0, unlike groups where 0 means ALL, so code that reads 0
         * as everything would misread a PARTIAL range.
         */
        public static class DiscountRange {
            public static final int PARTIAL = 0;
            public static final int ALL = 1;
            public static final int CATEGORY = 2;

            @IntDef({
                    PARTIAL,
                    ALL,
                    CATEGORY
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

        /**
         * Six contiguous codes 0 to 5; SUBMITTED_CALLED (5) is separate from CALLED (4), so a test
         * for CALLED alone misses it.
         */
        public static class MakeStatus {
            public static final int WAIT = 0;
            public static final int IMMEDIATE = 1;
            public static final int URGENT = 2;
            public static final int SERVED = 3;
            public static final int CALLED = 4;
            public static final int SUBMITTED_CALLED = 5;

            @IntDef({
                    WAIT,
                    IMMEDIATE,
                    URGENT,
                    SERVED,
                    CALLED,
                    SUBMITTED_CALLED
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

        /**
         * Each field here has a same-named field in ChannelName below (DIANCAIBAO, OTHER, PAD,
         * POS). OTHER uses the 200 prefix while the rest use 100, and neither class has a Type
         * annotation.
         */
        public static class ChannelKey {
            public static final String DIANCAIBAO = "100_diancaibao";
            public static final String OTHER = "200_qita";
            public static final String PAD = "100_pad";
            public static final String POS = "100_pos";
        }

        public static class ChannelName {
            public static final String POS = "POS点餐";
            public static final String PAD = "PAD点餐";
            public static final String OTHER = "其他";
            public static final String DIANCAIBAO = "点菜宝点餐";
        }

        public static class Gender {
            public static final int FEMALE = 0;
            public static final int MALE = 1;
            public static final int UNKNOWN = 2;

            @IntDef({
                    FEMALE,
                    MALE,
                    UNKNOWN
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

        /**
         * ALL is -1 so that 0 can name HALL. SELF_ORDER holds the 41 that RecvOrder.OrderSubtype
         * calls ORDER.
         */
        public static class OrderSubType {

            public static final int ALL = -1;

//            10--预定

            public static final int RESERVE = 10;
//            11是闪吃快
            public static final int FLASH = 11;

//            20--外卖
            public static final int TAKE_OUT = 20;
//            21--自取
            public static final int PICK_UP = 21;

//            0--堂食
            public static final int HALL = 0;
//            41--扫码点餐
            public static final int SELF_ORDER = 41;
            @IntDef({
                    ALL,
                    RESERVE,
                    TAKE_OUT,
                    PICK_UP,
                    HALL,
                    FLASH,
                    SELF_ORDER
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

        /**
         * ABNORMAL jumps to 10, leaving 4 to 9 unnamed; with ALL at 3, the named states are 0 to 2
         * plus 10.
         */
        public static class PayStatus {
            public static final int UNPAID = 0;
            public static final int PAID = 1;
            public static final int REFUNDED = 2;
            public static final int ALL = 3;
            public static final int ABNORMAL = 10;

            @IntDef({
                    UNPAID,
                    PAID,
                    REFUNDED,
                    ALL,
                    ABNORMAL
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

        /**
         * ALL is 0 and the states run 10 to 40 in steps of ten, so a test such as status >=
         * DISPOSED picks only DISPOSED and COMPLETED among the named values.
         */
        public static class OrderStatus {

            public static final int ALL = 0;

            public static final int SAVED = 10;

            public static final int PENDING = 20;

            public static final int DISPOSED = 30;

            public static final int COMPLETED = 40;

            @IntDef({
                    ALL,
                    SAVED,
                    PENDING,
                    DISPOSED,
                    COMPLETED
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }
    }

    /**
     * Declared as an interface, so its ints are implicitly public static final, and its nested
     * Type is implicitly public even though it has no modifier.
     */
    public interface VoucherType {
        int MEITUAN = 0;
        int KOUBEI = 1;

        @IntDef({
                MEITUAN,
                KOUBEI
        })
        @Retention(RetentionPolicy.SOURCE)
        @interface Type {
        }
    }

    public static class PelvatixPay {
        /**
         * Field names and values are not always the same text: TYPE_BI_HE holds "BIHE_SCAN" and
         * TYPE_QIAN_XI_SUBSTIDY holds "QIANXI_SUBSIDY". A received string must be matched against
         * the value, not against a name built from the field.
         */
        public static class QrCodeType {
            public static final String TYPE_WECHAT = "WECHAT";
            public static final String TYPE_ALIPAY = "ALIPAY";
            public static final String TYPE_HLL = "HLL";
            public static final String TYPE_UNIONPAY = "UNIONPAY";
            public static final String TYPE_MEITUAN = "MEITUANPAY";
            public static final String TYPE_JU_HE_PAY = "JUHEPAY";
            public static final String TYPE_BI_HE = "BIHE_SCAN";
            public static final String TYPE_ICBC = "CMBPAY";
            public static final String TYPE_QIAN_XI_SUBSTIDY = "QIANXI_SUBSIDY";
            public static final String TYPE_MACAO_MPAY = "MACAUPAY_SCAN";
            public static final String TYPE_DCEP_QRCODE = "DCEP_QRCODE";

            /**
             * Listed in Type beside the concrete types, so lint accepts it wherever a QR type is
             * expected.
             */
            public static final String TYPE_UNKNOWN = "UNKNOWN";

            @StringDef({
                    TYPE_WECHAT,
                    TYPE_ALIPAY,
                    TYPE_HLL,
                    TYPE_UNIONPAY,
                    TYPE_MEITUAN,
                    TYPE_JU_HE_PAY,
                    TYPE_BI_HE,
                    TYPE_ICBC,
                    TYPE_QIAN_XI_SUBSTIDY,
                    TYPE_MACAO_MPAY,
                    TYPE_DCEP_QRCODE,

                    TYPE_UNKNOWN
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }
        }
    }

    public static class ShopLanguage {
        public static class Terminal {
            /**
             * Three-character, zero-padded strings "001" to "011". "010".equals("10") is false,
             * and parsing one as an int drops the padding.
             */
            public static final String CODE_CHECKOUT_MAIN = "001";
            public static final String CODE_CHECKOUT_VICE = "002";
            public static final String CODE_QUERY = "003";
            public static final String CODE_PRE_CHECKOUT = "004";
            public static final String CODE_CHECKOUT = "005";
            public static final String CODE_KITCHEN = "006";
            public static final String CODE_KDS = "007";
            public static final String CODE_SMARTPOS = "008";
            public static final String CODE_EBOOK = "009";
            public static final String CODE_DIANCAIBAO = "010";
            public static final String CODE_WECHAT = "011";
        }
    }

    /**
     * Digits held as strings "0" to "2" with no Type annotation, so an int 0 never equals
     * REFUND_CHANNEL_ONLINE.
     */
    public static class RefundDepositChannel {
        public static final String REFUND_CHANNEL_ONLINE = "0";
        public static final String REFUND_CHANNEL_CASH = "1";
        public static final String REFUND_CHANNEL_CRM = "2";
    }

    /**
     * SubjectCode holds bare numeric codes, SubjectKey holds keys formed as "ps_" plus a code, and
     * the three ManualRecord classes each bundle one code with its key, name, group and category.
     * For example, SubjectCode.SCAN_CARD_PAY_WECHAT is "11311010" and
     * SubjectKey.SCAN_CARD_PAY_WECHAT is "ps_11311010".
     */
    public static class PaySubject {

        public static final String MMKV_EDIT_SUB = "MMKV_EDIT_SUB";

        /**
         * UNION_CARD_PAY_SUNMI_POS and UNION_CARD_PAY_WANG_POS hold the same string, "10020072",
         * so the value cannot tell them apart and one switch cannot list both as cases.
         */
        public static class SubjectCode {
            public static final String SCAN_CARD_PAY_WECHAT = "11311010";
            public static final String SCAN_CARD_PAY_ALIPAY = "11311020";


            public static final String SCAN_CARD_PAY_PELVATIX_UNIONPAY = "11311059";
            public static final String UNION_CARD_PAY_UNION_POS = "10020050";
            public static final String UNION_CARD_PAY_SUNMI_POS = "10020072";

            /**
             * Nine digits, unlike the eight-digit codes around it; SubjectKey.UNION_POS_SCAN is
             * the same digits with "ps_" in front.
             */
            public static final String UNION_CARD_PAY_WHY = "130000015";
            public static final String UNION_CARD_PAY_WANG_POS = "10020072";

        }

        /**
         * Several names share one value: WANG_POS_PAY and WANG_POS_BANK, FLASH_DISCOUNT and
         * DIANPING_MEITUAN_DISCOUNT, HLL_VOUCHER and COUPON, and MEMBER_DISCOUNT and
         * BILL_DISCOUNT_MEMBER_PRICE. Either member of a pair in one switch is a duplicate case
         * label and fails to compile, and a map keyed by value keeps one entry for each pair.
         */
        public static class SubjectKey {
            public static final String CASH = "ps_10010001";
            public static final String HLL_VOUCHER = "ps_51010507";

            public static final String BANK_CARD = "ps_10020001";
            public static final String WANG_POS_PAY = "ps_10020072";
            public static final String BANK_CARD_PAY_BOCOM = "ps_10020005";
            public static final String WANG_POS_BANK = "ps_10020072";
            public static final String SUMMIN_POS_PAY = "ps_11310105";
            public static final String UNION_POS_PAY = "ps_10020050";
            public static final String UNION_POS_SCAN = "ps_130000015";

            /**
             * A prefix, not a full key. The keys in this class that start with "ps_1002" are
             * BANK_CARD, WANG_POS_PAY, BANK_CARD_PAY_BOCOM, WANG_POS_BANK and UNION_POS_PAY;
             * UNION_POS_SCAN ("ps_130000015") does not. It is listed in Type, so lint accepts it
             * where a full key is expected.
             */
            public static final String BANK_CARD_PREFIX = "ps_1002";

            public static final String FLASH_DISCOUNT = "ps_11310021";
            public static final String MEITUAN_DISCOUNT = "ps_11310020";
            public static final String DIANPING_MEITUAN_DISCOUNT = "ps_11310021";
            public static final String KOUBEI_DISCOUNT = "ps_51010520";
            public static final String COUPON = "ps_51010507";//优惠券key

            public static final String DOUYIN_DISCOUNT = "ps_51010530";
            public static final String THIRD_VOUCHER = "ps_11310090";

            public static final String SCAN_CARD_PAY_WECHAT = "ps_11311010";
            public static final String SCAN_CARD_PAY_WECHAT_SUBSIDY = "ps_11311011";
            public static final String SCAN_CARD_PAY_ALIPAY = "ps_11311020";

            public static final String BILL_DISCOUNT_FREE = "ps_51010501";
            public static final String BILL_DISCOUNT_DISCOUNT = "ps_51010503";
            public static final String BILL_DISCOUNT_MEMBER_DISCOUNT = "ps_51010555";
            public static final String BILL_DISCOUNT_DISH = "ps_51010506";

            public static final String BILL_DISCOUNT_ROUNDING = "ps_51010504";


            public static final String BILL_DISCOUNT_MEMBER_PRICE = "ps_51010502";
            public static final String BILL_DISCOUNT_SERVICE_FEE = "ps_51010514";
            public static final String REDUCE = "ps_51010505";

            public static final String MEMBER_DISCOUNT = "ps_51010502";
            public static final String SCAN_CARD_MACAUPAY = "ps_90000018";
            public static final String SCAN_CARD_PAY_BH = "ps_90000047";//必合支付
            public static final String SCAN_CARD_PAY_BGYJTBT = "ps_90000048";
            public static final String SCAN_CARD_PAY_ALIPAY_SUBSIDY = "ps_11311021";
            /**
             * Despite the DUMMY_KEY name, these two follow the "ps_" plus digits form, unlike the
             * lowercase dummy keys further down.
             */
            public static final String DUMMY_KEY_DECP_QRCODE = "ps_11311032";
            public static final String DUMMY_KEY_DECP_SCAN = "ps_11311033";

            public static final String SCAN_CARD_PAY_WECHAT_MANUAL_RECORD = "ps_11311057";
            public static final String SCAN_CARD_PAY_ALIPAY_MANUAL_RECORD = "ps_11311058";
            public static final String SCAN_CARD_PAY_PELVATIX_UNIONPAY = "ps_11311059";
            public static final String SCAN_CARD_PAY_PELVATIX_UNIONPAY_MANUAL_RECORD = "ps_11311060";

            public static final String SCAN_CARD_PAY_PELVATIX_WECHAT = "ps_11311001";
            public static final String SCAN_CARD_PAY_PELVATIX_ALIPAY = "ps_11311002";
            public static final String SCAN_CARD_PAY_PELVATIX_WECHAT_MANUAL_RECORD = "ps_11311055";
            public static final String SCAN_CARD_PAY_PELVATIX_ALIPAY_MANUAL_RECORD = "ps_11311056";
            public static final String SCAN_CARD_PAY_PELVATIX = "ps_11311000";//旧版智能刷卡

            public static final String MEMBER_ON_CREDIT = "ps_51010616";//会员挂账
            public static final String MEMBER_CARD_VALUE = "ps_51010609";//会员卡扣次
            public static final String MEMBER_COUPON_OFFSET = "ps_51010615";//会员卡抵用券
            public static final String MEMBER_POINT_DEDUCTION = "ps_51010613";//会员卡积分抵扣
            public static final String MEMBER_SHIP_CASH_CARD_VALUE = "ps_51010611";//现金卡抵用
            /**
             * "ps_1001000111" begins with the whole CASH key "ps_10010001", so startsWith(CASH) is
             * true for FAST_CASH as well.
             */
            public static final String FAST_CASH = "ps_1001000111";


            /**
             * These two have neither the "ps_" prefix nor any digits, so they match no entry in
             * SubjectCode.
             */
            public static final String DUMMY_KEY_SCAN_COLLECTION = "dummy_key_scan_collection";
            public static final String DUMMY_KEY_QRCODE_COLLECTION = "dummy_key_qrcode_collection";


            /**
             * BANK_CARD, UNION_POS_PAY, UNION_POS_SCAN, SCAN_CARD_PAY_PELVATIX_UNIONPAY,
             * BILL_DISCOUNT_DISCOUNT, BILL_DISCOUNT_MEMBER_DISCOUNT, BILL_DISCOUNT_DISH,
             * BILL_DISCOUNT_ROUNDING, BILL_DISCOUNT_SERVICE_FEE and REDUCE are not in this list.
             * Lint reports them where Type is expected. Retention is SOURCE, so nothing is checked
             * at run time.
             */
            @StringDef({
                    CASH,
                    HLL_VOUCHER,
                    WANG_POS_PAY,
                    BANK_CARD_PAY_BOCOM,
                    WANG_POS_BANK,
                    SUMMIN_POS_PAY,
                    BANK_CARD_PREFIX,
                    FLASH_DISCOUNT,
                    MEITUAN_DISCOUNT,
                    DIANPING_MEITUAN_DISCOUNT,
                    KOUBEI_DISCOUNT,
                    COUPON,
                    DOUYIN_DISCOUNT,
                    THIRD_VOUCHER,
                    SCAN_CARD_PAY_WECHAT,
                    SCAN_CARD_PAY_WECHAT_SUBSIDY,
                    SCAN_CARD_PAY_ALIPAY,
                    BILL_DISCOUNT_FREE,
                    BILL_DISCOUNT_MEMBER_PRICE,
                    MEMBER_DISCOUNT,
                    SCAN_CARD_MACAUPAY,
                    SCAN_CARD_PAY_BH,
                    SCAN_CARD_PAY_BGYJTBT,
                    SCAN_CARD_PAY_ALIPAY_SUBSIDY,
                    DUMMY_KEY_DECP_QRCODE,
                    DUMMY_KEY_DECP_SCAN,
                    SCAN_CARD_PAY_WECHAT_MANUAL_RECORD,
                    SCAN_CARD_PAY_ALIPAY_MANUAL_RECORD,
                    SCAN_CARD_PAY_PELVATIX_UNIONPAY_MANUAL_RECORD,
                    SCAN_CARD_PAY_PELVATIX_WECHAT,
                    SCAN_CARD_PAY_PELVATIX_ALIPAY,
                    SCAN_CARD_PAY_PELVATIX_WECHAT_MANUAL_RECORD,
                    SCAN_CARD_PAY_PELVATIX_ALIPAY_MANUAL_RECORD,
                    SCAN_CARD_PAY_PELVATIX,
                    MEMBER_ON_CREDIT,
                    MEMBER_CARD_VALUE,
                    MEMBER_COUPON_OFFSET,
                    MEMBER_POINT_DEDUCTION,
                    MEMBER_SHIP_CASH_CARD_VALUE,
                    FAST_CASH,
                    DUMMY_KEY_SCAN_COLLECTION,
                    DUMMY_KEY_QRCODE_COLLECTION
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }
        }

        /**
         * FAST_DISCOUNT is the only field here not listed in Type, so lint flags it wherever Type
         * is expected.
         */
        public static class CategoryKey {

            public static final String CASH = "cash";
            public static final String BANK_CARD = "bankCard";
            public static final String VOUCHER = "voucher";
            public static final String SCAN_CARD_PAY = "scanCardPay";//扫码支付
            public static final String GROUP_BUY = "groupBuy";//团购
            public static final String BILL_DISCOUNT = "billDiscount";
            public static final String BILL_REDUCE = "billReduce";
            public static final String TAKE_AWAY = "takeAway";//外卖
            public static final String MEMBERSHIP_CARD = "membershipCard";//会员卡
            public static final String THIRD_PART = "thirdPartyMembershipCard";//第三方会员卡
            public static final String DOBETS = "dobets";
            public static final String OTHER = "other";
            /**
             * Aliases CASH, so its value is "cash" and it cannot be told from CASH at run time; a
             * switch with both as cases does not compile.
             */
            public static final String FAST_CASH = CASH;//快速结账
            public static final String FAST_DISCOUNT = "fastDiscountPay";//快捷优惠

            @StringDef({
                    CASH,
                    BANK_CARD,
                    VOUCHER,
                    SCAN_CARD_PAY,
                    GROUP_BUY,
                    BILL_DISCOUNT,
                    TAKE_AWAY,
                    MEMBERSHIP_CARD,
                    DOBETS,
                    OTHER,
                    FAST_CASH,
                    BILL_REDUCE,
                    THIRD_PART
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }
        }

        /**
         * MEMBERSHIP_CARD and MEMBER hold the same label and are equal by value. MORE has no
         * CategoryKey counterpart, and there is no label here for CategoryKey.THIRD_PART or
         * FAST_DISCOUNT.
         */
        public static class GroupName {
            public static final String CASH = "现金";
            public static final String BANK_CARD = "银行卡";
            public static final String VOUCHER = "抵用券";
            public static final String SCAN_CARD_PAY = "扫码支付";
            public static final String GROUP_BUY = "团购";
            public static final String BILL_DISCOUNT = "账单优惠";
            public static final String TAKE_AWAY = "外卖";
            public static final String MEMBERSHIP_CARD = "会员卡";
            public static final String DOBETS = "挂账";
            public static final String OTHER = "其他";
            public static final String FAST_CASH = "快速结账";
            public static final String BILL_REDUCE = "账单减免";
            public static final String MORE = "更多";
            public static final String MEMBER = "会员卡";

            @StringDef({
                    CASH,
                    BANK_CARD,
                    VOUCHER,
                    SCAN_CARD_PAY,
                    GROUP_BUY,
                    BILL_DISCOUNT,
                    TAKE_AWAY,
                    MEMBERSHIP_CARD,
                    DOBETS,
                    OTHER,
                    FAST_CASH,
                    BILL_REDUCE,
                    MORE,
                    MEMBER
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }
        }

        /**
         * MEMBER equals GroupName.MEMBER and GroupName.MEMBERSHIP_CARD by value. These labels are
         * not derived from SubjectKey, so changing a key leaves its label as it is.
         */
        public static class SubjectName {
            public static final String MEMBER = "会员卡";
            public static final String WECHAT = "微信支付";
            public static final String APLIPAY = "支付宝支付";
            public static final String DECP = "数字人民币付款码";
            public static final String DECP_SCAN = "数字人民币扫码";
            public static final String PELVATIX_WECHAT = "哗啦啦微信";
            public static final String PELVATIX_APLIPAY = "哗啦啦支付宝";
            public static final String PELVATIX_UNIONPAY = "银联";
            public static final String PELVATIX_UNIONPAY_MANUAL = "哗啦啦银联手动补录";

            @StringDef({
                    MEMBER,
                    WECHAT,
                    APLIPAY,
                    DECP,
                    DECP_SCAN,
                    PELVATIX_WECHAT,
                    PELVATIX_APLIPAY,
                    PELVATIX_UNIONPAY,
                    PELVATIX_UNIONPAY_MANUAL
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {
            }
        }

        /**
         * Keeps one subject's five values together. SUBJECT_KEY is "ps_" plus SUBJECT_CODE
         * ("ps_11311057"), and GROUP_NAME and CATEGORY_KEY point at the scan-pay entries. All five
         * are compile-time constants, so callers hold copies fixed at compile time.
         */
        public static class WechatManualRecord {

            /**
             * A literal, not a reference to SubjectCode, which has no 11311057 entry; the digits
             * in SUBJECT_KEY and here have to be kept equal by hand.
             */
            public static final String SUBJECT_CODE = "11311057";
            public static final String SUBJECT_KEY = SubjectKey.SCAN_CARD_PAY_WECHAT_MANUAL_RECORD;
            public static final String SUBJECT_NAME = "微信手动补录";

            public static final String GROUP_NAME = GroupName.SCAN_CARD_PAY;

            public static final String CATEGORY_KEY = CategoryKey.SCAN_CARD_PAY;
        }

        /**
         * Same layout as WechatManualRecord, with code 11311058, key "ps_11311058" and a literal
         * SUBJECT_NAME.
         */
        public static class AlipayManualRecord {

            public static final String SUBJECT_CODE = "11311058";
            public static final String SUBJECT_KEY = SubjectKey.SCAN_CARD_PAY_ALIPAY_MANUAL_RECORD;
            public static final String SUBJECT_NAME = "支付宝手动补录";

            public static final String GROUP_NAME = GroupName.SCAN_CARD_PAY;

            public static final String CATEGORY_KEY = CategoryKey.SCAN_CARD_PAY;
        }

        /**
         * Unlike the two classes above, SUBJECT_NAME comes from a SubjectName field rather than a
         * literal, so editing that label changes this one too.
         */
        public static class UnionPayManualRecord {
            /**
             * Its digits match SUBJECT_KEY ("ps_11311060"), one above
             * SubjectCode.SCAN_CARD_PAY_PELVATIX_UNIONPAY (11311059).
             */
            public static final String SUBJECT_CODE = "11311060";
            public static final String SUBJECT_KEY = SubjectKey.SCAN_CARD_PAY_PELVATIX_UNIONPAY_MANUAL_RECORD;

            public static final String SUBJECT_NAME = SubjectName.PELVATIX_UNIONPAY_MANUAL;

            public static final String GROUP_NAME = GroupName.SCAN_CARD_PAY;

            public static final String CATEGORY_KEY = CategoryKey.SCAN_CARD_PAY;
        }
    }

    /**
     * Three camel-case names with no Type annotation; equals is case sensitive, so "CashSubjects"
     * does not match PAY_SUBJECT_TYPE_CASH.
     */
    public static class PaySubjectType {
        public static final String PAY_SUBJECT_TYPE_CASH = "cashSubjects";

        public static final String PAY_SUBJECT_TYPE_CRM = "vipCardSubjects";
        public static final String PAY_SUBJECT_TYPE_ONLINE = "onLineSubjects";
    }

    public static class Promotion {

        /**
         * NONE is 0 and the rest step by ten from 10 to 40, with VOUCHER_LXJ at 41 right after
         * VOUCHER_5I, so type >= VOUCHER covers VOUCHER, VOUCHER_5I and VOUCHER_LXJ.
         */
        public static class ProgramType {

            public static final int NONE = 0;

            public static final int BASIC = 10;

            public static final int MEMBER = 20;

            public static final int VOUCHER = 30;

            public static final int VOUCHER_5I = 40;
            public static final int VOUCHER_LXJ = 41;

            @IntDef({
                    NONE,
                    BASIC,
                    MEMBER,
                    VOUCHER,
                    VOUCHER_5I,
                    VOUCHER_LXJ
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

        /**
         * Every BILL_* value starts with BILL_PREFIX and every FOOD_* value starts with
         * FOOD_PREFIX; for example, "BILL_RANDOM_FREE".startsWith("BILL_") is true. RETURN_*
         * values and VOUCHER_GROUP start with neither prefix.
         */
        public static class PromotionType {
            public static final String RETURN_GIFT = "RETURN_GIFT";

            public static final String RETURN_POINT = "RETURN_POINT";

            public static final String RETURN_CUSTOMERIZED = "RETURN_CUSTOMERIZED";

            public static final String BILL_DISCOUNT = "BILL_DISCOUNT";

            public static final String BILL_PAY_MORE_THEN_GET = "BILL_PAY_MORE_THEN_GET";

            public static final String BILL_FIXED_FREE = "BILL_FIXED_FREE";

            public static final String BILL_FREE = "BILL_FREE";

            public static final String BILL_RANDOM_FREE = "BILL_RANDOM_FREE";

            public static final String BILL_COMBINE_FREE = "BILL_COMBINE_FREE";

            public static final String BILL_CUSTOMERIZED = "BILL_CUSTOMERIZED";

            /**
             * Both prefixes are listed in Type, so lint accepts a prefix wherever a full promotion
             * type is expected.
             */
            public static final String BILL_PREFIX = "BILL_";

            public static final String FOOD_SPECIAL_PRICE = "FOOD_SPECIAL_PRICE";

            public static final String FOOD_DISCOUNT_WHEN = "FOOD_DISCOUNT_WHEN";

            public static final String FOOD_FIXED_SET_GIVE = "FOOD_FIXED_SET_GIVE";

            public static final String FOOD_BUY_THEN_GIVE = "FOOD_BUY_THEN_GIVE";

            public static final String FOOD_AMOUNT_THEN_GIVE = "FOOD_AMOUNT_THEN_GIVE";

            public static final String FOOD_BUY_THEN_FREE = "FOOD_BUY_THEN_FREE";

            public static final String FOOD_CUSTOMERIZED = "FOOD_CUSTOMERIZED";

            public static final String FOOD_PREFIX = "FOOD_";

            public static final String VOUCHER_GROUP = "VOUCHER_GROUP";

            @StringDef({
                    RETURN_GIFT,
                    RETURN_POINT,
                    RETURN_CUSTOMERIZED,
                    BILL_DISCOUNT,
                    BILL_PAY_MORE_THEN_GET,
                    BILL_FIXED_FREE,
                    BILL_RANDOM_FREE,
                    BILL_COMBINE_FREE,
                    BILL_FREE,
                    BILL_CUSTOMERIZED,
                    BILL_PREFIX,
                    FOOD_SPECIAL_PRICE,
                    FOOD_DISCOUNT_WHEN,
                    FOOD_FIXED_SET_GIVE,
                    FOOD_BUY_THEN_GIVE,
                    FOOD_AMOUNT_THEN_GIVE,
                    FOOD_BUY_THEN_FREE,
                    FOOD_CUSTOMERIZED,
                    FOOD_PREFIX,
                    VOUCHER_GROUP
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

    }

    public static class OrderNote {
        /**
         * Decimal strings from "10" to "130" in steps of ten. Sorted as strings they leave number
         * order, because "100" comes before "20"; parse them to ints before ordering.
         */
        public static class NoteType {
            /**
             * 10 订单备注
             */

            public static final String ORDER_REMARK = "10";
            /*               20 做法*/
            public static final String RECIPE = "20";
            /*      30 口味*/
            public static final String FLAVOR = "30";
            /*       40 拒绝菜品原因*/
            public static final String REJECT_FOOD_REASON = "40";
            /*       50 赠菜*/
            public static final String FREE_FOOD_REASON = "50";
            /*       60 修改菜价*/
            public static final String MODIFY_PRICE_REASON = "60";
            /*       70 修改点餐原因*/
            public static final String MODIFY_ORDER_REASON = "70";
            /*       80 取消预点单*/
            public static final String CANCEL_PRE_ORDER_REASON = "80";
            /*       90 拒绝外卖*/
            public static final String REJECT_TAKEOUT_REASON = "90";
            /*       100 退款*/
            public static final String REFUND_REASON = "100";
            /*       110 无效*/
            public static final String BILL_INVALID_REASON = "110";
            /*       120 账单优惠*/
            public static final String BILL_DISCOUNT_REASON = "120";
            /*      130 挂账*/
            public static final String REPAY_REASON = "130";

            @StringDef({
                    ORDER_REMARK,
                    RECIPE,
                    FLAVOR,
                    REJECT_FOOD_REASON,
                    FREE_FOOD_REASON,
                    MODIFY_PRICE_REASON,
                    MODIFY_ORDER_REASON,
                    CANCEL_PRE_ORDER_REASON,
                    REJECT_TAKEOUT_REASON,
                    REFUND_REASON,
                    BILL_INVALID_REASON,
                    BILL_DISCOUNT_REASON,
                    REPAY_REASON
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }

        /**
         * The codes "0" to "3" are strings, so an int 1 never equals FIXED; compare the string
         * forms with equals.
         */
        public static class AddPriceType {
            public static final String NONE = "0";
            /*1 定额*/
            public static final String FIXED = "1";
            /*      2 按数量   */
            public static final String BY_QUANTITY = "2";

            /*      3 按人头数       */
            public static final String BY_HEAD_COUNT = "3";

            @StringDef({
                    NONE,
                    FIXED,
                    BY_QUANTITY,
                    BY_HEAD_COUNT
            })
            @Retention(RetentionPolicy.SOURCE)
            public @interface Type {

            }
        }
    }
}
