/*
 * Sets up process-wide services once when the application starts. These are a Room database kept
 * in a static field, a Picasso singleton backed by an OkHttp client with a disk cache, a receiver
 * for connectivity broadcasts, the Places SDK, the MQTT helper and AppsFlyer, and finally the
 * AppController data source. Other code reaches the database through
 * `getInstance().getDatabase()`. MultiDex is installed in `attachBaseContext`, which runs before
 * `onCreate`.
 */
package tech.lanbelix.mrblack.di.controller;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.room.Room;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.android.libraries.places.api.Places;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import tech.lanbelix.mrblack.database.AppDatabase;
import tech.lanbelix.mrblack.mqtt.MqttHelper;
import tech.lanbelix.mrblack.network.ConnectionStateReceiver;

public class MrBlackApplication extends MultiDexApplication {
    /**
     * Assigned in `onCreate`, so it is null before the application has been created.
     */
    private static MrBlackApplication instance;
    private static AppDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is published before any setup step runs, so code triggered during setup can
        // already call `getInstance()`.
        instance = this;
        setupRoom();
        setupPicasso();
        setupStetho();
        setupEventBus();
        setupGoogleMaps();
        MqttHelper.init(this);
        setupAppsFlyer();

        // The data source is set up after the database and the other services above have been
        // created; `onTerminate` clears it.
        AppController.INSTANCE.setupDataSource(this);
    }

    @Override
    public void onTerminate() {
        // Android does not call `onTerminate` on production devices, so this cleanup runs only in
        // emulated processes.
        AppController.INSTANCE.clearDataSource();
        super.onTerminate();
    }

    private void setupRoom() {
        // When the schema version changes without a matching migration, Room drops and recreates
        // the tables instead of failing, so stored data is lost.
        database = Room.databaseBuilder(this, AppDatabase.class, "mr_black.db")
                .fallbackToDestructiveMigration().build();
    }

    private void setupAppsFlyer() {
        AppsFlyerLib instance = AppsFlyerLib.getInstance();
        instance.init("YOUR_APPSFLYER_DEV_KEY", null, this);
        instance.setDebugLog(true);
        // The same key is passed to `init` and `start`; both callbacks log only a fixed word, so
        // `errorCode` and `errorDesc` do not appear in the log.
        instance.start(this, "YOUR_APPSFLYER_DEV_KEY", new AppsFlyerRequestListener() {

            @Override
            public void onSuccess() {
                Log.d("APPS_FLYER", "Success");
            }

            @Override
            public void onError(int errorCode, @NonNull String errorDesc) {
                Log.d("APPS_FLYER", "Error");
            }

        });
    }

    private void setupGoogleMaps() {
        // The guard keeps `Places.initialize` from running again if the SDK is already set up.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), "YOUR_GOOGLE_PLACES_API_KEY");
        }
    }

    private void setupEventBus() {
        registerConnectionStateReceiver();
    }

    private void registerConnectionStateReceiver() {
        IntentFilter connectionFilter = new IntentFilter();
        connectionFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        connectionFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // The receiver is registered on the application context and is not unregistered in this
        // class, so it receives broadcasts for as long as the process lives.
        registerReceiver(new ConnectionStateReceiver(), connectionFilter);
    }

    private void setupStetho() {
    }

    private void setupPicasso() {
        // This client follows redirects, allows one minute each for connect and read, and caches
        // responses in the app cache dir up to 30 * 1000 * 1000 = 30,000,000 bytes. The Stetho
        // interceptor is added as a network interceptor, so it sees actual network traffic.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .followRedirects(true)
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .cache(new Cache(getCacheDir(), 30 * 1000 * 1000))
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
        // `setSingletonInstance` must run before any other code obtains the default Picasso, and
        // Picasso throws IllegalStateException if it is set twice. The listener logs the message
        // of each failed image load.
        Picasso.setSingletonInstance(new Picasso.Builder(this)
                .downloader(new OkHttp3Downloader(client))
                .listener((picasso, uri, e) -> Log.d("TAG", "setupPicasso: " + e.getMessage()))
                .build());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must load the secondary dex files here, before `onCreate` touches classes that
        // may live in them.
        MultiDex.install(this);
    }

    public static MrBlackApplication getInstance() {
        return instance;
    }

    /**
     * Returns the static database built in `setupRoom`; this is null if it is called before
     * `onCreate` has run.
     */
    public AppDatabase getDatabase() {
        return database;
    }
}
