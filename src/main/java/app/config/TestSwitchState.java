/*
 * Holds the test-environment flag and whether the switch is initialized, in static fields shared
 * through this singleton; ServerUrls.selectEnvironment reads both and writes the flag.
 */
package app.config;

/**
 * 测试开关状态持有者
 */
public final class TestSwitchState {
    public static boolean testSwitch = false;
    public static boolean switchInitialized = false;

    public static final TestSwitchState instance = new TestSwitchState();

    public final boolean getSwitchInitialized() {
        return switchInitialized;
    }

    public final boolean getTestSwitch() {
        return testSwitch;
    }

    public final void setTestSwitch(boolean enabled) {
        testSwitch = enabled;
    }
}
