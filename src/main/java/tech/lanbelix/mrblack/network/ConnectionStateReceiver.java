package tech.lanbelix.mrblack.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import tech.lanbelix.mrblack.eventbus.events.NetworkStateEvent;

/**
 * Turns connectivity broadcasts into a sticky NetworkStateEvent, so subscribers registering later
 * still get the last known state.
 */
public class ConnectionStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().postSticky(new NetworkStateEvent(NetworkUtil.isConnected(context)));
    }
}
