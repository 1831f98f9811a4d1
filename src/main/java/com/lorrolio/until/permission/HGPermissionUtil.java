/*
 * request drops the permissions already held and answers at once if none are left. Otherwise it
 * adds a retained fragment with no view, which asks the system for the rest. That fragment keeps
 * the callback in a field, removes itself when the answer comes, and sorts the results into
 * granted and denied before reporting. Nothing here survives the fragment, so each call is
 * independent of earlier ones.
 */
package com.lorrolio.until.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through a headless fragment, which receives the system's answer itself,
 * so the calling activity forwards nothing.
 */
public class HGPermissionUtil {
    private static final HGPermissionUtil instance = new HGPermissionUtil();

    public static HGPermissionUtil getInstance() {
        return instance;
    }

    public void request(Activity activity, String[] permissions, HGPermissionResultCallBack callBack) {
        List<String> missing = new ArrayList<>();
        // Below M permissions are granted at install time, so missing stays empty and the callback
        // is told all are granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            callBack.onPermissionGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callBack = callBack;
        // commitAllowingStateLoss lets the request go through even after the activity saved its
        // state; the fragment's onCreate, and so the system request, runs when the transaction
        // executes on the main thread, not inside this call.
        activity.getFragmentManager().beginTransaction().add(fragment, "HGPermissionUtil").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        HGPermissionResultCallBack callBack;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Kept across a configuration change, so the request is made once and the callback survives.
            setRetainInstance(true);
            // Request code 1 is never checked in the result, as each fragment makes a single
            // request.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The removal is committed first but executes later, so the fragment is gone after
            // this answer whatever the callback does.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean rational = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    // rational is true if any denied permission allows a rationale: deny two where
                    // only one allows it, and both go to onRationalShow.
                    rational |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            // An empty result, with no names and no grants, also lands here and is reported as all
            // granted.
            if (denied.isEmpty()) {
                callBack.onPermissionGranted();
                return;
            }
            if (!granted.isEmpty()) {
                callBack.onPermissionGranted(granted.toArray(new String[0]));
            }
            if (rational) {
                callBack.onRationalShow(denied.toArray(new String[0]));
            } else {
                callBack.onPermissionDenied(denied.toArray(new String[0]));
            }
        }
    }
}
