/*
 * Describes one parking space in detail: the car in it, its site, lease and timing text, fee,
 * status codes and a selection flag. The class is a serializable bean with two constructors and
 * plain accessors; setters store as given. No field is validated or derived from another, and
 * status-like codes are boxed Integers that may be null. It declares no serialVersionUID, so
 * changing its fields makes earlier serialized copies unreadable.
 */
package com.lormeria.inspect.data.entity;

import java.io.Serializable;

/**
 * 详细车位
 */
public class Space implements Serializable {
    private String carNo;
    private String carNoColor;
    private Integer carType;
    /**
     * A primitive, so it is 0 when never set and never null.
     */
    private long duration;
    private String img;
    private String imgProof;
    /**
     * Typed as String here, while Order keeps leaseId as Integer, so comparing the two needs a
     * conversion.
     */
    private String leaseId;
    private Integer siteId;
    private String siteName;
    /**
     * fee is a Number; callers convert it through doubleValue or similar.
     */
    private Number fee;
    /**
     * serverDate is text as supplied; nothing here parses it or compares it with takeTime.
     */
    private String serverDate;
    private Integer spaceId;
    private String spaceNo;
    private String takeTime;
    /**
     * status, magnetStatus, reportType, leaseStatus, timeStatus and needPhoto are boxed codes
     * whose values are not checked here, and each is null when unset.
     */
    private Integer status;
    private Integer magnetStatus;
    private Integer carFreeType;
    private Integer reportType;
    @Override
    public String toString() {
        // Lists every field, including those declared below, which a method may reference. For
        // example, new Space(3, "B12") prints spaceId=3, spaceNo='B12', duration=0 and sel=false,
        // with the rest null.
        return "Space{" +
                "carNo='" + carNo + '\'' +
                ", carNoColor='" + carNoColor + '\'' +
                ", carType=" + carType +
                ", duration=" + duration +
                ", img='" + img + '\'' +
                ", imgProof='" + imgProof + '\'' +
                ", leaseId='" + leaseId + '\'' +
                ", siteId=" + siteId +
                ", siteName='" + siteName + '\'' +
                ", fee=" + fee +
                ", serverDate='" + serverDate + '\'' +
                ", spaceId=" + spaceId +
                ", spaceNo='" + spaceNo + '\'' +
                ", takeTime='" + takeTime + '\'' +
                ", status=" + status +
                ", magnetStatus=" + magnetStatus +
                ", carFreeType=" + carFreeType +
                ", reportType=" + reportType +
                ", backTime='" + backTime + '\'' +
                ", leaseNo='" + leaseNo + '\'' +
                ", leaseStatus=" + leaseStatus +
                ", timeStatus=" + timeStatus +
                ", needPhoto=" + needPhoto +
                ", sel=" + sel +
                '}';
    }

    private String backTime;
    private String leaseNo;
    private Integer leaseStatus;
    private Integer timeStatus;
    private Integer needPhoto;
    /**
     * A primitive selection flag that defaults to false.
     */
    private boolean sel;

    /**
     * Declared explicitly so a no-argument constructor still exists alongside the two-argument
     * one.
     */
    public Space() {
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public Number getFee() {
        return fee;
    }

    public void setFee(Number fee) {
        this.fee = fee;
    }

    public Integer getReportType() {
        return reportType;
    }

    public void setReportType(Integer reportType) {
        this.reportType = reportType;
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
     * needPhoto is an Integer code, not a boolean; callers compare its value, and null means
     * unset.
     */
    public Integer getNeedPhoto() {
        return needPhoto;
    }

    public void setNeedPhoto(Integer needPhoto) {
        this.needPhoto = needPhoto;
    }

    public Integer getMagnetStatus() {
        return magnetStatus;
    }

    public void setMagnetStatus(Integer magnetStatus) {
        this.magnetStatus = magnetStatus;
    }

    /**
     * The getter isSel and setter setSel form a bean property named sel.
     */
    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public Integer getTimeStatus() {
        return timeStatus;
    }

    public void setTimeStatus(Integer timeStatus) {
        this.timeStatus = timeStatus;
    }

    public String getServerDate() {
        return serverDate;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    /**
     * Returns 0 for a space whose duration was never set.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getBackTime() {
        return backTime;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public String getLeaseNo() {
        return leaseNo;
    }

    public void setLeaseNo(String leaseNo) {
        this.leaseNo = leaseNo;
    }

    public Integer getLeaseStatus() {
        return leaseStatus;
    }

    public void setLeaseStatus(Integer leaseStatus) {
        this.leaseStatus = leaseStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    /**
     * Returns the String form; an Integer lease id from Order must be converted before matching.
     */
    public String getLeaseId() {
        return leaseId;
    }

    public void setLeaseId(String leaseId) {
        this.leaseId = leaseId;
    }

    public Integer getSiteId() {
        return siteId;
    }

    public void setSiteId(Integer siteId) {
        this.siteId = siteId;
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

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    /**
     * Only spaceId and spaceNo are set; every boxed field stays null, duration 0 and sel false.
     */
    public Space(Integer spaceId, String spaceNo) {
        this.spaceId = spaceId;
        this.spaceNo = spaceNo;
    }
}
