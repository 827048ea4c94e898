/*
 * Table-center constants, grouped in a class nested inside an interface, which makes Table and its
 * fields implicitly public and static and reachable as Const.Table.X. Table defines twelve
 * operation codes numbered 0x0000 to 0x000b with no gaps. The TableOperate annotation restricts an
 * annotated int to exactly that set, as TableOperateEvent's constructor does.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.center.misc;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p><b>描述：</b> 桌台中心 - 常量、标记位、标志位
 * <p>
 * <p>1. 描述
 * <p>以双层接口的方式定义原子信息
 * <p>
 * <p>2. 应用
 * <p>用于约定各种常量、标记位、标志位
 * <p>
 *
 */
public interface Const {

    /**
     * <p> 定义桌台相关常量
     */
    class Table {

        /**
         * 无类型
         */
        public static final int EVENT_TYPE_DEFAULT = 0x0000;

        /**
         * 更换
         */
        public static final int EVENT_TYPE_CHANGE = 0x0001;

        /**
         * 合单
         */
        public static final int EVENT_TYPE_LINK = 0x0002;

        /**
         * 撤单
         */
        public static final int EVENT_TYPE_CANCEL = 0x0003;

        /**
         * 批量撤单
         */
        public static final int EVENT_TYPE_BATCH = 0x0004;

        /**
         * 复制
         */
        public static final int EVENT_TYPE_COPY = 0x0005;

        /**
         * 拆分
         */
        public static final int EVENT_TYPE_SPLIT = 0x0006;

        /**
         * 合并
         */
        public static final int EVENT_TYPE_MERGE = 0x0007;

        /**
         * 扫描桌台二维码进入
         */
        public static final int EVENT_TYPE_SCAN = 0x0008;

        /**
         * 变更其他人餐台
         */
        public static final int EVENT_TYPE_CHANGE_FOOD = 0x0009;

        /**
         * 桌台页面进入下单功能
         */
        public static final int EVENT_TYPE_FROM_MENU_ACTIVITY = 0x000a;

        /**
         * 从购物车进入
         */
        public static final int EVENT_TYPE_SHOP_CART = 0x000b;


        /**
         * 定义桌台注解
         */
        @IntDef({
                // Lists every one of the twelve codes, so a new code must be added here too, or
                // lint will flag its uses at annotated parameters. SOURCE retention means the
                // check happens only at build time and the annotation is absent at runtime, so an
                // int that arrives through an unannotated path such as a setter is not checked.
                Table.EVENT_TYPE_DEFAULT,
                Table.EVENT_TYPE_CHANGE,
                Table.EVENT_TYPE_LINK,
                Table.EVENT_TYPE_CANCEL,
                Table.EVENT_TYPE_BATCH,
                Table.EVENT_TYPE_COPY,
                Table.EVENT_TYPE_SPLIT,
                Table.EVENT_TYPE_MERGE,
                Table.EVENT_TYPE_SCAN,
                Table.EVENT_TYPE_CHANGE_FOOD,
                Table.EVENT_TYPE_FROM_MENU_ACTIVITY,
                Table.EVENT_TYPE_SHOP_CART
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface TableOperate {
        }

    }

}
