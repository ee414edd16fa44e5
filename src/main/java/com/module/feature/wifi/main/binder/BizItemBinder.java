package com.module.feature.wifi.main.binder;

import com.module.base.ui.adapter.OnItemClickListener;
import com.module.common.entity.BizMenu;

/**
 * A cell of the home's business grid, drawn like a home menu cell.
 */
public class BizItemBinder extends HomeItemBinder<BizMenu> {
    public BizItemBinder(OnItemClickListener<BizMenu> listener) {
        super(listener);
    }
}
