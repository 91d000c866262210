package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.PersistableControl;
import fr.pcsoft.wdjava.framework.ihm.PersistableObject;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;

/**
 * Where the persistent values of the windows and controls are kept (preferences, INI file, XML file or buffer).
 * A value is found by a node path (the object's) and a name; a key "path/name" splits into both.
 */
public interface Persistence
{
	void applyChampState(PersistableObject champ, boolean bRAZ);

	void attachWindow(WDFenetre fenetre);

	String buildPath(String chemin, PersistableObject champ, String separateur);

	String buildNodeName(WDObjetAPCodeExtended objet);

	String getDefaultNodeName(WDObjetAPCodeExtended objet);

	/** Writes the pending content out (XML). */
	void reset();

	String[] splitKey(String cle);

	String getSeparator();

	int getPersistenceType();

	void saveValue(PersistableControl champ, String valeur);

	String loadValue(PersistableControl champ);

	WDEntier loadEntier(PersistableControl champ);

	void saveByKey(String cle, String valeur);

	String loadByKey(String cle);

	boolean removeByKey(String cle);

	boolean clearAll();

	void saveRecord(String cleValeur, String idEntity, String checksumEnt, String idClef, String checksumCle);

	void saveRecordFlags(String cleValeur, String checksum, String declArrivee, String declDep, String flags, String etatXX, String etatXD, String etatDX, boolean b);

	void saveFlags(String cleValeur, String checksum, boolean b1, boolean b2, boolean b3, boolean b4);

	/** x, y, width, height, state of a control. */
	WDEntier[] getControlEntiers(WDObjetAPCodeExtended objet);

	/** x, y, width, height, state of a window, null when its checksum changed. */
	WDEntier[] getWindowEntiers(WDFenetre fenetre);

	WDEntier[] getFieldEntiers();
}
