package fr.pcsoft.wdjava.framework.conversion;

/** A holiday on one date: "AAAAMMJJ". */
class FullDateRule extends DateRule
{
	FullDateRule(String rule)
	{
		super(rule);
	}

	@Override
	boolean matches(PackedDate date)
	{
		return date.toKey().equals(rule);
	}
}
