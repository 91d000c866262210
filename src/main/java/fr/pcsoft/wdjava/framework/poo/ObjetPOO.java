package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;

/** Base of the objects of the classes the project declares: their members are Java fields. */
public abstract class ObjetPOO extends WDObjet
{
}
