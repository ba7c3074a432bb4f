/*
 * Base class holding the state of one open form: its connectors, the user id, the current screen
 * and an evaluation state that wraps the execution context. reloadContent builds these in a fixed
 * order. It starts a transaction, asks the subclass for the context, sets application data,
 * creates and injects the evaluation state, asks the subclass for a screen, renders it, shows the
 * content and resumes the screen. The holder counts as valid only while the evaluation state is
 * set, and most accessors throw IllegalStateException otherwise. submitContext runs the subclass's
 * submit, invalidates the holder and resolves which navigation to return.
 */
package com.dratania.lsps.vaadin;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.ui.Component;
import com.vaadin.ui.Notification;
import com.vaadin.ui.UI;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.engine.HolderHelper;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.SharedRecordTypeFactory;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.lang.EvaluationLevelConverter;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.human.ui.UIScreenState;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.List;

import javax.ejb.EJB;

public abstract class LspsContextHolder implements Serializable {

	private static final long serialVersionUID = 1L;

	private final LspsFormConnector formConnector;
	private final LspsAppConnector appConnector;
	private final String userId;
	@SuppressWarnings("unused")
	private boolean clearTempBinaryData = true;

	/**
	 * Returns form screen.
	 */
	public LspsScreen getScreen() {
		return screen;
	}

	/**
	 * invalidate does not clear this field, so getScreen can still return the previous screen
	 * after a submit; a failed reload sets it to null.
	 */
	private LspsScreen screen;
	private LspsEvaluationState evaluationState;

	@EJB
	protected ModelProviderClientService modelProviderService;
	@EJB
	protected SharedRecordTypeFactory sharedRecordTypeFactory;

	/**
	 * Constructor
	 * @param appConnector Application connector
	 * @param formConnector Form connector
	 * @param userId Id of logged user.
	 */
	public LspsContextHolder(LspsAppConnector appConnector, LspsFormConnector formConnector, String userId) {
		// Each argument is null-checked first and fails with NullPointerException carrying the
		// parameter name.
		this.userId = Preconditions.checkNotNull(userId, "userId");
		this.appConnector = Preconditions.checkNotNull(appConnector, "appConnector");
		this.formConnector = Preconditions.checkNotNull(formConnector, "formConnector");
		// Injection runs inside this constructor, before any subclass constructor body has
		// assigned the subclass's own fields.
		appConnector.getInjector().inject(this);
	}

	/**
	 * @return Application connector
	 */
	public LspsAppConnector getAppConnector() {
		return appConnector;
	}

	/**
	 * @return Form connector
	 */
	public LspsFormConnector getFormConnector() {
		return formConnector;
	}

	public abstract String getTitle();

	public void reloadContent() throws LspsException {
		try {
			getAppConnector().getTransactionAccessor().startTransaction();
			final ExecutionContext context = createEvaluationContext();
			// Locale and user are stored on the model instance before the evaluation state and the
			// screen are created.
			updateApplicationData(context.getModelInstance());
			evaluationState = new LspsEvaluationState(context);
			// The evaluation state is set before createScreen because screens read the execution
			// context, which requires a valid holder.
			getAppConnector().getInjector().inject(evaluationState);
			screen = createScreen();
			final Component component = screen.render();
			// A null suffix makes the title come from getTitle.
			updateContent(component, null);
			screen.resume();
		} catch (Exception e) {
			getFormConnector().handleError(e);
			evaluationState = null;
			screen = null;
			updateContent(null, null);
		}
	}

	private void updateContent(Component content, String suffix) {
		formConnector.setTitle(suffix != null ? suffix : getTitle());
		formConnector.setContent(content);
	}

	protected void updateApplicationData(ModelInstance modelInstance) {
		// UI.getCurrent() reads Vaadin's current UI, so this must run in a thread where one is
		// set. The locale is stored as its toString form, for example "en_US".
		modelInstance.setApplicationData("locale", UI.getCurrent().getLocale().toString());
		modelInstance.setApplicationData("user", sharedRecordTypeFactory.getRecord(modelInstance, "human::Person", userId));
	}

	public void reactivate() {
		// Does nothing on an invalid holder; otherwise a valid holder is expected to have a screen
		// to resume.
		if (!isValid()) {
			return;
		}
		assert screen != null;
		screen.resume();
	}

	private void checkValid() {
		if (!isValid()) {
			throw new IllegalStateException("Invalid state: invalid");
		}
	}

	public void deactivate() {
		if (!isValid()) {
			return;
		}

		final ModelInstance modelInstance = getModelInstance();
		assert modelInstance != null;
		// Only clears the loaded entities of the model instance; the holder stays valid.
		modelInstance.clearLoadedEntities();
	}

	protected abstract ExecutionContext createEvaluationContext() throws LspsException;
	protected abstract LspsScreen createScreen() throws LspsException;
	public abstract boolean isSaved();
	public abstract boolean isReadOnly();
    public abstract RecordHolder createSavedStateHolder();

	protected abstract RecordHolder submit() throws LspsException;

	/**
	 * The navigation from submit takes precedence. If both it and the screen navigation are
	 * non-null, a warning is shown and the submit navigation is returned. If only the screen
	 * navigation exists, that is returned, and if neither exists the result is
	 * Variant.NULL.record().
	 */
	public final Variant.RecordVariant submitContext(Variant.RecordVariant screenNavigation) throws LspsException {
		RecordHolder submitNavigation = submit();
		// Invalidation runs only when submit returns; if submit throws, the holder stays valid.
		invalidate();
		if (submitNavigation != null && screenNavigation != null) {
			// conflicting navigation definitions found
			Notification notif = new Notification("Navigation conflict",
					"Conflicting navigation definitions found (conflict with to-do/document navigation)", Notification.Type.WARNING_MESSAGE);
			getFormConnector().showNotification(notif);
		}
		return submitNavigation != null ? Variant.ofUnknownOrigin(submitNavigation, this) : (screenNavigation != null ? screenNavigation : Variant.NULL.record());
	}

    /**
     * Saves the given UI state.
     * @param uiState detached UI state representation
	 */
	public abstract void save(UIScreenState uiState) throws LspsException;

	private LspsEvaluationState getValidEvaluationState() {
		checkValid();
		assert evaluationState != null;
		return evaluationState;
	}

	public void persist() throws LspsException {
		getValidEvaluationState().persist();
	}

	public void collectGarbage() {
		// The values registered by the current screen are passed along so they survive collection.
		getValidEvaluationState().collectGarbage(screen.getValuesToRetain());
	}

	public boolean isValid() {
		return evaluationState != null;
	}

	public void invalidate() {
		// The state is cleared before cleanup runs, so screen cleanup code that reads the
		// execution context would throw IllegalStateException.
		evaluationState = null;
		if (screen != null) {
			screen.cleanup();
		}
	}

	public ExecutionContext getExecutionContext() {
		return getValidEvaluationState().getExecutionContext();
	}

	public ExecutionContext getExecutionContext(String evaluationLevel) {
		final ExecutionContext mainContext = getExecutionContext();
		// When the levels are equal the main context is returned; otherwise a converted context is
		// built on every call and not cached.
		if (mainContext.getEvaluationLevel().equals(evaluationLevel)) {
			// context already has the required evaluation level, no need to create additional evaluation context
			return mainContext;
		}

		final EvaluationLevelConverter converter = new EvaluationLevelConverter(mainContext.getModelInstance(), modelProviderService);
		return converter.executionContextInLevel(evaluationLevel, mainContext);
	}

	public <T extends ValueHolder> T getValueHolderInLevel(T valueHolder, String evaluationLevel) {
		final EvaluationLevelConverter converter = new EvaluationLevelConverter(getModelInstance(), modelProviderService);
		// The converted object is cast unchecked to the caller's type T.
		return (T) converter.runtimeObjectInLevel(evaluationLevel, valueHolder, valueHolder.getType());
	}

	public ModelInstance getModelInstance() {
		return getExecutionContext().getModelInstance();
	}

	public Handle getHandle(ValueHolder valueHolder) {
		// Handles and value holders are mapped by the current evaluation state's resolver, so both
		// lookups throw IllegalStateException on an invalid holder.
		return getValidEvaluationState().getHandleResolver().getHandle(valueHolder);
	}

	public ValueHolder getValueHolder(Handle handle) {
		return getValidEvaluationState().getHandleResolver().getValueHolder(handle);
	}

	/**
	 * Determines whether given closure represents query.
	 * @param closureHolder  the closure to be checked
	 * @return <code>true</code> if given closure is query; <code>false</code> otherwise
	 */
	public boolean isClosureWithQuery(ClosureHolder closureHolder) {
		// A null closure fails here with NullPointerException before the check is delegated.
		Preconditions.checkNotNull(closureHolder);
		return HolderHelper.isClosureWithQuery(closureHolder);
	}

    /**
     * Adds save metadata to the uploaded binary data.
     */
    public abstract void addSaveMetadataToUploadedBinaryData(BinaryDataServiceLocal binaryDataService, List<Long> uploadedBinaryData);
}
