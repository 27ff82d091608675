/*
 * Holds a set of named settings, each kept as a String, with plain getters and setters and a
 * toString for logging. Amounts, counts, times, versions and URLs all arrive as text, so callers
 * must parse them and handle null for any value never set. Accessor names keep the fields'
 * underscores, so bean introspection derives property names such as coupon_amount unchanged.
 * Unlike the other entities in this package, the class is not Serializable, so it cannot be
 * written with Java serialization.
 */
package com.lormeria.inspect.data.entity;

public class Param {
    /**
     * Amount and count values are text. Reading them with Integer.parseInt or new BigDecimal is
     * left to the caller, and both fail on null or non-numeric text.
     */
    private String coupon_amount;
    private String phone_match;
    private String ck_tx_day;
    private String coupon_count;
    /**
     * end_time and start_time are separate strings; no ordering between them is checked.
     */
    private String end_time;
    private String advance_pay_timeout;
    /**
     * The two privacy_prolicy version strings are kept apart and never compared here; the names
     * keep the spelling prolicy, so accessors must be called with it.
     */
    private String privacy_prolicy_version;
    private String privacy_prolicy_b_version;
    private String start_time;
    /**
     * URL fields are plain strings; no validation or normalisation is done on set.
     */
    private String bill_send_url;
    private String elock_geteway_price;
    /**
     * limit_amount, account_amount and ccb_pay_limit_amount are stored independently, and none is
     * compared with another here.
     */
    private String limit_amount;
    private String account_amount;
    private String identity;
    private String ck_tx_min_amount;
    private String combo_discount;
    private String ccb_pay_limit_amount;
    private String coupon_type;
    private String query_send_url;

    @Override
    public String toString() {
        // Every field is wrapped in single quotes because all are Strings, so a null one prints in
        // quotes. For example, coupon_count left null yields coupon_count='null', which looks like
        // the text null.
        return "Param{" +
                "coupon_amount='" + coupon_amount + '\'' +
                ", phone_match='" + phone_match + '\'' +
                ", ck_tx_day='" + ck_tx_day + '\'' +
                ", coupon_count='" + coupon_count + '\'' +
                ", end_time='" + end_time + '\'' +
                ", advance_pay_timeout='" + advance_pay_timeout + '\'' +
                ", privacy_prolicy_version='" + privacy_prolicy_version + '\'' +
                ", privacy_prolicy_b_version='" + privacy_prolicy_b_version + '\'' +
                ", start_time='" + start_time + '\'' +
                ", bill_send_url='" + bill_send_url + '\'' +
                ", elock_geteway_price='" + elock_geteway_price + '\'' +
                ", limit_amount='" + limit_amount + '\'' +
                ", account_amount='" + account_amount + '\'' +
                ", identity='" + identity + '\'' +
                ", ck_tx_min_amount='" + ck_tx_min_amount + '\'' +
                ", combo_discount='" + combo_discount + '\'' +
                ", ccb_pay_limit_amount='" + ccb_pay_limit_amount + '\'' +
                ", coupon_type='" + coupon_type + '\'' +
                ", query_send_url='" + query_send_url + '\'' +
                '}';
    }

    /**
     * The b version has its own accessor pair and is independent of privacy_prolicy_version.
     */
    public String getPrivacy_prolicy_b_version() {
        return privacy_prolicy_b_version;
    }

    public void setPrivacy_prolicy_b_version(String privacy_prolicy_b_version) {
        this.privacy_prolicy_b_version = privacy_prolicy_b_version;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getPhone_match() {
        return phone_match;
    }

    public void setPhone_match(String phone_match) {
        this.phone_match = phone_match;
    }

    public String getCk_tx_day() {
        return ck_tx_day;
    }

    public void setCk_tx_day(String ck_tx_day) {
        this.ck_tx_day = ck_tx_day;
    }

    public String getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(String coupon_count) {
        this.coupon_count = coupon_count;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getAdvance_pay_timeout() {
        return advance_pay_timeout;
    }

    public void setAdvance_pay_timeout(String advance_pay_timeout) {
        this.advance_pay_timeout = advance_pay_timeout;
    }

    public String getPrivacy_prolicy_version() {
        return privacy_prolicy_version;
    }

    public void setPrivacy_prolicy_version(String privacy_prolicy_version) {
        this.privacy_prolicy_version = privacy_prolicy_version;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getBill_send_url() {
        return bill_send_url;
    }

    public void setBill_send_url(String bill_send_url) {
        this.bill_send_url = bill_send_url;
    }

    /**
     * The value is returned as the stored text; turning it into a price is left to the caller.
     */
    public String getElock_geteway_price() {
        return elock_geteway_price;
    }

    public void setElock_geteway_price(String elock_geteway_price) {
        this.elock_geteway_price = elock_geteway_price;
    }

    public String getLimit_amount() {
        return limit_amount;
    }

    public void setLimit_amount(String limit_amount) {
        this.limit_amount = limit_amount;
    }

    public String getAccount_amount() {
        return account_amount;
    }

    public void setAccount_amount(String account_amount) {
        this.account_amount = account_amount;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getCk_tx_min_amount() {
        return ck_tx_min_amount;
    }

    public void setCk_tx_min_amount(String ck_tx_min_amount) {
        this.ck_tx_min_amount = ck_tx_min_amount;
    }

    public String getCombo_discount() {
        return combo_discount;
    }

    public void setCombo_discount(String combo_discount) {
        this.combo_discount = combo_discount;
    }

    public String getCcb_pay_limit_amount() {
        return ccb_pay_limit_amount;
    }

    public void setCcb_pay_limit_amount(String ccb_pay_limit_amount) {
        this.ccb_pay_limit_amount = ccb_pay_limit_amount;
    }

    /**
     * coupon_type is free text like every other field; no set of allowed values is enforced.
     */
    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getQuery_send_url() {
        return query_send_url;
    }

    /**
     * Stores the URL text as given, including null or empty.
     */
    public void setQuery_send_url(String query_send_url) {
        this.query_send_url = query_send_url;
    }
}
