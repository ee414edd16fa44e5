/*
 * Base for dialogs whose content view is the root of a binding built by the subclass. Once
 * started, the dialog's window is sized and positioned using the three overridable hooks. Height
 * is always wrap-content; by default the width wraps and the window is centred.
 */
package com.basic.lib.core.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import app.base.ui.widget.dialog.BaseDialogFragment;

/**
 * Data-binding dialog base: the subclass builds its binding in createBinding and may set the
 * window's width, gravity and animations.
 */
public abstract class BaseDialog extends BaseDialogFragment {
    public abstract ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void clearCache();

    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getDialogGravity() {
        return Gravity.CENTER;
    }

    /**
     * The default leaves the window's animations unchanged.
     */
    public void applyWindowAnimations(Window window) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is not kept, so the subclass must hold its own reference if it needs one
        // later.
        return createBinding(inflater, container).getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is no dialog when the fragment is not shown as one, and then the window hooks are
        // skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Runs after super.onStart, when the dialog's window exists. The height is fixed at
            // wrap-content; only the width comes from the hook.
            window.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(getDialogGravity());
            applyWindowAnimations(window);
        }
    }
}
