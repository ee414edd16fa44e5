/*
 * Builds a BasePage that is a Fragment showing its title in a bare TextView. create ignores the
 * context and copies only the title from Params.
 */
package app.module.news.core.page;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.ui.page.tab.host.BasePage;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A plain page that shows its title.
 */
public final class PageFactory {
    public static BasePage create(Context context, Params params) {
        TitlePage page = new TitlePage();
        page.title = params.title;
        return page;
    }

    public static final class TitlePage extends Fragment implements BasePage {
        /**
         * A plain field set by create; a null title shows an empty TextView.
         */
        public String title;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            TextView view = new TextView(requireContext());
            view.setText(title);
            return view;
        }

        @Override
        public Fragment getFragment() {
            return this;
        }
    }

    public static final class Params {
        public final String title;

        public Params(String title) {
            this.title = title;
        }

        /** Kotlin default-argument form; only the title is kept. */
        public Params(String title, String a, String b, String c, boolean d, int mask, DefaultConstructorMarker marker) {
            // All the extra arguments, the mask and the marker are dropped.
            this(title);
        }
    }
}
