/*
 * For each outgoing request, adds the request to the shared AppContext requestCache, empties that
 * cache, and then executes the chain's call and returns its response.
 */
package app.network;

import java.io.IOException;

import pe.AppContext;
import te.HttpClientCall;
import ve.InterceptorChain;
import ye.Interceptor;

public final class RequestInterceptor implements Interceptor {

    @Override
    public final HttpClientCall.HttpResponse intercept(InterceptorChain interceptorChain) throws IOException {
        AppContext appContext = AppContext.getInstance();
        appContext.requestCache.add(interceptorChain.request);
        AppContext appContext2 = AppContext.getInstance();
        appContext2.requestCache.clear();
        // Any IOException from execute is passed on to the caller unchanged.
        return interceptorChain.call().execute();
    }

}
