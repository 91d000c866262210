/*
 * Shows the runtime's dialogs through Android AlertDialog builders. Each public method gets a
 * builder from creer or ouiNon and hands it to montrer. Off the main thread, montrer posts the
 * display to ActivityWaiter's handler and waits on an ActivityWaiter id; on the main thread it
 * shows the dialog at once. Answers come back through a WDEntier or WDBooleen that the button
 * listeners write and the method reads once montrer returns. choisirDate and demanderOuiNon pass a
 * creator, so the dialog itself is created where it is shown.
 */
package fr.pcsoft.wdjava.framework.dialogue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import fr.pcsoft.wdandroid.intent.ActivityWaiter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.util.concurrent.Callable;

/**
 * Dialogs shown with Android's dialog boxes. Called off the main thread, a dialog waits until it closes and gives the
 * button pressed; on the main thread (which must keep running to show it) it returns at once with the default answer.
 */
public abstract class DialogBackendImpl extends DialogBackend
{
	private static final String OK = "OK", OUI_ = "Oui", NON_ = "Non", ANNULER_ = "Annuler";

	/** Asks a yes/no question without waiting for it: siOui runs once "yes" has closed the dialog. */
	public static void demanderOuiNon(String message, final Runnable siOui)
	{
		// Starts at NON, and only the yes listener turns it to OUI, so any other close leaves
		// siOui unrun.
		final WDEntier reponse = new WDEntier(NON);
		DialogBackendImpl backend = (DialogBackendImpl) getInstance();
		backend.montrer(backend.ouiNon(message, reponse)::create, new Runnable()
		{
			@Override
			public void run()
			{
				if (reponse.getInt() == OUI)
				{
					siOui.run();
				}
			}
		});
	}

	private AlertDialog.Builder creer(String titre, String message)
	{
		// Not cancelable, so the back key or a touch outside cannot close it: the dialog closes
		// only through a button, which is where the answer gets written.
		return new AlertDialog.Builder(ActivityHolder.getActivity()).setTitle(titre).setMessage(message).setCancelable(false);
	}

	private AlertDialog.Builder creer(String message)
	{
		return creer(getTitre(WDAppelContexte.getContexte().getFenetreEnCours()), message);
	}

	private AlertDialog.Builder ouiNon(String message, WDEntier reponse)
	{
		return creer(message).setPositiveButton(OUI_, new IntResultClickListener(this, reponse, OUI))
			.setNegativeButton(NON_, new IntResultClickListener(this, reponse, NON));
	}

	/** Shows the dialog on the main thread; off it, waits until the dialog closes. suite runs once it has closed. */
	private void montrer(final Callable<? extends Dialog> createur, final Runnable suite)
	{
		// True on any thread other than the main one, and only then does the caller wait.
		final boolean bloquant = Looper.myLooper() != Looper.getMainLooper();
		// The one id, kept in an array the inner class can read, goes both to the dismiss listener
		// built on the main thread and to the waitFor call on this thread.
		final int[] idMessage = { ActivityWaiter.nextWaitId() };
		Runnable affichage = new Runnable()
		{
			@Override
			public void run()
			{
				final BlockingDismissListener fin = new BlockingDismissListener(DialogBackendImpl.this, bloquant, idMessage);
				try
				{
					Dialog dialogue = createur.call();
					// With a follow-up, the listener runs first and suite after it, both when the
					// dialog closes.
					dialogue.setOnDismissListener(suite == null ? fin : new DialogInterface.OnDismissListener()
					{
						@Override
						public void onDismiss(DialogInterface d)
						{
							fin.onDismiss(d);
							suite.run();
						}
					});
					dialogue.show();
				}
				catch (Exception e)
				{
					DebugLog.logError(e.getMessage(), e);
					// When the dialog cannot be built or shown, the listener still runs as if it
					// had closed, so the ending path is taken; suite is not run in that case.
					fin.onDismiss(null);
				}
			}
		};
		if (bloquant)
		{
			// Posts the display, then blocks here on the same id.
			ActivityWaiter.getHandler().post(affichage);
			ActivityWaiter.waitFor(0L, idMessage[0], 0, null);
		}
		else
		{
			// On the main thread show() returns before any button is pressed, so the caller goes
			// on at once.
			affichage.run();
		}
	}

	private void montrer(AlertDialog.Builder builder)
	{
		montrer(builder::create, null);
	}

	@Override
	public void afficherDialogueTitre(String titre, String message, String boutonRetour)
	{
		montrer(creer(titre, message).setPositiveButton(boutonRetour, null));
	}

	@Override
	protected void afficherAvertissement(String _message)
	{
		montrer(creer(_message).setIcon(android.R.drawable.ic_dialog_alert).setPositiveButton(OK, null));
	}

	@Override
	protected void afficherInformation(String _message)
	{
		montrer(creer(_message).setIcon(android.R.drawable.ic_dialog_info).setPositiveButton(OK, null));
	}

	@Override
	protected void afficherErreur(String _message)
	{
		montrer(creer(_message).setIcon(android.R.drawable.ic_dialog_alert).setPositiveButton(OK, null));
	}

	@Override
	protected void afficherErreurFatale(String _message, String _stacktrace, String _projetName, String _filename)
	{
		montrer(creer(_projetName, _message + "\n" + _stacktrace + "\n" + _filename).setPositiveButton(OK, null));
	}

	@Override
	protected int afficherOuiNon(String _message, int _valeurSiFermerPar)
	{
		WDEntier reponse = new WDEntier(_valeurSiFermerPar);
		montrer(ouiNon(_message, reponse));
		// OUI or NON if a button was pressed before this line, otherwise the close value given.
		return reponse.getInt();
	}

	@Override
	protected int afficherConfirmer(String message, int valeurSiFermerPar)
	{
		WDEntier reponse = new WDEntier(valeurSiFermerPar);
		// A third answer, ANNULER, through the neutral button beside yes and no.
		montrer(ouiNon(message, reponse).setNeutralButton(ANNULER_, new IntResultClickListener(this, reponse, ANNULER)));
		return reponse.getInt();
	}

	@Override
	protected boolean afficherOkAnnuler(String message, int valeurSiFermerPar)
	{
		WDBooleen ok = new WDBooleen(false);
		// Cancel has no listener, so only OK turns the flag true.
		montrer(creer(message).setPositiveButton(OK, new BooleanResultClickListener(this, ok)).setNegativeButton(ANNULER_, null));
		return ok.getBoolean();
	}

	/** Up to three buttons (positive, negative, neutral); the answer is the value of the button pressed. */
	@Override
	public int afficherDialogueBoutons(String _message, WDObjet _objet, String[] _boutons,
		int[] _valeursRetour, int _boutonParDefaut, int _boutonAnnuler, int _type, String _urlAide)
	{
		// Starts at the cancel button's value: with values {1, 2, 3} and _boutonAnnuler 2 it
		// starts at 3, and pressing the second button sets 2. Buttons past the third get no place.
		WDEntier reponse = new WDEntier(_valeursRetour[_boutonAnnuler]);
		AlertDialog.Builder builder = creer(_message).setPositiveButton(_boutons[0], new IntResultClickListener(this, reponse, _valeursRetour[0]));
		if (_boutons.length > 1)
		{
			builder.setNegativeButton(_boutons[1], new IntResultClickListener(this, reponse, _valeursRetour[1]));
		}
		if (_boutons.length > 2)
		{
			builder.setNeutralButton(_boutons[2], new IntResultClickListener(this, reponse, _valeursRetour[2]));
		}
		montrer(builder);
		return reponse.getInt();
	}

	@Override
	public WDDate choisirDate(final WDDate defaultDate, final String _titre)
	{
		// A copy, so defaultDate stays as it was and the picker's listener writes into the date
		// returned.
		final WDDate date = new WDDate(defaultDate._getAnnee(), defaultDate._getMois(), defaultDate._getJour());
		montrer(new Callable<Dialog>()
		{
			@Override
			public Dialog call()
			{
				return new TitledDatePickerDialog(DialogBackendImpl.this, ActivityHolder.getActivity(), (vue, annee, mois, jour) ->
				{
					date.setAnneeSansVerif(annee);
					// The picker counts months from 0: March goes in as 3 - 1 = 2 and comes back
					// as 2 + 1 = 3.
					date.setMoisSansVerif(mois + 1);
					date.setJourSansVerif(jour);
				}, date._getAnnee(), date._getMois() - 1, date._getJour(), _titre);
			}
		}, null);
		return date;
	}
}
