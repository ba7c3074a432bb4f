/*
 * Previews a form by evaluating an expression against a model, without a running process instance.
 * Creating the evaluation context requires the "Form:Preview" right. It loads the model's
 * persistent form-preview context at the base level, converts it to a temporary evaluation level
 * and saves the model instance. Creating the screen parses the expression with the model's
 * language module and interprets it in that context's namespace, which must yield a UI definition
 * record for the screen factory. Submitting collects garbage, persists and saves, then shows a
 * notification and returns no navigation. Saving only shows a warning, and the title is the
 * expression text.
 */
package com.dratania.lsps.vaadin;

import com.vaadin.ui.Notification;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.engine.ModelInstanceUtilsService;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.lang.EvaluationLevelConverter;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.human.ui.UIScreenState;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.model.ProcessModel;

import java.security.AccessControlException;
import java.util.List;

import javax.ejb.EJB;

/**
 * Context holder used for form preview.
 */
public class FormPreviewContextHolder extends LspsContextHolder {

	private static final long serialVersionUID = 1L;

	private final long modelId;
	private final String formExp;
	@EJB
	private SecurityManagerServiceLocal securityManagerService;
	@EJB
	private ModelInstanceUtilsService modelInstanceUtilsService;

	public FormPreviewContextHolder(long modelId, String formExp, LspsAppConnector lspsConnector, LspsFormConnector formConnector, String userId)
			throws LspsException {
		super(lspsConnector, formConnector, userId);
		// These fields are assigned only after the super constructor has run its injection, so
		// they are unset while that injection runs.
		this.modelId = modelId;
		this.formExp = formExp;
	}

	@Override
	protected ExecutionContext createEvaluationContext() throws LspsException {
		// AccessControlException is unchecked; when raised during reloadContent it is caught there
		// and reported through the form connector.
		if (!securityManagerService.hasPrincipalRight("Form:Preview")) {
			throw new AccessControlException("User " + securityManagerService.getPrincipalName() + " has no right to preview forms.");
		}
		ExecutionContext baseContext = modelProviderService.getPersistentExecutionContext(modelId,
				ModelInstanceType.FORM_PREVIEW, EvaluationLevelUtils.baseLevel());

		ModelInstance modelInstance = baseContext.getModelInstance();
		EvaluationLevelConverter levelConverter = new EvaluationLevelConverter(modelInstance, modelProviderService);
		String temporaryLevel = EvaluationLevelUtils.temporaryEvaluationLevel();

		// Copy the base context to the temporary level.
		ExecutionContext evaluationContext = levelConverter.executionContextInLevel(temporaryLevel, baseContext);

		// The model instance is saved after the conversion, which was built on this same
		// modelInstance.
		modelInstanceUtilsService.saveModelInstance(modelInstance);

		return evaluationContext;
	}

	@Override
	protected LspsScreen createScreen() throws LspsException {
		Expression expression;
		try {
			ProcessModel model = ModelProviderImpl.getProcessModel(modelId, modelProviderService);
			Parser parser = new Parser(model.getLangModule());
			// Parsed with the expected type Object; a parse or validation failure is rethrown
			// unchecked.
			expression = parser.parse(formExp, SimpleType.OBJECT);
		} catch (ValidationException e) {
			throw new LspsRuntimeException("Unable to parse provided expression", e);
		}
		// getExecutionContext works here because reloadContent sets the evaluation state before
		// calling createScreen; called earlier it would throw IllegalStateException.
		Interpreter interpreter = new Interpreter(getExecutionContext().getNamespace());
		// The expression must evaluate to a record; any other result fails this cast with
		// ClassCastException.
		RecordHolder uiDefinition = (RecordHolder) interpreter.interpret(expression, InterpreterStackTrace.create("form preview expression"));
		LspsScreenFactory screenFactory = getAppConnector().getScreenFactory();
		return screenFactory.createScreen(this, uiDefinition, null);
	}

	@Override
	protected RecordHolder submit() throws LspsException {
		// Garbage is collected before persisting, keeping the values the screen registered to
		// retain.
		collectGarbage();
		persist();

		modelInstanceUtilsService.saveModelInstance(getModelInstance());

		Notification notif = new Notification("Success", "Data were successfully submitted", Notification.Type.TRAY_NOTIFICATION);
		getFormConnector().showNotification(notif);
		// Returning null lets submitContext fall back to the screen navigation or to the null
		// record variant.
		return null;
	}

	@Override
	public boolean isSaved() {
		return false;
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	@Override
	public RecordHolder createSavedStateHolder() {
		return null;
	}

	@Override
	public void save(UIScreenState uiState) {
		Notification notif = new Notification("Warning", "Save in form preview is not supported.", Notification.Type.TRAY_NOTIFICATION);
		getFormConnector().showNotification(notif);
	}

	@Override
	public String getTitle() {
		// The raw expression text serves as the form title.
		return formExp;
	}

	@Override
	public void addSaveMetadataToUploadedBinaryData(BinaryDataServiceLocal binaryDataService, List<Long> uploadedBinaryData) {
		// not implemented
	}
}
