// Stand-in for the HF database engine, which this app does not ship: only the members the runtime calls.
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.WDObjet;

/** An item of a data file record. */
public abstract class RubriqueHF extends WDObjet
{
}
