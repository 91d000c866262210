package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;

/**
 * Base of every value of the runtime: strings, numbers, arrays, controls. A value converts itself
 * to the Java types and compares itself with others through the op* methods the generated code calls.
 */
public abstract class WDObjet
{
	/** The null value, given where a function's optional parameter is left out. */
	public static final WDObjet NULL = new WDChaine("");

	/** Set when a function that reports its failure without an error window fails. */
	public static final WDBooleen ErreurDetectee = new WDBooleen(false);

	public abstract String getString();

	public String getNomType()
	{
		return getClass().getSimpleName();
	}

	public int getTypeVar()
	{
		return 0;
	}

	/** Type code of the variable, the extended one where a type has several forms. */
	public int getTypeVarExt()
	{
		return getTypeVar();
	}

	public WDObjet getValeur()
	{
		return this;
	}

	public int getInt()
	{
		return (int) getLong();
	}

	public long getLong()
	{
		return (long) getDouble();
	}

	public double getDouble()
	{
		String s = getString().trim().replace(',', '.');
		if (s.isEmpty())
		{
			return 0;
		}
		try
		{
			return Double.parseDouble(s);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	public java.math.BigDecimal getMonetaire()
	{
		return java.math.BigDecimal.valueOf(getDouble());
	}

	public boolean getBoolean()
	{
		return getDouble() != 0;
	}

	public byte[] getDonneeBinaire()
	{
		return getString().getBytes();
	}

	public boolean isNumerique()
	{
		return false;
	}

	public boolean isChamp()
	{
		return false;
	}

	public boolean isObjetAPCode()
	{
		return false;
	}

	public boolean isMemoBinaire()
	{
		return false;
	}

	public boolean isDate()
	{
		return false;
	}

	public boolean isHeure()
	{
		return false;
	}

	public boolean isDateHeure()
	{
		return false;
	}

	public boolean isDuree()
	{
		return false;
	}

	public <T> T checkType(Class<T> classe)
	{
		return classe.isInstance(this) ? classe.cast(this) : null;
	}

	/** Whether the variable holds an object (false for a dynamic reference still Null). */
	public boolean isAlloue()
	{
		return true;
	}

	/** A new object of the same type (or of its nearest parent type that has a no-argument constructor) holding the same value. */
	public WDObjet getClone()
	{
		for (Class<?> classe = getClass(); classe != WDObjet.class; classe = classe.getSuperclass())
		{
			try
			{
				java.lang.reflect.Constructor<?> c = classe.getDeclaredConstructor();
				c.setAccessible(true);
				WDObjet clone = (WDObjet) c.newInstance();
				clone.setValeur(this);
				return clone;
			}
			catch (ReflectiveOperationException e)
			{
				// no such constructor here: the parent type is tried
			}
		}
		WDErreurManager.throwError(new String[] { getNomType() });
		return null;
	}

	public void liberer()
	{
	}

	public void release()
	{
	}

	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur.getString());
	}

	public void setValeur(String valeur)
	{
		WDErreurManager.throwError(new String[] { getNomType() });
	}

	public void setValeur(int valeur)
	{
		setValeur((long) valeur);
	}

	public void setValeur(long valeur)
	{
		setValeur(String.valueOf(valeur));
	}

	public void setValeur(double valeur)
	{
		setValeur(valeur == Math.rint(valeur) && Math.abs(valeur) < 1e15 ? String.valueOf((long) valeur) : String.valueOf(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur(valeur ? 1 : 0);
	}

	/** Element of an array, by its 1-based index. */
	public WDObjet get(WDObjet indice)
	{
		return get(indice.getInt());
	}

	public WDObjet get(int indice)
	{
		WDErreurManager.throwError(new String[] { getNomType() });
		return null;
	}

	/** Compares two values: numbers as numbers, anything else as text. */
	public int compareTo(WDObjet autre)
	{
		if (isNumerique() || autre.isNumerique())
		{
			return Double.compare(getDouble(), autre.getDouble());
		}
		return getString().compareTo(autre.getString());
	}

	public boolean opEgal(WDObjet autre)
	{
		return compareTo(autre) == 0;
	}

	public boolean opEgal(String autre)
	{
		return opEgal(new WDChaine(autre));
	}

	public boolean opEgal(int autre)
	{
		return opEgal(new WDEntier(autre));
	}

	public boolean opSup(WDObjet autre)
	{
		return compareTo(autre) > 0;
	}

	public boolean opInf(WDObjet autre)
	{
		return compareTo(autre) < 0;
	}

	public boolean opInfEgal(int autre)
	{
		return compareTo(new WDEntier(autre)) <= 0;
	}

	public void opInc()
	{
		setValeur(getLong() + 1);
	}

	public WDObjet opPlus(WDObjet autre)
	{
		return new WDChaineU(getString() + autre.getString());
	}

	public WDObjet opPlus(String autre)
	{
		return new WDChaineU(getString() + autre);
	}

	@Override
	public String toString()
	{
		return getString();
	}
}
