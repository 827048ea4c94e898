/*
 * Unchecked request failure carrying a message and a string code, which getCode returns and
 * toString prints after the message.
 */
package com.pelvatix.mendianbao.mdbcore.domain.exception;

public class RequestFailedException extends RuntimeException {

  public static final String CODE_AUTH_FAILURE    = "3000000002";
  public static final String CODE_WRONG_PASSWORD  = "010103020102";

  private final String mCode;

  /**
   * The message-only form stores an empty code, so getCode is non-null whenever this constructor
   * is used.
   */
  public RequestFailedException(String message) {
    super(message);
    mCode = "";
  }


  public RequestFailedException(String message, String code) {
    super(message);
    mCode = code;
  }

  public String getCode() {
    return mCode;
  }

  @Override public String toString() {
    return "RequestFailedException{" +
        "Message='" + this.getMessage() + '\'' +
        "Code='" + mCode + '\'' +
        '}';
  }
}
