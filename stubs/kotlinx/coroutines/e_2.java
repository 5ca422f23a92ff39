// Stand-in for the obfuscated Kotlin coroutine runtime (launch and withContext): the block runs at
// once on the caller's thread.
package kotlinx.coroutines;

public final class e_2 {
    // the $default form: bit 1 of mask leaves the context out, bit 2 the start
    public static d1 b(d0 scope, d.w.g context, f0 start, d.z.c.p function2, int mask, Object obj) {
        return a(scope, context, (mask & 2) != 0 ? f0.DEFAULT : start, function2);
    }

    @SuppressWarnings("unchecked")
    public static d1 a(d0 scope, d.w.g context, f0 start, d.z.c.p function2) {
        d1 job = new d1();
        function2.invoke(job, job);
        return job;
    }

    @SuppressWarnings("unchecked")
    public static <T> Object c(d.w.g context, d.z.c.p function2, d.w.d_2<? super T> continuation) {
        return function2.invoke(new d1(), continuation);
    }
}
