// Stand-in for the Fast Android Networking library's error (com.androidnetworking.error.ANError).
package com.androidnetworking.error;

public class ANError extends Exception {
    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    /** An answer with an error status: its code and body. */
    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = "responseFromServerError";
    }

    /** No usable answer: the failure, with code 0 (no answer came) or the answer's code. */
    public ANError(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
        this.errorBody = null;
        this.errorDetail = errorCode == 0 ? "connectionError" : "parseError";
    }

    /** The HTTP status, 0 when no answer came. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
