/*
 * Models a form listener: its name and listener type, refresh, process, scope and view-model
 * settings, an event filter, data validation and validators, plus a slot for each action kind.
 * Most settings are held as expression strings rather than typed values. A listener can instead be
 * defined by a single listener expression, and LISTENER_EXPRESSION_TYPE holds the matching type
 * name. getExpressionNode builds an expression node for the listener against a
 * FormCompilationContext and may throw ValidationException.
 */
package com.dratania.lsps.modeler.form;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.form.impl.FormCompilationContext;

import org.eclipse.emf.common.util.EList;

public interface NfdListener extends DisablingAware {

	public static final String LISTENER_EXPRESSION_TYPE = "ui::Listener";

	public static final String DATA_VALIDATION_TYPE = "List<core::ConstraintViolation>";

	public String getName();

	public void setName(String name);

	/**
	 * NfdListenerType maps each kind to its listener, event and handle-body type names, so
	 * changing this value changes all three names together.
	 */
	public NfdListenerType getListenerType();

	public void setListenerType(NfdListenerType listenerType);

	public String getRefresh();

	public void setRefresh(String value);

	public NfdProcessType getProcessType();

	public void setProcessType(NfdProcessType processType);

	public String getProcess();

	public void setProcess(String value);

	public EList<NfdValidator> getValidators();

	public String getExecuteOnlyIfVisible();

	public void setExecuteOnlyIfVisible(String value);

	public NfdScopeType getScopeType();

	public void setScopeType(NfdScopeType scopeType);

	public String getViewModelAffiliation();

	public void setViewModelAffiliation(String value);

	public String getClearViewModel();

	public void setClearViewModel(String value);

	public String getMergeViewModel();

	public void setMergeViewModel(String value);

	public String getViewModelInit();

	public void setViewModelInit(String value);

	public String getEventIdentifier();

	public void setEventIdentifier(String value);

	public String getHandle();

	public void setHandle(String expression);

	/**
	 * Like isDefinedByExpression, this is one of the few boolean members here; nearly every other
	 * setting is an expression string.
	 */
	public boolean isExecuteEvenIfFailedValidations();

	public void setExecuteEvenIfFailedValidations(boolean value);

	/**
	 * A boolean flag paired with the listener expression string below; both are stored apart from
	 * the individual settings above.
	 */
	public boolean isDefinedByExpression();

	public void setDefinedByExpression(boolean value);

	public String getListenerExpression();

	public void setListenerExpression(String value);

	public String getEventNameExpression();

	public void setEventNameExpression(String value);

	/**
	 * Each action kind (save, navigation, submit, persist, fire application event) has its own
	 * getter and setter, each holding a single action object.
	 */
	public NfdSaveAction getSaveAction();

	public void setSaveAction(NfdSaveAction action);

	public NfdNavigationAction getNavigationAction();

	public void setNavigationAction(NfdNavigationAction action);

	public NfdSubmitAction getSubmitAction();

	public void setSubmitAction(NfdSubmitAction action);

	public NfdPersistAction getPersistAction();

	public void setPersistAction(NfdPersistAction action);

	public NfdFireApplicationEventAction getFireApplicationEventAction();

	public void setFireApplicationEventAction(NfdFireApplicationEventAction action);
	
	public String getDescription();
	
	public void setDescription(String value);
	
	/**
	 * Returns an expression to filter what events will be processed by the handler of this listener.
	 */
	public String getEventFilter();
	
	public void setEventFilter(String value);

	/**
	 * Returns an expression on the form component that handles validation of the data used by this
	 * listener. It should result in a value of the {@link #DATA_VALIDATION_TYPE} type.
	 */
	public String getDataValidation();

	public void setDataValidation(String value);

	public AbstractNode getExpressionNode(FormCompilationContext context) throws ValidationException;
	
	/**
	 * The modeling id has no setter in this interface, so implementations must supply it.
	 */
	public String getModelingId();

}
