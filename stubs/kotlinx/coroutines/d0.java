// Stand-in for the obfuscated Kotlin coroutine runtime: a coroutine scope.
package kotlinx.coroutines;

public interface d0 {
}
