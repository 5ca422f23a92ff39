package kotlinx.coroutines;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public class CoroutineForwardTest {

    @Test
    public void launchRunsBlockAtOnceAndCancelCancelsItsJob() {
        AtomicReference<Object> ranIn = new AtomicReference<>();
        d1 job = d_2.a(null, null, f0.DEFAULT, (scope, cont) -> {
            ranIn.set(scope);
            return null;
        });
        assertSame(job, ranIn.get());
        assertFalse(job.isCancelled());
        h1.a(job, new CancellationException("stop"));
        assertTrue(job.isCancelled());
    }

    @Test
    public void defaultFormsReachTheSameRuntime() {
        AtomicReference<Object> ranIn = new AtomicReference<>();
        d1 job = d_2.b(null, null, null, (scope, cont) -> {
            ranIn.set(scope);
            return null;
        }, 6, null);
        assertSame(job, ranIn.get());
        h1.b(job, null, 1, null);
        assertTrue(job.isCancelled());
    }
}
