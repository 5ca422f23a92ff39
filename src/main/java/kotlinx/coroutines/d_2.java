/*
 * Static entry points for coroutine builders: a starts a Job in the given scope with
 * BuildersKt.launch, c runs a suspending block under another context with BuildersKt.withContext,
 * and b passes its six arguments unchanged to e_2.b, including the trailing int and Object.
 */
package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class d_2 {
    public static Job b(CoroutineScope $this$launch, CoroutineContext context, CoroutineStart start, Function2 function2, int i, Object obj) {
        return e_2.b($this$launch, context, start, function2, i, obj);
    }

    public static final Job a(CoroutineScope $this$launch, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        // Forwards to BuildersKt.launch unchanged.
        return BuildersKt.launch($this$launch, context, start, function2);
    }

    /**
     * The Object returned is either the block's value or the suspension marker, as Kotlin compiles
     * suspend functions.
     */
    public static final <T> Object c(CoroutineContext coroutineContext, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2, Continuation<? super T> continuation) {
        // Forwards to BuildersKt.withContext unchanged.
        return BuildersKt.withContext(coroutineContext, function2, continuation);
    }
}
