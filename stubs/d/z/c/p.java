// Stand-in for the obfuscated Kotlin runtime: a function of two arguments.
package d.z.c;

public interface p<P1, P2, R> {
    R invoke(P1 p1, P2 p2);
}
