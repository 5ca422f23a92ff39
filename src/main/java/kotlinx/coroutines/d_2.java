package kotlinx.coroutines;

public final class d_2 {
    public static d1 b(d0 $this$launch, d.w.g context, f0 start, d.z.c.p function2, int i, Object obj) {
        // Forwards all six arguments to e_2.b unchanged; i and obj are passed through and not read
        // here.
        return e_2.b($this$launch, context, start, function2, i, obj);
    }

    public static final d1 a(d0 $this$launch, d.w.g context, f0 start, d.z.c.p<? super d0, ? super d.w.d_2<? super d.t>, ? extends Object> function2) {
        // Forwards to e_2.a unchanged.
        return e_2.a($this$launch, context, start, function2);
    }

    public static final <T> Object c(d.w.g coroutineContext, d.z.c.p<? super d0, ? super d.w.d_2<? super T>, ? extends Object> function2, d.w.d_2<? super T> continuation) {
        // Forwards to e_2.c unchanged.
        return e_2.c(coroutineContext, function2, continuation);
    }
}
