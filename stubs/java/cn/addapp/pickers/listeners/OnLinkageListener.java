/*
 * Stand-in for the android-pickers library (cn.addapp.pickers), which no registry here serves:
 * only the members the app calls, written from its callers.
 */
package cn.addapp.pickers.listeners;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

/**
 * Told the areas picked on the linked wheels; county is null when the city has none.
 */
public interface OnLinkageListener {
    void onAddressPicked(Province province, City city, County county);
}
