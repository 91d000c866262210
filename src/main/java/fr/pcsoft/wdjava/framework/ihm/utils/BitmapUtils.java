package fr.pcsoft.wdjava.framework.ihm.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.File;

/** Outils sur les bitmaps, les dimensions en dp et l'orientation de l'écran. */
public final class BitmapUtils
{
	public static final int ms_nScaledTouchSlop = dpToPx(ViewConfiguration.getTouchSlop());

	public static int dpToPx(int dp)
	{
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}

	/** L'orientation de l'activité : Configuration.ORIENTATION_PORTRAIT (1) ou ORIENTATION_LANDSCAPE (2). */
	public static int getOrientation(Activity activite)
	{
		return activite.getResources().getConfiguration().orientation;
	}

	/** Mode 0 : selon la configuration ; autre mode : selon les dimensions de la fenêtre de l'activité. */
	public static int getOrientationPar(Activity activite, int mode)
	{
		View vue = activite.getWindow().getDecorView();
		if (mode == 0 || vue.getWidth() == 0)
		{
			return getOrientation(activite);
		}
		return vue.getWidth() > vue.getHeight() ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
	}

	/** Le format de l'image du fichier (mode 1 : "jpeg", "png"... ; sinon le type mime), "" s'il n'est pas reconnu. */
	public static String getCodec(File fichier, int mode)
	{
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fichier.getPath(), opt);
		String mime = opt.outMimeType;
		if (mime == null)
		{
			return "";
		}
		return mode == 1 ? mime.substring(mime.indexOf('/') + 1) : mime;
	}

	private static Bitmap transformer(Bitmap bitmap, Matrix matrice)
	{
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrice, true);
	}

	public static Bitmap flipHorizontal(Bitmap bitmap)
	{
		Matrix m = new Matrix();
		m.preScale(-1, 1);
		return transformer(bitmap, m);
	}

	public static Bitmap flipVertical(Bitmap bitmap)
	{
		Matrix m = new Matrix();
		m.preScale(1, -1);
		return transformer(bitmap, m);
	}

	/** Rotation de l'angle donné autour du point (x, y) (le centre si les deux sont 0) ; couleur : fond des coins (non utilisé par une rotation d'un quart de tour). */
	public static Bitmap rotate(Bitmap bitmap, int angle, int x, int y, int couleur)
	{
		Matrix m = new Matrix();
		if (x == 0 && y == 0)
		{
			m.postRotate(angle);
		}
		else
		{
			m.postRotate(angle, x, y);
		}
		return transformer(bitmap, m);
	}

	/** Symétrie (1 : horizontale, 2 : verticale) puis rotation. */
	public static Bitmap flipRotate(Bitmap bitmap, int symetrie, int angle)
	{
		Matrix m = new Matrix();
		m.preScale(symetrie == 1 ? -1 : 1, symetrie == 2 ? -1 : 1);
		m.postRotate(angle);
		return transformer(bitmap, m);
	}

	public static Bitmap getMutableBitmap(Bitmap bitmap)
	{
		return bitmap.isMutable() ? bitmap : bitmap.copy(bitmap.getConfig(), true);
	}

	/** Copie, à la taille donnée (-1 : la taille de l'original). */
	public static Bitmap copyBitmap(Bitmap bitmap, int largeur, int hauteur)
	{
		if (largeur < 0 && hauteur < 0)
		{
			return bitmap.copy(bitmap.getConfig(), true);
		}
		return Bitmap.createScaledBitmap(bitmap, largeur < 0 ? bitmap.getWidth() : largeur, hauteur < 0 ? bitmap.getHeight() : hauteur, true);
	}
}
