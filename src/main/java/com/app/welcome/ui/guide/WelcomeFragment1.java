package com.app.welcome.ui.guide;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.base.ui.widget.dialog.BaseDialogFragment;
import cn.lfandroidhhj.gmctsalloy.R;

/**
 * The welcome page shown after the confirm message was not agreed to; continue gives 1, which
 * brings the confirm message back.
 */
public final class WelcomeFragment1 extends BaseDialogFragment {
    public static final Companion Companion = new Companion();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.welcome_page_title)
                .setMessage(R.string.welcome_page_message)
                .setPositiveButton(R.string.welcome_continue, (d, w) -> setResultCode(1))
                .create();
    }

    public static final class Companion {
        public final WelcomeFragment1 newInstance() {
            return new WelcomeFragment1();
        }
    }
}
