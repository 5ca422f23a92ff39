// Stand-in for the obfuscated Kotlin coroutine runtime: cancelling a context cancels its job.
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

public final class i1 {
    // the $default form: bit 1 of mask leaves the cause out
    public static void b(d.w.g context, CancellationException cause, int mask, Object obj) {
        a(context, (mask & 1) != 0 ? null : cause);
    }

    public static void a(d.w.g context, CancellationException cause) {
        if (context instanceof d1) {
            ((d1) context).cancel(cause);
        }
    }
}
