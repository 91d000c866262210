package fr.pcsoft.wdjava.framework;

/** The properties a value or a control can be asked for (..Valeur, ..Jour ...). */
public enum EWDPropriete
{
	PROP_VALEUR, PROP_JOUR, PROP_HEURE, PROP_MINUTE, PROP_SECONDE, PROP_MILLISECONDE
}
