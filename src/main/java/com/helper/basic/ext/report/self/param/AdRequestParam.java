/*
 * Data holder for one entry in an ad event's ad_request list. Its fields are mapped to JSON keys
 * by JsonKey and exposed by plain getters and setters.
 */
package com.helper.basic.ext.report.self.param;

import androidx.annotation.Keep;

import json.JsonKey;

/**
 * @description: 广告事件对应 ad_request 参数列表
 */
@Keep
public class AdRequestParam {
    /**
     * 成功
     */
    public static final String REQUEST_SUCCESS = "1";
    /**
     * 失败
     */
    public static final String REQUEST_FAILED = "0";
    @JsonKey(name = "ad_format")
    private String adFormat;// 广告类型
    @JsonKey(name = "ad_floor")
    private String adFloor;// 瀑布流中的层级
    @JsonKey(name = "server_id")
    private String serverId;
    @JsonKey(name = "ad_key")
    private String adKey;// 广告唯一id
    /**
     * REQUEST_SUCCESS and REQUEST_FAILED supply the strings 1 and 0 for this field. Nothing here
     * checks what value is set, and the key is serialized as match.
     */
    @JsonKey(name = "match")
    private String match;// 是否加载成功 1 成功，0 报错

    public String getAdFloor() {
        return adFloor;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public String getAdKey() {
        return adKey;
    }

    public String getMatch() {
        return match;
    }

    public String getServerId() {
        return serverId;
    }

    public void setAdFloor(String adFloor) {
        this.adFloor = adFloor;
    }

    public void setAdFormat(String adFormat) {
        this.adFormat = adFormat;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

}
