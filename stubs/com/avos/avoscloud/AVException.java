/* Stand-in for the LeanCloud old Android SDK (com.avos.avoscloud, not usable here): the error a LeanCloud call reports. */
package com.avos.avoscloud;

public class AVException extends Exception {
    /** The service could not be reached. */
    public static final int CONNECTION_FAILED = 100;

    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
