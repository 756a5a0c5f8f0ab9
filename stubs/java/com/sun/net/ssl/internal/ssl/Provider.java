package com.sun.net.ssl.internal.ssl;

/**
 * Stand-in for the old JSSE provider alias, which Java 17 no longer ships.
 * It is a provider named "SunJSSE" with no services of its own: Java already has
 * SunJSSE installed, so Security.addProvider() leaves the list as it is.
 */
public final class Provider extends java.security.Provider {

	public Provider() {
		super("SunJSSE", 1.0, "Stand-in for com.sun.net.ssl.internal.ssl.Provider");
	}
}
