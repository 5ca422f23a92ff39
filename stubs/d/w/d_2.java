// Stand-in for the obfuscated Kotlin runtime: a continuation.
package d.w;

public interface d_2<T> {
}
