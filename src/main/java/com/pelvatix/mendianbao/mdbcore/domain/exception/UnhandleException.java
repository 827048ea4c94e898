/*
 * Unchecked wrapper for a message or a cause; both constructors store an empty code.
 */
package com.pelvatix.mendianbao.mdbcore.domain.exception;

public class UnhandleException extends RuntimeException {

  private final String mCode;

  public UnhandleException(String msg) {
    super(msg);
    mCode = "";
  }

  public UnhandleException(Throwable e) {
    super(e);
    mCode = "";
  }

}
