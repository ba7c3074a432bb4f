package com.dratania.lsps.visualization;

/**
 * A point in the absolute coordinates of a diagram.
 */
public class DiagramPoint {

	/**
	 * Immutable, and the coordinates are absolute, not relative to any node.
	 */
	private final int x;
	private final int y;

	public DiagramPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
