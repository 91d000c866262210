/*
 * Builds a gradient background from colours and an angle given by generated code. The returned
 * IWDDegrade keeps the arguments and makes a new GradientDrawable on each creerDrawable call.
 */
package fr.pcsoft.wdjava.framework.ihm.laf.style.degrade;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import fr.pcsoft.wdjava.framework.ihm.utils.CouleurUtils;

/** Makes the gradients that the generated code describes: its colours and its angle in degrees. */
public final class WDDegradeFactory
{
	public static IWDDegrade creerDegradeFromGen(final int[] couleurs, final int angle, final float[] positions)
	{
		return new IWDDegrade()
		{
			@Override
			public Drawable creerDrawable()
			{
				int[] couleursAndroid = new int[couleurs.length];
				// The colours are converted at each call; one with a high byte becomes
				// COULEUR_DEFAUT.
				for (int i = 0; i < couleurs.length; i++)
				{
					couleursAndroid[i] = CouleurUtils.convertirCouleur(couleurs[i]);
				}
				GradientDrawable.Orientation[] orientations = { GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR, GradientDrawable.Orientation.BOTTOM_TOP,
						GradientDrawable.Orientation.BR_TL, GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL, GradientDrawable.Orientation.TOP_BOTTOM,
						GradientDrawable.Orientation.TL_BR };
				// The angle is brought into 0..359, negative ones too, then rounded to a multiple
				// of 45; e.g. -90 gives 270 and index 6 (TOP_BOTTOM), while 350 gives 7.78, which
				// rounds to 8 and wraps to 0 (LEFT_RIGHT).
				return new GradientDrawable(orientations[Math.round(((angle % 360) + 360) % 360 / 45f) % 8], couleursAndroid);
			}
		};
	}
}
