package com.lormeria.inspect.data.entity;

import java.io.Serializable;

/**
 * The unpaid fees held by an Order. No screen reads its content.
 */
public class unPaidFeeInfo implements Serializable {
}
