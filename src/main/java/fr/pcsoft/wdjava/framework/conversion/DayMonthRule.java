package fr.pcsoft.wdjava.framework.conversion;

/** A holiday on the same day every year: "MMJJ". */
class DayMonthRule extends DateRule
{
	DayMonthRule(String rule)
	{
		super(rule);
	}

	@Override
	boolean matches(PackedDate date)
	{
		return date.toKey().endsWith(rule);
	}
}
