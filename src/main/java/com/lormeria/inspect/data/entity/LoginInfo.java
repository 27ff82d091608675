/*
 * Carries a login's client details: IP, remark, coordinates, location text, channel and market
 * ids, device name and id, device type, and Android and app versions. It has getters, setters and
 * a toString. The coordinates are Double, device_type is Integer and every other field is a
 * String; each field starts null.
 */
package com.lormeria.inspect.data.entity;

public class LoginInfo {
    //用户登录IP地址
    private String login_ip;
    //备注
    private String remark;
    //登录点信息<Double>经度
    private Double lng;
    //登录点信息<Double>纬度
    private Double lat;
    //登录点信息
    private String location;
    //渠道id
    private String channel_id;
    //下载的市场
    private String download_market;
    //手机名称
    private String android_device_name;
    /**
     * Kept as a String with no format check.
     */
    private String android_uuid;
    /**
     * Integer, so an unset type stays null instead of 0.
     */
    private Integer device_type;
    //安卓系统版本
    private String android_version;
    //安卓app版本名称
    private String android_app_version;

    @Override
    public String toString() {
        // Every field, the numeric ones included, is wrapped in single quotes, so lat 31.2 prints
        // as lat='31.2' and an unset device_type prints as device_type='null'.
        return "LoginInfo{" +
                "login_ip='" + login_ip + '\'' +
                ", remark='" + remark + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", location='" + location + '\'' +
                ", channel_id='" + channel_id + '\'' +
                ", download_market='" + download_market + '\'' +
                ", android_device_name='" + android_device_name + '\'' +
                ", android_uuid='" + android_uuid + '\'' +
                ", device_type='" + device_type + '\'' +
                ", android_version='" + android_version + '\'' +
                ", android_app_version='" + android_app_version + '\'' +
                '}';
    }

    /**
     * Returns the boxed Double; unboxing an unset value to double throws NullPointerException.
     */
    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    /**
     * The same null rule as getLng applies, so a caller that pairs the two should check both.
     */
    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    /**
     * Returns null until setDevice_type is called.
     */
    public Integer getDevice_type() {
        return device_type;
    }

    public void setDevice_type(Integer device_type) {
        this.device_type = device_type;
    }

    public String getLogin_ip() {
        return login_ip;
    }

    public void setLogin_ip(String login_ip) {
        this.login_ip = login_ip;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getDownload_market() {
        return download_market;
    }

    public void setDownload_market(String download_market) {
        this.download_market = download_market;
    }

    public String getAndroid_device_name() {
        return android_device_name;
    }

    public void setAndroid_device_name(String android_device_name) {
        this.android_device_name = android_device_name;
    }

    public String getAndroid_uuid() {
        return android_uuid;
    }

    public void setAndroid_uuid(String android_uuid) {
        this.android_uuid = android_uuid;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getAndroid_app_version() {
        return android_app_version;
    }

    public void setAndroid_app_version(String android_app_version) {
        this.android_app_version = android_app_version;
    }
}
