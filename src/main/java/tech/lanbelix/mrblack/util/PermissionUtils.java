package tech.lanbelix.mrblack.util;

import androidx.fragment.app.Fragment;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * Asks for the permission on behalf of the fragment; the answer comes to the fragment's
     * onRequestPermissionsResult with requestCode. The last argument does not change the request.
     */
    public static void requestPermission(Fragment fragment, int requestCode, String permission, boolean flag) {
        fragment.requestPermissions(new String[]{permission}, requestCode);
    }
}
