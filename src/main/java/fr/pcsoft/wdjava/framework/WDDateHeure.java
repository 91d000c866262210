/*
 * Date and time held as one WDDate and one WDHeure; text splits at position 8 between them, and
 * each getter and setter passes straight to the part concerned. Checking and the millisecond count
 * read the parts' fields directly.
 */
package fr.pcsoft.wdjava.framework;

import java.util.GregorianCalendar;

/** A date and a time; its text is AAAAMMJJHHMMSSmmm. */
public class WDDateHeure extends TypedValue
{
	/**
	 * Both parts are created with the object and never replaced; setValeur rewrites them in place.
	 */
	private final WDDate date;
	private final WDHeure heure;

	/** Now. */
	public WDDateHeure()
	{
		date = new WDDate();
		heure = new WDHeure();
	}

	public WDDateHeure(String valeur)
	{
		// Empty text sets every field to 0 before setValeur fills them.
		date = new WDDate("");
		heure = new WDHeure("");
		setValeur(valeur);
	}

	@Override
	public void setValeur(String valeur)
	{
		valeur = valeur == null ? "" : valeur.trim();
		// Text of 8 characters or fewer is all date with the time left at 0: "12340506" gives
		// 00:00:00.000, and "12340506101520" adds 10:15:20.000.
		date.setValeur(valeur.length() > 8 ? valeur.substring(0, 8) : valeur);
		heure.setValeur(valeur.length() > 8 ? valeur.substring(8) : "");
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur.getValeur().getString());
	}

	@Override
	public String getString()
	{
		return date.getString() + heure.getString();
	}

	@Override
	public boolean isDateHeure()
	{
		return true;
	}

	public WDEntier getAnnee() { return date.getAnnee(); }
	public WDEntier getMois() { return date.getMois(); }
	public WDEntier getJour() { return date.getJour(); }
	public WDEntier getTHeure() { return heure.getTHeure(); }
	public WDEntier getMinute() { return heure.getMinute(); }
	public WDEntier getSeconde() { return heure.getSeconde(); }
	public String getChaineAnnee() { return date.getChaineAnnee(); }
	public String getChaineMois() { return date.getChaineMois(); }
	public String getChaineJour() { return date.getChaineJour(); }
	public String getChaineHeure() { return heure.getChaineHeure(); }
	public String getChaineMinute() { return heure.getChaineMinute(); }
	public String getChaineSeconde() { return heure.getChaineSeconde(); }
	public String getChaineMilliseconde() { return heure.getChaineMilliseconde(); }
	public void setAnneeSansVerif(int v) { date.setAnneeSansVerif(v); }
	public void setMoisSansVerif(int v) { date.setMoisSansVerif(v); }
	public void setJourSansVerif(int v) { date.setJourSansVerif(v); }
	public void setHeureSansVerif(int v) { heure.setHeureSansVerif(v); }
	public void setMinuteSansVerif(int v) { heure.setMinuteSansVerif(v); }
	public void setSecondeSansVerif(int v) { heure.setSecondeSansVerif(v); }
	public void setMillisecondeSansVerif(int v) { heure.setMillisecondeSansVerif(v); }

	public void verifDateHeure(boolean bSansVerif)
	{
		// The date is checked first, so a bad date is reported before the time is looked at; both
		// throw NumberFormatException.
		date.verifDate(bSansVerif);
		heure.verifHeure();
	}

	/** Milliseconds since the origin of the calendar (local time, no zone shift). */
	public long getNbMillisecondesDepuisOrigine()
	{
		// A cleared UTC calendar turns the fields into a count with no zone or daylight shift;
		// milliseconds are added apart since set takes none.
		GregorianCalendar c = new GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
		c.clear();
		// Months count from 0 in the calendar.
		c.set(date.annee, date.mois - 1, date.jour, heure.heure, heure.minute, heure.seconde);
		return c.getTimeInMillis() + heure.milliseconde;
	}
}
