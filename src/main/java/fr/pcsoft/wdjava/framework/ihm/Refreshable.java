/*
 * Component that can refresh itself through a single no-argument call.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface Refreshable extends Composant
{
	void refresh();
}
