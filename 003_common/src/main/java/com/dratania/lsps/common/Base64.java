package com.dratania.lsps.common;

/**
 * Base64 encoding of byte data as text.
 */
public final class Base64 {

	private Base64() {
	}

	public static String encodeBytes(byte[] data) {
		// Plain encoding without line breaks.
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(String text) {
		// The MIME decoder accepts text wrapped in lines.
		return java.util.Base64.getMimeDecoder().decode(text);
	}
}
