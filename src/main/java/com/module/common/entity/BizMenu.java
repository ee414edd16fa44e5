package com.module.common.entity;

/**
 * An entry of the home's business grid; opened like a home menu entry.
 */
public class BizMenu extends HomeMenu {
    public BizMenu(String name, int icon, String route, String tip) {
        super(name, icon, route, tip);
    }
}
