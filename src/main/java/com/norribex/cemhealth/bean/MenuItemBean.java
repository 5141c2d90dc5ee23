/*
 * Pairs a menu label with an int resource id. Fill it either with the no-argument constructor and
 * the setters, or with the two-argument constructor.
 */
package com.norribex.cemhealth.bean;

public class MenuItemBean {

    private String label;//标题
    private int resId;

    public MenuItemBean() {
    }

    public String getLabel() {
        return label;
    }

    public int getResId() {
        return resId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public MenuItemBean(String label, int resId) {
        this.label = label;
        this.resId = resId;
    }
}
