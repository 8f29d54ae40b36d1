/*
 * Answers whether the device's active network is connected, for SimpleNetworkPresenter and
 * ConnectionStateReceiver.
 */
package tech.lanbelix.mrblack.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Nullable;

public final class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * True while the active network is connected; false without a context.
     */
    public static boolean isConnected(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the info is null and the answer is false, and the same holds when
        // the ConnectivityManager is missing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
