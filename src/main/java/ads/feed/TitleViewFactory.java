/*
 * Builds the title view for a news entry: a TextScaleTextView with the given text, an 18-unit text
 * size, and the title colour resource, returned as a plain View.
 */
package ads.feed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tz.gg.kits.textscale.TextScaleTextView;

public final class TitleViewFactory {

    public static final TitleViewFactory instance = new TitleViewFactory();

    public final View createTitleView(Context context, CharSequence content) {
        TextScaleTextView view = new TextScaleTextView(context, null, 0, 6, null);
        // COMPLEX_UNIT_DIP marks 18 as density-independent. At density 2.0, TypedValue would
        // convert it to 36 px.
        view.setScaledTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        view.setText(content);
        // ContextCompat resolves the colour the same way on all API levels, using the context's
        // theme where the platform supports it.
        view.setTextColor(ContextCompat.getColor(context, R.color.lsc__news_title_color));

        return view;
    }

}
