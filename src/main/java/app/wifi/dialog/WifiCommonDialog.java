/*
 * A two-button message dialog. Callers take an instance from FACTORY.create() and chain setTitle,
 * setContent and the button setters. When the base dialog calls createBinding, the layout is
 * inflated and bindViews copies the stored strings into the views. Each button runs its listener,
 * if one was set, and then dismisses the dialog. Button text is copied only when bindViews runs,
 * but listeners are looked up at click time, so a listener changed after inflation takes effect
 * while changed text does not.
 */
package app.wifi.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.common.util.DensityUtils;
import com.app.module.wifi.databinding.WifiDialogCommonBinding;
import com.basic.lib.core.dialog.BaseDialog;
import com.basic.lib.core.util.screen.ScreenUtils;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WifiCommonDialog extends BaseDialog {
    public static final Factory FACTORY = new Factory(null);

    /**
     * Set only in createBinding; every use in bindViews throws an uninitialized-property exception
     * while it is still null, so bindViews must not run before inflation.
     */
    public WifiDialogCommonBinding binding;

    /**
     * The text fields start as empty strings, so bindViews never passes null to setText when a
     * setter was skipped.
     */
    public String title;

    public String content;

    public String firstButtonText;

    public String secondButtonText;

    /**
     * May stay null; the matching button then only dismisses the dialog, and the divider is
     * hidden.
     */
    public View.OnClickListener firstListener;

    public View.OnClickListener secondListener;

    /**
     * Only ever cleared here; the null check in clearCache covers the case where it was never
     * created.
     */
    public HashMap cache;

    public WifiCommonDialog() {
        super();
        title = "";
        content = "";
        firstButtonText = "";
        secondButtonText = "";
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final WifiCommonDialog create() {
            return new WifiCommonDialog();
        }

    }

    /**
     * Fills the inflated views from the fields above. It re-reads this.binding before each view
     * and fails fast if inflation has not happened.
     */
    public final void bindViews() {
        WifiDialogCommonBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TextView textView = binding.commonTitleTv;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.commonTitleTv");
        textView.setText(title);
        WifiDialogCommonBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TextView textView2 = binding2.commonContentTv;
        Intrinsics.checkNotNullExpressionValue(textView2, "mBinding.commonContentTv");
        textView2.setText(content);
        WifiDialogCommonBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The left button is tied to the first button's text and listener.
        Button button = binding3.commonBtnInclude.leftBtn;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener is fetched when the click happens, not when the view is bound, so
                // the latest value set on the dialog is the one that runs.
                View.OnClickListener firstListener = WifiCommonDialog.getFirstListener(WifiCommonDialog.this);
                if (firstListener != null) {
                    firstListener.onClick(it);
                }
                // The dialog is dismissed after the listener returns, so the listener still runs
                // while the dialog is showing.
                WifiCommonDialog.this.dismiss();
            }

        });
        button.setText(firstButtonText);
        WifiDialogCommonBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The right button is tied to the second button's text and listener.
        Button button2 = binding4.commonBtnInclude.rightBtn;
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                View.OnClickListener secondListener = WifiCommonDialog.getSecondListener(WifiCommonDialog.this);
                if (secondListener != null) {
                    secondListener.onClick(it);
                }
                WifiCommonDialog.this.dismiss();
            }

        });
        button2.setText(secondButtonText);
        WifiDialogCommonBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View viewDividerBtn = binding5.commonBtnInclude.dividerBtn;
        Intrinsics.checkNotNullExpressionValue(viewDividerBtn, "mBinding.commonBtnInclude.dividerBtn");
        // The divider is only shown when both buttons have a listener
        viewDividerBtn.setVisibility(firstListener != null && secondListener != null ? View.VISIBLE : View.GONE);
    }

    public final WifiCommonDialog setTitle(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.title = text;
        return this;
    }

    public final WifiCommonDialog setContent(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.content = text;
        return this;
    }

    /**
     * Both arguments are checked for null, so passing a null listener throws instead of leaving a
     * button with no action.
     */
    public final WifiCommonDialog setFirstButton(String text, View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.firstButtonText = text;
        this.firstListener = listener;
        return this;
    }

    public final WifiCommonDialog setSecondButton(String text, View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.secondButtonText = text;
        this.secondListener = listener;
        return this;
    }

    /**
     * Delegates to setFirstButton with a fixed label, so it replaces any earlier first-button text
     * and listener.
     */
    public final WifiCommonDialog setCancelButton(View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        setFirstButton("\u53d6\u6d88", listener);
        return this;
    }

    /**
     * Static accessors read by the anonymous click listeners in bindViews.
     */
    public static final View.OnClickListener getFirstListener(WifiCommonDialog dialog) {
        return dialog.firstListener;
    }

    public static final View.OnClickListener getSecondListener(WifiCommonDialog dialog) {
        return dialog.secondListener;
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is stored in the field before bindViews runs, because bindViews reads the
        // field rather than this local.
        WifiDialogCommonBinding binding = WifiDialogCommonBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "WifiDialogCommonBinding.\u2026flater, container, false)");
        this.binding = binding;
        bindViews();
        WifiDialogCommonBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            return binding2;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public int getDialogWidth() {
        // Screen width minus 32 dp in pixels. For example, on a 1080 px wide screen at density 3,
        // 32 dp is 96 px, which gives a width of 984 px.
        return ScreenUtils.Companion.getScreenWidth() - DensityUtils.Companion.dp2px(32.0F);
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

}
