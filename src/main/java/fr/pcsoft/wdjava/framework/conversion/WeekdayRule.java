package fr.pcsoft.wdjava.framework.conversion;

/** A holiday on the Nth given weekday of a month: "MM" month, "JJ" weekday (01 Monday to 07 Sunday), "NN" week of the month. */
class WeekdayRule extends DateRule
{
	private final int mois, jourSemaine, semaine;

	WeekdayRule(String rule)
	{
		super(rule);
		mois = Integer.parseInt(rule.substring(0, 2));
		jourSemaine = Integer.parseInt(rule.substring(2, 4));
		semaine = Integer.parseInt(rule.substring(4, 6));
	}

	@Override
	boolean matches(PackedDate date)
	{
		return date.getMois() == mois && date.getJourSemaine() == jourSemaine && date.getSemaineDuMois() == semaine;
	}
}
