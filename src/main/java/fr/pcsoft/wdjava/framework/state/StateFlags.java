/*
 * Tracks read-only or writable declarations per name, each with a reference count, plus a global
 * mode and a counter. The name map is created by the first declare call and dropped by release, so
 * every lookup handles a null map. enable, enableExclusive and disable reset the counter to 1, 1
 * and 0, and after any of them enabled and exclusive are never both true.
 */
package fr.pcsoft.wdjava.framework.state;

import java.util.HashMap;

public class StateFlags implements Releasable {
	private HashMap<String, FlagEntry> entries = null;
	private boolean exclusive = false;
	private boolean enabled = false;
	private int counter = 0;

	/**
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * An undeclared name returns false here and in isWritable, so a name can be neither read-only
	 * nor writable.
	 */
	public boolean isReadOnly(String pSNomChamp) {
		if (entries != null) {
			FlagEntry o = entries.get(pSNomChamp);
			return (o != null) ? o.readOnly : false;
		}
		return false;
	}

	public int incrementCounter() {
		return ++counter;
	}

	public void declareWritable(String pSNomChamp) {
		if (entries == null) {
			entries = new HashMap<String, FlagEntry>();

		}
		// Declaring a name again replaces its entry, which resets its reference count to 1.
		entries.put(pSNomChamp, new FlagEntry(this, false));
	}

	/**
	 * @return le compteur incrémenté de l'entrée, ou 1 si elle n'est pas déclarée
	 */
	public int incrementRefCount(String pSNomChamp) {
		// An undeclared name always yields 1 and nothing is stored, so repeated calls keep
		// returning 1.
		if (entries != null) {
			FlagEntry o = entries.get(pSNomChamp);
			if (o != null) {
				return ++o.refCount;
			}
		}
		return 1;
	}

	public void enable() {
		this.exclusive = false;
		this.enabled = true;
		this.counter = 1;
	}

	public void disable() {
		this.exclusive = false;
		this.enabled = false;
		this.counter = 0;
	}

	public void declareReadOnly(String pSNomChamp) {
		if (entries == null) {
			entries = new HashMap<String, FlagEntry>();
		}
		entries.put(pSNomChamp, new FlagEntry(this, true));
	}

	public void enableExclusive() {
		this.exclusive = true;
		this.enabled = false;
		this.counter = 1;
	}

	public boolean isWritable(String pSNomChamp) {
		if (entries != null) {
			FlagEntry o = entries.get(pSNomChamp);
			return (o != null) ? !o.readOnly : false;
		}
		return false;
	}

	public void undeclare(String pSNomChamp) {
		if (entries != null) {
			entries.remove(pSNomChamp);
		}
	}

	/**
	 * @return the exclusive
	 */
	public boolean isExclusive() {
		return exclusive;
	}

	/**
	 * @return int
	 */
	public int getCounter() {
		return counter;
	}

	@Override
	public void release() {
		// The next declare call rebuilds the map, so the instance stays usable after release.
		if (entries != null) {
			entries.clear();
			entries = null;
		}
	}
}
