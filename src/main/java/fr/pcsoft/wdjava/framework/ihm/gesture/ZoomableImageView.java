package fr.pcsoft.wdjava.framework.ihm.gesture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import fr.pcsoft.wdjava.framework.debug.DebugLog;

public class ZoomableImageView
		extends ImageView
{

	private static final String[] messages={
		decrypt(toCharArray("")),
		decrypt(toCharArray(""))
	};

	// en ms
	private static final int			ZOOM_DURATION_MS	= 300;
	private static final int			FLING_DURATION_MS	= 800;
	private static final int			SCROLL_DURATION_MS	= 300;

	// nb pas de l'animation
	private static final int			ANIM_STEPS	= 50;

	// Mode tactile
	protected TouchMode							mode				= TouchMode.SIMPLE;

	boolean										gestureEnabled		= false;
	boolean										scrollEnabled		= false;

	// Matrices
	private Matrix								baseMatrix			= new Matrix();
	private Matrix								supplementMatrix	= new Matrix();
	private Matrix								combinedMatrix		= null;
	protected float[]									matrixValues		= null;

	// Bornes de zoom
	protected float										maxScale			= 1f;
	protected float										minScale			= 0.9f;
	protected float										fitScale			= 0.9f;
	protected float										currentScale		= 1f;
	// pas du zoom
	protected float										minStep				= 0.1f;
	protected float										maxStep				= 0.1f;

	/** Gesture detector */
	protected GestureDetector					gestureDetector		;

	/** Gestion des animations */
	protected android.os.Handler				handler				= null;

	/** Callback du Zoom */
	protected GestureListener	zoomCallback		= null;

	public final GestureListener		getZoomCallback()
	{
		return zoomCallback;
	}

	public ZoomableImageView(Context context)
	{
		super(context);
	}

	/**
	 * Décode une chaîne (XOR sur une clé de 5 caractères)
	 * @param chars Caractères codés
	 * @return Chaîne décodée
	 */
	private static String decrypt(char[] chars)
	{
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 63;
					break;
				case 1:
					key = 62;
					break;
				case 2:
					key = 121;
					break;
				case 3:
					key = 57;
					break;
				default:
					key = 115;
					break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}

	/**
	 * Prépare une chaîne codée pour le décodage
	 * @param s Chaîne codée
	 * @return Caractères
	 */
	private static char[] toCharArray(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x73;
		}
		return chars;
	}

	/**
	 * Ease-out interpolation
	 * @param t Temps écoulé
	 * @param b Valeur de départ
	 * @param c Variation
	 * @param d Durée
	 * @return
	 */
	float easeOut(float t,float b,float c,float d)
	{
		return c*((t=t/d-1)*t*t + 1) + b;
	}

	/**
	 * Retourne la valeur d'un index de la matrice
	 * @param matrix Matrice
	 * @param index
	 * @return
	 */
	private float getMatrixValue(Matrix matrix,int index)
	{
		if (matrixValues == null) {
			matrixValues = new float[9];
		}
		matrix.getValues(matrixValues);
		float val=0f;
		if (index >=0 && index <matrixValues.length) {
			val = matrixValues[index];
		}
		else {
			DebugLog.logInfo(messages[1]);
		}
		return val;
	}

	/**
	 * Retourne la matrice d'affichage
	 *
	 */
	private final Matrix getDisplayMatrix()
	{
		if (supplementMatrix == null) return baseMatrix;
		if (combinedMatrix == null) combinedMatrix = new Matrix(baseMatrix);
		else combinedMatrix.set(baseMatrix);
		combinedMatrix.postConcat(supplementMatrix);
		return combinedMatrix;
	}

	/**
	 * Applique une translation sur la matrice d'affichage
	 * @param deltaX
	 * @param deltaY
	 */
	private void postTranslateBy(float deltaX,float deltaY)
	{
		if (deltaX != 0f|| deltaY != 0f) {
			if (supplementMatrix == null) {
				supplementMatrix = new Matrix();
			}
			supplementMatrix.postTranslate(deltaX,deltaY);
			// push les changements à l'image view
			setImageMatrix(getDisplayMatrix());
		}
	}

	/**
	 *
	 * @param scale Echelle
	 * @param px
	 * @param py
	 */
	private void postScaleAbout(float scale,float px,float py)
	{
		if (supplementMatrix == null) {
			supplementMatrix = new Matrix();
		}
		supplementMatrix.postScale(scale,scale,px,py);
		// push les changements à l'image view
		setImageMatrix(getDisplayMatrix());
	}

	/**
	 *
	 * @param event Evenement
	 */
	protected int getPointerCount(MotionEvent event)
	{
		return 1;
	}

	/**
	 * Retourne le bitmap courant de l'image view
	 *
	 */
	private final Bitmap getCurrentBitmap()
	{
		final Drawable d = getDrawable();
		if ((d != null) && (d instanceof BitmapDrawable)) {
			final BitmapDrawable bmd = (BitmapDrawable) d;
			return bmd.getBitmap();
		}
		return null;
	}

	/**
	 * Retourne la distance à appliquer pour centrer le bitmap courant dans la vue
	 *
	 */
	final PointF getTranslationToCenter()
	{
		PointF trans = null;
		final RectF rectF = getImageRect();
		if (rectF != null) {
			final float height = rectF.height();
			final float width = rectF.width();
			final int vHeight = getViewHeight();
			final int vWidth = getWidth();
			trans = new android.graphics.PointF();
			// Y
			if (height < vHeight) {
				trans.y = ((vHeight - height) / 2f)- rectF.top;
			}
			else if (rectF.top > 0) {
				trans.y = -rectF.top;
			}
			else if (rectF.bottom < vHeight) {
				trans.y = vHeight - rectF.bottom;
			}
			// X
			if (width < vWidth) {
				trans.x = ((vWidth - width) / 2f)- rectF.left;
			}
			else if (rectF.left > 0) {
				trans.x = -rectF.left;
			}
			else if (rectF.right < vWidth) {
				trans.x = vWidth - rectF.right;
			}
		}
		return trans;
	}

	/**
	 * Retourne l'échelle courante de la matrice
	 *
	 */
	final float getCurrentMatrixScale()
	{
		float scale = 1f;
		if (supplementMatrix != null) {
			scale = getMatrixValue(supplementMatrix,Matrix.MSCALE_X);
		}
		return scale;
	}

	/**
	 * Recentre le bitmap dans la vue
	 *
	 */
	private void clampTranslation()
	{
		final PointF trans = getTranslationToCenter();
		if ((trans != null) &&((trans.x != 0f) || (trans.y != 0f))) {
			postTranslateBy(trans.x, trans.y);
		}
	}

	/**
	 * Redéfinition
	 *
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (!isScaling() && gestureDetector != null) {
			gestureDetector.onTouchEvent(event);
		}

		if (isActionUp(event) && isActive()) {
			if (getCurrentMatrixScale() < (minScale + minStep)) {
				// ramène l'échelle au minimum autorisé
				animateScale(minScale + minStep, 50);
			}
			else if (currentScale > (maxScale - maxStep)) {
				// ramène l'échelle au maximum autorisé
				animateScale(maxScale - maxStep, 50);
			}
		}

		return super.onTouchEvent(event);
	}

	protected void onScaleChanged(float scale)
	{
		// no-op
	}

	protected RectF getViewRect()
	{
		return new android.graphics.RectF(0f, 0f, getViewWidth(), getViewHeight());
	}

	protected RectF getBitmapRect()
	{
		final Bitmap bmp = getCurrentBitmap();
		if (bmp != null) {
			return new android.graphics.RectF(0f, 0f, bmp.getWidth(), bmp.getHeight());
		}
		return new android.graphics.RectF();
	}

	protected RectF getImageRect()
	{
		final Bitmap bmp = getCurrentBitmap();
		if (bmp == null) {
			return null;
		}
		RectF rect = new android.graphics.RectF(0f, 0f, bmp.getWidth(), bmp.getHeight());
		final Matrix matrix = getDisplayMatrix();
		matrix.mapRect(rect);
		return rect;
	}

	protected void clampToBounds(float deltaX,float deltaY)
	{
		final RectF rect = getImageRect();
		if (rect != null) {
			final int vHeight = getViewHeight();
			final int vWidth = getWidth();
			// Y
			if ((rect.top >= 0)&&(rect.bottom <= vHeight)) {
				deltaY = 0f;
			}
			// X
			if ((rect.left >= 0)&&(rect.right <= vWidth)) {
				deltaX = 0f;
			}
			// recentre le bitmap en Y
			if (((rect.top + deltaY) >= 0) && (rect.bottom > vHeight)) {
				deltaY = (int) (0f- rect.top);
			}
			if(((rect.bottom + deltaY) <= vHeight) && (rect.top< 0)) {
				deltaY = (int) (vHeight- rect.bottom);
			}

			// recentre le bitmap en X
			if (((rect.left + deltaX) >= 0)) {
				deltaX = (int) (0f- rect.left);
			}
			if(((rect.right + deltaX) <= vWidth)) {
				deltaX = (int) (vWidth- rect.right);
			}

			postTranslateBy(deltaX,deltaY);
			clampTranslation();
		}
	}

	/**
	 *
	 * @param scale Echelle cible
	 * @param px Pos X
	 * @param py Pos Y
	 */
	protected void zoomAbout(float scale,float px,float py)
	{
		// borne l'échelle entre min et max
		float scaleFinal= Math.min(maxScale,Math.max(minScale, scale));
		float zoomIn=scaleFinal/getCurrentMatrixScale();
		postScaleAbout(zoomIn, px, py);
		onScaleChanged(scaleFinal);
		clampTranslation();
	}

	/**
	 *
	 * @param scale Echelle
	 */
	protected void animateZoom(float scale,float px,float py,int nbIteration)
	{
		final float curScale = getCurrentMatrixScale();
		final long currentTime = System.currentTimeMillis();

		final float deltaScale = (scale - curScale) / nbIteration;

		getHandler().post(new ScaleAnimation(this,nbIteration,currentTime,curScale,deltaScale,px,py));
	}

	/**
	 *
	 * @param scale Echelle
	 */
	private void animateScale(float scale, int nbIteration)
	{
		animateZoom(scale,getViewWidth()/2f,getViewHeight()/2f,nbIteration);
	}

	/**
	 *
	 */
	protected void animateTranslate(float x,float y,int duration)
	{
		final long currentTime = System.currentTimeMillis();
		getHandler().post(new FlingAnimation(this,duration,currentTime,x,y));
	}

	/**
	 *
	 */
	protected boolean isScaling()
	{
		return false;
	}

	/**
	 *
	 * @param event  Evenement
	 */
	protected boolean isActionUp(MotionEvent event)
	{
		return (event.getAction()== MotionEvent.ACTION_UP);
	}

	/**
	 * Bornage minimum
	 * @param minimum Bornage minimum
	 */
	public final void setMinScale(int minimum)
	{
		minimum	= Math.min(100, minimum);
		minScale = minimum/100f;
	}

	/**
	 *
	 * @param maximum Bornage maximum
	 */
	public final void setMaxScale(int maximum)
	{
		maximum = Math.max(100, maximum);
		maxScale = maximum/100f;
	}
	/**
	 * Définition du callback
	 * @param listener
	 */
	public final void setZoomCallback(GestureListener listener)
	{
		zoomCallback = listener;
	}

	/**
	 * @param mode the mode to set
	 */
	public void setMode(TouchMode mode)
	{
		this.mode = mode;

		if (isActive()) {
			initGestureDetector();
		}
	}

	/**
	 * @param scrollEnabled the scrollEnabled to set
	 */
	public final void setScrollEnabled(boolean scrollEnabled)
	{
		this.scrollEnabled = scrollEnabled;
	}

	/**
	 *
	 *
	 */
	public void initGestureDetector()
	{

		// Gesture detector
		if (gestureDetector == null) {
			gestureDetector = new GestureDetector(this.getContext(),new GestureHandler(this),null);
		}
	}

	public void setScale(float scale)
	{
		final RectF bounds = getImageRect();
		if (scale <minScale) {
			minScale = scale -((10f*scale)/100f);
		}
		else if (scale >maxScale) {
			maxScale = scale + ((10f*scale)/100f);
		}
		if (bounds != null) {
			zoomAbout(scale, bounds.centerX(),bounds.centerY());
		}

	}
	/**
	 *
	 *
	 */
	public final void fitBitmap(int fitAttr)
	{

		baseMatrix.reset();
		if (supplementMatrix != null) {
			supplementMatrix.reset();
		}
		if (!isActive()) {
			baseMatrix.setRectToRect(getBitmapRect(), getViewRect(), android.graphics.Matrix.ScaleToFit.FILL);
		}
		else {
			final Bitmap bmp = getCurrentBitmap();
			if (bmp != null) {
				// Calcul des ratio
				final float xFactor = getViewWidth()/ (float) bmp.getWidth();
				final float yFactor = getViewHeight()/ (float) bmp.getHeight();
				float factor;
				switch (fitAttr) {
					case 5:
					case 72:
						factor = Math.min(xFactor, yFactor);
						break;
					case 7:
					case 8:
						factor = Math.max(xFactor, yFactor);
						break;
					case 9:
					case 10:
						// contour (min des 2)
						factor = Math.min(xFactor, yFactor);
						factor = Math.min(1.0f, factor); // Evite de zoomer si image plus petite quun control
						break;
					case 67:
					case 78:
						factor = 1f;
						break;
					default:
						factor = 1.0f;
						DebugLog.logInfo(messages[0]);
						break;
				}
				// On applique le scale à la bitmap
				postScaleAbout(factor,0f,0f);
				// On centre
				postTranslateBy((getViewWidth()-bmp.getWidth()*factor)/2f,(getViewHeight()-bmp.getHeight()*factor)/2f);
				currentScale	= factor;
				fitScale		= factor;

				minStep = (10f* minScale)/100f;
				maxStep = (10f* maxScale)/100f;
				minScale = fitScale - minStep ;
				maxScale = maxScale + maxStep ;
			}
		}
		setImageMatrix(getDisplayMatrix());
	}

	/**
	 * @param gestureEnabled the gestureEnabled to set
	 */
	public void setGestureEnabled(boolean gestureEnabled)
	{
		this.gestureEnabled = gestureEnabled;
		if (gestureEnabled) {
			initGestureDetector();
		}
	}

	/**
	 *
	 * @return
	 */
	public final boolean isActive()
	{
		return mode != TouchMode.AUCUN;
	}

	/**
	 * Retourne l'échelle courante
	 */
	public final float getScale()
	{
		return currentScale;
	}

	/**
	 * Reset
	 *
	 */
	public void reset()
	{
		baseMatrix			= null;
		supplementMatrix	= null;
		combinedMatrix		= null;
		matrixValues		= null;
		gestureDetector		= null;
		handler				= null;
		zoomCallback		= null;
	}

	/**
	 * Désactive le mode tactile
	 *
	 */
	public void disable()
	{
		this.mode = TouchMode.AUCUN;
	}

	/**
	 *
	 *
	 */
	public final int getViewWidth()
	{
		return getLayoutParams().width;
	}

	public final Handler ensureHandler()
	{
		if (handler == null) {
			handler = new Handler();
		}
		return handler;
	}

	/**
	 *
	 *
	 */
	public final int getViewHeight()
	{
		return getLayoutParams().height;
	}
}
