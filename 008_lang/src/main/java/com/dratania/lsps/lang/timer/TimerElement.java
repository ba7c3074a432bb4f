/*
 * Accumulates, for one call-tree node, how many times it was started and the total nanoseconds
 * from each start to the following stop.
 */
package com.dratania.lsps.lang.timer;

final class TimerElement implements RecordingElement {
	private final String signature;

	private long startTime;
	private long duration;
	private long count;

	public TimerElement(String signature) {
		this.signature = signature;
	}

	@Override
	public String getSignature() {
		return this.signature;
	}

	@Override
	public void start() {
		++count;
		startTime = System.nanoTime();
	}

	@Override
	public void stop() {
		duration += System.nanoTime() - startTime;
	}

	public long getCount() {
		return count;
	}

	public long getDuration() {
		return duration;
	}

}
