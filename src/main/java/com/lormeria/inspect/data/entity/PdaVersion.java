package com.lormeria.inspect.data.entity;

/**
 * The newest app version. num is the version code as text, name the version name, url the file
 * to download; isUpdate 1 means an update is offered.
 */
public class PdaVersion {
    private String name;
    private String num;
    private String url;
    private Integer isUpdate;
    private Integer isForceUpdate;

    @Override
    public String toString() {
        return "PdaVersion{" +
                "name='" + name + '\'' +
                ", num='" + num + '\'' +
                ", url='" + url + '\'' +
                ", isUpdate=" + isUpdate +
                ", isForceUpdate=" + isForceUpdate +
                '}';
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getUrl() {
        return url;
    }

    public Integer getIsUpdate() {
        return isUpdate;
    }

    public Integer getIsForceUpdate() {
        return isForceUpdate;
    }
}
