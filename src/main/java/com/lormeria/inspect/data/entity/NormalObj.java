/*
 * Groups a status code, an upload token, parking and service fees, message and notice counts and a
 * lease id, with getters, setters and a toString. Every field starts null.
 */
package com.lormeria.inspect.data.entity;

public class NormalObj {
    private Integer status;
    private String upToken;
    /**
     * Fees are Number, so any numeric subtype is kept as given.
     */
    private Number parkFee;
    private Number serviceFee;
    /**
     * Two Integer fields declared together, each set and read through its own accessor.
     */
    private Integer msg_count, notice_count;
    private String lease_id;

    @Override
    public String toString() {
        // Lists lease_id first although it is declared last; for example, status 1 with no token
        // prints status=1, upToken='null'.
        return "NormalObj{" +
                "lease_id='" + lease_id + '\'' +
                ", status=" + status +
                ", upToken='" + upToken + '\'' +
                ", parkFee=" + parkFee +
                ", serviceFee=" + serviceFee +
                ", msg_count=" + msg_count +
                ", notice_count=" + notice_count +
                '}';
    }

    public Integer getNotice_count() {
        return notice_count;
    }

    public void setNotice_count(Integer notice_count) {
        this.notice_count = notice_count;
    }

    public Integer getMsg_count() {
        return msg_count;
    }

    public void setMsg_count(Integer msg_count) {
        this.msg_count = msg_count;
    }

    public Number getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(Number serviceFee) {
        this.serviceFee = serviceFee;
    }

    public Number getParkFee() {
        return parkFee;
    }

    public void setParkFee(Number parkFee) {
        this.parkFee = parkFee;
    }

    public String getUpToken() {
        return upToken;
    }

    public void setUpToken(String upToken) {
        this.upToken = upToken;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getLease_id() {
        return lease_id;
    }

    public void setLease_id(String lease_id) {
        this.lease_id = lease_id;
    }
}
