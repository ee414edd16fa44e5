package com.module.tools.ext;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Holds the page of one route (extra "path") over its whole window, on a back stack; ends when
 * that page is popped. RouterKt opens a dialog route here, whose page may finish its activity.
 */
public class PageActivity extends AppCompatActivity {
    public static final String PATH = "path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(() -> {
            if (fragmentManager.getBackStackEntryCount() == 0) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            String path = getIntent().getStringExtra(PATH);
            RouterKt.showPage(this, (Fragment) ARouter.getInstance().build(path).navigation(this), path);
        }
    }
}
