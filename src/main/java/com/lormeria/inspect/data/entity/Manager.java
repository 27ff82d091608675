/*
 * Holds the logged-in operator as a plain data object whose fields are read through getters.
 * Within this class, only siteId and siteName can be changed after creation, through the two
 * setters.
 */
package com.lormeria.inspect.data.entity;

import java.util.List;

/**
 * The logged-in operator. arrangeResults holds the sites the operator is arranged to; Gson fills
 * it with an ArrayList.
 */
public class Manager {
    private String token;
    private String loginName;
    private String userName;
    private Integer siteId;
    private String siteName;
    /**
     * This is a boxed Integer, so it can be null, and unboxing it without a check throws.
     */
    private Integer lastSignType;
    private List<SiteObj> arrangeResults;

    @Override
    public String toString() {
        return "Manager{" +
                "token='" + token + '\'' +
                ", loginName='" + loginName + '\'' +
                ", userName='" + userName + '\'' +
                ", siteId=" + siteId +
                ", siteName='" + siteName + '\'' +
                ", lastSignType=" + lastSignType +
                ", arrangeResults=" + arrangeResults +
                '}';
    }

    public String getToken() {
        return token;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getSiteId() {
        return siteId;
    }

    /**
     * The site id and name are set by separate calls, so a caller recording a new site sets both
     * to keep them matching.
     */
    public void setSiteId(Integer siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public Integer getLastSignType() {
        return lastSignType;
    }

    public List<SiteObj> getArrangeResults() {
        return arrangeResults;
    }
}
