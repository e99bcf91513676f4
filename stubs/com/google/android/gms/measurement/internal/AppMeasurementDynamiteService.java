package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for play-services-measurement's AppMeasurementDynamiteService (not served here), under
 * the obfuscated names unnamed.ServiceListenerRunnable calls: the field a is the measurement core,
 * its s() the event registry, B(listener) registers an event listener (class a).
 */
public class AppMeasurementDynamiteService {
    public final Measurement a = new Measurement();

    /** An event listener handed to the service. */
    public static class a {
    }

    public static final class Measurement {
        private final Events events = new Events();

        public Events s() {
            return events;
        }
    }

    public static final class Events {
        private final List<a> listeners = new ArrayList<>();

        public void B(a listener) {
            listeners.add(listener);
        }
    }
}
