/*
 * Keeps the message, question and date dialogs of DialogBackendImpl and refuses the others. Each
 * of the eight overrides here throws an UnsupportedOperationException with no message, made by
 * nonDisponible. Callers of text input, password, time, list, wait, object display, file copy or
 * advanced input therefore get an exception rather than a dialog.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.File;

/** The simple dialogs: messages, questions and dates; the input dialogs are not offered. */
class FallbackDialogBackend extends DialogBackendImpl
{
	/**
	 * One maker for every refusal: the exception is built here and thrown by each caller, so its
	 * stack trace starts in this method.
	 */
	private static UnsupportedOperationException nonDisponible()
	{
		return new UnsupportedOperationException();
	}

	@Override
	public String saisirTexte(DialogContext _fenetreActive, String _encadre1, String _encadre2, String _valeurParDefaut, String _commentaire)
	{
		throw nonDisponible();
	}

	@Override
	public String saisirMotDePasse(DialogContext _fenetreActive, String titre, String message, String motDePasseParDefaut, String commentaire,
		String btnCancel, int timeout)
	{
		throw nonDisponible();
	}

	@Override
	public WDHeure choisirHeure(WDHeure defaultHeure, boolean _optionSecondes, String _titre)
	{
		throw nonDisponible();
	}

	@Override
	public int afficherListe(String[] _s)
	{
		throw nonDisponible();
	}

	@Override
	public void afficherAttente(String _titre, int _dureeavantAffichage)
	{
		throw nonDisponible();
	}

	@Override
	public WDObjet afficherObjet(String _message, WDObjet _objet)
	{
		throw nonDisponible();
	}

	@Override
	public int copierFichier(DialogContext _fenetreActive, File _in, File _out)
	{
		throw nonDisponible();
	}

	@Override
	public String saisirTexteAvance(DialogContext _fenetreActive, String _titre, String _encadre, String _valeurParDefaut, String _commentaire,
		String _icon, int _type)
	{
		throw nonDisponible();
	}
}
