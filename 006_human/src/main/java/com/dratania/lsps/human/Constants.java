package com.dratania.lsps.human;

/**
 * Keys shared between callers and the human layer. Changing a value breaks any lookup that still
 * uses the old key.
 */
public class Constants {

	public static final String INITIATOR_ID = "InitiatorId";

	public static final String LOCALE = "locale";
	
	public static final String USER = "user";

	public static final String TODO_ID = "todoId";

}
