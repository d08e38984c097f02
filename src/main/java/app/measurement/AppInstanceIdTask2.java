/*
 * Fetches the app instance id from the bound measurement service and hands it to a thread waiting
 * on a shared AtomicReference, but only when analytics storage consent is granted. The whole of
 * run holds the reference's monitor, and the finally block calls notify on every path that leaves
 * the try block. A waiter woken afterwards sees one of three things: the fetched id, null after
 * consent was denied, or the reference's earlier value when no service is bound or the remote call
 * failed. A non-null id is also written to two stored settings, and a consent denial clears both
 * of them.
 */
package app.measurement;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdTask2 implements Runnable {
    public final AppInstanceIdManager owner;
    /**
     * Shared with the waiting caller. Its monitor is both the lock and the wake-up channel, so the
     * caller must wait on this same object.
     */
    public final AtomicReference appInstanceIdReference;
    public final AppMetadata appMetadata;

    public AppInstanceIdTask2(AppInstanceIdManager owner, AtomicReference reference, AppMetadata appMetadata) {
        this.owner = owner;
        this.appInstanceIdReference = reference;
        this.appMetadata = appMetadata;
    }

    @Override
    public final void run() {
        synchronized (this.appInstanceIdReference) {
            try {
                // keeps the RemoteException handler valid for the service call below
                if (false) {
                    throw (RemoteException) null;
                }
                ConsentSettings consentSettings = this.owner.container.consentSettings;
                ServiceContext.checkStore(consentSettings);
                // Consent is read when the task runs, not when it was created, so a grant revoked
                // in between sends the task down the clearing branch.
                if (consentSettings.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    IMeasurementService service = this.owner.boundService;
                    // With no bound service, the reference is left untouched, but the finally
                    // block still wakes the waiter.
                    if (service == null) {
                        AppLogger logger = this.owner.container.logger;
                        ServiceContext.checkComponent(logger);
                        logger.error.log("Failed to get app instance id");
                    } else {
                        checks.Checks.checkNotNull(this.appMetadata);
                        this.appInstanceIdReference.set(service.getAppInstanceId(this.appMetadata));
                        String appInstanceId = (String) this.appInstanceIdReference.get();
                        // A null id from the service still lands in the reference but is not
                        // written to either setting, so the previously stored values stay.
                        if (appInstanceId != null) {
                            AppSettings appSettings = this.owner.container.appSettings;
                            ServiceContext.checkModule(appSettings);
                            appSettings.appInstanceId.set(appInstanceId);
                            ConsentSettings storedSettings = this.owner.container.consentSettings;
                            ServiceContext.checkStore(storedSettings);
                            storedSettings.appInstanceIdPref.set(appInstanceId);
                        }
                        // Reached after every call to the service that does not throw, whether or
                        // not the returned id is null.
                        this.owner.markActive();
                    }
                } else {
                    AppLogger logger = this.owner.container.logger;
                    ServiceContext.checkComponent(logger);
                    logger.notice.log("Analytics storage consent denied; will not get app instance id");
                    AppSettings appSettings = this.owner.container.appSettings;
                    ServiceContext.checkModule(appSettings);
                    appSettings.appInstanceId.set(null);
                    ConsentSettings storedSettings = this.owner.container.consentSettings;
                    ServiceContext.checkStore(storedSettings);
                    storedSettings.appInstanceIdPref.set(null);
                    this.appInstanceIdReference.set(null);
                }
            } catch (RemoteException e) {
                AppLogger logger = this.owner.container.logger;
                ServiceContext.checkComponent(logger);
                logger.error.log("Failed to get app instance id", e);
            } finally {
                // notify wakes only one thread waiting on this reference, not all of them.
                this.appInstanceIdReference.notify();
            }
        }
    }
}
