/*
 * Initialises Realm with the given context; synchronized so concurrent calls run one at a time.
 */
package com.pelvatix.mendianbao.mdbdata;

import android.content.Context;

import io.realm.Realm;

public class MdbData {

    public synchronized static void init(Context context) {
        Realm.init(context);
    }
}
