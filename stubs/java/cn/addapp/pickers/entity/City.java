/*
 * Stand-in for the android-pickers library (cn.addapp.pickers), which no registry here serves:
 * only the members the app calls, written from its callers.
 */
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A city with its counties (the server's "counties"); a city without counties ends the tree.
 */
public class City extends AreaItem {
    private List<County> counties = new ArrayList<>();

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
