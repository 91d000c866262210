/*
 * onSwipe's result decides whether the row collapses, and onPostSwipe runs when the collapse
 * finishes.
 */
package fr.pcsoft.wdjava.framework.ihm.swipe;

public interface SwipeListener {
    void onPostSwipe(int position);

    boolean onSwipe(int position);
}
