package tech.lanbelix.mrblack.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.TimeUnit;

import tech.lanbelix.mrblack.ui.activities.MainActivity;

/**
 * Gets the Firebase Cloud Messaging token and hands it to MainActivity in a broadcast limited to
 * this app (action tokenAction, extra gcmToken). When no token can be had, the broadcast goes out
 * without the extra, so sign-in carries on without push messages.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegistrationService";
    private static final long TOKEN_TIMEOUT_SECONDS = 15;

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String token = null;
        try {
            token = Tasks.await(FirebaseMessaging.getInstance().getToken(), TOKEN_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (Exception e) {
            Log.w(TAG, "No push token: " + e);
        }
        Intent result = new Intent(MainActivity.broadcastTokenAction).setPackage(getPackageName());
        if (token != null) {
            result.putExtra(MainActivity.extraBroadcastToken, token);
        }
        sendBroadcast(result);
    }
}
