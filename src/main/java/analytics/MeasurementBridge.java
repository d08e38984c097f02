/*
 * Implements MeasurementApi by delegating every call to one measurement client. Setters and event
 * logging wrap their arguments in a task object and pass it to the client's b method. Four getters
 * instead create a q0_2 receiver, give it to such a task, and return the result of the receiver's
 * O call, with 50 or 500 as the argument. The remaining getters return client method results
 * directly.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.f1;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.m2;
import com.google.android.gms.internal.measurement.o1;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.s1;
import com.google.android.gms.internal.measurement.z1_2;

import app.measurement.MeasurementApi;

import java.util.List;
import java.util.Map;

public final class MeasurementBridge implements MeasurementApi {
    public final m2 measurement;
    public MeasurementBridge(m2 client) {
        measurement = client;
    }


    @Override
    public void clearConditionalProperty(String name) {
        m2 client = measurement;
        // getClass() on the client throws if the client is null, so it serves as a null check
        // before a task is built; every task-building method repeats it.
        client.getClass();
        client.b(new l1_2(client, name));
    }

    @Override
    public List getConditionalProperties(String origin, String name) {
        // The client's list is returned as is, with no wrapping or conversion here.
        return measurement.f(origin, name);
    }

    @Override
    public Map getUserProperties(String origin, String name, boolean includeInternal) {
        return measurement.g(origin, name, includeInternal);
    }

    @Override
    public void setDefaultEventParameters(Bundle bundle) {
        m2 client = measurement;
        client.getClass();
        client.b(new f1(client, bundle));
    }

    @Override
    public void logEvent(String origin, Bundle bundle, String name) {
        m2 client = measurement;
        client.getClass();
        client.b(new g1_2(client, origin, name, bundle));
    }

    @Override
    public void logInternalEvent(String origin, Bundle bundle, String name) {
        m2 client = measurement;
        client.getClass();
        // Same shape as logEvent, except that the task receives an extra true argument.
        client.b(new z1_2(client, origin, name, bundle, true));
    }

    @Override
    public int getMaxUserProperties(String origin) {
        return measurement.c(origin);
    }

    @Override
    public long getCurrentTimeMillis() {
        return measurement.d();
    }

    @Override
    public String getAppInstanceId() {
        m2 client = measurement;
        client.getClass();
        // A new receiver is made on each call and is shared only with the task built on the next
        // line.
        q0_2 receiver = new q0_2();
        client.b(new p1_2(client, receiver));
        // Only this getter passes 50L to O; the GMP app id and screen getters pass 500L.
        return receiver.O(50L);
    }

    @Override
    public String getGmpAppId() {
        m2 client = measurement;
        client.getClass();
        q0_2 receiver = new q0_2();
        client.b(new s1(client, receiver));
        return receiver.O(500L);
    }

    @Override
    public String getCurrentScreenName() {
        m2 client = measurement;
        client.getClass();
        q0_2 receiver = new q0_2();
        client.b(new r1_2(client, receiver));
        return receiver.O(500L);
    }

    @Override
    public String getCurrentScreenClass() {
        m2 client = measurement;
        client.getClass();
        q0_2 receiver = new q0_2();
        client.b(new o1(client, receiver));
        return receiver.O(500L);
    }

    @Override
    public void setUserId(String userId) {
        m2 client = measurement;
        client.getClass();
        client.b(new m1_2(client, userId));
    }
}
