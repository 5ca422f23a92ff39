// Stand-in for the obfuscated Kotlin coroutine runtime: how a coroutine starts (here always at once).
package kotlinx.coroutines;

public enum f0 {
    DEFAULT
}
