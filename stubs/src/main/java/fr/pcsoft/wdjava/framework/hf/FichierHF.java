// Stand-in for the HF database engine, which this app does not ship: only the members the runtime calls.
package fr.pcsoft.wdjava.framework.hf;

/** A data file: no file holds items here. */
public class FichierHF
{
	public RubriqueHF getRubrique(String nom)
	{
		return null;
	}
}
