/*
 * Plain holder for a colour value, its display name and a selected flag, with a toString that
 * prints all three.
 */
package com.lormeria.inspect.data.entity;

public class ColorObj {

    private String color;
    private String colorName;
    /**
     * Defaults to false; only the three-argument constructor or setSel changes it.
     */
    private boolean sel;

    public ColorObj() {
    }

    /**
     * Leaves sel false, so new ColorObj(c, n).isSel() returns false.
     */
    public ColorObj(String color, String colorName) {
        this.color = color;
        this.colorName = colorName;
    }

    public ColorObj(String color, String colorName, boolean sel) {
        this.color = color;
        this.colorName = colorName;
        this.sel = sel;
    }

    @Override
    public String toString() {
        return "ColorObj{" +
                "color='" + color + '\'' +
                ", colorName='" + colorName + '\'' +
                ", sel=" + sel +
                '}';
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

}
