package com.baidu.mobads;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Baidu mobads SDK's landing-page activity (the SDK is not served): it keeps the
 * show-when-locked switch and applies it to the page; it shows no ad content.
 */
public class AppActivity extends Activity {
    public static volatile boolean showWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        showWhenLocked = show;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowWhenLocked(showWhenLocked);
    }
}
