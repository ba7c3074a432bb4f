package com.dratania.lsps.generation;

/**
 * One file of a module handed to the generator: its type (the file extension), the URI the loaded
 * model gets, and the raw content.
 */
public class Source {

	private final String type;
	private final String uri;
	/**
	 * The array is stored and returned as given, without copying, so changes by one holder are
	 * seen by all.
	 */
	private final byte[] content;

	public Source(String type, String uri, byte[] content) {
		this.type = type;
		this.uri = uri;
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public String getUri() {
		return uri;
	}

	public byte[] getContent() {
		return content;
	}

	@Override
	public String toString() {
		// Messages and logs that print a source show its URI.
		return uri;
	}
}
