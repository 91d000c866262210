/*
 * Component contract for an image: combines Composant, Marker and Dessinable with operations to
 * free the in-memory image, convert a position into the image, write the image to a stream and
 * report whether it is clickable.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.dessin.Dessinable;
import fr.pcsoft.wdjava.framework.state.Marker;

import java.io.OutputStream;

/**
 * <p>Interface pour les composants manipulant une image.</p>
 */ 
public interface ImageConvertible 
  extends Composant, Marker, Dessinable
{   
	void libererImageMemoire();
    void convertirPositionDansImage(int[] inPPosition);    
    boolean sauverImage(OutputStream inOutputStream);
    boolean isClicable();
}
