/*
 * Time of day held as four integers, read from and written to fixed-width text: two digits each
 * for hour, minute and second, then three for milliseconds. Parsing also accepts a two-digit
 * hundredths tail, and missing parts become 0. The SansVerif setters store anything; only
 * estValide and verifHeure check ranges. The am/pm text sits beside the fields and takes no part
 * in text or checks.
 */
package fr.pcsoft.wdjava.framework;

import java.util.Calendar;

/** A time of day; its text is HHMMSSCC... here HHMMSSmmm (milliseconds). */
public class WDHeure extends TypedValue
{
	protected int heure, minute, seconde, milliseconde;
	private String ampm = "";

	/** Now. */
	public WDHeure()
	{
		Calendar c = Calendar.getInstance();
		heure = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);
		seconde = c.get(Calendar.SECOND);
		milliseconde = c.get(Calendar.MILLISECOND);
	}

	public WDHeure(String valeur)
	{
		setValeur(valeur);
	}

	private static int part(String s, int debut, int fin)
	{
		// A part the text is too short for is 0; non-digits in it throw NumberFormatException.
		return s.length() >= fin ? Integer.parseInt(s.substring(debut, fin)) : 0;
	}

	@Override
	public void setValeur(String valeur)
	{
		valeur = valeur == null ? "" : valeur.trim();
		heure = part(valeur, 0, 2);
		minute = part(valeur, 2, 4);
		seconde = part(valeur, 4, 6);
		// Nine or more characters give milliseconds; exactly eight give hundredths times 10:
		// "10152034" gives 340 ms, "101520345" gives 345, and seven characters give 0.
		milliseconde = valeur.length() >= 9 ? part(valeur, 6, 9) : part(valeur, 6, 8) * 10;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur.getValeur().getString());
	}

	@Override
	public String getString()
	{
		// Always writes all nine digits, so "1015" read in comes back as "101500000".
		return getChaineHeure() + getChaineMinute() + getChaineSeconde() + getChaineMilliseconde();
	}

	@Override
	public boolean isHeure()
	{
		return true;
	}

	public int _getHeure() { return heure; }
	public String getChaineHeure() { return WDDate.pad(heure, 2); }
	public String getChaineMinute() { return WDDate.pad(minute, 2); }
	public String getChaineSeconde() { return WDDate.pad(seconde, 2); }
	public String getChaineMilliseconde() { return WDDate.pad(milliseconde, 3); }
	/** The hour counted from 1 (the callers take 1 off). */
	public WDEntier getTHeure() { return new WDEntier(heure + 1); }
	public WDEntier getMinute() { return new WDEntier(minute); }
	public WDEntier getSeconde() { return new WDEntier(seconde); }
	public void setHeureSansVerif(int h) { heure = h; }
	public void setMinuteSansVerif(int m) { minute = m; }
	public void setSecondeSansVerif(int s) { seconde = s; }
	public void setMillisecondeSansVerif(int ms) { milliseconde = ms; }
	public String getAMPM() { return ampm; }
	public void setAMPM(String s) { ampm = s; }

	public boolean estValide()
	{
		// Upper bounds are exclusive: 23:59:59.999 is the last valid time.
		return heure >= 0 && heure < 24 && minute >= 0 && minute < 60 && seconde >= 0 && seconde < 60 && milliseconde >= 0 && milliseconde < 1000;
	}

	public void verifHeure()
	{
		if (!estValide())
		{
			throw new NumberFormatException(getString());
		}
	}
}
