package fr.pcsoft.wdjava.framework.ihm.theme;

public class ThemeIds {

	/**
	 * Identifie le thème dark.
	 */
	public static final int ID_THEME_HOLO_DARK = android.R.style.Theme_Holo;

	/**
	 * Identifie le thème dark dialog.
	 */
	public static final int ID_THEME_HOLO_DARK_DIALOG = android.R.style.Theme_Holo_Dialog;

	/**
	 * Identifie le thème light.
	 */
	public static final int ID_THEME_HOLO_LIGHT = android.R.style.Theme_Holo_Light;

	/**
	 * Identifie le thème light dialog.
	 */
	public static final int ID_THEME_HOLO_LIGHT_DIALOG = android.R.style.Theme_Holo_Light_Dialog;

}
