package com.google.firebase.perf.network;

import java.io.IOException;

/**
 * Stand-in for firebase-perf's FirebasePerfUrlConnection (not served here). The real one wraps the
 * connection to time it; without Firebase there is nothing to report to, so the connection is
 * handed on as it is.
 */
public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
