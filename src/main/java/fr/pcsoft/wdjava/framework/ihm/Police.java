package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.Typeface;
import android.widget.TextView;

/** A font of the generated code: a family, a size in points (negative in the generated code) and a style (1 bold, 2 italic). */
public class Police
{
	private final Typeface typeface;
	private final float taille;

	private Police(Typeface typeface, float taille)
	{
		this.typeface = typeface;
		this.taille = taille;
	}

	public static Police creerPolice(String nom, double taille, int style)
	{
		int styleAndroid = ((style & 1) != 0 ? Typeface.BOLD : 0) | ((style & 2) != 0 ? Typeface.ITALIC : 0);
		return new Police(Typeface.create(nom.isEmpty() ? null : nom, styleAndroid), (float) Math.abs(taille));
	}

	/** Gives a text view this font. */
	public void appliquer(TextView vue)
	{
		vue.setTypeface(typeface);
		vue.setTextSize(taille);
	}
}
