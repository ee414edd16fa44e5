/*
 * Non-cancelable confirm dialog for the welcome terms, built as an AlertDialog. Agreeing stores
 * the current time in WelcomePrefs and then gives result code -1. Declining gives 0 and stores
 * nothing.
 */
package com.app.welcome.ui.guide;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.app.welcome.data.prefs.WelcomePrefs;

import app.base.ui.widget.dialog.BaseDialogFragment;
import cn.lfandroidhhj.gmctsalloy.R;

/**
 * The welcome confirm message: agreeing stores the time and gives -1 (the welcome ends), not
 * agreeing gives 0 (the welcome page comes next).
 */
public final class WelcomeConfirmDialogFragment extends BaseDialogFragment {
    public static final Companion Companion = new Companion();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside taps do not close the dialog, so it only closes through one of
        // its two buttons, each of which sets a result code.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.welcome_confirm_message)
                .setPositiveButton(R.string.welcome_agree, (d, w) -> {
                    // The time is stored before the result code is set, so whoever handles -1
                    // already sees the new acceptance time.
                    WelcomePrefs.getInstance().setWelcomeAcceptedTime(System.currentTimeMillis());
                    setResultCode(-1);
                })
                .setNegativeButton(R.string.welcome_disagree, (d, w) -> setResultCode(0))
                .create();
    }

    public static final class Companion {
        /**
         * Returns a new instance with no arguments, because the dialog needs none.
         */
        public final WelcomeConfirmDialogFragment newInstance() {
            return new WelcomeConfirmDialogFragment();
        }
    }
}
