/*
 * Holds a count and two space counts, with the space counts kept as Strings and count as an
 * Integer.
 */
package com.lormeria.inspect.data.entity;

public class NumObj {
    /**
     * Strings, so callers must parse them before doing arithmetic, for example
     * Integer.parseInt("12"), which throws NumberFormatException on non-numeric text.
     */
    private String allSpaceCount;
    private String remainSpaceCount;

    public String getAllSpaceCount() {
        return allSpaceCount;
    }

    public void setAllSpaceCount(String allSpaceCount) {
        this.allSpaceCount = allSpaceCount;
    }

    public String getRemainSpaceCount() {
        return remainSpaceCount;
    }

    public void setRemainSpaceCount(String remainSpaceCount) {
        this.remainSpaceCount = remainSpaceCount;
    }

    private Integer count;

    @Override
    public String toString() {
        return "NumObj{" +
                "count=" + count +
                ", allSpaceCount='" + allSpaceCount + '\'' +
                ", remainSpaceCount='" + remainSpaceCount + '\'' +
                '}';
    }

    /**
     * The only constructor requires a count; the space counts start null.
     */
    public NumObj(Integer count) {
        this.count = count;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
