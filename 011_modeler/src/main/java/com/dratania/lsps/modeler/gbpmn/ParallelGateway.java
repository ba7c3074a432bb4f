/*
 * Gateway element exposing a search key and two flags, fork and join.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface ParallelGateway extends Gateway {

	String SEARCH_FOR = "parallelGateway";

	boolean isFork();

	boolean isJoin();

}
