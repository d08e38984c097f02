// Stand-in for AdMob's ResponseInfo: what answered an ad request.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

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

    public List<AdapterResponseInfo> getAdapterResponses() {
        return loaded != null ? Collections.singletonList(loaded) : Collections.<AdapterResponseInfo>emptyList();
    }

    @Override
    public String toString() {
        return "{ \"Response ID\": \"" + responseId + "\", \"Mediation Adapter Class Name\": \""
                + getMediationAdapterClassName() + "\" }";
    }
}
