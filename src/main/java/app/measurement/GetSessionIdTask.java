/*
 * Works out the current session id and reports it to the callback. An id is produced only when the
 * session-id flag is on, analytics-storage consent is granted, the stored session has not expired
 * at the current time, and the stored id is nonzero. A disabled flag and denied consent each log a
 * warning. Every failed case passes null to the callback.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.hd_2;
import com.google.android.gms.internal.measurement.id_2;

public final class GetSessionIdTask implements Runnable {
    public final com.google.android.gms.internal.measurement.x0_2 callback;
    public final AppSettings owner;

    public GetSessionIdTask(AppSettings owner, com.google.android.gms.internal.measurement.x0_2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ServiceComponent settings = owner;
        SessionManager sessionManager = settings.context.sessionManager;
        ServiceContext.checkStarted(sessionManager);
        ((id_2) hd_2.A.z.zza_3()).zza();
        ServiceContext context = sessionManager.context;
        AppLogger logger;
        String message;
        Long sessionId;
        // A disabled flag skips all consent and session checks.
        if (context.config.isFlagEnabled(null, ConfigFlags.sessionIdEnabled)) {
            ConsentSettings consent = context.settings;
            ServiceContext.checkComponent(consent);
            if (consent.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                ConsentSettings consentState = context.settings;
                ServiceContext.checkComponent(consentState);
                context.clock.getClass();
                // Expiry is judged against the current wall-clock time, so a stale stored id is
                // never returned.
                if (!consentState.isSessionExpired(System.currentTimeMillis())) {
                    ServiceContext.checkComponent(consentState);
                    // A stored value of 0 is treated as absent and reported as null, not as 0.
                    if (consentState.sessionIdPref.get() != 0L) {
                        ServiceContext.checkComponent(consentState);
                        sessionId = consentState.sessionIdPref.get();
                    } else {
                        sessionId = null;
                    }
                } else {
                    sessionId = null;
                }
            } else {
                logger = context.logger;
                ServiceContext.checkReady(logger);
                message = "Analytics storage consent denied; will not get session id";
                logger.warning.log(message);
                sessionId = null;
            }
        } else {
            logger = context.logger;
            ServiceContext.checkReady(logger);
            message = "getSessionId has been disabled.";
            logger.warning.log(message);
            sessionId = null;
        }
        ServiceContext appContext = settings.context;
        com.google.android.gms.internal.measurement.x0_2 callback = this.callback;
        // A found id goes through MeasurementUtils.sendLong; the null case calls the callback
        // directly below.
        if (sessionId != null) {
            MeasurementUtils sessionHelper = appContext.utils;
            ServiceContext.checkComponent(sessionHelper);
            sessionHelper.sendLong(callback, sessionId);
            return;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            callback.r0(null);
            return;
        } catch (RemoteException e) {
            AppLogger failLogger = appContext.logger;
            ServiceContext.checkReady(failLogger);
            failLogger.error.logWithValue("getSessionId failed with exception", e);
            return;
        }
    }
}
