package tech.lanbelix.mrblack.eventbus.events;

/**
 * The device's connectivity, posted sticky by ConnectionStateReceiver on every change.
 */
public class NetworkStateEvent {

    public final boolean isConnected;

    public NetworkStateEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
