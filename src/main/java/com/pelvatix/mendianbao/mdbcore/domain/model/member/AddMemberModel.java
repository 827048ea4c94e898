/*
 * Declares a member-adding model type with no fields or methods.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

public class AddMemberModel
{
}
