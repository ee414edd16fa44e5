package com.module.wifi.core.entity;

import java.util.List;

import com.module.common.entity.BizMenu;
import com.module.common.entity.HomeMenu;

/**
 * What the Wi-Fi home shows: the menu grid, the business grid and the type of the jump entry.
 */
public final class HomeData {
    private final List<HomeMenu> homeList;
    private final List<BizMenu> bizList;
    private final Integer jumpType;

    public HomeData(List<HomeMenu> homeList, List<BizMenu> bizList, Integer jumpType) {
        this.homeList = homeList;
        this.bizList = bizList;
        this.jumpType = jumpType;
    }

    public List<HomeMenu> getHomeList() {
        return homeList;
    }

    public List<BizMenu> getBizList() {
        return bizList;
    }

    public Integer getJumpType() {
        return jumpType;
    }
}
