/*
 * Holds only the log tag constant "TableManager".
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table;

public class TableManager {

    public static final String LOG_TAG = "TableManager";
}
