package fr.pcsoft.wdjava.framework.ihm.base;

/** Whether the delayed (timer) code of the windows may run now. */
public final class Temporisation
{
	public static boolean ms_bTemporisationActive = true;
}
