package fr.pcsoft.wdjava.framework.ihm;

/** A window or control whose value persists: its identity (QUID, checksum) and its node in the store. */
public interface PersistableObject
{
	/** The control that holds this one, null at the top. */
	PersistableChamp getSuperChamp();

	long getQUID();

	String getChecksum();

	String getNomNoeudPersistance();

	/** The persistence type the node name was built for. */
	int getTypeSupportPersistance();

	void setNomNoeudPersistance(String nomNoeud, int type);
}
