package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.ads.gw2;

import java.util.Iterator;
import java.util.TreeSet;

/**
 * Merges a bundle into the stored default event parameters, checking each entry, limiting the
 * total, saving the result and then queuing it for upload through the service client. A null
 * bundle replaces the stored defaults with an empty bundle and queues no upload.
 */
public final class SetDefaultParamsTask implements Runnable {

    public final MeasurementFrontend owner;
    public final Bundle params;

    public SetDefaultParamsTask(MeasurementFrontend frontend, Bundle bundle) {
        this.owner = frontend;
        this.params = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MeasurementFrontend frontend = this.owner;
        MeasurementService measurement = frontend.measurement;
        Bundle bundle = this.params;
        Bundle defaults = null;
        if (bundle != null) {
            ConsentSettings settings = measurement.settings;
            MeasurementService.checkComponent(settings);
            // The stored bundle is changed in place and written back after the loop.
            Bundle current = settings.defaultEventParams.get();
            Iterator<String> it = bundle.keySet().iterator();
            gw2 errorReporter;
            int limit;
            MeasurementLog log;
            MeasurementUtils utils;
            while (true) {
                boolean hasNext = it.hasNext();
                // These are assigned before the hasNext check, so they hold values after the loop
                // even when the bundle is empty.
                errorReporter = frontend.errorReporter;
                limit = 100;
                log = measurement.log;
                utils = measurement.utils;

                if (!hasNext) {
                    break;
                }
                String key = it.next();
                Object value = bundle.get(key);
                // Only null, String, Long and Double values are accepted; any other type is warned
                // about and skipped.
                if (value == null || (value instanceof String) || (value instanceof Long) || (value instanceof Double)) {
                    // Internal names are rejected even with a null value, so such a key can't be
                    // removed this way.
                    if (MeasurementUtils.isInternalName(key)) {
                        MeasurementService.checkLog(log);
                        log.warn.logWithArg("Invalid default event parameter name. Name", key);
                    } else if (value == null) {
                        // A null value removes the existing default for that key.
                        current.remove(key);
                    } else {
                        MeasurementService.checkComponent(utils);
                        if (utils.isValidValue("param", key, 100, value)) {
                            utils.putValue(current, key, value);
                        }
                    }
                } else {
                    MeasurementService.checkComponent(utils);
                    if (MeasurementUtils.isParcelableValue(value)) {
                        // Parcelable values are also reported with error code 27 before the
                        // warning.
                        MeasurementUtils.reportError(errorReporter, null, 27, null, null, 0);
                    }
                    MeasurementService.checkLog(log);
                    log.warn.logWithArgs(key, value, "Invalid default event parameter type. Name, value");
                }
            }
            MeasurementService.checkComponent(utils);
            MeasurementUtils configUtils = measurement.config.measurement.utils;
            MeasurementService.checkComponent(configUtils);
            // The limit is 100 unless the version check fails, in which case it is 25.
            if (!configUtils.isVersionAtLeast(201500000)) {
                limit = 25;
            }
            if (current.size() > limit) {
                // Keep only the first keys in sorted order.
                int count = 0;
                // Iterating a sorted copy keeps the keys that come first in string order and
                // allows removal from current; for example, 27 keys with a limit of 25 lose the
                // last 2.
                for (String key : new TreeSet<>(current.keySet())) {
                    count++;
                    if (count > limit) {
                        current.remove(key);
                    }
                }
                MeasurementService.checkComponent(utils);
                // Error 26 is reported once, however many keys were dropped.
                MeasurementUtils.reportError(errorReporter, null, 26, null, null, 0);
                MeasurementService.checkLog(log);
                log.warn.log("Too many default event parameters set. Discarding beyond event parameter limit");
            }
            ConsentSettings updatedSettings = measurement.settings;
            MeasurementService.checkComponent(updatedSettings);
            updatedSettings.defaultEventParams.set(current);
            defaults = current;
        } else {
            ConsentSettings clearedSettings = measurement.settings;
            MeasurementService.checkComponent(clearedSettings);
            clearedSettings.defaultEventParams.set(new Bundle());
        }
        // Only the bundle path sets defaults, so clearing never queues an upload.
        if (defaults != null) {
            ServiceClient client = measurement.getServiceClient();
            client.checkOnWorker();
            client.checkInitialized();
            AppInfo appInfo = client.buildAppInfo(false);
            client.runWhenConnected(new DefaultParamsUploadTask(client, appInfo, defaults));
        }
    }
}
