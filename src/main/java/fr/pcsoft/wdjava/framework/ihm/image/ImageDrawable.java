package fr.pcsoft.wdjava.framework.ihm.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** Image d'un champ dont l'affichage est paramétrable (mode, transparence...), dessinée depuis son bitmap. */
public class ImageDrawable extends BitmapDrawable
{
	public ImageDrawable(Bitmap bitmap)
	{
		super(Resources.getSystem(), bitmap);
	}
}
