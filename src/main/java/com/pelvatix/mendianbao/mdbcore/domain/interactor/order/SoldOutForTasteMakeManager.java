/*
 * Holds the current set of sold-out taste and make options as a TasteMakeBundleModel and lets one
 * listener know when it changes. Each setter replaces the whole bundle, turns null input into an
 * empty bundle, and then notifies the listener, so the field is never null. Writers are
 * synchronized, while getters read the field without locking.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.TasteMakeBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.TasteMakeModel;

import java.util.Collections;
import java.util.List;

public class SoldOutForTasteMakeManager {

    private static final String LOG_TAG = "SoldOutForTasteMakeManager";

    private TasteMakeBundleModel tasteMakeBundleModel;
    private OnTasteMakeSoldOutChangedListener onTasteMakeSoldOutChangedListener;

    public SoldOutForTasteMakeManager() {
        // Starting with an empty bundle means the getters can delegate to the field without
        // checking for null.
        tasteMakeBundleModel = TasteMakeBundleModel.from(Collections.emptyList());
    }

    public void reset() {
        // Goes through the list setter, so the listener is notified on reset too.
        setTasteMakeSoldOut(Collections.emptyList());
    }

    public synchronized void setTasteMakeSoldOut(TasteMakeBundleModel tasteMakeBundleModel) {
        this.tasteMakeBundleModel = tasteMakeBundleModel == null ?
                TasteMakeBundleModel.from(Collections.emptyList()) : tasteMakeBundleModel;
        // The listener is called on the caller's thread while this object's lock is still held.
        notifyTasteMakeSoldOutChange();
    }

    public synchronized void setTasteMakeSoldOut(List<TasteMakeModel> tasteMakeSoldOut) {
        if (tasteMakeSoldOut == null) {
            this.tasteMakeBundleModel = TasteMakeBundleModel.from(Collections.emptyList());
        } else {
            this.tasteMakeBundleModel = TasteMakeBundleModel.from(tasteMakeSoldOut);
        }
        notifyTasteMakeSoldOutChange();
    }

    public TasteMakeModel getTasteMakeSoldOut(String tasteKey) {
        return tasteMakeBundleModel.getTasteMakeSoldOut(tasteKey);
    }

    public TasteMakeBundleModel getTasteMakeBundleModel() {
        return tasteMakeBundleModel;
    }

    public List<TasteMakeModel> getTasteMakeLst() {
        return tasteMakeBundleModel.getAll();
    }

    public void notifyTasteMakeSoldOutChange() {
        // Copying the field to a local means a concurrent change of listener between the null
        // check and the call cannot cause a NullPointerException.
        OnTasteMakeSoldOutChangedListener listener = onTasteMakeSoldOutChangedListener;
        if (listener != null) {
            listener.onTasteMakeSoldOutChanged();
        }
    }

    /**
     * Only one listener is held: a new one replaces the previous one, and null removes it.
     */
    public void setOnTasteMakeSoldOutChangedListener(OnTasteMakeSoldOutChangedListener listener) {
        onTasteMakeSoldOutChangedListener = listener;
    }

    public interface OnTasteMakeSoldOutChangedListener {
        void onTasteMakeSoldOutChanged();
    }
}
