/*
 * Animates a fling as a Runnable that reposts itself through the view's handler until its duration
 * has passed. Each frame asks easeOut for the total offset reached so far and moves the view only
 * by the change since the previous frame. lastX and lastY keep the previous frame's offset, so the
 * frames sum to the eased total.
 */
package fr.pcsoft.wdjava.framework.ihm.gesture;

import android.graphics.PointF;

class FlingAnimation
      implements Runnable
{
   final ZoomableImageView zoomView;
   final int durationMs;
   final long startTime;
   final float deltaX;
   final float deltaY;
   float lastX;
   float lastY;

   FlingAnimation(ZoomableImageView _zoomView,
                  int _duration,
                  long _startTime,
                  float _deltaX,
                  float _deltaY)
   {
      zoomView = _zoomView;
      durationMs = _duration;
      startTime = _startTime;
      deltaX = _deltaX;
      deltaY = _deltaY;
      lastX = 0;
      lastY = 0;
   }

   @Override
   public void run()
   {
      long elapsed = ( System.currentTimeMillis() - startTime );
      // Capping elapsed makes the last frame use the full duration and ends the reposting.
      elapsed = Math.min( durationMs, elapsed );
      float x = zoomView.easeOut( elapsed, 0, deltaX, durationMs );
      float y = zoomView.easeOut( elapsed, 0, deltaY, durationMs );
      zoomView.clampToBounds( ( x - lastX ), ( y - lastY ) );
      lastX = x;
      lastY = y;
      if( elapsed < durationMs )
      {
         zoomView.ensureHandler().post( this );
      }
      else
      {
         // On the last frame any offset returned by getTranslationToCenter is applied in one step.
         PointF correct = zoomView.getTranslationToCenter();
         if( correct.x != 0.0 || correct.y != 0.0 )
         {
            zoomView.clampToBounds( correct.x, correct.y );
         }
      }
   }
}
