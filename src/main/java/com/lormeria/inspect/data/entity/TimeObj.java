/*
 * Holds two string values, inTime and isMagnet, read and written through plain accessors. isMagnet
 * is text, not a boolean, and toString prints both values in quotes.
 */
package com.lormeria.inspect.data.entity;

public class TimeObj {

    private String inTime;
    private String isMagnet;

    @Override
    public String toString() {
        return "TimeObj{" +
                "inTime='" + inTime + '\'' +
                ", isMagnet='" + isMagnet + '\'' +
                '}';
    }

    public String getIsMagnet() {
        return isMagnet;
    }

    public void setIsMagnet(String isMagnet) {
        this.isMagnet = isMagnet;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

}
