/*
 * Builds the EventBus index and checks that it lists more than twenty subscribers, each with at
 * least one method.
 */
package app.eventbus;

import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every subscriber that the start's index names has each public method it names: looking one up
 * throws otherwise, and EventBus would fail that subscriber's register.
 */
@RunWith(RobolectricTestRunner.class)
public class EventBusIndexTest {

    @Test
    public void everyIndexedSubscriberMethodExists() {
        // Creating an instance makes sure the class is initialised and its static map is filled.
        new EventBusIndex();
        assertTrue(EventBusIndex.subscriberInfoMap.size() > 20);
        for (SubscriberInfo info : EventBusIndex.subscriberInfoMap.values()) {
            // The subscriber's class name is the failure message, so a broken entry is named in
            // the test output.
            assertTrue(info.getSubscriberClass().getName(), info.getSubscriberMethods().length > 0);
        }
    }
}
