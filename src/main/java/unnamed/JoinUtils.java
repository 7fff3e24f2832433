/*
 * Appends the Escaper's rewrite of one element to the builder.
 */
package unnamed;

public final class JoinUtils {
    public static void appendElement(StringBuilder builder, Object element, Escaper transform) {
        builder.append(transform.apply(element));
    }
}
