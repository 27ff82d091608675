/*
 * Carries a set of system settings as a plain bean. It holds version codes, update flags, download
 * locations and version strings for Android and iOS, and a parallel group of the same fields
 * prefixed manage_. It also holds three charge amounts, a minimum balance, free_time, creation and
 * modification times, a remark, update text and a nested Param object. Every field is written only
 * through its setter and read through its getter, with no checks or conversions, so any value
 * never set stays null. toString joins all fields into one line.
 */
package com.lormeria.inspect.data.entity;

/**
 * This class is not declared Serializable, unlike SpaceDetailObj. Writing it, or an object that
 * holds it, through Java object serialization throws NotSerializableException.
 */
public class SysSetting {

    /**
     * Field names keep their underscores, and the accessor names copy them, as in getVersion_code.
     * Code that looks up members by name must use these exact spellings. The two version codes are
     * Integer, so comparing either one with an int unboxes it and throws NullPointerException when
     * it was never set.
     */
    private Integer version_code;
    private Integer manage_version_code;
    private String update_info;
    /**
     * The charge amounts and min_balance are Number, so each keeps the concrete type it was set
     * with. Compare them through doubleValue or a similar conversion rather than equals, because
     * an Integer and a Double of the same amount are not equal.
     */
    private Number charge_1;
    private Number charge_2;
    private Number charge_3;
    /**
     * The can_update and force_update fields are Integer, not Boolean, and nothing here limits
     * them to 0 or 1. An unset one is null, so using its unboxed value in a condition throws
     * NullPointerException.
     */
    private Integer android_can_update;
    private String android_download_url;
    private String android_version;
    private String company_id;
    /**
     * createtime and modifytime are stored as unparsed strings; no date type or format is
     * enforced.
     */
    private String createtime;
    private Integer force_update;
    /**
     * free_time is a bare Integer with no unit or range attached in this class.
     */
    private Integer free_time;
    private Integer id;
    private String ios_app_store_version;
    private Integer ios_can_update;
    private String ios_develop_version;
    /**
     * The manage_ fields mirror the plain Android and iOS fields one for one but are stored
     * separately. Setting one group never changes the other.
     */
    private Integer manage_android_can_update;
    private String manage_android_download_url;
    private String manage_android_version;
    private Integer manage_force_update;
    private String manage_ios_app_store_version;
    private Integer manage_ios_can_update;
    private String manage_ios_develop_version;
    private Number min_balance;
    private String modifytime;
    private String remark;
    /**
     * The nested settings object; toString prints it through Param's own toString, or as null when
     * unset.
     */
    private Param params;

    @Override
    public String toString() {
        // The output order differs from the declaration order: charge_1 to charge_3 follow
        // min_balance, and update_info and params come last. Read a log line by field name, not by
        // position. Unset strings print as 'null' in quotes and unset numbers as a bare null.
        return "SysSetting{" +
                "version_code=" + version_code +
                ", manage_version_code=" + manage_version_code +
                ", android_can_update=" + android_can_update +
                ", android_download_url='" + android_download_url + '\'' +
                ", android_version='" + android_version + '\'' +
                ", company_id='" + company_id + '\'' +
                ", createtime='" + createtime + '\'' +
                ", force_update=" + force_update +
                ", free_time=" + free_time +
                ", id=" + id +
                ", ios_app_store_version='" + ios_app_store_version + '\'' +
                ", ios_can_update=" + ios_can_update +
                ", ios_develop_version='" + ios_develop_version + '\'' +
                ", manage_android_can_update=" + manage_android_can_update +
                ", manage_android_download_url='" + manage_android_download_url + '\'' +
                ", manage_android_version='" + manage_android_version + '\'' +
                ", manage_force_update=" + manage_force_update +
                ", manage_ios_app_store_version='" + manage_ios_app_store_version + '\'' +
                ", manage_ios_can_update=" + manage_ios_can_update +
                ", manage_ios_develop_version='" + manage_ios_develop_version + '\'' +
                ", min_balance=" + min_balance +
                ", charge_1=" + charge_1 +
                ", charge_2=" + charge_2 +
                ", charge_3=" + charge_3 +
                ", modifytime='" + modifytime + '\'' +
                ", remark='" + remark + '\'' +
                ", update_info='" + update_info + '\'' +
                ", params=" + params +
                '}';
    }

    /**
     * Returns the stored Param itself, so changes made through it affect this object.
     */
    public Param getParams() {
        return params;
    }

    public void setParams(Param params) {
        this.params = params;
    }

    public Integer getManage_version_code() {
        return manage_version_code;
    }

    public void setManage_version_code(Integer manage_version_code) {
        this.manage_version_code = manage_version_code;
    }

    /**
     * Only this getter and its setter touch version_code; nothing in the class compares it with
     * any running version.
     */
    public Integer getVersion_code() {
        return version_code;
    }

    public void setVersion_code(Integer version_code) {
        this.version_code = version_code;
    }

    public String getUpdate_info() {
        return update_info;
    }

    public void setUpdate_info(String update_info) {
        this.update_info = update_info;
    }

    /**
     * Returns the Number exactly as stored, possibly null, with no rounding or scale applied; the
     * same holds for charge_2, charge_3 and min_balance.
     */
    public Number getCharge_1() {
        return charge_1;
    }

    public void setCharge_1(Number charge_1) {
        this.charge_1 = charge_1;
    }

    public Number getCharge_2() {
        return charge_2;
    }

    public void setCharge_2(Number charge_2) {
        this.charge_2 = charge_2;
    }

    public Number getCharge_3() {
        return charge_3;
    }

    public void setCharge_3(Number charge_3) {
        this.charge_3 = charge_3;
    }

    public Integer getAndroid_can_update() {
        return android_can_update;
    }

    public void setAndroid_can_update(Integer android_can_update) {
        this.android_can_update = android_can_update;
    }

    public String getAndroid_download_url() {
        return android_download_url;
    }

    public void setAndroid_download_url(String android_download_url) {
        this.android_download_url = android_download_url;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * force_update is returned as set. Deciding what a given number means is left to the caller.
     */
    public Integer getForce_update() {
        return force_update;
    }

    public void setForce_update(Integer force_update) {
        this.force_update = force_update;
    }

    public Integer getFree_time() {
        return free_time;
    }

    public void setFree_time(Integer free_time) {
        this.free_time = free_time;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIos_app_store_version() {
        return ios_app_store_version;
    }

    public void setIos_app_store_version(String ios_app_store_version) {
        this.ios_app_store_version = ios_app_store_version;
    }

    public Integer getIos_can_update() {
        return ios_can_update;
    }

    public void setIos_can_update(Integer ios_can_update) {
        this.ios_can_update = ios_can_update;
    }

    public String getIos_develop_version() {
        return ios_develop_version;
    }

    public void setIos_develop_version(String ios_develop_version) {
        this.ios_develop_version = ios_develop_version;
    }

    public Integer getManage_android_can_update() {
        return manage_android_can_update;
    }

    public void setManage_android_can_update(Integer manage_android_can_update) {
        this.manage_android_can_update = manage_android_can_update;
    }

    public String getManage_android_download_url() {
        return manage_android_download_url;
    }

    public void setManage_android_download_url(String manage_android_download_url) {
        this.manage_android_download_url = manage_android_download_url;
    }

    public String getManage_android_version() {
        return manage_android_version;
    }

    public void setManage_android_version(String manage_android_version) {
        this.manage_android_version = manage_android_version;
    }

    public Integer getManage_force_update() {
        return manage_force_update;
    }

    public void setManage_force_update(Integer manage_force_update) {
        this.manage_force_update = manage_force_update;
    }

    public String getManage_ios_app_store_version() {
        return manage_ios_app_store_version;
    }

    public void setManage_ios_app_store_version(String manage_ios_app_store_version) {
        this.manage_ios_app_store_version = manage_ios_app_store_version;
    }

    public Integer getManage_ios_can_update() {
        return manage_ios_can_update;
    }

    public void setManage_ios_can_update(Integer manage_ios_can_update) {
        this.manage_ios_can_update = manage_ios_can_update;
    }

    public String getManage_ios_develop_version() {
        return manage_ios_develop_version;
    }

    public void setManage_ios_develop_version(String manage_ios_develop_version) {
        this.manage_ios_develop_version = manage_ios_develop_version;
    }

    public Number getMin_balance() {
        return min_balance;
    }

    public void setMin_balance(Number min_balance) {
        this.min_balance = min_balance;
    }

    public String getModifytime() {
        return modifytime;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
