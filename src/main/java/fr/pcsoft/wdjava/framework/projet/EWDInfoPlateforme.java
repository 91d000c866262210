package fr.pcsoft.wdjava.framework.projet;

/** The platform metrics that the generated project gives for the screen it was designed on. */
public enum EWDInfoPlateforme
{
	HAUTEUR_BARRE_SYSTEME, DPI_ECRAN, HAUTEUR_ACTION_BAR, LARGEUR_ECRAN, HAUTEUR_ECRAN, HAUTEUR_BARRE_TITRE, HAUTEUR_BARRE_BAS
}
