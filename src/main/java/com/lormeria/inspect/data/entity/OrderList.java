/*
 * Wraps a list of Order objects in the field list, which getList returns as it is.
 */
package com.lormeria.inspect.data.entity;

import java.util.ArrayList;

/**
 * A list of orders.
 */
public class OrderList {
    private ArrayList<Order> list;

    @Override
    public String toString() {
        return "OrderList{" +
                "list=" + list +
                '}';
    }

    public ArrayList<Order> getList() {
        return list;
    }
}
