// Stand-in for the AppsFlyer attribution SDK (an ads/attribution service, not rebuilt here): no attribution server
// is reached, so start() reports an error to the app's listener and events are only logged.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private boolean debugLog;

    public static AppsFlyerLib getInstance() { return INSTANCE; }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) { return this; }

    public void setDebugLog(boolean debugLog) { this.debugLog = debugLog; }

    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        if (listener != null) listener.onError(-1, "no attribution service here");
    }

    public void logEvent(Context context, String name, Map<String, Object> values) {
        if (debugLog) Log.d("AppsFlyer", name + " " + values);
    }
}
