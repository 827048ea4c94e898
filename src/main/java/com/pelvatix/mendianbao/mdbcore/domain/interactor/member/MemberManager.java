/*
 * Holds only a public log tag for member-related logging, with no state or behaviour.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.member;

public class MemberManager {

    public static final String LOG_TAG = "MemberManager";
}
