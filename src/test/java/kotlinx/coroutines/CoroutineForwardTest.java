/*
 * Runs real coroutine jobs through two forwarding calls in the kotlinx.coroutines package. In each
 * test, a job started with the unconfined dispatcher must have run its block before the call
 * returns, with the job itself as the block's scope. A LAZY job must report cancelled after the
 * second call.
 */
package kotlinx.coroutines;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

public class CoroutineForwardTest {

    @Test
    public void launchRunsBlockAndCancelCancelsItsJob() {
        AtomicReference<Object> ranIn = new AtomicReference<>();
        Job job = d_2.a(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT, (scope, cont) -> {
            ranIn.set(scope);
            return Unit.INSTANCE;
        });
        // The unconfined dispatcher runs the block on the calling thread right away, and a
        // launched coroutine is its own scope, so the recorded scope is the returned job.
        assertSame(job, ranIn.get());
        assertTrue(job.isCompleted());

        // LAZY keeps the job from starting, so it is still active and can be cancelled instead of
        // already being complete.
        Job lazy = d_2.a(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (scope, cont) -> Unit.INSTANCE);
        h1.a(lazy, new CancellationException("stop"));
        assertTrue(lazy.isCancelled());
    }

    @Test
    public void defaultFormsFillInWhatTheMaskLeavesOut() {
        AtomicReference<Object> ranIn = new AtomicReference<>();
        // This time the unconfined dispatcher comes from the scope, with null context and start,
        // mask 3 and a trailing null.
        Job job = d_2.b(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), null, null, (scope, cont) -> {
            ranIn.set(scope);
            return Unit.INSTANCE;
        }, 3, null);
        assertSame(job, ranIn.get());

        Job lazy = d_2.a(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (scope, cont) -> Unit.INSTANCE);
        h1.b(lazy, null, 1, null);
        assertTrue(lazy.isCancelled());
    }
}
