package app.sdk.android.lib.core.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    /** True when the active network is connected and of one of the given ConnectivityManager.TYPE_* types. */
    public static boolean checkNetwork(Context context, int... types) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        // With no types given the loop never matches, so the answer is false even when online.
        for (int type : types) {
            if (info.getType() == type) {
                return true;
            }
        }
        return false;
    }
}
