package fr.pcsoft.wdjava.framework.ihm;

/** A group of rows of a repeated zone under a break: the break and the group's header row, which folds the group. */
class GroupeRupture
{
	/** A break of a repeated zone: its rows are grouped by the value of one attribute. */
	static final class Rupture
	{
		private final WDZoneRepetee zone;
		final int attribut;

		Rupture(WDZoneRepetee zone, int attribut)
		{
			this.zone = zone;
			this.attribut = attribut;
		}

		WDZoneRepetee getZoneRepetee()
		{
			return zone;
		}
	}

	private final Rupture rupture;
	final LigneRupture ligne;

	GroupeRupture(Rupture rupture, LigneRupture ligne)
	{
		this.rupture = rupture;
		this.ligne = ligne;
	}

	static Rupture getRupture(GroupeRupture groupe)
	{
		return groupe.rupture;
	}
}
