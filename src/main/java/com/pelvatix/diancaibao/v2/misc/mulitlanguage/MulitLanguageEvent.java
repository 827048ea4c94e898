/*
 * An empty class; its instances carry no data beyond their type.
 */
package com.pelvatix.diancaibao.v2.misc.mulitlanguage;

public class MulitLanguageEvent {

}
