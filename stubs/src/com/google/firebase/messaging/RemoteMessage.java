// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging), which the registry
// serves only in androidx-based versions. It carries the data payload of one message.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    /**
     * A data message with the given key/value payload, as the host delivers it.
     */
    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }
}
