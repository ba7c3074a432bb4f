/*
 * EMF model interface for a document: string properties for title, data, iterator, form, action,
 * query and several kinds of rights, a TypeOfDocument kind, and lists of access rights, variables
 * and parameters.
 */
package com.dratania.lsps.modeler.document;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.datatypes.GoParameter;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface Document extends NamedElement, SearchableElement, DisablingAware {

	/**
	 * PERFORMERS_TYPE and FORM_ITEM_TYPE are type names held as strings; SEARCH_FOR has the same
	 * value as DocDefinition.SEARCH_FOR.
	 */
	public static final String PERFORMERS_TYPE = "Set<human::Performer>";
	public static final String FORM_ITEM_TYPE = "human::FormItem";
	public static final String SEARCH_FOR = "document";

	String getTitle();
	void setTitle(String value);
	String getData();
	void setData(String value);
	String getIterator();
	void setIterator(String value);
	String getForm();
	void setForm(String value);
	TypeOfDocument getType();
	void setType(TypeOfDocument value);
	String getDeleteRights();
	void setDeleteRights(String value);
	/**
	 * Each AccessRight in this list can refer back to a Document through its own getDocument.
	 */
	EList<AccessRight> getDetailAccessRights();
	String getListDetailForm();
	void setListDetailForm(String value);
	String getListAccessRights();
	void setListAccessRights(String value);
	String getQueryForm();
	void setQueryForm(String value);
	String getQueryExpression();
	void setQueryExpression(String value);
	/**
	 * Each DocumentVariable can likewise lead back to a Document through getDocument.
	 */
	EList<DocumentVariable> getVariables();
	String getCreateRights();
	void setCreateRights(String value);
	String getAction();
	void setAction(String value);
	EList<GoParameter> getParameters();
	/**
	 * Plain List, unlike the EList returned by getParameters.
	 */
	List<GoParameter> getEnabledParameters();
	String getSimpleAccessRights();
	void setSimpleAccessRights(String value);
}
