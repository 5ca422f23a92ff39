// Stand-in for the $default form of the coroutine library's cancel, which Java can't call there: it
// leaves the cause out when the mask says so and cancels through the library.
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public final class i1 {
    // bit 1 of mask leaves the cause out
    public static void b(CoroutineContext context, CancellationException cause, int mask, Object obj) {
        JobKt.cancel(context, (mask & 1) != 0 ? null : cause);
    }
}
