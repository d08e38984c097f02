/*
 * Counts how many times each ad unit is reported visible and records when visibility begins. It
 * runs on the tracker's worker thread and reads and updates state the tracker owns: adCounts,
 * adStartTimes and exposureStart. The first ad seen while no ads are counted sets the overall
 * exposure start. Each new ad id gets its own start time. At most 100 distinct ids are tracked.
 */
package app.measurement;

import app.collection.CompactMap;

public final class AdVisibilityTask implements Runnable {

    public final AdExposureTracker owner;
    public final String adId;
    public final long timestamp;

    public AdVisibilityTask(AdExposureTracker tracker, String adId, long timestamp) {
        this.owner = tracker;
        this.adId = adId;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdExposureTracker tracker = this.owner;
        tracker.checkOnWorker();
        String adUnitId = this.adId;
        app.common.Checks.requireNonEmpty(adUnitId);
        CompactMap counts = tracker.adCounts;
        // Emptiness is read before any put, so it reflects the state before this ad is counted.
        boolean isEmpty = counts.isEmpty();
        long time = this.timestamp;
        // The overall start is set only when no ad was counted before this call.
        if (isEmpty) {
            tracker.exposureStart = time;
        }
        Integer count = (Integer) counts.getOrDefault(adUnitId, null);
        // A repeat sighting only increments the count, so the ad's original start time is kept.
        if (count != null) {
            counts.put(adUnitId, Integer.valueOf(count.intValue() + 1));
        } else if (counts.size >= 100) {
            MeasurementLog log = tracker.measurement.log;
            MeasurementService.checkLog(log);
            log.error.log("Too many ads visible");
        } else {
            counts.put(adUnitId, 1);
            tracker.adStartTimes.put(adUnitId, Long.valueOf(time));
        }
    }
}
