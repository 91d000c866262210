package fr.pcsoft.wdjava.framework.ihm.activite;

/** Les étapes de la vie d'une activité de fenêtre. */
public enum EtatActivite
{
	CREATE, START, RESUME, PAUSE, STOP, FINISH, NEW_INTENT, CONFIGURATION_CHANGED, SELECT_OPTION
}
