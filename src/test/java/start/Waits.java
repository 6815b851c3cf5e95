/*
 * Polls done up to 1000 rounds, sleeping 10 ms and then running the main looper's due tasks each
 * round; it returns quietly when the rounds run out.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Lets the tests wait for the stub server's answers: runs the main looper until done holds, 10 s at most. */
public final class Waits {
    private Waits() {
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
