// Stand-in for the obfuscated Kotlin coroutine runtime: a job, which is also the scope, the
// context and the continuation of the block it runs, and which can be cancelled.
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

public class d1 implements d0, d.w.g, d.w.d_2<Object> {
    private CancellationException cancellation;

    public void cancel(CancellationException cause) {
        cancellation = cause != null ? cause : new CancellationException();
    }

    public boolean isCancelled() {
        return cancellation != null;
    }
}
