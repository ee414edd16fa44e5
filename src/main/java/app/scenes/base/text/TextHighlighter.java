package app.scenes.base.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/** Highlights terms inside a text by enlarging them. */
public final class TextHighlighter {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Every occurrence of each term in text is set to sizeDp (dp). */
        public final CharSequence highlight(String text, String[] terms, int sizeDp) {
            SpannableString spannable = new SpannableString(text);
            for (String term : terms) {
                for (int i = term.isEmpty() ? -1 : text.indexOf(term); i >= 0; i = text.indexOf(term, i + term.length())) {
                    spannable.setSpan(new AbsoluteSizeSpan(sizeDp, true), i, i + term.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return spannable;
        }
    }
}
