// Stand-in for ML Kit (com.google.mlkit:common), which can't run on this machine: the exception a
// failed detection task ends with.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public static final int UNKNOWN = 13;
    public static final int UNAVAILABLE = 14;
    public static final int INVALID_ARGUMENT = 3;

    private final int code;

    public MlKitException(String message, int code) {
        super(message);
        this.code = code;
    }

    public MlKitException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
