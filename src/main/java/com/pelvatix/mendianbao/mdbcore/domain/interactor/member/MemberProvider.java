package com.pelvatix.mendianbao.mdbcore.domain.interactor.member;

/**
 * Gives callers access to a MemberSession.
 */
public interface MemberProvider {

    MemberSession getMemberSession();

}
