// Stand-in for Architectury's network manager: the game's server is not rebuilt, so each message
// sent to it is recorded.
package dev.architectury.networking;

import java.util.ArrayList;
import java.util.List;

public class NetworkManager {
    private static final List<Object> SENT = new ArrayList<>();

    public static void sendToServer(Object message) {
        SENT.add(message);
    }

    public static List<Object> getSentMessages() {
        return SENT;
    }
}
