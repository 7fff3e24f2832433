/*
 * Holds one untyped state object in a public mutable field.
 */
package unnamed;

public final class TaskHolder {
    public Object state;
}
