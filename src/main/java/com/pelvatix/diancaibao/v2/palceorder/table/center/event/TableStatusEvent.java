package com.pelvatix.diancaibao.v2.palceorder.table.center.event;

import androidx.annotation.IntRange;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;

/**
 * <p><b>描述：</b> 桌台中心 - 桌台状态事件
 * <p>
 * <p>1. 描述
 * <p>用于指定进行哪种（0:查询桌台信息、1:锁定桌台、2:解锁桌台）的桌台状态操作
 * <p>
 * <p>2. 应用
 * <p>各模块按需对桌台进行操作
 */
public class TableStatusEvent {

    public static final int QUERY = 0;
    public static final int LOCK = 1;
    public static final int CANCEL = 2;

    private TableStatusModel mTableStatusModel;

    /**
     * Unlike the other table-center events, this class does not extend BasePlaceOrderEvent.
     */
    private String message;

    /**
     * 操作类型（0:查询桌台信息、1:锁定桌台、2:解锁桌台）
     */
    private int type;

    /**
     * 是否已锁定
     */
    private boolean isLock;

    /**
     * @param model   TableStatusModel
     * @param message 信息提示
     * @param type    操作类型（0:查询桌台信息、1:锁定桌台、2:解锁桌台）
     */
    public TableStatusEvent(TableStatusModel model, String message, @IntRange(from = QUERY, to = CANCEL) int type, boolean isLock) {
        // @IntRange is only checked by lint, so any int passed at runtime is stored as is.
        mTableStatusModel = model;
        this.message = message;
        // isLock is recorded separately from type; for example, a QUERY event can still report a
        // locked table.
        this.isLock = isLock;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isLock() {
        return isLock;
    }

    public String getMessage() {
        return message;
    }

    public TableStatusModel getTableStatus() {
        return mTableStatusModel;
    }

    /**
     * 查询桌台信息
     *
     * @param model   TableStatusModel object
     * @param message 信息提示
     */
    public static TableStatusEvent forQuery(TableStatusModel model, String message, boolean isLock) {
        // The three factories differ only in the type code they pass: QUERY, LOCK or CANCEL.
        return new TableStatusEvent(model, message, QUERY, isLock);
    }

    /**
     * 锁定桌台信息
     *
     * @param model   TableStatusModel object
     * @param message 信息提示
     */
    public static TableStatusEvent forLock(TableStatusModel model, String message, boolean isLock) {
        return new TableStatusEvent(model, message, LOCK, isLock);
    }

    /**
     * 解锁桌台信息
     *
     * @param model   TableStatusModel object
     * @param message 信息提示
     */
    public static TableStatusEvent forCancel(TableStatusModel model, String message, boolean isLock) {
        return new TableStatusEvent(model, message, CANCEL, isLock);
    }

}
