/*
 * Data holder for one ad event report, with plain getters and setters. Its fields are mapped to
 * JSON keys through JsonKey annotations. It carries device, app and network details, the ad
 * placement and waterfall level, and a list of AdRequestParam entries, one for each ad requested
 * in that round. Keep marks the class to be retained when code is shrunk.
 */
package com.helper.basic.ext.report.self.param;

import androidx.annotation.Keep;

import json.JsonKey;

import java.util.List;

/**
 * @description: 广告事件
 */
@Keep
public class AdEventParam {
    /**
     * 广告请求
     */
    public static final String EVENT_TYPE_AD_REQUEST = "ad_request";
    /**
     * 广告显示
     */
    public static final String EVENT_TYPE_AD_SHOW = "ad_show";
    /**
     * 广告点击
     */
    public static final String EVENT_TYPE_AD_CLICK = "ad_click";

    /**
     * The name attribute sets the JSON key, which can differ from the field name: androidSdk is
     * written as android_sdk. Renaming the field leaves the key unchanged, but editing name
     * changes the reported payload.
     */
    @JsonKey(name = "android_sdk")
    private String androidSdk;
    @JsonKey(name = "pk")
    private String pk;
    @JsonKey(name = "server_id")
    private String serverId;
    @JsonKey(name = "uuid")
    private String uuid;
    @JsonKey(name = "eventid")
    private String eventId;
    @JsonKey(name = "ad_place")
    private String adPlace;// 广告场景
    @JsonKey(name = "ad_request_time")
    private String adRequestTime;// 此轮瀑布流广告请求时间

    @JsonKey(name = "ad_floor")
    private String adFloor;// 瀑布流中的层级
    @JsonKey(name = "ad_key")
    private String adKey;// 广告唯一id
    /**
     * Starts as the string 0 rather than null, so it has a value even if setConnIp is never
     * called. The other String fields stay null until they are set.
     */
    @JsonKey(name = "conn_ip")
    private String connIp = "0";
    @JsonKey(name = "lang")
    private String lang;// 语言
    @JsonKey(name = "country")
    private String country;// 国家
    @JsonKey(name = "isp")
    private String isp;// 网络服务提供商
    @JsonKey(name = "ip")
    private String ip;
    @JsonKey(name = "ver")
    private String ver;// 版本号

    /**
     * Serialized under the nested key ad_request. Each element describes one request in the round,
     * and the list stays null until setAdRequestList is called.
     */
    @JsonKey(name = "ad_request")
    private List<AdRequestParam> adRequestList;// 此轮瀑布流所请求的所有广告

    public String getAdFloor() {
        return adFloor;
    }

    public String getAdKey() {
        return adKey;
    }

    public String getAdPlace() {
        return adPlace;
    }

    /**
     * Returns the stored list itself, so changes made through it change this event's contents.
     */
    public List<AdRequestParam> getAdRequestList() {
        return adRequestList;
    }

    public String getAdRequestTime() {
        return adRequestTime;
    }

    public String getAndroidSdk() {
        return androidSdk;
    }

    public String getConnIp() {
        return connIp;
    }

    public String getCountry() {
        return country;
    }

    public String getEventId() {
        return eventId;
    }

    public String getIp() {
        return ip;
    }

    public String getIsp() {
        return isp;
    }

    public String getLang() {
        return lang;
    }

    public String getPk() {
        return pk;
    }

    public String getServerId() {
        return serverId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVer() {
        return ver;
    }

    public void setAdFloor(String adFloor) {
        this.adFloor = adFloor;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setAdPlace(String adPlace) {
        this.adPlace = adPlace;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setAdRequestList(List<AdRequestParam> adRequestList) {
        this.adRequestList = adRequestList;
    }

    public void setAdRequestTime(String adRequestTime) {
        this.adRequestTime = adRequestTime;
    }

    public void setAndroidSdk(String androidSdk) {
        this.androidSdk = androidSdk;
    }

    public void setConnIp(String connIp) {
        this.connIp = connIp;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

}
