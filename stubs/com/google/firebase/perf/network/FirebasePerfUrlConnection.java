// Stand-in for Firebase Performance Monitoring's
// com.google.firebase.perf.network.FirebasePerfUrlConnection: the hooks hand back the plain
// connection or stream, unmeasured.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
