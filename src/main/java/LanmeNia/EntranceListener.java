/*
 * Declares no methods; ActivateManager.setOnEntranceListener accepts it as a parameter.
 */
package LanmeNia;

public interface EntranceListener {
}
