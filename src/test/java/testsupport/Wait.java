/*
 * Polls a condition, idling the main looper before each check so posted callbacks run, sleeping 20
 * ms between tries and failing the test after about 10 seconds.
 */
package testsupport;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until the condition holds, as background threads and callbacks finish. */
public final class Wait {
    private Wait() {
    }

    public static void until(String what, BooleanSupplier condition) {
        // The deadline is 10000 ms after the call.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs what background threads posted to the main thread, which is how their
            // callbacks reach the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that holds on the last
            // try still passes.
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError because until declares no checked
                // exceptions.
                throw new AssertionError(e);
            }
        }
    }
}
