/*
 * Checks a list of runtime permissions and reports through the callback whether all of them are
 * granted. When all are granted it calls back at once. Otherwise it adds a RequestFragment as a
 * child, which asks for the permissions when it starts. It then removes itself and reports the
 * combined result.
 */
package com.lib.util.permission;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runtime permissions: the callback gets true when all the listed permissions are granted. Those
 * missing are asked for through a headless child fragment.
 */
public final class PermissionHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final void request(Fragment fragment, String[] permissions, Function1<Boolean, Unit> callback) {
            boolean granted = true;
            for (String permission : permissions) {
                // One denied permission makes the result false for good. An empty array keeps it
                // true, so the callback runs at once.
                granted &= ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                        == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                callback.invoke(true);
                return;
            }
            // Asks for every listed permission again, not only the missing ones.
            RequestFragment request = new RequestFragment();
            request.permissions = permissions;
            request.callback = callback;
            // The commit is asynchronous, so the request starts only after the transaction runs
            // and the child fragment starts.
            fragment.getChildFragmentManager().beginTransaction().add(request, "permission_request").commit();
        }
    }

    public static final class RequestFragment extends Fragment {
        String[] permissions;
        Function1<Boolean, Unit> callback;
        /**
         * Registered when the field is initialised, which is before the fragment is created, as
         * the Activity Result API requires.
         */
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                launcher.launch(permissions);
                // Cleared after launching, so a later onStart, such as when the system dialog
                // closes, does not ask again.
                permissions = null;
            }
        }

        private void onResult(Map<String, Boolean> result) {
            // Removes itself before calling back. commitAllowingStateLoss lets the removal go
            // through even if the result arrives after the state has been saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                // Granted means no entry is false; an empty result map therefore counts as
                // granted. The null check skips the callback when none is set.
                callback.invoke(!result.containsValue(false));
            }
        }
    }
}
