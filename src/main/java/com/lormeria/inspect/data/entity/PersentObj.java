/*
 * Serializable holder pairing a site id and name with a space number and an isPresent code, with
 * plain accessors and a toString.
 */
package com.lormeria.inspect.data.entity;

import java.io.Serializable;

public class PersentObj implements Serializable {
    /**
     * A boxed Integer code, null when unset; no values are checked here.
     */
    private Integer isPresent;
    private Integer siteId;
    private String siteName;
    private String spaceNo;


    /**
     * spaceNo 'A1' with isPresent 1 prints as isPresent=1, spaceNo='A1'.
     */
    @Override
    public String toString() {
        return "PersentObj{" +
                "isPresent=" + isPresent +
                ", siteId=" + siteId +
                ", siteName='" + siteName + '\'' +
                ", spaceNo='" + spaceNo + '\'' +
                '}';
    }

    public Integer getIsPresent() {
        return isPresent;
    }

    public void setIsPresent(Integer isPresent) {
        this.isPresent = isPresent;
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

    public String getSpaceNo() {
        return spaceNo;
    }

    public void setSpaceNo(String spaceNo) {
        this.spaceNo = spaceNo;
    }
}
