/*
 * Carries one operator's performance figures for a site: money totals as Number, in and out counts
 * as boxed Integer, and login and user names. Setters store values as given and getters return
 * them unchanged. Nothing here sums, checks or reconciles the figures.
 */
package com.lormeria.inspect.data.entity;

import java.io.Serializable;

/**
 * 绩效数据
 */
public class Performance implements Serializable {


    /**
     * Amounts are Number, so callers convert through doubleValue or similar, and an unset one is
     * null.
     */
    private Number addAmount;
    /**
     * Counts are boxed, so an unset count is null rather than 0, and unboxing it throws
     * NullPointerException.
     */
    private Integer allInCount;
    private Integer allOutCount;
    private Number cashAmount;
    private Number chaseAmount;
    /**
     * loginName and userName are separate strings, and neither is derived from the other.
     */
    private String loginName;
    private Integer optId;
    private Number payAmount;
    private Number receiveAmount;
    private Integer siteId;
    private String userName;

    @Override
    public String toString() {
        // cashAmount prints after payAmount rather than in declaration order; for example, optId 7
        // and allInCount 3 appear as allInCount=3 and optId=7.
        return "Performance{" +
                "addAmount=" + addAmount +
                ", allInCount=" + allInCount +
                ", allOutCount=" + allOutCount +
                ", chaseAmount=" + chaseAmount +
                ", loginName='" + loginName + '\'' +
                ", optId=" + optId +
                ", payAmount=" + payAmount +
                ", cashAmount=" + cashAmount +
                ", receiveAmount=" + receiveAmount +
                ", siteId=" + siteId +
                ", userName='" + userName + '\'' +
                '}';
    }

    public Number getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(Number cashAmount) {
        this.cashAmount = cashAmount;
    }

    public Number getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(Number addAmount) {
        this.addAmount = addAmount;
    }

    public Integer getAllInCount() {
        return allInCount;
    }

    public void setAllInCount(Integer allInCount) {
        this.allInCount = allInCount;
    }

    public Integer getAllOutCount() {
        return allOutCount;
    }

    public void setAllOutCount(Integer allOutCount) {
        this.allOutCount = allOutCount;
    }

    public Number getChaseAmount() {
        return chaseAmount;
    }

    public void setChaseAmount(Number chaseAmount) {
        this.chaseAmount = chaseAmount;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public Integer getOptId() {
        return optId;
    }

    public void setOptId(Integer optId) {
        this.optId = optId;
    }

    public Number getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Number payAmount) {
        this.payAmount = payAmount;
    }

    public Number getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(Number receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public Integer getSiteId() {
        return siteId;
    }

    public void setSiteId(Integer siteId) {
        this.siteId = siteId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Stores the name as given, including null.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
