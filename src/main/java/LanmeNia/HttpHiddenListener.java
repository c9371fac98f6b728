/*
 * Declares no methods; ActivateManager.setOnHttpHiddenListener accepts it as a parameter.
 */
package LanmeNia;

public interface HttpHiddenListener {
}
