package fr.pcsoft.wdjava.framework.conversion;

/** A holiday rule of HolidayRules, kept as its text: two rules of one kind and text are the same rule. */
abstract class DateRule
{
	final String rule;

	DateRule(String rule)
	{
		this.rule = rule;
	}

	/** Whether the date is a holiday under this rule. */
	abstract boolean matches(PackedDate date);

	@Override
	public boolean equals(Object o)
	{
		return o != null && o.getClass() == getClass() && ((DateRule) o).rule.equals(rule);
	}

	@Override
	public int hashCode()
	{
		return rule.hashCode();
	}
}
