/*
 * Calendar date kept as three plain integers and read from or written to the fixed text AAAAMMJJ.
 * The SansVerif setters and setValeur store any numbers, while setAnnee, setMois and setJour first
 * cut the day to the month's length and then call verifDate. Weekday, day of year and day
 * arithmetic build a GregorianCalendar from the fields and read it back; day and month names come
 * from the project's tab-separated lists.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** A date, held as year, month and day; its text is AAAAMMJJ. */
public class WDDate extends TypedValue
{
	/**
	 * The month counts from 1; all three at 0 is the empty date that setValeur("") produces.
	 */
	protected int annee, mois, jour;
	/**
	 * Set only on copies made by getClone.
	 */
	private boolean variableInterne = false;

	/** Today. */
	public WDDate()
	{
		Calendar c = Calendar.getInstance();
		annee = c.get(Calendar.YEAR);
		// Calendar months count from 0, hence the added 1.
		mois = c.get(Calendar.MONTH) + 1;
		jour = c.get(Calendar.DAY_OF_MONTH);
	}

	public WDDate(String valeur)
	{
		setValeur(valeur);
	}

	public WDDate(int annee, int mois, int jour)
	{
		this.annee = annee;
		this.mois = mois;
		this.jour = jour;
	}

	@Override
	public String getString()
	{
		// Example: year 7, month 3, day 5 gives "00070305".
		return pad(annee, 4) + pad(mois, 2) + pad(jour, 2);
	}

	static String pad(int n, int l)
	{
		StringBuilder sb = new StringBuilder(String.valueOf(n));
		while (sb.length() < l)
		{
			sb.insert(0, '0');
		}
		return sb.toString();
	}

	@Override
	public void setValeur(String valeur)
	{
		// Fixed positions, so "123405" gives year 1234, month 5, day 0; missing parts stay 0 and
		// non-digits throw NumberFormatException.
		valeur = valeur == null ? "" : valeur.trim();
		annee = valeur.length() >= 4 ? Integer.parseInt(valeur.substring(0, 4)) : 0;
		mois = valeur.length() >= 6 ? Integer.parseInt(valeur.substring(4, 6)) : 0;
		jour = valeur.length() >= 8 ? Integer.parseInt(valeur.substring(6, 8)) : 0;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur.getValeur().getString());
	}

	@Override
	public boolean isDate()
	{
		return true;
	}

	public int _getAnnee() { return annee; }
	public int _getMois() { return mois; }
	public int _getJour() { return jour; }
	public WDEntier getAnnee() { return new WDEntier(annee); }
	public WDEntier getMois() { return new WDEntier(mois); }
	public WDEntier getJour() { return new WDEntier(jour); }
	public String getChaineAnnee() { return pad(annee, 4); }
	public String getChaineMois() { return pad(mois, 2); }
	public String getChaineJour() { return pad(jour, 2); }
	public void setAnneeSansVerif(int a) { annee = a; }
	public void setMoisSansVerif(int m) { mois = m; }
	public void setJourSansVerif(int j) { jour = j; }

	public void setAnnee(int a)
	{
		annee = a;
		// Cutting the day first turns day 29 of month 2 into 28 when the new year is not leap;
		// verifDate(false) rejects even the empty date.
		jour = Math.min(jour, nbJoursMois(a, mois));
		verifDate(false);
	}

	public void setMois(int m)
	{
		mois = m;
		// Month 4 on day 31 gives day 30.
		jour = Math.min(jour, nbJoursMois(annee, m));
		verifDate(true);
	}

	public void setJour(int j)
	{
		// A day past the month's end is cut to the last day (31 in month 2 of a non-leap year
		// becomes 28); a day below 1 is left to verifDate.
		jour = Math.min(j, nbJoursMois(annee, mois));
		verifDate(true);
	}

	public static boolean isBissextile(int a)
	{
		return (a % 4 == 0 && a % 100 != 0) || a % 400 == 0;
	}

	public boolean isBissextile()
	{
		return isBissextile(annee);
	}

	public static int nbJoursMois(int a, int m)
	{
		// Any month other than 2, 4, 6, 9 or 11 gives 31, including 0 or 13; estValide checks the
		// range.
		return m == 2 ? (isBissextile(a) ? 29 : 28) : (m == 4 || m == 6 || m == 9 || m == 11 ? 30 : 31);
	}

	public boolean estValide()
	{
		return mois >= 1 && mois <= 12 && jour >= 1 && jour <= nbJoursMois(annee, mois);
	}

	/** Throws a NumberFormatException when the date is not valid; an empty date passes when bSansVerif. */
	public void verifDate(boolean bSansVerif)
	{
		// The empty date 0/0/0 passes only when bSansVerif is true; the message is the date's
		// text.
		if (!estValide() && !(bSansVerif && annee == 0 && mois == 0 && jour == 0))
		{
			throw new NumberFormatException(getString());
		}
	}

	public boolean isVariableInterne()
	{
		return variableInterne;
	}

	public WDObjet getClone()
	{
		// Copies the fields directly instead of WDObjet's reflective copy, and marks the copy as
		// internal.
		WDDate d = new WDDate(annee, mois, jour);
		d.variableInterne = true;
		return d;
	}

	protected GregorianCalendar toCalendar()
	{
		// GregorianCalendar months count from 0 and it is lenient by default, so out-of-range
		// fields roll over rather than fail.
		return new GregorianCalendar(annee, mois - 1, jour);
	}

	protected void fromCalendar(Calendar c)
	{
		annee = c.get(Calendar.YEAR);
		mois = c.get(Calendar.MONTH) + 1;
		jour = c.get(Calendar.DAY_OF_MONTH);
	}

	/** Day of the week, 1 for Monday to 7 for Sunday. */
	public int getNumeroJour()
	{
		// Calendar gives Sunday 1 to Saturday 7; (n + 5) % 7 + 1 maps Monday 2 to 1 and Sunday 1
		// to 7.
		return (toCalendar().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
	}

	/** Day number in its year, from 1. */
	public int nbJourAnneeCourante()
	{
		return toCalendar().get(Calendar.DAY_OF_YEAR);
	}

	private static String element(String liste, int i)
	{
		String[] t = liste.split("\t");
		// An index outside the list gives the empty string.
		return i >= 1 && i <= t.length ? t[i - 1] : "";
	}

	private static String sur3(String s)
	{
		return s.length() > 3 ? s.substring(0, 3) : s;
	}

	public String getJourEnLettre() { return element(WDProjet.getInstance().getJourSemaine(), getNumeroJour()); }
	public String getJourEnLettreSur3() { return sur3(getJourEnLettre()); }
	public String getMoisEnLettre() { return element(WDProjet.getInstance().getMoisAnnee(), mois); }
	public String getMoisEnLettreSur3() { return sur3(getMoisEnLettre()); }

	public boolean opInf(WDDate autre)
	{
		// AAAAMMJJ texts sort like dates as long as each year fits in four digits.
		return getString().compareTo(autre.getString()) < 0;
	}

	private void ajouterJours(int n)
	{
		GregorianCalendar c = toCalendar();
		// The calendar carries across months and years: adding 1 to day 31 of month 1 gives day 1
		// of month 2.
		c.add(Calendar.DAY_OF_MONTH, n);
		fromCalendar(c);
	}

	public void opIncProp(EWDPropriete prop, WDObjet valeur)
	{
		// Only the day property can be added to or taken from; any other goes to WDErreurManager.
		if (prop != EWDPropriete.PROP_JOUR)
		{
			WDErreurManager.throwError(new String[] { prop.name() });
		}
		ajouterJours(valeur.getInt());
	}

	public void opDecProp(EWDPropriete prop, WDObjet valeur)
	{
		if (prop != EWDPropriete.PROP_JOUR)
		{
			WDErreurManager.throwError(new String[] { prop.name() });
		}
		ajouterJours(-valeur.getInt());
	}
}
