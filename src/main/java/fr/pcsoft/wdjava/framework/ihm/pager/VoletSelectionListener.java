/*
 * Callback receiving the model index of the newly selected tab.
 */
package fr.pcsoft.wdjava.framework.ihm.pager;

public interface VoletSelectionListener
{
	void onSelectionVolet(int idx);
}
