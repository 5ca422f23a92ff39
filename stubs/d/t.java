// Stand-in for the obfuscated Kotlin runtime: Unit.
package d;

public final class t {
}
