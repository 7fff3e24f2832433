/*
 * A marker interface with no methods; Config.currentListener and ConfigEvent hold one.
 */
package unnamed;

public interface Listener2 {}
