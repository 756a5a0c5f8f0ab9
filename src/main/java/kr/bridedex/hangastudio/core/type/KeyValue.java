/*
 * Serializable pair of two strings, fixed once the constructor runs, since there are getters but
 * no setters; either value may be null.
 */
package kr.bridedex.hangastudio.core.type;

import java.io.Serializable;

public class KeyValue implements Serializable {

	private String key = null;
	private String value = null;

	public KeyValue(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
