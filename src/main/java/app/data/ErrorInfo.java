/*
 * An immutable error record with a code, a message and an optional UserCacheBundle. The
 * constructor rejects a null source or message, but it does not store the source.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorInfo {
    public final int code;
    public final UserCacheBundle cause;
    public final String message;

    public ErrorInfo(String source, int failureCode, String errorMsg, UserCacheBundle cache) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(errorMsg, "msg");
        this.code = failureCode;
        this.message = errorMsg;
        this.cause = cache;
    }
}
