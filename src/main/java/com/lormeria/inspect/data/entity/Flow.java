/*
 * Carries twelve fields: before and after amounts, this operation's original fee, discount, pay
 * and receive amounts, plus plate, direction, operator id, login and user names, and a time
 * string. It has getters, setters and a toString that prints every field. Implementing
 * Serializable lets an instance travel as a Serializable extra in an Intent or Bundle.
 */
package com.lormeria.inspect.data.entity;

import java.io.Serializable;

public class Flow implements Serializable {

    /**
     * Amounts are typed as Number, so whichever Number subtype the caller supplies is kept. Read
     * them with doubleValue() or a similar method, and expect null when a field was never set.
     */
    private Number afterPayAmount;
    private Number beforePayAmount;
    private String carNo;
    /**
     * Integer rather than int, so an unset direction is null instead of 0.
     */
    private Integer direction;
    private String loginName;
    private Integer optId;
    private Number thisOringinalFee;
    private Number thisDiscountAmount;
    /**
     * The time is kept as an unparsed String.
     */
    private String relateTime;
    private Number thisPayAmount;
    private Number thisReceiveAmount;
    private String userName;

    @Override
    public String toString() {
        // Null fields print as the word null, as in carNo='null', and Number fields print through
        // their own toString.
        return "Flow{" +
                "afterPayAmount=" + afterPayAmount +
                ", beforePayAmount=" + beforePayAmount +
                ", carNo='" + carNo + '\'' +
                ", direction=" + direction +
                ", loginName='" + loginName + '\'' +
                ", optId=" + optId +
                ", thisOringinalFee=" + thisOringinalFee +
                ", thisDiscountAmount=" + thisDiscountAmount +
                ", relateTime='" + relateTime + '\'' +
                ", thisPayAmount=" + thisPayAmount +
                ", thisReceiveAmount=" + thisReceiveAmount +
                ", userName='" + userName + '\'' +
                '}';
    }

    /**
     * Returns the stored reference unchanged; no rounding or conversion is applied.
     */
    public Number getThisOringinalFee() {
        return thisOringinalFee;
    }

    public void setThisOringinalFee(Number thisOringinalFee) {
        this.thisOringinalFee = thisOringinalFee;
    }

    public Number getThisDiscountAmount() {
        return thisDiscountAmount;
    }

    public void setThisDiscountAmount(Number thisDiscountAmount) {
        this.thisDiscountAmount = thisDiscountAmount;
    }

    public Number getAfterPayAmount() {
        return afterPayAmount;
    }

    public void setAfterPayAmount(Number afterPayAmount) {
        this.afterPayAmount = afterPayAmount;
    }

    public Number getBeforePayAmount() {
        return beforePayAmount;
    }

    public void setBeforePayAmount(Number beforePayAmount) {
        this.beforePayAmount = beforePayAmount;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    /**
     * Returns null when direction was never set, so unboxing the result to int then throws
     * NullPointerException.
     */
    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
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

    public String getRelateTime() {
        return relateTime;
    }

    public void setRelateTime(String relateTime) {
        this.relateTime = relateTime;
    }

    public Number getThisPayAmount() {
        return thisPayAmount;
    }

    public void setThisPayAmount(Number thisPayAmount) {
        this.thisPayAmount = thisPayAmount;
    }

    public Number getThisReceiveAmount() {
        return thisReceiveAmount;
    }

    public void setThisReceiveAmount(Number thisReceiveAmount) {
        this.thisReceiveAmount = thisReceiveAmount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
