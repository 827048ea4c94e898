/*
 * Initializes the data layer by passing the Android context to MdbData.
 */
package com.pelvatix.mendianbao.mdbcore.core;

import com.pelvatix.mendianbao.mdbdata.MdbData;

public class MdbCore {

    public static synchronized void init(android.content.Context context) {
        MdbData.init(context);
    }

}
