/*
 * Callbacks for reorder drags: onDrag can veto the start, and onDrop reports source and target.
 */
package fr.pcsoft.wdjava.framework.ihm.swipe;

public interface DragDropListener {
    boolean onDrag(int position);

    boolean onDrop(int fromPosition, int toPosition);
}
