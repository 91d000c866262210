/*
 * Signed duration held as one count of milliseconds, which is also its text and number form; the
 * _get parts split it by integer division, so each part of a negative duration is negative or
 * zero.
 */
package fr.pcsoft.wdjava.framework;

/** A duration in milliseconds; its parts keep the sign of the duration. */
public class WDDuree extends TypedValue
{
	private long millis;

	public WDDuree()
	{
	}

	public WDDuree(long millis)
	{
		this.millis = millis;
	}

	public WDDuree(int jour, int heure, int minute, int seconde, int milliseconde, int signe)
	{
		// Sums in long arithmetic (24L): 1 day 2 h 3 min 4 s 5 ms gives 93784005; the sign applies
		// to the total.
		millis = (((jour * 24L + heure) * 60 + minute) * 60 + seconde) * 1000 + milliseconde;
		if (signe < 0)
		{
			millis = -millis;
		}
	}

	@Override
	public String getString()
	{
		return String.valueOf(millis);
	}

	@Override
	public long getLong()
	{
		return millis;
	}

	@Override
	public double getDouble()
	{
		return millis;
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public void setValeur(long valeur)
	{
		millis = valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		// Text is read as a number and truncated toward zero: "1500.9" gives 1500, unreadable text
		// 0.
		millis = (long) new WDChaine(valeur).getDouble();
	}

	@Override
	public boolean isDuree()
	{
		return true;
	}

	public boolean isDureeNegative() { return millis < 0; }
	public int _getJour() { return (int) (millis / 86400000L); }
	/**
	 * Example: -90061001 ms gives day, hour, minute, second and millisecond all -1.
	 */
	public int _getHeure() { return (int) (millis / 3600000L % 24); }
	public int _getMinute() { return (int) (millis / 60000L % 60); }
	public int _getSeconde() { return (int) (millis / 1000L % 60); }
	public int _getMilliSeconde() { return (int) (millis % 1000); }
	public int _getCentiemeSeconde() { return _getMilliSeconde() / 10; }
	public int _getDixiemeSeconde() { return _getMilliSeconde() / 100; }
}
