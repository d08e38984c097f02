/*
 * Pairs a result code with a payload of type R and a mutable done flag that starts false; source
 * and msg are null-checked but not kept.
 */
package app.userparse;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResult<R> {
    public final int code;
    public final R data;
    public boolean done;

    public ApiResult(String str, int i, String str2, R r) {
        Intrinsics.checkNotNullParameter(str, "source");
        Intrinsics.checkNotNullParameter(str2, "msg");
        this.code = i;
        this.data = (R) r;
        this.done = false;
    }
}
