package com.module.tools.ext;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens a route from an activity. ARouter starts an activity route itself; a fragment route is
 * hosted here: a dialog route gets a PageActivity of its own, a page is put over the activity's
 * content (back returns).
 */
public final class RouterKt {
    private RouterKt() {
    }

    public static void navigate(FragmentActivity activity, String path) {
        Object page = ARouter.getInstance().build(path).navigation(activity);
        if (page instanceof DialogFragment) {
            activity.startActivity(new Intent(activity, PageActivity.class).putExtra(PageActivity.PATH, path));
        } else if (page instanceof Fragment) {
            showPage(activity, (Fragment) page, path);
        }
    }

    /** Puts a page over the activity's content, on its back stack (back returns). */
    public static void showPage(FragmentActivity activity, Fragment page, String path) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page, path)
                .addToBackStack(path)
                .commit();
    }
}
