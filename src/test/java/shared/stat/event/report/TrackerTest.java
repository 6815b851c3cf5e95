package shared.stat.event.report;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stat.analytics.AnalyticsService;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    @Test
    public void trackSendsTheIdWithTheParametersPutBeforeIt() {
        int before = AnalyticsService.getRecords().size();
        Tracker.getInstance().newEvent().put("appName", "A").put("gameID", "42").track(1412);
        List<AnalyticsService.Record> records = AnalyticsService.getRecords();
        assertEquals(before + 1, records.size());
        AnalyticsService.Record last = records.get(records.size() - 1);
        assertEquals(1412, last.eventId);
        assertEquals("{appName=A, gameID=42}", last.params.toString());
    }
}
