package app.userparse;

import app.support.EventDispatcher;

public final class ApiResult<R> {
    public final int code;
    public final R data;
    public boolean done;

    /**
     * source and msg must be non-null but are not stored. Only code and data are kept, and done
     * starts false.
     */
    public ApiResult(String str, int i, String str2, Object r) {
        EventDispatcher.checkNotNullParameter("source", str);
        EventDispatcher.checkNotNullParameter("msg", str2);
        this.code = i;
        this.data = (R) r;
        this.done = false;
    }
}
