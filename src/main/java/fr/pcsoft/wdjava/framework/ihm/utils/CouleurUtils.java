package fr.pcsoft.wdjava.framework.ihm.utils;

import android.graphics.Color;

/** Colours of the generated code: 0x00BBGGRR; a value with a high byte is a system or default colour. */
public final class CouleurUtils
{
	public static final int COULEUR_DEFAUT = 1;

	/** The Android colour of a generated colour, or COULEUR_DEFAUT when the view keeps its own. */
	public static int convertirCouleur(int couleur)
	{
		if ((couleur & 0xFF000000) != 0)
		{
			return COULEUR_DEFAUT;
		}
		return Color.rgb(couleur & 0xFF, (couleur >> 8) & 0xFF, (couleur >> 16) & 0xFF);
	}
}
