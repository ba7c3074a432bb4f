package com.dratania.lsps.common;

/** 
 * Utility class to measure time of the processing.
 * Typical usage:
 * <pre>
 * StopWatch sw = StopWatch.start();
 * 
 * // the actual work to do
 * 
 * // collect the processing time in milliseconds
 * long time = sw.elapsedTime();
 * </pre>
 */
public class StopWatch {
    private final long start;
	private final String name;

	public static StopWatch start() {
		return StopWatch.start(null);
	}

	/**
	 * A null name is replaced by this instance's hash code, so printed output always shows some
	 * name.
	 */
	public static StopWatch start(String name) {
		return new StopWatch(name);
	}

	
	/** Constructor. */
    private StopWatch(String name) {
    	if(name == null) {
    		name = this.hashCode()+"";
    	}
		this.name = name;
        // Wall-clock time, so elapsedTime follows changes to the system clock and is measured in
        // milliseconds.
        start = System.currentTimeMillis();
    }
    
    /** @return the elapsed time (in milliseconds) */
    public long elapsedTime() {
        return System.currentTimeMillis() - start;
    }
    
	/**
	 * Prints out the elapsed time in milliseconds to the system output.
	 */
	public void printElapsedTime() {
		// Writes to standard output, not to a logger; elapsed time is read at the moment of the
		// call.
		System.out.println("StopWatch (" + name + "): " + elapsedTime() + " millis");
	}
	
	/**
	 * @return the name (used for reporting)
	 */
	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("StopWatch [start=");
		builder.append(start);
		builder.append(", name=");
		builder.append(name);
		builder.append("]");
		return builder.toString();
	}
}
