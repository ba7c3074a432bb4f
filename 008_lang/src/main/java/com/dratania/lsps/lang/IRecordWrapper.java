package com.dratania.lsps.lang;

import com.dratania.lsps.lang.exec.RecordHolder;

/**
 * This interface should be implemented by the Java classes that wrap a {@link RecordHolder}.
 * The Java proxy methods use a RecordHolder to create appropriate interpretable proxy.
 */
public interface IRecordWrapper {
	/**
	 * Returns the interpretable type name of the associated Record.
	 */
	String getTypeName();

	/**
	 * Returns the RecordHolder associated with the Record.
	 */
	RecordHolder holder();
}
