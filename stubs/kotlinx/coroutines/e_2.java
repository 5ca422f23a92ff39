// Stand-in for the $default form of the coroutine library's launch, which Java can't call there: it
// fills in what the mask leaves out and launches through the library.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class e_2 {
    // bit 1 of mask leaves the context out, bit 2 the start
    @SuppressWarnings("unchecked")
    public static Job b(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 function2, int mask, Object obj) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, function2);
    }
}
