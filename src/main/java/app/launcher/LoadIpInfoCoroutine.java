package app.launcher;

import dl.t_2;
import dl.v_2;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import http.HttpClientHolder;
import network.IpApiCallback;

/**
 * Starts two IP lookups through the shared client. Results reach only the two callbacks.
 */
@vh.e_2(c = "ig.ins.saver.video.downloader.app.launcher.LauncherViewModel$loadIpInfo$1", f = "LauncherViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadIpInfoCoroutine extends vh.i implements bi.p {

    public LoadIpInfoCoroutine(th.d_2<? super LoadIpInfoCoroutine> continuation) {
        super(2, (th.d_2) continuation);
    }

    @Override
    public final th.d_2<ph.q_2> e(Object obj, th.d_2<?> continuation) {
        return (th.d_2<ph.q_2>) (th.d_2) new LoadIpInfoCoroutine((th.d_2) continuation);
    }

    @Override
    public final Object l(Object obj) {
        uh.a_2 i = uh.a_2.COROUTINE_SUSPENDED;
        ph.k_2.b(obj);
        // Built once with three 30-second settings and Proxy.NO_PROXY, so any system proxy is
        // ignored.
        if (HttpClientHolder.client == null) {
            t_2.a_2 clientBuilder = new t_2.a_2();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.c(30L, unit);
            clientBuilder.d(30L, unit);
            clientBuilder.a(30L, unit);
            clientBuilder.b(Proxy.NO_PROXY);
            HttpClientHolder.client = new t_2(clientBuilder);
        }
        t_2 okHttpClient = HttpClientHolder.client;
        ci.k_2.c(okHttpClient);
        v_2.a_2 requestBuilder = new v_2.a_2();
        requestBuilder.f("http://ip-api.com/json");
        okHttpClient.a(requestBuilder.b()).I(new IpApiCallback());
        // The client was set above, so both lookups normally share one instance.
        if (HttpClientHolder.client == null) {
            t_2.a_2 clientBuilder2 = new t_2.a_2();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder2.c(30L, unit);
            clientBuilder2.d(30L, unit);
            clientBuilder2.a(30L, unit);
            clientBuilder2.b(Proxy.NO_PROXY);
            HttpClientHolder.client = new t_2(clientBuilder2);
        }
        t_2 okHttpClient2 = HttpClientHolder.client;
        ci.k_2.c(okHttpClient2);
        v_2.a_2 requestBuilder2 = new v_2.a_2();
        requestBuilder2.f("https://ipinfo.io/json");
        okHttpClient2.a(requestBuilder2.b()).I(new com.bumptech.glide.manager.b_2());
        return ph.q_2.a;
    }

    @Override
    public final Object r(Object p1, Object p2) {
        return ((LoadIpInfoCoroutine) (Object) e((tk.b0_2) p1, (th.d_2) p2)).l(ph.q_2.a);
    }
}
