/*
 * Animates a zoom as a self-reposting Runnable: each frame computes a scale that grows linearly
 * from oldScale by scaleStep per millisecond and applies it around the fixed focus point with
 * zoomAbout.
 */
package fr.pcsoft.wdjava.framework.ihm.gesture;

class ScaleAnimation
      implements Runnable
{
   final ZoomableImageView zoomView;
   final int durationMs;
   final long startTime;
   final float oldScale;
   final float scaleStep;
   final float focusX;
   final float focusY;

   ScaleAnimation(ZoomableImageView _zoomView,
                  int _duration,
                  long _startTime,
                  float _oldScale,
                  float _scaleStep,
                  float _focusX,
                  float _focusY)
   {
      zoomView = _zoomView;
      durationMs = _duration;
      startTime = _startTime;
      oldScale = _oldScale;
      scaleStep = _scaleStep;
      focusX = _focusX;
      focusY = _focusY;
   }

   @Override
   public void run()
   {
      long elapsed = (System.currentTimeMillis() - startTime);
      elapsed = Math.min( durationMs, elapsed );
      // With oldScale 1.0, scaleStep 0.002 and a 300 ms duration, the final frame applies 1.6;
      // capping elapsed makes the last frame use that value and stops the reposting.
      float newScale = oldScale + ( scaleStep * elapsed );
      zoomView.zoomAbout( newScale, focusX, focusY );
      if( elapsed < durationMs )
      {
         zoomView.ensureHandler().post( this );
      }
   }
}
