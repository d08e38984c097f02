/*
 * Unpacks incoming binder transactions by numeric code and routes each one to the matching method
 * of the concrete service. Each case reads its arguments from the data parcel in a fixed order,
 * calls j0_2.b on the parcel, casts this to AppMeasurementService and acts. It then writes a
 * no-exception header to reply, followed by the return value if the call has one. Most cases only
 * delegate. Codes 5 and 13 check their input, mark the app active and hand a task to submitTask,
 * while code 7 fetches and filters user properties itself. Because every case casts this, the
 * concrete subclass must be an AppMeasurementService.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public abstract class MeasurementServiceStub extends com.google.android.gms.internal.measurement.i0_2 implements IMeasurementService {

    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final boolean s(int code, Parcel data, Parcel reply) {
        // Every case writes writeNoException before any result, because the caller reads that
        // header before the payload.
        switch (code) {
            case 1: {
                EventParcel event = (EventParcel) com.google.android.gms.internal.measurement.j0_2.a(data, EventParcel.CREATOR);
                AppMetadata appMetadata = (AppMetadata) com.google.android.gms.internal.measurement.j0_2.a(data, AppMetadata.CREATOR);
                com.google.android.gms.internal.measurement.j0_2.b(data);
                ((AppMeasurementService) this).performEvent(event, appMetadata);
                reply.writeNoException();
                return true;
            }
            case 2: {
                UserAttributeParcel userAttribute = (UserAttributeParcel) com.google.android.gms.internal.measurement.j0_2.a(data, UserAttributeParcel.CREATOR);
                AppMetadata appMetadata = (AppMetadata) com.google.android.gms.internal.measurement.j0_2.a(data, AppMetadata.CREATOR);
                com.google.android.gms.internal.measurement.j0_2.b(data);
                ((AppMeasurementService) this).setUserProperty(userAttribute, appMetadata);
                reply.writeNoException();
                return true;
            }
            case 4: {
                AppMetadata appMetadata = (AppMetadata) com.google.android.gms.internal.measurement.j0_2.a(data, AppMetadata.CREATOR);
                com.google.android.gms.internal.measurement.j0_2.b(data);
                ((AppMeasurementService) this).registerApp(appMetadata);
                reply.writeNoException();
                return true;
            }
            case 5: {
                EventParcel event = (EventParcel) com.google.android.gms.internal.measurement.j0_2.a(data, EventParcel.CREATOR);
                String origin = data.readString();
                data.readString();
                com.google.android.gms.internal.measurement.j0_2.b(data);
                AppMeasurementService service = (AppMeasurementService) this;
                // The event and origin are checked before the origin app is marked active, and
                // before a ServiceActionTask carrying them is passed to submitTask.
                checks.Checks.checkNotNull(event);
                checks.Checks.checkNotEmpty(origin);
                service.markAppActive(origin, true);
                service.submitTask(new ServiceActionTask(service, event, origin));
                reply.writeNoException();
                return true;
            }
            case 6: {
                AppMetadata appMetadata = (AppMetadata) com.google.android.gms.internal.measurement.j0_2.a(data, AppMetadata.CREATOR);
                com.google.android.gms.internal.measurement.j0_2.b(data);
                ((AppMeasurementService) this).onAppForeground(appMetadata);
                reply.writeNoException();
                return true;
            }
            case 7: {
                AppMetadata appMetadata = (AppMetadata) com.google.android.gms.internal.measurement.j0_2.a(data, AppMetadata.CREATOR);
                // The flag travels as an int, and any nonzero value means true.
                boolean includeInternal = data.readInt() != 0;
                com.google.android.gms.internal.measurement.j0_2.b(data);
                AppMeasurementService service = (AppMeasurementService) this;
                service.checkMetadata(appMetadata);
                String packageName = appMetadata.packageName;
                checks.Checks.checkNotNull(packageName);
                AppServiceContainer container = service.container;
                try {
                    // The get call blocks the binder thread until the executor finishes loading
                    // the stored user properties for the package.
                    List<UserAttributeRecord> records = (List) container.executor().submit(new UserPropertiesTask(service, packageName)).get();
                    // Sized for the unfiltered count, which is an upper bound on how many records
                    // survive the filter.
                    ArrayList<UserAttributeParcel> filtered = new ArrayList<>(records.size());
                    for (UserAttributeRecord userAttribute : records) {
                        // With includeInternal false, names that ReservedNames reports as internal
                        // are dropped. For example, three records with one internal name yield two
                        // parcels.
                        if (includeInternal || !ReservedNames.isInternalName(userAttribute.name)) {
                            filtered.add(new UserAttributeParcel(userAttribute));
                        }
                    }
                    reply.writeNoException();
                    reply.writeTypedList(filtered);
                    return true;
                } catch (InterruptedException | ExecutionException e) {
                    AppLogger logger = container.logger();
                    LogValue loggedAppId = AppLogger.safeAppId(packageName);
                    logger.error.log(loggedAppId, e, "Failed to get user properties. appId");
                    // A failed lookup still replies without an exception and sends a null list, so
                    // the caller gets null rather than an error.
                    reply.writeNoException();
                    reply.writeTypedList(null);
                    return true;
                }
            }
            case 9: {
                EventParcel event = (EventParcel) com.google.android.gms.internal.measurement.j0_2.a(data, EventParcel.CREATOR);
                String origin = data.readString();
                com.google.android.gms.internal.measurement.j0_2.b(data);
                byte[] result = ((AppMeasurementService) this).getEventBytes(event, origin);
                reply.writeNoException();
                reply.writeByteArray(result);
                return true;
            }
            case 10: {
                // The fields arrive as a long followed by three strings, an order that differs
                // from the argument order of logEvent.
                long timestamp = data.readLong();
                String name = data.readString();
                String origin = data.readString();
                String packageName = data.readString();
                com.google.android.gms.internal.measurement.j0_2.b(data);
                ((AppMeasurementService) this).logEvent(name, origin, packageName, timestamp);
                reply.writeNoException();
                return true;
            }
            case 11: {
                AppMetadata appMetadata = (AppMetadata) com.google.android.gms.internal.measurement.j0_2.a(data, AppMetadata.CREATOR);
                com.google.android.gms.internal.measurement.j0_2.b(data);
                String appInstanceId = ((AppMeasurementService) this).getAppInstanceId(appMetadata);
                reply.writeNoException();
                reply.writeString(appInstanceId);
                return true;
            }
            case 12: {
                ConditionalUserProperty conditionalProp = (ConditionalUserProperty) com.google.android.gms.internal.measurement.j0_2.a(data, ConditionalUserProperty.CREATOR);
                AppMetadata appMetadata = (AppMetadata) com.google.android.gms.internal.measurement.j0_2.a(data, AppMetadata.CREATOR);
                com.google.android.gms.internal.measurement.j0_2.b(data);
                ((AppMeasurementService) this).clearConditionalUserProperty(conditionalProp, appMetadata);
                reply.writeNoException();
                return true;
            }
            case 13: {
                ConditionalUserProperty conditionalProp = (ConditionalUserProperty) com.google.android.gms.internal.measurement.j0_2.a(data, ConditionalUserProperty.CREATOR);
                com.google.android.gms.internal.measurement.j0_2.b(data);
                AppMeasurementService service = (AppMeasurementService) this;
                checks.Checks.checkNotNull(conditionalProp);
                // Both the nested property and the package name are checked before the app is
                // marked active or any task is submitted.
                checks.Checks.checkNotNull(conditionalProp.property);
                checks.Checks.checkNotEmpty(conditionalProp.packageName);
                service.markAppActive(conditionalProp.packageName, true);
                ConditionalUserProperty copy = new ConditionalUserProperty(conditionalProp);
                service.submitTask(new ConditionalUserPropertyTask(service, copy));
                reply.writeNoException();
                return true;
            }
            case 14: {
                String origin = data.readString();
                String prefix = data.readString();
                // Here the int flag follows the two strings and comes before the metadata. In code
                // 7 it comes after the metadata.
                boolean includeInternal = data.readInt() != 0;
                AppMetadata appMetadata = (AppMetadata) com.google.android.gms.internal.measurement.j0_2.a(data, AppMetadata.CREATOR);
                com.google.android.gms.internal.measurement.j0_2.b(data);
                List<UserAttributeParcel> props = ((AppMeasurementService) this).getUserProperties(origin, prefix, includeInternal, appMetadata);
                reply.writeNoException();
                reply.writeTypedList(props);
                return true;
            }
            case 15: {
                String packageName = data.readString();
                String origin = data.readString();
                String prefix = data.readString();
                boolean includeInternal = data.readInt() != 0;
                com.google.android.gms.internal.measurement.j0_2.b(data);
                List<UserAttributeParcel> props = ((AppMeasurementService) this).getUserPropertiesByApp(packageName, origin, prefix, includeInternal);
                reply.writeNoException();
                reply.writeTypedList(props);
                return true;
            }
            case 16: {
                String origin = data.readString();
                String prefix = data.readString();
                AppMetadata appMetadata = (AppMetadata) com.google.android.gms.internal.measurement.j0_2.a(data, AppMetadata.CREATOR);
                com.google.android.gms.internal.measurement.j0_2.b(data);
                List<ConditionalUserProperty> conditionals = ((AppMeasurementService) this).getConditionalUserPropertiesForApp(origin, prefix, appMetadata);
                reply.writeNoException();
                reply.writeTypedList(conditionals);
                return true;
            }
            case 17: {
                String packageName = data.readString();
                String origin = data.readString();
                String prefix = data.readString();
                com.google.android.gms.internal.measurement.j0_2.b(data);
                List<ConditionalUserProperty> conditionals = ((AppMeasurementService) this).getConditionalUserProperties(packageName, origin, prefix);
                reply.writeNoException();
                reply.writeTypedList(conditionals);
                return true;
            }
            case 18: {
                AppMetadata appMetadata = (AppMetadata) com.google.android.gms.internal.measurement.j0_2.a(data, AppMetadata.CREATOR);
                com.google.android.gms.internal.measurement.j0_2.b(data);
                ((AppMeasurementService) this).resetAnalyticsData(appMetadata);
                reply.writeNoException();
                return true;
            }
            case 19: {
                Bundle bundle = (Bundle) com.google.android.gms.internal.measurement.j0_2.a(data, Bundle.CREATOR);
                AppMetadata appMetadata = (AppMetadata) com.google.android.gms.internal.measurement.j0_2.a(data, AppMetadata.CREATOR);
                com.google.android.gms.internal.measurement.j0_2.b(data);
                ((AppMeasurementService) this).setDefaultEventParameters(bundle, appMetadata);
                reply.writeNoException();
                return true;
            }
            case 20: {
                AppMetadata appMetadata = (AppMetadata) com.google.android.gms.internal.measurement.j0_2.a(data, AppMetadata.CREATOR);
                com.google.android.gms.internal.measurement.j0_2.b(data);
                ((AppMeasurementService) this).onAppBackground(appMetadata);
                reply.writeNoException();
                return true;
            }
        }
        // Any code without a case ends here and reports that it was not handled.
        return false;
    }
}
