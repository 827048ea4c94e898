/*
 * Base for the verification chain: each handler keeps a reference to the next one and decides for
 * itself whether to forward. Builder links handlers in the order they are added and returns the
 * head.
 */
package com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.misc;

/**
 * 责任链抽象类 实现责任链的定义
 */
public abstract class AbstractHandler implements VerifyHandler {

    protected VerifyHandler mHandler;

    @Override
    public void next(VerifyHandler handler) {
        this.mHandler = handler;
    }

    /**
     * 组装责任链构造类
     */
    public static class Builder {

        private AbstractHandler head;
        private AbstractHandler tail;

        /**
         * 添加链节点
         * 注意添加顺序 每次添加 需要设置指针
         */
        public Builder addNext(AbstractHandler decide) {
            // The first node added becomes both head and tail.
            if (head == null) {
                this.tail = decide;
                head = decide;
                return this;
            }
            tail.next(decide);
            tail = decide;
            return this;
        }

        /**
         * 构建责任链链表
         */
        public AbstractHandler build(AbstractHandler decide) {
            // build appends the final handler; on an empty builder that handler becomes the sole
            // head.
            if (tail != null) {
                tail.next(decide);
                tail = decide;
            }
            if (head == null) {
                head = decide;
            }
            return head;
        }
    }
}
