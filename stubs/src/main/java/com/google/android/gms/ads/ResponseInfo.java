// Stand-in for AdMob's ResponseInfo: what answered an ad request.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String responseId;
    private final AdapterResponseInfo loaded;

    ResponseInfo(String responseId, AdapterResponseInfo loaded) {
        this.responseId = responseId;
        this.loaded = loaded;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getMediationAdapterClassName() {
        return loaded != null ? loaded.getAdapterClassName() : null;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loaded;
    }

    @Override
    public String toString() {
        return "{ \"Response ID\": \"" + responseId + "\", \"Mediation Adapter Class Name\": \""
                + getMediationAdapterClassName() + "\" }";
    }
}
