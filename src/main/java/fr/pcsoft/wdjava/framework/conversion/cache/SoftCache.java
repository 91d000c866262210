/*
 * Maps keys to values held through SoftReference, so the garbage collector may clear values under
 * memory pressure while their keys stay in the map. get2, put and remove lock on the instance and
 * return null whenever the key is null, absent or its reference was cleared.
 */
package fr.pcsoft.wdjava.framework.conversion.cache;

import fr.pcsoft.wdjava.framework.debug.DebugLog;

import java.lang.ref.SoftReference;
import java.util.HashMap;


public class SoftCache<C, V> implements Cache<C, V> {

	private final static String errorMessage = decode(prepareChars(""));

	private final HashMap<C, SoftReference<V>> map = new HashMap<C, SoftReference<V>>();

	public SoftCache() {
	}

	@Override
	public V get2(C key) {
		V value = null;
		if (key != null) {
			synchronized (this) {
				if (map.containsKey(key)) {
					// Yields null if the key exists but its value was already collected.
					value = map.get(key).get();
				}
			}
		}
		return value;
	}

	@Override
	public V put(C key, V value) {
		V oldValue = null;
		if (key == null || value == null) {
			DebugLog.logInfo(errorMessage);
		} else {
			synchronized (this) {
				if (this.map.containsKey(key)) {
					// The previous value is returned only when it is still reachable.
					oldValue = this.map.get(key).get();
				}
				this.map.put(key, new SoftReference<V>(value));
			}
		}
		return oldValue;
	}

	@Override
	public void clear() {
		if(null!=map) {
			map.clear();
		}
	}

	@Override
	public V remove(C key) {
		V v = null;
		if (key != null) {
			synchronized (this) {
				if (this.map.containsKey(key)) {
					v = this.map.remove(key).get();
				}
			}
		}

		return v;
	}

	// Decodes a string with a rotating XOR key
	private static String decode(char cValues[]) {
		// Each character is XORed with one of five keys chosen by i % 5, in place, and the string
		// is interned.
		int nSize = cValues.length;
		for (int i = 0; nSize > i; i++) {
			char c = cValues[i];
			int cOffset;
			switch (i % 5) {
				case 0:
					cOffset = 0x23;
					break;
				case 1:
					cOffset = 5;
					break;
				case 2:
					cOffset = 0x1a;
					break;
				case 3:
					cOffset = 0x6b;
					break;
				default:
					cOffset = 0x6f;
			}
			c ^= cOffset;
			cValues[i] = c;
		}
		return new String(cValues).intern();
	}

	private static char[] prepareChars(String sValue) {
		char output[] = sValue.toCharArray();
		if (output.length == 1) {
			output[0] ^= 0x6a ^ 5;
		}
		return output;
	}
}
