// Stand-in for the AppsFlyer attribution SDK (see com.appsflyer.AppsFlyerLib).
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDesc);
}
