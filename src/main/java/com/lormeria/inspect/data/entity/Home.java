package com.lormeria.inspect.data.entity;

public class Home {
    /**
     * All counts are Number and start null, so callers must check for null before calling
     * intValue() or a similar method.
     */
    private Number offline;
    private Number using;
    private Number appoint;
    private Number free;
    private Number error;

    private Number falut;

    private Number todo;


    private String site_name;
    private String city_name;

    @Override
    public String toString() {
        // Prints strings in quotes and counts bare, as in free=3, site_name='A'.
        return "Home{" +
                "offline=" + offline +
                ", using=" + using +
                ", appoint=" + appoint +
                ", free=" + free +
                ", error=" + error +
                ", falut=" + falut +
                ", todo=" + todo +
                ", site_name='" + site_name + '\'' +
                ", city_name='" + city_name + '\'' +
                '}';
    }

    /**
     * Returns the falut count as stored, or null if it was never set.
     */
    public Number getFalut() {
        return falut;
    }

    public void setFalut(Number falut) {
        this.falut = falut;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public Number getTodo() {
        return todo;
    }

    public void setTodo(Number todo) {
        this.todo = todo;
    }

    public Number getOffline() {
        return offline;
    }

    public void setOffline(Number offline) {
        this.offline = offline;
    }

    public Number getUsing() {
        return using;
    }

    public void setUsing(Number using) {
        this.using = using;
    }

    public Number getAppoint() {
        return appoint;
    }

    public void setAppoint(Number appoint) {
        this.appoint = appoint;
    }

    public Number getFree() {
        return free;
    }

    public void setFree(Number free) {
        this.free = free;
    }

    public Number getError() {
        return error;
    }

    public void setError(Number error) {
        this.error = error;
    }
}
