/*
 * Declares an empty class with no fields and no methods, only the implicit constructor.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

public class GetTransPWDModel {
}
