package com.dratania.lsps.human;

/**
 * The string values are the right identifiers that are checked at run time. Changing a value
 * removes that right from anyone who was granted the old string.
 */
public class HumanRights {

	/**
	 * Only constants live here. Throwing AssertionError also blocks creating an instance through
	 * reflection.
	 */
	private HumanRights() {
		throw new AssertionError();
	}
	
	/**
	 * <h2>Description</h2> User can escalate all TODOs of other users
	 */
	public static final String ESCALATE_ALL_TODO = "Todo:Escalate_All";
	
	/**
	 * <h2>Description</h2> User can escalate only own TODOs
	 */
	public static final String ESCALATE_OWN_TODO = "Todo:Escalate_Own";
	
	/**
	 * <h2>Description</h2> User can search all TODOs for which he has permissions
	 */
	public static final String SEARCH_TODO = "Todo:Read";
	
	/**
	 * <h2>Description</h2> User can process (lock, save, unlock) TODOs
	 */
	public static final String PROCESS_TODO = "Todo:Process";
	
	/**
	 * <h2>Description</h2> User can see only own TODOs
	 */
	public static final String READ_OWN_TODO = "Todo:Read_Own";
	
	/**
	 * <h2>Description</h2> User can see all TODOs other users
	 */
	public static final String READ_ALL_TODO = "Todo:Read_All";
	
	/**
	 * <h2>Description</h2> User can reassign all TODOs other users
	 */
	public static final String DELEGATE_ALL_TODO = "Todo:Delegate_All";
	
	/**
	 * <h2>Description</h2> User can reassign only own TODOs
	 */
	public static final String DELEGATE_OWN_TODO = "Todo:Delegate_Own";
	
	/**
	 * <h2>Description</h2> User can reject TODOs
	 */
	public static final String REJECT_TODO = "Todo:Reject";
	
	/**
	 * <h2>Description</h2> User can undo own TODO rejections
	 */
	public static final String UNDO_REJECT_TODO = "Todo:Undo_Reject";
	
	/**
	 * <h2>Description</h2> User can see assignees of TODOs
	 */
	public static final String READ_TODO_ASSIGNEES = "Todo:Read_Assignees";
	
	/**
	 * <h2>Description</h2> User can reassign TODOs
	 */
	public static final String REASSIGN_TODO = "Todo:Reassign";
	
	/**
	 * <h2>Description</h2> User can read all his Documents
	 */
	public static final String ACCESS_DOCUMENTS = "Document:Read";
	
	/**
	 * <h2>Description</h2> User can submit all his Documents
	 */
	public static final String SUBMIT_DOCUMENTS = "Document:Submit";
	
	/**
	 * <h2>Description</h2> User can try to preview forms
	 */
	public static final String PREVIEW_FORM = "Form:Preview";
	
}
