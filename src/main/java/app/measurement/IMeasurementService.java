/*
 * Declares the calls a measurement service answers over a binder interface. They cover logging
 * events and fetching their bytes, user properties and conditional user properties, app
 * foreground, background and registration, default event parameters, resetting analytics data, and
 * looking up the app instance id. Most calls are scoped by an AppMetadata.
 * getConditionalUserProperties, getUserPropertiesByApp and logEvent take a package name string
 * instead, and getEventBytes takes only an event and an origin.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IMeasurementService extends IInterface {
    void clearConditionalUserProperty(ConditionalUserProperty property, AppMetadata appMetadata);

    List getConditionalUserProperties(String packageName, String origin, String prefix);

    List getConditionalUserPropertiesForApp(String origin, String prefix, AppMetadata appMetadata);

    String getAppInstanceId(AppMetadata appMetadata);

    byte[] getEventBytes(EventParcel event, String origin);

    List getUserProperties(String origin, String prefix, boolean includeInternal, AppMetadata appMetadata);

    List getUserPropertiesByApp(String packageName, String origin, String prefix, boolean includeInternal);

    void logEvent(String name, String origin, String packageName, long timestamp);

    void onAppBackground(AppMetadata appMetadata);

    void onAppForeground(AppMetadata appMetadata);

    void performEvent(EventParcel event, AppMetadata appMetadata);

    void registerApp(AppMetadata appMetadata);

    void resetAnalyticsData(AppMetadata appMetadata);

    void setDefaultEventParameters(Bundle parameters, AppMetadata appMetadata);

    void setUserProperty(UserAttributeParcel userAttribute, AppMetadata appMetadata);

}
