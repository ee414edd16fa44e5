package com.module.common.entity;

/**
 * An entry of the home menu grid: name, icon, the route it opens and a badge text (null = none).
 */
public class HomeMenu {
    private final String name;
    private final int icon;
    private final String route;
    private String tip;

    public HomeMenu(String name, int icon, String route, String tip) {
        this.name = name;
        this.icon = icon;
        this.route = route;
        this.tip = tip;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getRoute() {
        return route;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
