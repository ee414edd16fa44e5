/*
 * Forwards clicks on the tip layout's click area to the ad data's click listener.
 */
package app.ad.ui.renderer;

import android.view.View;

import app.ad.core.sdk.nativead.data.AdNativeData;

public final class TipWhiteClickListener implements View.OnClickListener {
        public final AdNativeData data;

        public TipWhiteClickListener(AdNativeData data) {
            this.data = data;
        }

        @Override
        public final void onClick(View view) {
            // Read at click time, so the data's current listener is used; when it is null the
            // click is ignored.
            View.OnClickListener listener = data.getClickListener();
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }
