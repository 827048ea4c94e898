/*
 * Lazy singleton with nothing but a private constructor and a shared-instance getter; newInstance
 * always returns that one instance.
 */
package com.pelvatix.diancaibao.v2.palceorder.menu.ui.misc;

public class OrderNoteManager {

    private OrderNoteManager() {
    }

    public static OrderNoteManager newInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static OrderNoteManager INSTANCE = new OrderNoteManager();
    }
}
