/*
 * Site entry that Android can pass between components as a Parcelable, plus a selection flag. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, and CREATOR
 * is the hook Android uses to rebuild an instance. The public constructor sets only siteName and
 * sel, leaving the rest null until set.
 */
package com.lormeria.inspect.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SiteObj implements Parcelable {
    private String endTime;

    private String name;
    private Integer siteId;
    private String siteName;
    private String startTime;
    private boolean sel;

    /**
     * Reads must match writeToParcel's order: endTime, name, a flag byte with optional siteId,
     * siteName, startTime, then sel. Reordering either side shifts every following value.
     */
    protected SiteObj(Parcel in) {
        endTime = in.readString();
        name = in.readString();
        // A flag byte of 0 means siteId was null; otherwise an int follows. This keeps a null
        // Integer from being written as a number.
        if (in.readByte() == 0) {
            siteId = null;
        } else {
            siteId = in.readInt();
        }
        siteName = in.readString();
        startTime = in.readString();
        // Any nonzero byte reads as true; the writer only emits 0 or 1.
        sel = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(endTime);
        dest.writeString(name);
        if (siteId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(siteId);
        }
        dest.writeString(siteName);
        dest.writeString(startTime);
        dest.writeByte((byte) (sel ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this static field by name to unparcel instances; newArray supplies typed
     * arrays of the requested size.
     */
    public static final Creator<SiteObj> CREATOR = new Creator<SiteObj>() {
        @Override
        public SiteObj createFromParcel(Parcel in) {
            return new SiteObj(in);
        }

        @Override
        public SiteObj[] newArray(int size) {
            return new SiteObj[size];
        }
    };

    /**
     * endTime, name, siteId and startTime stay null here, so getSiteId can return null.
     */
    public SiteObj(String siteName, boolean sel) {
        this.siteName = siteName;
        this.sel = sel;
    }

    @Override
    public String toString() {
        // For example, new SiteObj("North", true) prints with siteName='North', sel=true and the
        // other fields as null.
        return "SiteObj{" +
                "endTime='" + endTime + '\'' +
                ", name='" + name + '\'' +
                ", siteId=" + siteId +
                ", siteName='" + siteName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", sel=" + sel +
                '}';
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
