/*
 * Carries the lastSignType returned after a site switch; the boxed Integer may be null.
 */
package com.lormeria.inspect.data.entity;

/**
 * Reply of a site switch.
 */
public class PdaSite {
    private Integer lastSignType;

    @Override
    public String toString() {
        return "PdaSite{" +
                "lastSignType=" + lastSignType +
                '}';
    }

    public Integer getLastSignType() {
        return lastSignType;
    }
}
