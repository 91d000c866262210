/*
 * Checks how the image classes prepare a picture for display, mostly with small bitmaps built from
 * rows of pixels. It covers zoom limits given in percent, a fling whose first event is missing,
 * mirroring, fading, EXIF rotation, the bitmap cache filled by BitmapLoader and the sample size
 * chosen for images wider than the screen. Native graphics are used throughout, except for the
 * cache test, which runs in legacy mode.
 */
package fr.pcsoft.wdjava.framework.ihm.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ihm.bitmap.BitmapLoader;
import fr.pcsoft.wdjava.framework.ihm.bitmap.BitmapOptions;
import fr.pcsoft.wdjava.framework.ihm.bitmap.ImageOrientation;

import java.io.File;
import java.io.FileOutputStream;

/** An image as a control shows it: zoom kept within its bounds, mirrored, faded, turned upright and shrunk to the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageZoomTest
{
	/** A bitmap of a row of pixels of the given colours. */
	private static Bitmap ligne(int... couleurs)
	{
		Bitmap bitmap = Bitmap.createBitmap(couleurs.length, 1, Bitmap.Config.ARGB_8888);
		// Each colour becomes one pixel of a single row, read from the array with a stride equal
		// to its length.
		bitmap.setPixels(couleurs, 0, couleurs.length, 0, 0, couleurs.length, 1);
		return bitmap;
	}

	@Test
	public void zoomStaysWithinTheBoundsGivenInPercent()
	{
		ZoomableImageView vue = new ZoomableImageView(RuntimeEnvironment.getApplication());
		vue.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
		vue.setImageBitmap(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
		// Limits of 50 and 250 percent give scales of 0.5 to 2.5.
		vue.setMinScale(50);
		vue.setMaxScale(250);
		vue.zoomAbout(0.2f, 50, 50);
		assertEquals(0.5f, vue.getCurrentMatrixScale(), 0.001f);
		// Going from 0.5 to 1.5 shows that the first argument is used as the target scale, not as
		// a factor applied to the current one.
		vue.zoomAbout(1.5f, 50, 50);
		assertEquals(1.5f, vue.getCurrentMatrixScale(), 0.001f);
		// 9 is above the limit, so it is clamped to 2.5.
		vue.zoomAbout(9f, 50, 50);
		assertEquals(2.5f, vue.getCurrentMatrixScale(), 0.001f);

		// with no image yet, a scale only moves the bounds
		new ZoomableImageView(RuntimeEnvironment.getApplication()).setScale(2f);
	}

	@Test
	public void aFlingWhoseStartWasNotSeenIsIgnored()
	{
		MultiTouchZoomImageView vue = new MultiTouchZoomImageView(RuntimeEnvironment.getApplication());
		vue.setImageBitmap(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
		// The first event is null, so the handler returns false instead of acting on the fling.
		assertFalse(new GestureHandler(vue).onFling(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0), 1000, 0));
	}

	@Test
	public void imageIsMirroredFadedAndTurnedUpright()
	{
		BitmapOptions options = new BitmapOptions();
		// Symmetry 1 swaps the row left to right: red, blue becomes blue, red.
		options.m_nSymetrie = 1;
		Bitmap miroir = options.postProcess(ligne(Color.RED, Color.BLUE));
		assertEquals(Color.BLUE, miroir.getPixel(0, 0));
		assertEquals(Color.RED, miroir.getPixel(1, 0));

		options.m_nSymetrie = 0;
		options.m_nTransparence = 75;
		// Transparency 75 leaves about a quarter of full opacity: 255 × 25 / 100 = 63.75, and the
		// delta of 1 allows for rounding.
		assertEquals(63, Color.alpha(options.postProcess(ligne(Color.RED)).getPixel(0, 0)), 1);

		// EXIF "turn 90°": the row becomes a column, its first pixel at the top
		Bitmap droite = ImageOrientation.applyOrientation(ligne(Color.RED, Color.BLUE), ExifInterface.ORIENTATION_ROTATE_90);
		assertEquals(1, droite.getWidth());
		assertEquals(2, droite.getHeight());
		assertEquals(Color.RED, droite.getPixel(0, 0));
		assertEquals(Color.BLUE, droite.getPixel(0, 1));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.LEGACY)
	public void aDecodedImageIsKeptForItsNextLoad() throws Exception
	{
		// This test needs an activity registered in ActivityHolder, and it runs in legacy graphics
		// mode.
		ActivityHolder.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		File fichier = File.createTempFile("image", ".png");
		fichier.deleteOnExit();
		try (FileOutputStream sortie = new FileOutputStream(fichier))
		{
			// The single red pixel is written to the temporary file as a PNG at quality 100.
			ligne(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		BitmapOptions options = new BitmapOptions();
		assertNotNull(BitmapLoader.createDrawable(fichier.getPath(), options));
		// The cache entry is looked up by path, transparency and symmetry, the same values used to
		// load the image.
		assertNotNull(BitmapLoader.getCache().get(fichier.getPath(), options.m_nTransparence, options.m_nSymetrie));
	}

	@Test
	public void largeImageIsHalvedWhileItStillCoversTheScreen()
	{
		DisplayMetrics ecran = Resources.getSystem().getDisplayMetrics();
		// The sample size is halved as long as the result still covers the screen width: 3 widths
		// gives 2, because 1.5 widths still covers it and 0.75 does not, and 4 widths gives 4.
		int[][] cas = { { ecran.widthPixels, 1 }, { 3 * ecran.widthPixels, 2 }, { 4 * ecran.widthPixels, 4 } };
		for (int[] c : cas)
		{
			BitmapOptions options = new BitmapOptions();
			options.outWidth = c[0];
			options.outHeight = 10;
			// computeSampleSize reads outWidth and outHeight and sets inSampleSize, which is
			// checked for each case.
			options.computeSampleSize();
			assertEquals("width " + c[0], c[1], options.inSampleSize);
		}
	}
}
