package fr.pcsoft.wdjava.framework.conversion;

/** A holiday set from Easter: the mode is the row of HolidayRules.holidayTable (0 Easter, 1 +39 days, 2 +1, 3 +50, 4 -2). */
class EasterRule extends DateRule
{
	private final int mode;

	EasterRule(String rule, int mode)
	{
		super(rule);
		this.mode = mode;
	}

	@Override
	boolean matches(PackedDate date)
	{
		HolidayRules.computeHolidays(date.getAnnee());
		short[][] t = HolidayRules.holidayTable;
		return t != null && t[mode][0] == date.getMois() && t[mode][1] == date.getJour();
	}
}
