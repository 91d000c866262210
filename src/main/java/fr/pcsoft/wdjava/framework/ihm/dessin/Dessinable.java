package fr.pcsoft.wdjava.framework.ihm.dessin;

/** Composant sur lequel on peut dessiner. */
public interface Dessinable
{
}
