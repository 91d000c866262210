package fr.pcsoft.wdjava.framework.conversion;

/** The particular devices the runtime recognises (DeviceUtils.isDeviceModel) to work around their quirks. */
public enum DeviceModel
{
	E, M, S5PC110, V
}
