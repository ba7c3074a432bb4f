package com.dratania.lsps.human;

/**
 * Types that denotes Model Element that belongs to Human aspect.
 */
public class HumanTypes {
	/**
	 * Type which denotes most basic element in Human aspect, Human Activity.
	 */
	public static final String TODO = "human::Todo";
	
	/**
	 * Type of the query Todo.
	 */
	public static final String QUERY_TODO = "human::QueryTodo";
	
	/**
	 * Type which denotes Person responsible for Todo.
	 */
	public static final String TODO_PERFORMER = "human::TodoPerformer";
	
	/**
	 * Type which denotes Person that rejected Todo and has right to undo the Todo rejection.
	 */
	public static final String TODO_REJECTION = "human::TodoRejection";
	
	/**
	 * Type which denotes Person that get Todo escalated to.
	 */
	public static final String TODO_ESCALATION = "human::TodoEscalation";

	/**
	 * Type which denotes a document saved by user.
	 */
	public static final String SAVED_DOCUMENT = "human::SavedDocument";

	/**
	 * Type which denotes the <code>DocumentType</code> enumeration. 
	 */
	public static final String DOCUMENT_TYPE = "human::DocumentType";
}
