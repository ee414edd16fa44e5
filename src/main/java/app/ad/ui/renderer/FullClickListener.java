/*
 * Forwards clicks on the full layout's click area to the ad data's click listener.
 */
package app.ad.ui.renderer;

import android.view.View;

import app.ad.core.sdk.nativead.data.AdNativeData;

public final class FullClickListener implements View.OnClickListener {
        public final AdNativeData data;

        public FullClickListener(AdNativeData data) {
            this.data = data;
        }

        @Override
        public final void onClick(View view) {
            // The listener is read on each click rather than at construction, so whatever the data
            // returns at that moment is used; a null listener drops the click.
            View.OnClickListener listener = data.getClickListener();
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }
