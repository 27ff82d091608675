/*
 * Wraps one page of Space objects in the field list, which getList returns as it is.
 */
package com.lormeria.inspect.data.entity;

import java.util.ArrayList;

/**
 * One page of spaces.
 */
public class SpaceList {
    private ArrayList<Space> list;

    @Override
    public String toString() {
        return "SpaceList{" +
                "list=" + list +
                '}';
    }

    public ArrayList<Space> getList() {
        return list;
    }
}
