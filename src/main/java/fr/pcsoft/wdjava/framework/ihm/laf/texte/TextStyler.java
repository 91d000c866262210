package fr.pcsoft.wdjava.framework.ihm.laf.texte;

import android.widget.TextView;

import fr.pcsoft.wdjava.framework.ihm.Police;

/** The font style of a text (a font of the generated code); the default style leaves the view's font as it is. */
public class TextStyler
{
	private static final TextStyler DEFAUT = new TextStyler(null);
	private final Police police;

	public TextStyler(Police police)
	{
		this.police = police;
	}

	public static TextStyler getDefaut()
	{
		return DEFAUT;
	}

	public void applyTo(TextView vue)
	{
		if (police != null)
		{
			police.appliquer(vue);
		}
	}
}
