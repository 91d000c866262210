/*
 * Per-name record kept by StateFlags: a read-only flag, a reference count starting at 1, and the
 * owning instance.
 */
package fr.pcsoft.wdjava.framework.state;

class FlagEntry {

	boolean readOnly;
	int refCount;
	final StateFlags owner;

	public FlagEntry(StateFlags oStateFlags, boolean pbReadOnly) {
		this.owner = oStateFlags;
		this.readOnly = true;
		this.refCount = 1;
		this.readOnly = pbReadOnly;
	}

}
