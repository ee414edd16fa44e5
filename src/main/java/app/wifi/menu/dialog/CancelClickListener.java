/*
 * A click listener whose onClick does nothing, shared through a single static instance.
 */
package app.wifi.menu.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(View view) {

    }

}
