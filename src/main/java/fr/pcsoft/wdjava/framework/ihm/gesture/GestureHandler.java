/*
 * Turns GestureDetector callbacks into zoom and pan on a ZoomableImageView by reading and writing
 * its fields and calling its animation helpers. Double tap toggles the scale, fling starts an
 * animated translation, and scroll pans directly through clampToBounds. Fling and scroll report to
 * zoomCallback from a finally block, so the callback fires even when the gesture is ignored.
 */
package fr.pcsoft.wdjava.framework.ihm.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import fr.pcsoft.wdjava.framework.conversion.DoubleComparison;

class GestureHandler
      extends GestureDetector.SimpleOnGestureListener
{
   final ZoomableImageView zoomView;

   GestureHandler(ZoomableImageView _zoomView)
   {
      zoomView = _zoomView;
   }

   @Override
   public boolean onDoubleTap(MotionEvent e)
   {
      if( zoomView.getDrawable() == null )
      {
         return false;
      }
      // Double tap is gated by scrollEnabled, while fling and scroll are gated by gestureEnabled.
      if( zoomView.scrollEnabled )
      {
         float currentScale = zoomView.getCurrentMatrixScale();
         // A scale above fitScale goes back to fitScale, anything else goes to 1.0; with fitScale
         // 0.5, a scale of 2.0 returns to 0.5 and a scale of 0.5 goes to 1.0. The approximate
         // comparison keeps a scale that differs from fitScale only by float noise from counting
         // as zoomed in.
         if( currentScale > zoomView.fitScale &&
               !DoubleComparison.approxEquals( currentScale, zoomView.fitScale ) )
         {
            zoomView.currentScale = zoomView.fitScale;
         }
         else
         {
            zoomView.currentScale = 1.0F;
         }

         zoomView.animateZoom( zoomView.currentScale, e.getX(), e.getY(), 300 );
         zoomView.invalidate();
      }

      return super.onDoubleTap( e );
   }

   @Override
   public boolean onFling(MotionEvent e1,
                          MotionEvent e2,
                          float velocityX,
                          float velocityY)
   {
      boolean bFinished = false;
      try
      {
         if( zoomView.getDrawable() == null )
         {
            return bFinished;
         }
         // The gesture is ignored when either event is missing, the pointer count differs between
         // the two events, or a pinch is in progress, so panning does not fight scaling.
         if( e1 == null || e2 == null ||
               zoomView.getPointerCount( e1 ) != zoomView.getPointerCount( e2 ) ||
               zoomView.isScaling() )
         {
            return bFinished;
         }

         if( zoomView.gestureEnabled )
         {
            // Only flings faster than 800 px/s on either axis move the image, by half the finger
            // travel over 300 ms: a 400-pixel swipe moves it 200 pixels.
            if( Math.abs( velocityX ) > 800 || Math.abs( velocityY ) > 800 )
            {
               float distanceInX = ( e2.getX() - e1.getX() ) / 2;
               float distanceInY = ( e2.getY() - e1.getY() ) / 2;
               zoomView.animateTranslate( distanceInX, distanceInY, 300 );
               zoomView.invalidate();
            }
         }
         bFinished = super.onFling( e1, e2, velocityX, velocityY );
         return bFinished;
      }
      finally
      {
         if( zoomView.zoomCallback != null )
         {
            // Velocities are truncated to int before being passed on.
            zoomView.zoomCallback.onFling( (int)velocityX, (int)velocityY );
         }
      }
   }

   @Override
   public boolean onScroll(MotionEvent e1,
                           MotionEvent e2,
                           float distanceX,
                           float distanceY)
   {
      boolean bFinished = false;
      try
      {
         if( zoomView.getDrawable() == null )
         {
            return bFinished;
         }
         if( e1 == null || e2 == null ||
               zoomView.getPointerCount( e1 ) != zoomView.getPointerCount( e2 ) ||
               zoomView.isScaling() )
         {
            return bFinished;
         }

         if( zoomView.gestureEnabled )
         {
            // GestureDetector reports the previous position minus the current one, so the values
            // are negated to move the image with the finger.
            zoomView.clampToBounds( -distanceX, -distanceY );
            zoomView.invalidate();
         }
         bFinished = super.onScroll( e1, e2, distanceX, distanceY );
         return bFinished;
      }
      finally
      {
         if( zoomView.zoomCallback != null )
         {
            zoomView.zoomCallback.onScroll( (int)distanceX, (int)distanceY );
         }
      }
   }
}
