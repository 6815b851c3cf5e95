package stat.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics service behind Tracker, which can't be had here: it records each
 * event it is sent and logs it, and sends nothing anywhere.
 */
public final class AnalyticsService {

    /** One recorded event: its id and its parameters in the order they were put. */
    public static final class Record {
        public final int eventId;
        public final Map<String, String> params;

        Record(int eventId, Map<String, String> params) {
            this.eventId = eventId;
            this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
        }

        @Override
        public String toString() {
            return eventId + " " + params;
        }
    }

    private static final List<Record> RECORDS = new ArrayList<>();

    private AnalyticsService() {
    }

    public static synchronized void onEvent(int eventId, Map<String, String> params) {
        Record record = new Record(eventId, params);
        RECORDS.add(record);
        Log.i("AnalyticsService", record.toString());
    }

    /** The events recorded so far, oldest first. */
    public static synchronized List<Record> getRecords() {
        return new ArrayList<>(RECORDS);
    }
}
