/*
 * Swaps a fragment into a container in one transaction. The $default bridge fills in the tag when
 * the Kotlin caller left it out.
 */
package com.module.tools.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment transactions. replace$default is the Kotlin default-argument form: mask bit 8 takes
 * the default tag (none).
 */
public final class FragmentUtil {
    public static final FragmentUtil INSTANCE = new FragmentUtil();

    public final void replace(FragmentManager manager, Fragment fragment, int containerId, String tag) {
        // commitAllowingStateLoss does not throw after the state is saved; in that case the change
        // may be lost on restore.
        manager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public static void replace$default(FragmentUtil util, FragmentManager manager, Fragment fragment,
                                       int containerId, String tag, int mask, Object marker) {
        // e.g. mask 8 calls replace(manager, fragment, containerId, null); any mask without bit 8
        // keeps the given tag.
        util.replace(manager, fragment, containerId, (mask & 8) != 0 ? null : tag);
    }
}
