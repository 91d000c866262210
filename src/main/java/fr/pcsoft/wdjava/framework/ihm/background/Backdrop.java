/*
 * Contract for painting a view background: drawRect fills a rectangle and can add its shape to a
 * Path, drawStroke draws the border, and drawWithStroke does both. The View overloads use the
 * view's size, and release drops drawing resources.
 */
package fr.pcsoft.wdjava.framework.ihm.background;

import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;

public interface Backdrop {

	int getBorderWidth();

	void setColor(int color);

	void drawStroke(Canvas canvas, int x, int y, int largeur, int hauteur);

	void drawRect(Canvas canvas, int x, int y, int largeur, int hauteur,
			Path path);

	void drawOnView(Canvas canvas, View objetAffichage);

	void drawOnView(Canvas canvas, View objetAffichage, Path pathClip);

	int getColor();

	void drawWithStroke(Canvas canvas, int x, int y, int largeur, int hauteur,
			Path path);

	void drawWithStroke(Canvas canvas, View objetAffichage, Path pathClip);

	void release();

}
