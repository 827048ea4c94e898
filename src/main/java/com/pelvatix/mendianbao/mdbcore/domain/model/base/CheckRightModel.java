/*
 * Empty class with no fields or methods, holding no state.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

public class CheckRightModel {
}
