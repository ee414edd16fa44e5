/*
 * Reads the network from its "wifi_info" argument and shows an empty masked password field titled
 * with the SSID. The positive button opens WifiConnectDialog with the typed text. Build it through
 * Companion.create, which sets that argument; onCreateDialog needs it and throws without it.
 */
package app.wifi.feature.home.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import app.base.ui.widget.dialog.BaseDialogFragment;
import app.wifi.connect.ui.WifiConnectDialog;
import app.wifi.data.model.wifi.WifiInfo;

/**
 * Password entry for a network; confirming opens the connecting dialog with the password.
 */
public final class InputPasswordDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        WifiInfo info = requireArguments().getParcelable("wifi_info");
        EditText input = new EditText(requireContext());
        // A fixed view id lets the framework save and restore the typed text when the dialog is
        // recreated.
        input.setId(android.R.id.edit);
        input.setHint("\u8bf7\u8f93\u5165\u5bc6\u7801");
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return new AlertDialog.Builder(requireContext())
                .setTitle(info.getSsid())
                .setView(input)
                .setNegativeButton("\u53d6\u6d88", null)
                .setPositiveButton("\u8fde\u63a5", (dialog, which) -> WifiConnectDialog.COMPANION
                        .newInstance(info, input.getText().toString())
                        .show(getParentFragmentManager(), "ConnectingDialog"))
                .create();
    }

    public static final class Companion {
        public BaseDialogFragment create(WifiInfo info) {
            InputPasswordDialog dialog = new InputPasswordDialog();
            Bundle args = new Bundle();
            // The same key that onCreateDialog reads.
            args.putParcelable("wifi_info", info);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
