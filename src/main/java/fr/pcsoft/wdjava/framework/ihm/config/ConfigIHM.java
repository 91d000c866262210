package fr.pcsoft.wdjava.framework.ihm.config;

/** Settings of the user interface layer. */
public final class ConfigIHM
{
	/** True to show messages with the simple built-in dialogs rather than the project's dialog classes. */
	private static boolean dialogueSimple = false;

	private ConfigIHM()
	{
	}

	public static boolean utiliserDialogueSimple()
	{
		return dialogueSimple;
	}
}
