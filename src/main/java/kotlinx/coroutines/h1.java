/*
 * Static cancellation helpers: a forwards a context and a cause to JobKt.cancel, and b passes its
 * four arguments unchanged to i1.b.
 */
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public final class h1 {
    public static void b(CoroutineContext coroutineContext, CancellationException cancellationException, int i, Object obj) {
        i1.b(coroutineContext, cancellationException, i, obj);
    }

    public static final void a(CoroutineContext $this$cancel, CancellationException cause) {
        // Forwards to JobKt.cancel unchanged.
        JobKt.cancel($this$cancel, cause);
    }
}
