package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.modeler.expr.ClosureCallNode;
import com.dratania.lsps.modeler.expr.ClosureNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FdCalendarFormItem;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.FormSyntheticArgument;
import com.dratania.lsps.modeler.form.FormSyntheticFunction;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.AbstractContextCreator;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class FdCalendarFormItemImpl extends FdFormItemImpl implements FdCalendarFormItem {
	
	/**
	 * The default value of the '{@link #getToEvent() <em>To Event</em>}' attribute.
	 * @see getToEvent()
	 * @generated
	 * @ordered
	 */
	protected static final String TO_EVENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getToEvent() <em>To Event</em>}' attribute.
	 * @see getToEvent()
	 * @generated
	 * @ordered
	 */
	protected String toEvent = TO_EVENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDetailForm() <em>Detail Form</em>}' attribute.
	 * @see getDetailForm()
	 * @generated
	 * @ordered
	 */
	protected static final String DETAIL_FORM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDetailForm() <em>Detail Form</em>}' attribute.
	 * @see getDetailForm()
	 * @generated
	 * @ordered
	 */
	protected String detailForm = DETAIL_FORM_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreateEvent() <em>Create Event</em>}' attribute.
	 * @see getCreateEvent()
	 * @generated
	 * @ordered
	 */
	protected static final String CREATE_EVENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreateEvent() <em>Create Event</em>}' attribute.
	 * @see getCreateEvent()
	 * @generated
	 * @ordered
	 */
	protected String createEvent = CREATE_EVENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdateEvent() <em>Update Event</em>}' attribute.
	 * @see getUpdateEvent()
	 * @generated
	 * @ordered
	 */
	protected static final String UPDATE_EVENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUpdateEvent() <em>Update Event</em>}' attribute.
	 * @see getUpdateEvent()
	 * @generated
	 * @ordered
	 */
	protected String updateEvent = UPDATE_EVENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getAllowRemove() <em>Allow Remove</em>}' attribute.
	 * @see getAllowRemove()
	 * @generated
	 * @ordered
	 */
	protected static final String ALLOW_REMOVE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAllowRemove() <em>Allow Remove</em>}' attribute.
	 * @see getAllowRemove()
	 * @generated
	 * @ordered
	 */
	protected String allowRemove = ALLOW_REMOVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getEventValues() <em>Event Values</em>}' attribute.
	 * @see getEventValues()
	 * @generated
	 * @ordered
	 */
	protected static final String EVENT_VALUES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEventValues() <em>Event Values</em>}' attribute.
	 * @see getEventValues()
	 * @generated
	 * @ordered
	 */
	protected String eventValues = EVENT_VALUES_EDEFAULT;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @see getLabel()
	 * @generated
	 * @ordered
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * @see getLabel()
	 * @generated
	 * @ordered
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getResult() <em>Result</em>}' attribute.
	 * @see getResult()
	 * @generated
	 * @ordered
	 */
	protected static final String RESULT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getResult() <em>Result</em>}' attribute.
	 * @see getResult()
	 * @generated
	 * @ordered
	 */
	protected String result = RESULT_EDEFAULT;

	/**
	 * The default value of the '{@link #getHelpText() <em>Help Text</em>}' attribute.
	 * @see getHelpText()
	 * @generated
	 * @ordered
	 */
	protected static final String HELP_TEXT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHelpText() <em>Help Text</em>}' attribute.
	 * @see getHelpText()
	 * @generated
	 * @ordered
	 */
	protected String helpText = HELP_TEXT_EDEFAULT;

	/**
	 * Creates FdCalendarFormItemImpl
	 *
	 * @generated NOT
	 */
	protected FdCalendarFormItemImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.FD_CALENDAR_FORM_ITEM;
	}

	/**
	 * @generated
	 */
	public String getToEvent() {
		return toEvent;
	}

	/**
	 * @generated
	 */
	public void setToEvent(String newToEvent) {
		String oldToEvent = toEvent;
		toEvent = newToEvent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldToEvent, toEvent));
	}

	/**
	 * @generated
	 */
	public String getDetailForm() {
		return detailForm;
	}

	/**
	 * @generated
	 */
	public void setDetailForm(String newDetailForm) {
		String oldDetailForm = detailForm;
		detailForm = newDetailForm;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldDetailForm, detailForm));
	}

	/**
	 * @generated
	 */
	public String getCreateEvent() {
		return createEvent;
	}

	/**
	 * @generated
	 */
	public void setCreateEvent(String newCreateEvent) {
		String oldCreateEvent = createEvent;
		createEvent = newCreateEvent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldCreateEvent, createEvent));
	}

	/**
	 * @generated
	 */
	public String getUpdateEvent() {
		return updateEvent;
	}

	/**
	 * @generated
	 */
	public void setUpdateEvent(String newUpdateEvent) {
		String oldUpdateEvent = updateEvent;
		updateEvent = newUpdateEvent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldUpdateEvent, updateEvent));
	}

	/**
	 * @generated
	 */
	public String getAllowRemove() {
		return allowRemove;
	}

	/**
	 * @generated
	 */
	public void setAllowRemove(String newAllowRemove) {
		String oldAllowRemove = allowRemove;
		allowRemove = newAllowRemove;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldAllowRemove, allowRemove));
	}

	/**
	 * @generated
	 */
	public String getEventValues() {
		return eventValues;
	}

	/**
	 * @generated
	 */
	public void setEventValues(String newEventValues) {
		String oldEventValues = eventValues;
		eventValues = newEventValues;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldEventValues, eventValues));
	}

	/**
	 * @generated
	 */
	public String getId() {
		return id;
	}

	/**
	 * @generated
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldId, id));
	}

	/**
	 * @generated
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @generated
	 */
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldLabel, label));
	}

	/**
	 * @generated
	 */
	public String getResult() {
		return result;
	}

	/**
	 * @generated
	 */
	public void setResult(String newResult) {
		String oldResult = result;
		result = newResult;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldResult, result));
	}

	/**
	 * @generated
	 */
	public String getHelpText() {
		return helpText;
	}

	/**
	 * @generated
	 */
	public void setHelpText(String newHelpText) {
		String oldHelpText = helpText;
		helpText = newHelpText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldHelpText, helpText));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 23:
				return getToEvent();
			case 24:
				return getDetailForm();
			case 25:
				return getCreateEvent();
			case 26:
				return getUpdateEvent();
			case 27:
				return getAllowRemove();
			case 28:
				return getEventValues();
			case 29:
				return getId();
			case 30:
				return getLabel();
			case 31:
				return getResult();
			case 32:
				return getHelpText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 23:
				setToEvent((String)newValue);
				return;
			case 24:
				setDetailForm((String)newValue);
				return;
			case 25:
				setCreateEvent((String)newValue);
				return;
			case 26:
				setUpdateEvent((String)newValue);
				return;
			case 27:
				setAllowRemove((String)newValue);
				return;
			case 28:
				setEventValues((String)newValue);
				return;
			case 29:
				setId((String)newValue);
				return;
			case 30:
				setLabel((String)newValue);
				return;
			case 31:
				setResult((String)newValue);
				return;
			case 32:
				setHelpText((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 23:
				setToEvent(TO_EVENT_EDEFAULT);
				return;
			case 24:
				setDetailForm(DETAIL_FORM_EDEFAULT);
				return;
			case 25:
				setCreateEvent(CREATE_EVENT_EDEFAULT);
				return;
			case 26:
				setUpdateEvent(UPDATE_EVENT_EDEFAULT);
				return;
			case 27:
				setAllowRemove(ALLOW_REMOVE_EDEFAULT);
				return;
			case 28:
				setEventValues(EVENT_VALUES_EDEFAULT);
				return;
			case 29:
				setId(ID_EDEFAULT);
				return;
			case 30:
				setLabel(LABEL_EDEFAULT);
				return;
			case 31:
				setResult(RESULT_EDEFAULT);
				return;
			case 32:
				setHelpText(HELP_TEXT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 23:
				return TO_EVENT_EDEFAULT == null ? toEvent != null : !TO_EVENT_EDEFAULT.equals(toEvent);
			case 24:
				return DETAIL_FORM_EDEFAULT == null ? detailForm != null : !DETAIL_FORM_EDEFAULT.equals(detailForm);
			case 25:
				return CREATE_EVENT_EDEFAULT == null ? createEvent != null : !CREATE_EVENT_EDEFAULT.equals(createEvent);
			case 26:
				return UPDATE_EVENT_EDEFAULT == null ? updateEvent != null : !UPDATE_EVENT_EDEFAULT.equals(updateEvent);
			case 27:
				return ALLOW_REMOVE_EDEFAULT == null ? allowRemove != null : !ALLOW_REMOVE_EDEFAULT.equals(allowRemove);
			case 28:
				return EVENT_VALUES_EDEFAULT == null ? eventValues != null : !EVENT_VALUES_EDEFAULT.equals(eventValues);
			case 29:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 30:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case 31:
				return RESULT_EDEFAULT == null ? result != null : !RESULT_EDEFAULT.equals(result);
			case 32:
				return HELP_TEXT_EDEFAULT == null ? helpText != null : !HELP_TEXT_EDEFAULT.equals(helpText);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (toEvent: ");
		result.append(toEvent);
		result.append(", detailForm: ");
		result.append(detailForm);
		result.append(", createEvent: ");
		result.append(createEvent);
		result.append(", updateEvent: ");
		result.append(updateEvent);
		result.append(", allowRemove: ");
		result.append(allowRemove);
		result.append(", eventValues: ");
		result.append(eventValues);
		result.append(", id: ");
		result.append(id);
		result.append(", label: ");
		result.append(label);
		result.append(", result: ");
		result.append(this.result);
		result.append(", helpText: ");
		result.append(helpText);
		result.append(')');
		return result.toString();
	}

	/**
	 * @see com.dratania.lsps.modeler.form.impl.FdFormItemImpl#getFormItemRecordType()
	 * @generated NOT
	 */
	@Override
	public String getFormItemRecordType() {
		return "human::CalendarFormItem";
	}

	/**
	 * @see com.dratania.lsps.modeler.form.impl.FdFormItemImpl#addRecordFields(com.dratania.lsps.modeler.expr.RecordNode, com.dratania.lsps.modeler.form.impl.FormCompilationContext)
	 * @generated NOT
	 */
	@Override
	protected void addRecordFields(RecordNode record, FormCompilationContext compilationContext) throws ValidationException {
		super.addRecordFields(record, compilationContext);
		
		if(label != null) {
			record.addField("label", label);
		}
		
		if(id != null && id.trim().length() > 0) {
			record.addField("id", Parser.createSymbolLiteral(id));
		}

		if (getHelpText() != null) {
			record.addField("helpText", getHelpText());
		}
		
		if (getResult() != null) {
			record.addField("result", getResult());
		}
		
		record.addField("allowRemove", allowRemove);
		record.addField("createEvent", createEvent);
		record.addField("detailForm", detailForm);
		record.addField("toEvent", toEvent);
		record.addField("updateEvent", updateEvent);
		
		if(!Parser.isEmptyExpression(eventValues)) {
			ClosureNode closure = createEventValuesClosure(compilationContext);
			record.addField("eventValues", closure);
		}
		
	}
	
	/**
	 * Creates closure for event values.
	 * @param compilationContext compilation context
	 * @return closure expression node
	 */
	private ClosureNode createEventValuesClosure(FormCompilationContext compilationContext) throws ValidationException {
		FormDefinition form = (FormDefinition)EcoreUtil.getRootContainer(this);
		AbstractContextCreator contextCreator = compilationContext.getContextCreator();
		String syntheticFunctionName = createSyntheticFunctionName("eventValues");
		StringBuilder usedStrings = new StringBuilder(eventValues);
		List<FormSyntheticArgument> syntheticFunctionParameters = createSyntheticFunctionArguments(form, contextCreator, false, usedStrings);
		String date1 = createUniqueString("__date_start", usedStrings);
		String date2 = createUniqueString("__date_end", usedStrings);
		syntheticFunctionParameters.add(new FormSyntheticArgument(date1, SimpleType.DATE));
		syntheticFunctionParameters.add(new FormSyntheticArgument(date2, SimpleType.DATE));
		syntheticFunctionParameters.add(new FormSyntheticArgument("__$", FormDefinitionImpl.ITEM_MAP_TYPE));
		ClosureCallNode syntheticFunctionCall = createSyntheticFunctionCall(syntheticFunctionName, syntheticFunctionParameters);

		ClosureNode closure = new ClosureNode(syntheticFunctionCall);
		closure.addArg(date1, SimpleType.DATE.toString());
		closure.addArg(date2, SimpleType.DATE.toString());
		closure.addArg("__$", FormDefinitionImpl.ITEM_MAP_TYPE.toString());

		ClosureCallNode fnNode = new ClosureCallNode(new TextNode(eventValues));
		fnNode.addArg(date1);
		fnNode.addArg(date2);

		String syntheticFunctionExpression = createExpressionForDynamicClosure(fnNode, contextCreator);
		SetType type = new SetType(SimpleType.OBJECT);
		NamespaceContext context = contextCreator.getNamespaceContext(form, null);
		FormSyntheticFunction syntheticFunction = FormSyntheticFunction.create(syntheticFunctionName, syntheticFunctionParameters, syntheticFunctionExpression, type.toString(), context);
		compilationContext.getSyntheticFunctions().add(syntheticFunction);

		return closure;
	}
}
