package tech.lanbelix.mrblack.eventbus.events;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Asks the registered activity to start the push-token registration service with this intent.
 */
public class StartAuthServiceEvent {

    @Nullable
    private final Intent intent;

    public StartAuthServiceEvent(@Nullable Intent intent) {
        this.intent = intent;
    }

    @Nullable
    public Intent getIntent() {
        return intent;
    }
}
