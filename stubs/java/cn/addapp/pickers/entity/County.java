/*
 * Stand-in for the android-pickers library (cn.addapp.pickers), which no registry here serves:
 * only the members the app calls, written from its callers.
 */
package cn.addapp.pickers.entity;

/**
 * A county, the last level of the region tree.
 */
public class County extends AreaItem {
}
