/*
 * Keeps a bounded, least-recently-used map where each entry costs sizeOf units, one by default,
 * against maxSize. The LinkedHashMap is in access order, so get2 and put move a key to the end and
 * the first entry is always the eviction candidate. put adds the new cost, subtracts a replaced
 * entry's cost, then trimToSize evicts from the front until size fits; entryRemoved is called for
 * replaced and evicted values outside the lock.
 */
package fr.pcsoft.wdjava.framework.conversion.cache;

import fr.pcsoft.wdjava.framework.debug.DebugLog;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<C, V> implements Cache<C, V> {
	private static final String strings[] = {
			decode(prepareChars("")), decode(prepareChars("")),
			decode(prepareChars(""))};
	private int maxSize;
	private int size;
	private final LinkedHashMap<C, V> map;

	public LruCache(int maxSize) {
		this.size = 0;
		this.maxSize = 0;
		// The check result goes to DebugLog.logMessage, but maxSize is stored regardless.
		DebugLog.logMessage(maxSize > 0, strings[0]);
		this.maxSize = maxSize;
		// Access order true is what makes iteration run from least to most recently used.
		this.map = new LinkedHashMap<C, V>(0, 0.75F, true);
	}

	protected void entryRemoved(V oldValue) {
	}

	@Override
	public V get2(C key) {
		V v = null;
		if (key == null) {
			return null;
		} else {
			synchronized (this) {
				v = this.map.get(key);
			}
		}
		return v;
	}

	@Override
	public V put(C key, V value) {
		V v = null;
		if (key != null && value != null) {
			synchronized (this) {
				int resultSize = sizeOf(key, value);
				this.size += Math.abs(resultSize);
				v = this.map.put(key, value);
				if (v != null) {
					this.size -= Math.abs(sizeOf(key, v));
				}
			}

			if (v != null) {
				entryRemoved(v);
			}
			this.trimToSize();
		} else {
			// Null keys or values are not stored; the call only logs and returns null.
			DebugLog.logInfo(strings[2]);
		}
		return v;
	}

	@Override
	public synchronized void clear() {
		if(null!=map) {
			map.clear();
		}
		size = 0;
	}

	protected int sizeOf(C key, V found) {
		return 1;
	}

	@Override
	public V remove(C key) {
		V found = null;
		if (key == null) {
			return null;
		} else {
			synchronized (this) {
				found = this.map.remove(key);
				if (found != null) {
					this.size -= sizeOf(key, found);
				}
			}
			if (found != null) {
				this.entryRemoved(found);
			}
		}
		return found;
	}

	// Evicts the least recently used entries until the size fits
	private void trimToSize() {
		while (true) {
			C key;
			V value;
			synchronized (this) {

				if (this.size < 0 || (this.map.isEmpty() && this.size != 0)) {
					DebugLog.logInfo(strings[1]);
					this.size = 0;
					map.clear();
				}

				// Example with maxSize 2: put a, put b, get a, put c raises size to 3 and evicts
				// b, the entry at the head.
				if (this.size > this.maxSize && !map.isEmpty()) {
					Map.Entry<C, V> entry = this.map.entrySet().iterator()
							.next();
					key = entry.getKey();
					value = entry.getValue();
					this.map.remove(key);
					this.size -= this.sizeOf(key, value);
				} else {
					break;
				}
			}
			this.entryRemoved(value);
		}
	}

	// Decodes a string with a rotating XOR key
	private static String decode(char cValues[]) {
		int nSize = cValues.length;
		for (int i = 0; nSize > i; i++) {
			char c = cValues[i];
			int cOffset;
			switch (i % 5) {
				case 0:
					cOffset = 0x7e;
					break;
				case 1:
					cOffset = 0x2a;
					break;
				case 2:
					cOffset = 0x75;
					break;
				case 3:
					cOffset = 5;
					break;
				default:
					cOffset = 0x6b;
			}
			c ^= cOffset;
			cValues[i] = c;
		}
		return new String(cValues).intern();
	}

	private static char[] prepareChars(String sValue) {
		char output[] = sValue.toCharArray();
		if (output.length == 1) {
			output[0] ^= 0x6a ^ 1;
		}
		return output;
	}
}
