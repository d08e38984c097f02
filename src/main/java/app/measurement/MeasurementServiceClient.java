/*
 * Each method builds a Parcel from s() and writes its arguments in a fixed order. The receiving
 * side must read them back in that same order. Calls with a result pass the parcel and a
 * transaction code to v and read the returned reply parcel. Calls without a result pass the parcel
 * to O instead. The parcel objects are written through j0_2.c.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

// Binder proxy; each call sends its arguments under the interface's transaction code.
public final class MeasurementServiceClient extends com.google.android.gms.internal.measurement.h0_2 implements IMeasurementService {
    public MeasurementServiceClient(IBinder binder) {
        // The descriptor string passed to the superclass names the remote interface these
        // transactions target.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final List getUserProperties(String origin, String prefix, boolean includeInternal, AppMetadata appMetadata) {
        Parcel data = s();
        data.writeString(origin);
        data.writeString(prefix);
        ClassLoader classLoader = com.google.android.gms.internal.measurement.j0_2.a;
        // Booleans travel as an int, 1 for true and 0 for false.
        data.writeInt(includeInternal ? 1 : 0);
        com.google.android.gms.internal.measurement.j0_2.c(data, appMetadata);
        // Transaction 14; the reply is read as a typed list of UserAttributeParcel objects.
        Parcel reply = v(data, 14);
        ArrayList result = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        // The reply is recycled only after the list has been built from it.
        reply.recycle();
        return result;
    }

    @Override
    public final void setUserProperty(UserAttributeParcel userAttributeParcel, AppMetadata appMetadata) {
        Parcel data = s();
        com.google.android.gms.internal.measurement.j0_2.c(data, userAttributeParcel);
        com.google.android.gms.internal.measurement.j0_2.c(data, appMetadata);
        O(data, 2);
    }

    @Override
    public final void logEvent(String name, String origin, String appId, long timestamp) {
        Parcel data = s();
        // The timestamp is written first, ahead of the three strings, so the reader must take the
        // long before the strings.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(appId);
        O(data, 10);
    }

    @Override
    public final void resetAnalyticsData(AppMetadata appMetadata) {
        Parcel data = s();
        com.google.android.gms.internal.measurement.j0_2.c(data, appMetadata);
        O(data, 18);
    }

    @Override
    public final List getUserPropertiesByApp(String appId, String origin, String prefix, boolean includeInternal) {
        Parcel data = s();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(prefix);
        ClassLoader classLoader = com.google.android.gms.internal.measurement.j0_2.a;
        data.writeInt(includeInternal ? 1 : 0);
        // Transaction 15 takes the same kind of reply as transaction 14 but sends no app metadata.
        Parcel reply = v(data, 15);
        ArrayList result = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void performEvent(EventParcel eventParcel, AppMetadata appMetadata) {
        Parcel data = s();
        com.google.android.gms.internal.measurement.j0_2.c(data, eventParcel);
        com.google.android.gms.internal.measurement.j0_2.c(data, appMetadata);
        O(data, 1);
    }

    @Override
    public final byte[] getEventBytes(EventParcel eventParcel, String appId) {
        Parcel data = s();
        com.google.android.gms.internal.measurement.j0_2.c(data, eventParcel);
        data.writeString(appId);
        Parcel reply = v(data, 9);
        // The whole reply payload is read back as one byte array before recycling.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final void clearConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata) {
        Parcel data = s();
        com.google.android.gms.internal.measurement.j0_2.c(data, conditionalUserProperty);
        com.google.android.gms.internal.measurement.j0_2.c(data, appMetadata);
        O(data, 12);
    }

    @Override
    public final void onAppForeground(AppMetadata appMetadata) {
        Parcel data = s();
        com.google.android.gms.internal.measurement.j0_2.c(data, appMetadata);
        O(data, 6);
    }

    @Override
    public final void onAppBackground(AppMetadata appMetadata) {
        Parcel data = s();
        com.google.android.gms.internal.measurement.j0_2.c(data, appMetadata);
        O(data, 20);
    }

    @Override
    public final void registerApp(AppMetadata appMetadata) {
        Parcel data = s();
        com.google.android.gms.internal.measurement.j0_2.c(data, appMetadata);
        O(data, 4);
    }

    @Override
    public final List getConditionalUserProperties(String appId, String origin, String prefix) {
        Parcel data = s();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(prefix);
        // The result list is built with ConditionalUserProperty.CREATOR, as in the transaction 16
        // call below.
        Parcel reply = v(data, 17);
        ArrayList result = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List getConditionalUserPropertiesForApp(String origin, String prefix, AppMetadata appMetadata) {
        Parcel data = s();
        data.writeString(origin);
        data.writeString(prefix);
        com.google.android.gms.internal.measurement.j0_2.c(data, appMetadata);
        Parcel reply = v(data, 16);
        ArrayList result = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final String getAppInstanceId(AppMetadata appMetadata) {
        Parcel data = s();
        com.google.android.gms.internal.measurement.j0_2.c(data, appMetadata);
        Parcel reply = v(data, 11);
        // The instance id is the only value read from the reply; it is null when the service
        // writes a null string.
        String instanceId = reply.readString();
        reply.recycle();
        return instanceId;
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, AppMetadata appMetadata) {
        Parcel data = s();
        // The bundle is written before the metadata, matching the argument order.
        com.google.android.gms.internal.measurement.j0_2.c(data, bundle);
        com.google.android.gms.internal.measurement.j0_2.c(data, appMetadata);
        O(data, 19);
    }
}
