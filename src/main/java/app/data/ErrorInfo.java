package app.data;

import app.support.k_2;

public final class ErrorInfo {
    public final int code;
    public final UserCacheBundle cause;
    public final String message;

    /**
     * source and errorMsg both go through k_2.f, but only errorMsg is stored. cache is stored
     * without a check.
     */
    public ErrorInfo(String source, int failureCode, String errorMsg, UserCacheBundle cache) {
        k_2.f("source", source);
        k_2.f("msg", errorMsg);
        this.code = failureCode;
        this.message = errorMsg;
        this.cause = cache;
    }
}
