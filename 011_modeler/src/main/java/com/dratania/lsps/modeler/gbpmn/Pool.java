package com.dratania.lsps.modeler.gbpmn;

/**
 * Swimlane representing a pool
 */
public interface Pool extends Swimlane {

	String SEARCH_FOR = "pool";

	/**
	 * View property key for orientation of pool.
	 */
	String VIEW_PROP_VERTICAL = "pool.vertical";

	/**
	 * Marks the pool that holds the process itself, as opposed to a pool referring elsewhere.
	 */
	boolean isMain();

	void setMain(boolean newMain);

	String getRefProcess();

	void setRefProcess(String value);

	String getRefDiagramUriFragment();

	void setRefDiagramUriFragment(String value);

	/**
	 * Pool standing for another process or diagram, given by the ref properties.
	 */
	boolean isRefPool();

	boolean isRefDiagramPool();

}
