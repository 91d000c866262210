/*
 * Contract for registering a global variable under a name and looking it up again by that name.
 */
package fr.pcsoft.wdjava.framework.state;

import fr.pcsoft.wdjava.framework.WDObjet;

public interface GlobalVariables {

	void ajouterVariableGlobale(String pSNomVariable, WDObjet pVariableGlobale);

	WDObjet chercherVariableGlobale(String pSNomVariable);
}
