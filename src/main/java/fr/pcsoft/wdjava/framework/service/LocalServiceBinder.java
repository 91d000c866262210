package fr.pcsoft.wdjava.framework.service;

import android.os.Binder;

/** The binder a bound client gets from the local service: it hands the service itself. */
public class LocalServiceBinder extends Binder
{
	private final WDServiceLocal service;

	LocalServiceBinder(WDServiceLocal service)
	{
		this.service = service;
	}

	public WDServiceLocal getService()
	{
		return service;
	}
}
