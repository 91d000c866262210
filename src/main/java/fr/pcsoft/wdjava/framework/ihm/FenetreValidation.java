package fr.pcsoft.wdjava.framework.ihm;

/** The checking of a window's input before it is validated, which controls join through installerChamp. */
public class FenetreValidation
{
}
