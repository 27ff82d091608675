/*
 * Holds one order's data as a plain serializable bean: times as text, money amounts as Number,
 * codes and ids as boxed Integer, plus a selection flag. Nothing is computed or checked here. Each
 * setter stores its argument as given, each getter returns the stored reference, and toString
 * renders every field for logging. The class declares no serialVersionUID, so the runtime derives
 * one from its shape; adding, removing or retyping a field makes copies serialized before the
 * change unreadable.
 */
package com.lormeria.inspect.data.entity;

import java.io.Serializable;

public class Order implements Serializable {
    /**
     * Time fields hold text exactly as supplied. No format is parsed or enforced, so ordering or
     * comparing them needs parsing by the caller.
     */
    private String appointTime;
    private String backTime;

    /**
     * carNo and carNoColor are independent strings; nothing here ties a colour to a plate or
     * requires both to be set.
     */
    private String carNo;

    private String carNoColor;
    /**
     * Codes and ids are boxed Integer, so an unset value is null, and unboxing it into an int
     * throws NullPointerException.
     */
    private Integer carType;


    /**
     * Money fields are typed Number, which has no arithmetic of its own. Callers read them through
     * doubleValue or similar, and the concrete subclass is whatever the setter received.
     */
    private Number discountFee;
    private Integer freeType;
    private Integer carFreeType;
    private String img;
    private String imgProof;
    private String imgProofs;

    private Integer isAdvancePay;
    private Number leaseFee;
//租赁Id
    private Integer leaseId;
    private String leaseNo;

    /**
     * The field and its accessors keep the spelling oringinalFee, so renaming any of them breaks
     * callers that use this name.
     */
    private Number oringinalFee;
    private Number parkCharge;
    private Number payAmount;
    private Number receiveAmount;
    private Number serviceCharge;

    private Integer siteId;
    private String siteName;


    private Integer spaceId;
    private String spaceNo;
    private Integer status;
    private String takeTime;
private String relateSpaceNo;//关联的车位号
/**
 * Serializing an Order succeeds only if this value is null or its runtime class is serializable;
 * otherwise writing throws NotSerializableException.
 */
private unPaidFeeInfo unPaidFeeInfo;//未付费用
/**
 * A primitive that defaults to false and cannot be null, unlike the boxed fields around it.
 */
private boolean isSel;//是否选中
    private Number fee;

    /**
     * A primitive long that defaults to 0; this class fixes no unit for it.
     */
    private long duration;


    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, and a null field prints as
        // null. For example, carNo "A1" and status 2 appear as carNo='A1' and status=2. fee and
        // duration come first, ahead of declaration order.
        return "Order{" +
                "fee=" + fee +
                ", duration=" + duration +
                ", appointTime='" + appointTime + '\'' +
                ", backTime='" + backTime + '\'' +
                ", carNo='" + carNo + '\'' +
                ", carNoColor='" + carNoColor + '\'' +
                ", carType=" + carType +
                ", discountFee=" + discountFee +
                ", freeType=" + freeType +
                ", carFreeType=" + carFreeType +
                ", img='" + img + '\'' +
                ", imgProof='" + imgProof + '\'' +
                ", imgProofs='" + imgProofs + '\'' +
                ", isAdvancePay=" + isAdvancePay +
                ", leaseFee=" + leaseFee +
                ", leaseId=" + leaseId +
                ", leaseNo='" + leaseNo + '\'' +
                ", oringinalFee=" + oringinalFee +
                ", parkCharge=" + parkCharge +
                ", payAmount=" + payAmount +
                ", receiveAmount=" + receiveAmount +
                ", serviceCharge=" + serviceCharge +
                ", siteId=" + siteId +
                ", siteName='" + siteName + '\'' +
                ", spaceId=" + spaceId +
                ", spaceNo='" + spaceNo + '\'' +
                ", status=" + status +
                ", takeTime='" + takeTime + '\'' +
                ", relateSpaceNo='" + relateSpaceNo + '\'' +
                ", unPaidFeeInfo=" + unPaidFeeInfo +
                ", isSel=" + isSel +
                '}';
    }

    /**
     * imgProofs is one String kept beside imgProof; this class neither splits it nor relates the
     * two.
     */
    public String getImgProofs() {
        return imgProofs;
    }

    public void setImgProofs(String imgProofs) {
        this.imgProofs = imgProofs;
    }

    public Number getFee() {
        return fee;
    }

    public void setFee(Number fee) {
        this.fee = fee;
    }

    public String getCarNoColor() {
        return carNoColor;
    }

    public void setCarNoColor(String carNoColor) {
        this.carNoColor = carNoColor;
    }

    public Integer getCarFreeType() {
        return carFreeType;
    }

    public void setCarFreeType(Integer carFreeType) {
        this.carFreeType = carFreeType;
    }

    /**
     * Returns the primitive, so an order whose duration was never set reports 0 rather than null.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Because the boolean getter is named isSel and the setter setSel, bean-style introspection
     * reports a property called sel rather than isSel.
     */
    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public String getRelateSpaceNo() {
        return relateSpaceNo;
    }

    public void setRelateSpaceNo(String relateSpaceNo) {
        this.relateSpaceNo = relateSpaceNo;
    }

    /**
     * Returns the stored object itself, so changes made through the returned reference are seen by
     * this Order.
     */
    public unPaidFeeInfo getUnPaidFeeInfo() {
        return unPaidFeeInfo;
    }

    public void setUnPaidFeeInfo(unPaidFeeInfo unPaidFeeInfo) {
        this.unPaidFeeInfo = unPaidFeeInfo;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getBackTime() {
        return backTime;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public Integer getCarType() {
        return carType;
    }

    public void setCarType(Integer carType) {
        this.carType = carType;
    }

    public Number getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(Number discountFee) {
        this.discountFee = discountFee;
    }

    public Integer getFreeType() {
        return freeType;
    }

    public void setFreeType(Integer freeType) {
        this.freeType = freeType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgProof() {
        return imgProof;
    }

    public void setImgProof(String imgProof) {
        this.imgProof = imgProof;
    }

    public Integer getIsAdvancePay() {
        return isAdvancePay;
    }

    public void setIsAdvancePay(Integer isAdvancePay) {
        this.isAdvancePay = isAdvancePay;
    }

    public Number getLeaseFee() {
        return leaseFee;
    }

    public void setLeaseFee(Number leaseFee) {
        this.leaseFee = leaseFee;
    }

    public Integer getLeaseId() {
        return leaseId;
    }

    public void setLeaseId(Integer leaseId) {
        this.leaseId = leaseId;
    }

    public String getLeaseNo() {
        return leaseNo;
    }

    public void setLeaseNo(String leaseNo) {
        this.leaseNo = leaseNo;
    }

    /**
     * An amount here is whatever Number was stored. It is not derived from parkCharge, discountFee
     * or the other fee fields, and no relation among them is enforced.
     */
    public Number getOringinalFee() {
        return oringinalFee;
    }

    public void setOringinalFee(Number oringinalFee) {
        this.oringinalFee = oringinalFee;
    }

    public Number getParkCharge() {
        return parkCharge;
    }

    public void setParkCharge(Number parkCharge) {
        this.parkCharge = parkCharge;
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

    public Number getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(Number serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public Integer getSiteId() {
        return siteId;
    }

    public void setSiteId(Integer siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public Integer getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(Integer spaceId) {
        this.spaceId = spaceId;
    }

    public String getSpaceNo() {
        return spaceNo;
    }

    public void setSpaceNo(String spaceNo) {
        this.spaceNo = spaceNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTakeTime() {
        return takeTime;
    }

    /**
     * Stored as given, with no check that takeTime and backTime are ordered.
     */
    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }
}
