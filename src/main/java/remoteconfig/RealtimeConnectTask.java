/*
 * Continuation that runs once a connection task completes and opens the response from the
 * real-time remote config backend through the handler. A failed task or an IOException is logged
 * and counted as retryable. On a 200 response the code sets the handler's c to 8, calls o.d, then
 * reads the connection through j(...).c(). The handler's b flag is true only while the connection
 * is in use and is cleared in finally. The finally block then either passes the current time to k
 * or reports an error, and it calls h() otherwise.
 */
package remoteconfig;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;

import kd.j_2;

public final class RealtimeConnectTask implements l9.a_2 {
    public final com.google.firebase.remoteconfig.internal.d_2 handler;
    public final l9.i task;

    public RealtimeConnectTask(com.google.firebase.remoteconfig.internal.d_2 handler, l9.i task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final Object a(l9.i unused) {
        try {
            com.google.firebase.remoteconfig.internal.d_2 client = this.handler;
            l9.i connectionTask = this.task;
            client.getClass();
            HttpURLConnection connection = null;
            Integer responseCode = null;
            try {
                // An unsuccessful task throws an IOException carrying the task's message, which
                // the catch below logs; responseCode stays null, so the finally block treats it as
                // retryable.
                if (!connectionTask.m()) {
                    throw new IOException(connectionTask.i());
                }
                synchronized (client) {
                    client.b = true;
                }
                // getResponseCode() blocks until the server replies with a status line.
                connection = (HttpURLConnection) connectionTask.j();
                responseCode = connection.getResponseCode();
                if (responseCode == 200) {
                    synchronized (client) {
                        client.c = 8;
                    }
                    client.o.d(0, com.google.firebase.remoteconfig.internal.c_2.f);
                    client.j(connection).c();
                }
            } catch (IOException e) {
                Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
            } finally {
                // Runs on every path, so it also receives a null connection when the task failed.
                com.google.firebase.remoteconfig.internal.d_2.b(connection);
                synchronized (client) {
                    client.b = false;
                }
                // A missing response code counts as retryable.
                boolean retryable = responseCode == null || com.google.firebase.remoteconfig.internal.d_2.d(responseCode);
                // Retryable outcomes hand the current time to the handler's k method.
                if (retryable) {
                    client.n.getClass();
                    client.k(new Date(System.currentTimeMillis()));
                }
                // A status that is neither retryable nor 200 is reported through g() with the code
                // and a message; for a 403 the message is read from the error stream instead.
                // Every other case, success included, goes to h().
                if (!retryable && responseCode.intValue() != 200) {
                    String errorMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                    if (responseCode.intValue() == 403) {
                        errorMessage = com.google.firebase.remoteconfig.internal.d_2.f(connection.getErrorStream());
                    }
                    client.g(new j_2(responseCode.intValue(), errorMessage));
                } else {
                    client.h();
                }
            }
            return l9.l_2.e(null);
        } catch (Throwable th) {
            // The original throwable propagates unchanged, checked exceptions included.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
