/*
 * Closes JDBC connections and statements without throwing, logging any failure at debug level. A
 * null argument causes a NullPointerException inside the try, which is caught and logged like a
 * close failure.
 */
package com.dratania.lsps.common;

import java.sql.Connection;
import java.sql.Statement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Jdbc {
	private Jdbc() { throw new AssertionError(); }

	private static final Logger log = LoggerFactory.getLogger(Jdbc.class.getName());
	
	public static void closeQuietly(final Connection c) {
		try {
			c.close();
		} catch (Exception ex) {
			log.debug("Failed to close a connection", ex);
		}
	}
	
	public static void closeQuietly(final Statement s) {
		try {
			s.close();
		} catch (Exception ex) {
			log.debug("Failed to close a statement", ex);
		}
	}
}
