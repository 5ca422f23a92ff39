package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

public final class h1 {
    public static void b(d.w.g coroutineContext, CancellationException cancellationException, int i, Object obj) {
        // Passes all four arguments straight to i1.b without checking them.
        i1.b(coroutineContext, cancellationException, i, obj);
    }

    public static final void a(d.w.g $this$cancel, CancellationException cause) {
        // Forwards to i1.a unchanged.
        i1.a($this$cancel, cause);
    }
}
