package fr.pcsoft.wdjava.framework.ihm.laf.style;

import android.graphics.Color;

import fr.pcsoft.wdjava.framework.ihm.laf.color.ColorValue;
import fr.pcsoft.wdjava.framework.ihm.laf.texte.TextStyler;
import fr.pcsoft.wdjava.framework.ihm.utils.CouleurUtils;

/** The style of a tab (selected or not): text style, background colour and border colour, drawn as the text and the indicator. */
public class StyleOnglet extends StyleSheet
{
	public StyleOnglet(TextStyler style, int couleurFond, int couleurBordure)
	{
		setStyleElement(4, style);
		setStyleElement(1, new ColorValue(couleurFond));
		setStyleElement(2, new ColorValue(couleurBordure == CouleurUtils.COULEUR_DEFAUT ? Color.BLACK : couleurBordure));
	}
}
