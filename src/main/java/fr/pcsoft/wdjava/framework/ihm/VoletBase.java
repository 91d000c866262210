/*
 * Abstract pane of a WDOnglet tab that holds its label, state, visibility, image path and position
 * index, and hands child registration to the owning tab. Its names are built from the tab's name
 * plus the 1-based index, so they are empty until setOnglet is called. Reading or writing a value
 * is not supported: getValeur and setValeur report an error through WDErreurManager. Subclasses
 * supply setEtat and the way the image is shown.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.bitmap.ImageUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class VoletBase extends fr.pcsoft.wdjava.framework.ihm.ChampBase implements fr.pcsoft.wdjava.framework.ihm.ZoneVolet {

	/**
	 * Stays -1 until setIndice is called; stored 0-based.
	 */
	protected int indiceVolet = -1;
	protected String libelle = "";
	protected int etat = 0;
	protected int etatInitial = 0;
	protected boolean visible = true;
	protected boolean visibleInitial = true;
	protected String image = null;
	protected fr.pcsoft.wdjava.framework.ihm.WDOnglet onglet;

	public VoletBase() {
		super();
	}

	public final String _getLibelle() {
		return libelle;
	}

	public final boolean _isVisible() {
		return visible;
	}

	@Override
	public void ajouterFils(String _nom_, fr.pcsoft.wdjava.framework.ihm.Champ _controle_) {
		// Needs setOnglet first; onglet is null before that and after release.
		onglet.ajouter(_nom_, _controle_);
	}

	protected abstract void appliquerImageVolet(String _chemin_);

	@Override
	protected boolean isEvaluable() {
		return false;
	}

	@Override
	public boolean isVoletOnglet() {
		return true;
	}

	@Override
	public void release() {
		// The parent release runs first, then the references to the tab, label and image are
		// dropped.
		super.release();

		onglet = null;
		libelle = null;
		image = null;
	}

	@Override
	public abstract void setEtat(int _etat_);

	@Override
	public void setEtatInitial(int _etat_) {
		// Reads etat back after setEtat instead of using the argument, so whatever the subclass
		// stores becomes the initial state.
		setEtat(_etat_);
		etatInitial = etat;
	}

	@Override
	public void setLibelle(String _libelle_) {
		libelle = _libelle_;
	}

	public void setOnglet(WDOnglet _onglet_) {
		onglet = _onglet_;
	}

	@Override
	public final void setIndice(int _nInd_) {
		indiceVolet = _nInd_;
	}

	@Override
	public void setImage(String _chemin_) {
		image = _chemin_;
		appliquerImageVolet(image);
	}

	@Override
	public void setVisibleInitial(boolean _bVisible_) {
		// Sets current and initial visibility together, whereas setEtatInitial goes through
		// setEtat.
		visible = _bVisible_;
		visibleInitial = _bVisible_;
	}

	@Override
	public WDEntier getEtat() {
		return new WDEntier(etat);
	}

	@Override
	public WDEntier getEtatInitial() {
		return new WDEntier(etatInitial);
	}

	@Override
	public WDBooleen getVisibleInitial() {
		return new WDBooleen(visibleInitial);
	}

	@Override
	public WDObjet getValeur() {
		// Reports the error and returns null, so the caller gets no value.
		WDErreurManager.signalerErreur(WDMSG.formatMessage(encodedStrings[1], getNomType()) + "\n"
				+ WDMSG.formatMessage(encodedStrings[0], getNomType()));
		return null;
	}

	@Override
	public WDBooleen getVisible() {
		return new WDBooleen(_isVisible());
	}

	@Override
	public WDChaine getNomComplet() {
		String sRetour = "";
		if (onglet != null) {
			// Example: a tab whose full name is "TAB" and indiceVolet 2 give "TAB3".
			sRetour = onglet.getNomComplet().getString() + "" + String.valueOf(indiceVolet + 1) + "";
		}
		return new WDChaine(sRetour);
	}

	@Override
	public WDChaine getNom() {
		String sRetour = "";
		if (onglet != null) {
			// Same scheme as getNomComplet but built from the tab's short name.
			sRetour = onglet._getNom() + "" + String.valueOf(indiceVolet + 1) + "";
		}
		return new WDChaine(sRetour);
	}

	@Override
	public WDChaine getImage() {
		return new WDChaine(ImageUtils.getCheminImage(image));
	}

	public final int getIndiceVolet() {
		return indiceVolet;
	}

	@Override
	public WDChaine getLibelle() {
		return new WDChaine(_getLibelle());
	}

	public final WDOnglet getOnglet() {
		return onglet;
	}

	@Override
	public String getNomType() {
		return WDMSG.getLabel(encodedStrings[2]);
	}

	@Override
	public void setValeur(WDObjet valeur) {
		// Only reports an error; the value is never stored.
		WDErreurManager
				.signalerErreur(WDMSG.formatMessage(encodedStrings[3], getNomType())
						+ "\n"
						+ WDMSG.formatMessage(encodedStrings[5], _getNom(), getNomType())
						+ " "
						+ WDMSG.formatText(encodedStrings[4]));
	}

	// Identifiants des messages, chiffrés
	private static final String[] encodedStrings = {
			VoletBase.decrypt(VoletBase.toChars("")),
			VoletBase.decrypt(VoletBase.toChars("")),
			VoletBase.decrypt(VoletBase.toChars("")),
			VoletBase.decrypt(VoletBase.toChars("")),
			VoletBase.decrypt(VoletBase.toChars("")),
			VoletBase.decrypt(VoletBase.toChars(""))
	};

	/**
	 * Only a one-character input is pre-XORed here; longer inputs pass through unchanged.
	 */
	private static char[] toChars(String str) {
		char[] data = str.toCharArray();
		if (data.length == 1) {
			data[0] = (char)(data[0] ^ 68);
		}
		return data;
	}
			
	/**
	 * Rewrites the array in place, XORing each character with one of five fixed keys chosen by its
	 * index modulo 5, and returns the interned string.
	 */
	private static String decrypt(char[] data) {
		for (int s = 0, c=data.length; c > s; s++) {
			switch (s % 5) {
				case 0:
					data[s] = (char)(data[s] ^ 86);
					break;

				case 1:
					data[s] = (char)(data[s] ^ 29);
					break;

				case 2:
					data[s] = (char)(data[s] ^ 46);
					break;

				case 3:
					data[s] = (char)(data[s] ^ 7);
					break;

				default:
					data[s] = (char)(data[s] ^ 68);
					break;
			}
		}
		return new String(data).intern();
	}
}
