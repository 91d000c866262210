package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.state.ContexteManager;
import fr.pcsoft.wdjava.framework.state.Releasable;

/** Gives each thread its execution context, kept by a ContexteManager of its own. */
public final class WDAppelContexte
{
	private static final ThreadLocal<ContexteManager> managers = new ThreadLocal<ContexteManager>()
	{
		@Override
		protected ContexteManager initialValue()
		{
			return new ContexteManager();
		}
	};

	public static WDContexte getContexte()
	{
		return getContexte(WDContexte.class);
	}

	public static <T extends Releasable> T getContexte(Class<T> classe)
	{
		return managers.get().getOrCreate(classe);
	}
}
