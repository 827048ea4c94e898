/*
 * Declares an empty class in the login package with no fields or methods.
 */
package com.pelvatix.diancaibao.v2.login;

public class LogOut {
}
