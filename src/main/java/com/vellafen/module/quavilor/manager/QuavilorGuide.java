package com.vellafen.module.quavilor.manager;

import app.base.core.common.util.device.AppContextHolder;

/**
 * The news text-scale guide's view of the text size: the font scale the device uses.
 */
public final class QuavilorGuide {
    public final float getFontSize() {
        return AppContextHolder.Companion.getContext().getResources().getConfiguration().fontScale;
    }
}
