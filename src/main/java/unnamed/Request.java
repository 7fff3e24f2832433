/*
 * An empty type with no fields; RequestConsumer.accept takes one.
 */
package unnamed;

public final class Request {}
