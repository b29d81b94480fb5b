/*
 * Stand-in for the android-pickers library (cn.addapp.pickers), which no registry here serves:
 * only the members the app calls, written from its callers.
 */
package cn.addapp.pickers.entity;

import java.io.Serializable;

/**
 * One area of the region tree: its id and name (the server's "areaId" and "areaName").
 */
public abstract class AreaItem implements Serializable {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public String toString() {
        return areaName == null ? "" : areaName;
    }
}
