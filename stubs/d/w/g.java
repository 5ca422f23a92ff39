// Stand-in for the obfuscated Kotlin runtime: a coroutine context.
package d.w;

public interface g {
}
