package fr.pcsoft.wdjava.framework;

/** A character string. */
public class WDChaine extends TypedValue
{
	protected String valeur = "";

	public WDChaine()
	{
	}

	public WDChaine(String valeur)
	{
		this.valeur = valeur == null ? "" : valeur;
	}

	public WDChaine(boolean valeur)
	{
		this(valeur ? "1" : "0");
	}

	public WDChaine(WDObjet valeur)
	{
		this(valeur.getString());
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = valeur == null ? "" : valeur;
	}

	/** The type code of the project's strings: 19 (ANSI) or 16 (Unicode). */
	public static int getTypeChaineAnsiOuUnicode()
	{
		return fr.pcsoft.wdjava.framework.projet.WDProjet.getInstance().isModeAnsi() ? 19 : 16;
	}

	/** The number the string starts with ("100Za" gives 100), 0 when it starts with none. */
	public double atof()
	{
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*[-+]?(\\d+([.,]\\d*)?|[.,]\\d+)([eE][-+]?\\d+)?").matcher(valeur);
		return m.find() ? Double.parseDouble(m.group().trim().replace(',', '.')) : 0;
	}
}
