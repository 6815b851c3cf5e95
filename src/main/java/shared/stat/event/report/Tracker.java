/*
 * Collects string parameters for one analytics event and passes them, with the event id, to
 * AnalyticsService.onEvent. Each newEvent call starts a fresh map, so events never share
 * parameters through the singleton.
 */
package shared.stat.event.report;

import java.util.LinkedHashMap;
import java.util.Map;

import stat.analytics.AnalyticsService;

/**
 * Builds analytics events: an event id with string parameters, handed to the analytics service.
 * Usage: {@code Tracker.getInstance().newEvent().put(key, value)...track(eventId)}.
 */
public final class Tracker {

    private static final Tracker INSTANCE = new Tracker();

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public Event newEvent() {
        return new Event();
    }

    /** The parameters of one event, collected until {@link #track(int)} sends them. */
    public static final class Event {
        /**
         * Keeps insertion order. Putting a key again replaces its value but keeps its first
         * position.
         */
        private final Map<String, String> params = new LinkedHashMap<>();

        public Event put(String key, String value) {
            params.put(key, value);
            return this;
        }

        public void track(int eventId) {
            AnalyticsService.onEvent(eventId, params);
        }
    }
}
