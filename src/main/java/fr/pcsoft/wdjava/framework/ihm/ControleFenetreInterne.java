package fr.pcsoft.wdjava.framework.ihm;

/** An internal window control: a control that shows another window inside the current one. */
public interface ControleFenetreInterne extends Controle
{
	/** The window loaded in the control. */
	Object getFenetreInterneChargee();
}
