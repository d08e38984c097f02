// Stand-in for AdMob's AdapterResponseInfo: the ad source that served a response.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private final String adapterClassName;
    private final String adSourceName;
    private final String adSourceId;
    private final String adSourceInstanceName;
    private final String adSourceInstanceId;
    private final long latencyMillis;

    AdapterResponseInfo(String adapterClassName, String adSourceName, String adSourceId,
            String adSourceInstanceName, String adSourceInstanceId, long latencyMillis) {
        this.adapterClassName = adapterClassName;
        this.adSourceName = adSourceName;
        this.adSourceId = adSourceId;
        this.adSourceInstanceName = adSourceInstanceName;
        this.adSourceInstanceId = adSourceInstanceId;
        this.latencyMillis = latencyMillis;
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    public String getAdSourceInstanceName() {
        return adSourceInstanceName;
    }

    public String getAdSourceInstanceId() {
        return adSourceInstanceId;
    }
}
