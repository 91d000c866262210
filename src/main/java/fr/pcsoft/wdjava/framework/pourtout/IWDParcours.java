package fr.pcsoft.wdjava.framework.pourtout;

/** A running FOR EACH loop over a collection; released when the loop ends. */
public interface IWDParcours
{
	void release();
}
