/*
 * A Robolectric lifecycle plugin, loaded through the service file. Its one hook runs while each
 * test's application state is being set up, before the test body.
 */
package start;

import android.view.animation.AnimationUtils;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test, sets the main thread's animation clock to the test's own clock. Robolectric
 * puts SystemClock back at each test's start but leaves AnimationUtils' last reported time: after
 * a test that let the clock run (the home carousel's half minute), a pager's smooth scroll in the
 * next test would wait for that time and never settle. Registered in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public final class AnimationClockReset implements TestEnvironmentLifecyclePlugin {
    /**
     * The returned time is discarded; the call is made only for its effect on the stored time.
     */
    @Override
    public void onSetupApplicationState() {
        // Outside a frame, this stores the current time as the last reported one.
        AnimationUtils.currentAnimationTimeMillis();
    }
}
