/*
 * Holds the details of one space record as a plain serializable bean. It keeps boxed numeric and
 * text fields, each set through its own setter and read back through the matching getter, plus a
 * list of PicObj entries. No method checks, converts or links the values. Each field is therefore
 * null until its setter is called, and afterwards it holds whatever was last passed in. toString
 * gathers every field into one line for logging.
 */
package com.lormeria.inspect.data.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementing Serializable lets an instance go through Java object serialization. The pics list
 * is written along with it, and that works only if its PicObj elements are serializable too.
 */
public class SpaceDetailObj implements Serializable {

    /**
     * Every numeric field is a wrapper type, so a value never set reads as null, not 0. Unboxing
     * one of them without a null check throws NullPointerException.
     */
    private Integer carFreeType;
    private String carNo;
    private String carNoColor;
    private Integer carType;

    private Integer duration;
    /**
     * Declared as Number, so fee keeps whatever concrete type the setter received, such as Integer
     * or Double. Callers must choose intValue or doubleValue themselves. equals between different
     * subtypes of the same amount returns false: an Integer 5 does not equal a Double 5.0.
     */
    private Number fee;
    private String img;
    private String imgProof;
    private String imgProofs;
    private String leaseId;
    private Integer magnetStatus;
    private Integer needPhoto;
    private Integer reportType;
    /**
     * The date and time fields serverDate, takeTime and backTime are kept as plain strings.
     * Nothing in this class parses them or checks their format.
     */
    private String serverDate;
    private Integer siteId;
    private String siteName;
    private Integer spaceId;
    private String spaceNo;
    private Integer status;
    private String takeTime;
    private String backTime;
    private Integer timeStatus;
    /**
     * Holds the list reference itself, not a copy. It is null until setPics is called.
     */
    private ArrayList<PicObj> pics;

    @Override
    public String toString() {
        // Unset String fields print as 'null' inside quotes, while unset numeric fields print as a
        // bare null. With only carNo set to "A1" and status set to 2, the output begins
        // SpaceDetailObj{carFreeType=null, carNo='A1', carNoColor='null', and later shows
        // status=2. pics is rendered by ArrayList.toString, which calls each PicObj's own
        // toString.
        return "SpaceDetailObj{" +
                "carFreeType=" + carFreeType +
                ", carNo='" + carNo + '\'' +
                ", carNoColor='" + carNoColor + '\'' +
                ", carType=" + carType +
                ", duration=" + duration +
                ", fee=" + fee +
                ", img='" + img + '\'' +
                ", imgProof='" + imgProof + '\'' +
                ", imgProofs='" + imgProofs + '\'' +
                ", leaseId='" + leaseId + '\'' +
                ", magnetStatus=" + magnetStatus +
                ", needPhoto=" + needPhoto +
                ", reportType=" + reportType +
                ", serverDate='" + serverDate + '\'' +
                ", siteId=" + siteId +
                ", siteName='" + siteName + '\'' +
                ", spaceId=" + spaceId +
                ", spaceNo='" + spaceNo + '\'' +
                ", status=" + status +
                ", takeTime='" + takeTime + '\'' +
                ", backTime='" + backTime + '\'' +
                ", timeStatus=" + timeStatus +
                ", pics=" + pics +
                '}';
    }

    public String getBackTime() {
        return backTime;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public Integer getCarFreeType() {
        return carFreeType;
    }

    public void setCarFreeType(Integer carFreeType) {
        this.carFreeType = carFreeType;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarNoColor() {
        return carNoColor;
    }

    public void setCarNoColor(String carNoColor) {
        this.carNoColor = carNoColor;
    }

    public Integer getCarType() {
        return carType;
    }

    public void setCarType(Integer carType) {
        this.carType = carType;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Number getFee() {
        return fee;
    }

    public void setFee(Number fee) {
        this.fee = fee;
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

    public String getImgProofs() {
        return imgProofs;
    }

    public void setImgProofs(String imgProofs) {
        this.imgProofs = imgProofs;
    }

    public String getLeaseId() {
        return leaseId;
    }

    public void setLeaseId(String leaseId) {
        this.leaseId = leaseId;
    }

    public Integer getMagnetStatus() {
        return magnetStatus;
    }

    public void setMagnetStatus(Integer magnetStatus) {
        this.magnetStatus = magnetStatus;
    }

    public Integer getNeedPhoto() {
        return needPhoto;
    }

    public void setNeedPhoto(Integer needPhoto) {
        this.needPhoto = needPhoto;
    }

    public Integer getReportType() {
        return reportType;
    }

    public void setReportType(Integer reportType) {
        this.reportType = reportType;
    }

    public String getServerDate() {
        return serverDate;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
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

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public Integer getTimeStatus() {
        return timeStatus;
    }

    public void setTimeStatus(Integer timeStatus) {
        this.timeStatus = timeStatus;
    }

    /**
     * Returns the stored list rather than a copy, so adding to or removing from the returned list
     * changes this object's pics.
     */
    public ArrayList<PicObj> getPics() {
        return pics;
    }

    /**
     * Stores the given list by reference, and null is accepted. Later changes the caller makes to
     * that list show up here.
     */
    public void setPics(ArrayList<PicObj> pics) {
        this.pics = pics;
    }

}
