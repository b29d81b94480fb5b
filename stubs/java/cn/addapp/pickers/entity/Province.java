/*
 * Stand-in for the android-pickers library (cn.addapp.pickers), which no registry here serves:
 * only the members the app calls, written from its callers.
 */
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A province with its cities (the server's "cities").
 */
public class Province extends AreaItem {
    private List<City> cities = new ArrayList<>();

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
