package com.tz.gg.kits.textscale;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * TextView whose text size follows the news text scale.
 */
public class TextScaleTextView extends AppCompatTextView {
    /** The news text scale; 1 until the user picks another. */
    public static float scale = 1f;

    public TextScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Kotlin default-argument form: bit 2 defaults attrs to null, bit 4 defStyleAttr to 0. */
    public TextScaleTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setScaledTextSize(int unit, float size) {
        setTextSize(unit, size * scale);
    }
}
