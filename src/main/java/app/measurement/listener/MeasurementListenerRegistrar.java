/*
 * Registers a measurement event listener with the service at most once. Each listener is paired
 * with a c2_2 wrapper in the service's list e, under a lock on that list. The wrapper, not the
 * listener itself, is what reaches the service.
 */
package app.measurement.listener;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.m2;
import com.google.android.gms.internal.measurement.y1_2;

import app.measurement.BaseEventListener;

public final class MeasurementListenerRegistrar {

    public final m2 service;

    public MeasurementListenerRegistrar(m2 service) {
        this.service = service;
    }

    /**
     * A duplicate is found with equals on the first element of each Pair. It only logs a warning,
     * so calling this twice is harmless. The Pair is stored before registration is attempted.
     */
    public final void registerListener(MeasurementEventListener eventListener) {
        m2 service = this.service;
        c2_2 wrapper;
        synchronized (service.e) {
            for (int i = 0; i < service.e.size(); i++) {
                if (eventListener.equals(((Pair) service.e.get(i)).first)) {
                    Log.w(service.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new c2_2(eventListener);
            service.e.add(new Pair(eventListener, wrapper));
        }
        // The direct call is tried only when service.i exists. A successful call returns at once,
        // while a null i or any of the listed exceptions falls through to the fallback.
        if (service.i != null) {
            try {
                service.i.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(service.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Fall back to registering on the dynamite thread
        service.b(new y1_2(service, wrapper));
    }

    public interface MeasurementEventListener extends BaseEventListener {}

}
