/*
 * Drives one form screen built from a UI definition record. render() builds the component tree
 * once, resume() registers the tree and runs a first processing round, and
 * triggerEventProcessing() then handles each user or application event until cleanup() ends the
 * screen. A processing round works inside a transaction. It runs queued listener actions in a
 * bounded loop, merges view models, refreshes changed components shallowest first and dispatches
 * application events once nothing else is pending. After the loop it may save, submit and
 * navigate. The per-round flags, action sets and navigation fields are shared by these steps and
 * are reset in a finally block at the end of every round.
 */
package com.dratania.lsps.vaadin.ui;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.server.ClientConnector;
import com.vaadin.server.Page;
import com.vaadin.ui.Notification;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.human.function.UIHistoryHelper;
import com.dratania.lsps.human.ui.UIScreenState;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.Tracker;
import com.dratania.lsps.lang.TrackerElement;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.vaadin.AbstractScreen;
import com.dratania.lsps.vaadin.LspsAppConnector;
import com.dratania.lsps.vaadin.LspsContextHolder;
import com.dratania.lsps.vaadin.LspsFormConnector;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.UIComponentContainer;
import com.dratania.lsps.vaadin.ui.components.UIPopup;
import com.dratania.lsps.vaadin.ui.components.UIRefreshHandler;
import com.dratania.lsps.vaadin.ui.events.UIApplicationEvent;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.ui.events.UIListener;
import com.dratania.lsps.vaadin.ui.events.UIListenerAction;
import com.dratania.lsps.vaadin.ui.events.UINavigateAction;
import com.dratania.lsps.vaadin.ui.events.UIPersistAction;
import com.dratania.lsps.vaadin.ui.events.UIViewModelAction;
import com.dratania.lsps.vaadin.util.TransactionAccessor;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;
import com.dratania.lsps.vaadin.wrapper.ContextWrapper;

import java.awt.Dimension;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.ejb.EJB;

/**
 * Lifecycle is one-way: content is null until render(), and valid turns false for good in
 * cleanup(), after which most calls throw IllegalStateException.
 */
public class UIScreen extends AbstractScreen {

  private static final long serialVersionUID = 1l;

  /**
   * Filled by the injector call at the top of the constructor, before ViewModelMerger is built
   * with this reference.
   */
  @EJB
  private ModelProviderClientService modelProviderService;

  /**
   * Used in cleanup() to delete uploads that were never saved, and passed to the context holder
   * when a save keeps them.
   */
  @EJB
  private BinaryDataServiceLocal binaryDataService;

  // imported from environment

  private final LspsContextHolder contextHolder;

  /**
   * Wraps the holder's execution context; it supplies the namespace for building records, the
   * model instance id for tracker entries, and the context for history lookup.
   */
  private final ContextWrapper screenContext;

  /**
   * Definition of the screen's UI.
   */
  private final Variant.RecordVariant uiDefinition;

  /**
   * Stays null until render(); checkRenderedAndValid() relies on this to reject calls made too
   * early.
   */
  private UIComponent content;

  /**
   * Bounds the loop in processEvents: with the do-while test iteration++ <= 10, the loop body runs
   * at most 12 times (checks at iterations 0 to 10 pass, the check at 11 fails), and then an
   * LspsRuntimeException is thrown.
   */
  protected int getMaxProcessingIterations() {
    return 10;
  }

  /**
   * Listeners which should be executed now.
   */
  private final UIEventQueue eventQueue = new UIEventQueue();

  /**
   * Root of the scope tree; render() passes it to the top component, and registration stores
   * components in their data's scope.
   */
  private final UIComponentScope rootScope = UIComponentScope.newRoot();

  /**
   * All registered invalid components.
   */
  private final Set<UIComponent> invalidComponents = new HashSet<UIComponent>();

  /**
   * Components to refresh.
   */
  private Set<UIComponent> componentsToRefresh = new HashSet<UIComponent>();

  /**
   * Application events fired and not yet processed.
   */
  private final Set<UIApplicationEvent> appEventsToRetain = new HashSet<>();

  /**
   * Values (view models + definitions) registered by components as valuesToRetain.
   */
  private final Set<Handle> valuesToRetain = new HashSet<>();

  /**
   * Components registered as "application listeners," or that is, as components accepting
   * application events.
   */
  private final Set<UIComponent> componentsWithAppListeners = new LinkedHashSet<>();

  /**
   * Maps errors to events which caused them.
   * @deprecated Replaced with validationErrors2.
   */
  @Deprecated
  private final Map<UIEvent, Set<String>> validationErrors = new HashMap<UIEvent, Set<String>>();

  /**
   * Created fresh for each processEvents call, filled by the event queue, and handed to
   * onProcessingEnd. It is then set back to null, so it is non-null only during a round.
   */
  private transient LspsFormConnector.ValidationErrors validationErrors2;

  /**
   * The list of the entity collection containing the uploaded binary data IDs.
   */
  private final List<Long> uploadedBinaryData = new ArrayList<>();

  // screen state variables

  /**
   * Application events fired during the current processing loop.
   */
  private final List<UIApplicationEvent> firedApplicationEvents = new ArrayList<>();

  /**
   * True until the resources are reclaimed by {@link #cleanup()}.
   */
  private boolean valid = true;

  /**
   * True before the initial round of UIlisteners is executed.
   */
  private boolean firstLoad = true;

  /**
   * True if we're in the middle of event processing.
   */
  private boolean processing = false;

  /**
   * Set to true during processing by {@link #markForSubmit()}.
   */
  private boolean submitFlag = false;

  /**
   * Set to true during processing by {@link #markForSave()}.
   */
  private boolean saveFlag = false;

  /**
   * Was persist executed?
   */
  private boolean persisted;

  /**
   * Keeps track of persist operations. Not retained.
   */
  private final Set<UIPersistAction> persistActions = new HashSet<UIPersistAction>();

  /**
   * Keeps track of view model operations. Not retained.
   */
  private final Set<UIViewModelAction> viewModelActions = new HashSet<>();

  /**
   * Set by a navigation listener during processing; processEvents resolves it into
   * navigationTarget and clears it, and the end of every round resets it.
   */
  private UINavigateAction navigateAction;
  /**
   * Applied through navigate() only after the transaction work succeeds; submit() may replace it
   * with the value returned by submitContext.
   */
  private transient Variant.RecordVariant navigationTarget;

  /**
   * Built in the constructor with a doPersist override that reads this screen's persistActions
   * set.
   */
  private final ViewModelMerger viewModelMerger;

  /**
   * Popups keyed by their definition; the detach listener added in render() closes and unregisters
   * every one of them and then empties the map.
   */
  public final Map<Variant.RecordVariant, UIPopup> dynamicPopups = new HashMap<Variant.RecordVariant, UIPopup>();

  public UIScreen(LspsContextHolder contextHolder, RecordHolder uiDefinition, Serializable uiState) {
    // Must run first, because the ViewModelMerger constructed below receives modelProviderService,
    // which is only set once injection has filled the @EJB fields.
    contextHolder.getAppConnector().getInjector().inject(this);

    this.contextHolder = contextHolder;
    this.screenContext = new ContextWrapper(contextHolder, contextHolder.getExecutionContext());
    this.uiDefinition = Variant.RecordVariant.ofUnknownOrigin(uiDefinition, contextHolder);
    // doPersist persists the context only if some listener registered a persist action in the
    // current loop iteration. It then runs the post-processing of each such action; with no
    // actions it does nothing.
    viewModelMerger = new ViewModelMerger(this, modelProviderService) {

      @Override
      protected void doPersist() throws Exception {
        if (!persistActions.isEmpty()) {
          UIScreen.this.persist();
        }
        for (UIPersistAction action : persistActions) {
          action.invokePostProcessAction(UIScreen.this);
        }
      }

    };

    // if state was provided, push it into the view model merger
    if (uiState != null) {
      // Restores state of the kind saved by viewModelMerger.save() during a save round, so a
      // reopened screen continues with its earlier view models.
      viewModelMerger.restore(uiState);
    }
  }

  /**
   * The persisted flag is reset at the start of every processing round and reported in
   * ProcessingResult, so it tells whether this round persisted.
   */
  public void persist() throws LspsException {
    getContextHolder().persist();

    persisted = true;
  }

  private void checkValid() {
    if (!valid) {
      throw new IllegalStateException("Invalid state: screen was already submitted (cleaned up)");
    }
  }

  /**
   * The render check comes before the validity check, so a screen that is both unrendered and
   * cleaned up reports the missing render.
   */
  private void checkRenderedAndValid() {
    if (content == null) {
      throw new IllegalStateException("Invalid state: render() not yet called");
    }
    checkValid();
  }

  @Override
  public UIComponent getTopmostComponent() {
    checkRenderedAndValid();
    assert content != null;

    return content;
  }

  @Override
  public UIComponent render() {
    // A second render would create a new tree and orphan the first, so it is rejected.
    if (content != null) {
      throw new IllegalStateException("Invalid state: already rendered");
    }
    checkValid();

    // The top component has no parent and lives in the root scope; the rest of the tree is built
    // from the definition by the component factory.
    content = createUIComponent(null, uiDefinition.get(), rootScope);
    content.addDetachListener(new ClientConnector.DetachListener() {
      /** Clean up all open popups. */
      @Override
      public void detach(ClientConnector.DetachEvent event) {
        for (UIPopup popup : dynamicPopups.values()) {
          popup.removeWindow();
          unregisterUIComponent(popup);
        }
        dynamicPopups.clear();
      }
    });

    return content;
  }

  /**
   * Resumes a completely new screen instance. Must be called before any user events are sent in.
   */
  @Override
  public void resume() {
    // Registration and the initial round must happen before user events arrive. The resize
    // listener needs a current Vaadin Page, so this runs on a request thread.
    initialize();

    Page.getCurrent().addBrowserWindowResizeListener(resizeListener);
  }

  private void initialize() {
    checkRenderedAndValid();

    // Registers the whole tree recursively, filling scopes, and registers app listeners before any
    // listener can run.
    registerUIComponent(content);

    if (firstLoad) {
      // On the first load the children are also refreshed; on a later resume they are only
      // initialized. firstLoad is true in the first branch and false in the second.
      UIComponents.initAndRefreshChildren(Collections.singletonList(content), firstLoad);
    } else {
      UIComponents.initChildren(Collections.singletonList(content), firstLoad);
    }

    // A null triggering event makes doTriggerEventProcessing skip the commit and transaction
    // restart in its finally block, so the initial round's work stays in the open transaction.
    triggerEventProcessing(null);
    firstLoad = false;
  }

  /**
   * Kept in a field so cleanup() can remove the exact instance that resume() added.
   */
  private final Page.BrowserWindowResizeListener resizeListener = new Page.BrowserWindowResizeListener() {

    @Override
    public void browserWindowResized(Page.BrowserWindowResizeEvent event) {
      // Converts the Vaadin event into an AWT Dimension, which fireBrowserWindowResizeEvent turns
      // into a model record.
      fireBrowserWindowResizeEvent(new Dimension(event.getWidth(), event.getHeight()));
    }
  };

  @Override
  public void cleanup() {
    // Idempotent: a second call returns at once, so the listener removal and the deletion run only
    // once.
    if (!valid) {
      return;
    }

    Page.getCurrent().removeBrowserWindowResizeListener(resizeListener);
    valid = false;
    eventQueue.removeAllEvents();

    if (content != null) {
      unregisterUIComponent(content);
    }

    // Deletes only uploads still in the list; moveBinaryDataToSaved empties the list after a save,
    // so saved data survives cleanup.
    binaryDataService.deleteForIds(uploadedBinaryData);
  }

  @Override
  public Set<ValueHolder> getValuesToRetain() {
    // Gathers every value the screen still refers to: registered handles resolved through the
    // context holder, each registered component's definition, pending navigation, retained
    // application events, and pending persist and view model action definitions.
    Set<ValueHolder> result = new HashSet<ValueHolder>();
    for (Handle handle : valuesToRetain) {
      result.add(contextHolder.getValueHolder(handle));
    }
    assert content != null;
    for (UIComponent uiComponent : getAllComponents()) {
      result.add(uiComponent.getComponentData().getComponentDefinition());
    }
    if (navigateAction != null) {
      result.add(navigateAction.getDefinition().get());
    }
    if (navigationTarget != null && navigationTarget.isPresent()) {
      result.add(navigationTarget.get());
    }
    // This set and the two action sets below are cleared at the end of each processEvents loop
    // iteration, so outside processing they are usually empty.
    for (UIApplicationEvent appEvent : appEventsToRetain) {
      result.add(appEvent.getOriginalEvent());
    }
    for (UIPersistAction valueHolder : persistActions) {
      result.add(valueHolder.getDefinition());
    }
    for (UIViewModelAction viewModelAction : viewModelActions) {
      result.add(viewModelAction.getDefinition().get());
    }
    return result;
  }

  @Override
  public LspsContextHolder getContextHolder() {
    return contextHolder;
  }

  @Override
  public ContextWrapper getScreenContext() {
    return screenContext;
  }

  @Override
  public UIComponentScope getRootScope() {
    // The scope tree is only meaningful once render() has populated it.
    checkRenderedAndValid();
    return rootScope;
  }

  @Deprecated
  public LspsAppConnector getAppConnector() {
    return contextHolder.getAppConnector();
  }

  @Deprecated
  public LspsFormConnector getFormConnector() {
    return contextHolder.getFormConnector();
  }

  @Override
  public void addUploadedBinaryData(long binaryDataId) {
    // Each id stays pending until a save moves it to saved data, or until cleanup deletes it.
    uploadedBinaryData.add(binaryDataId);
  }

  private void moveBinaryDataToSaved() {
    // Adds save metadata to the pending uploads and then empties the list; without the clear,
    // cleanup() would delete data that was just saved.
    contextHolder.addSaveMetadataToUploadedBinaryData(binaryDataService, uploadedBinaryData);
    uploadedBinaryData.clear();
  }

  @Deprecated
  public void addValidationError(UIEvent event, String errorMessage) {
    // Uses a LinkedHashSet per event, so the same message added twice for an event is stored once
    // and messages keep their arrival order.
    Set<String> errors = validationErrors.get(event);
    if (errors == null) {
      errors = new LinkedHashSet<String>();
      validationErrors.put(event, errors);
    }
    // Show error message only once to user.
    errors.add(errorMessage);
  }

  @Deprecated
  public Set<String> getValidationErrors(UIEvent event) {
    return validationErrors.get(event);
  }

  @Deprecated
  public Map<UIEvent, Set<String>> getValidationEvents() {
    // Read-only view of the live map; it reflects later changes and is cleared at the start of
    // each processEvents.
    return Collections.unmodifiableMap(validationErrors);
  }

  @Override
  public void fireApplicationEvent(UIApplicationEvent appEvent) {
    // Null events are rejected; events are only buffered here and are dispatched by the
    // processEvents loop once listener work and refreshes have settled.
    firedApplicationEvents.add(Preconditions.checkNotNull(appEvent));
  }

  @Override
  public void fireBrowserWindowResizeEvent(Dimension dimension) {
    RecordHolder dim = getScreenContext().getNamespace().createRecord("ui::Dimension");
    // The double sizes are cast to long before becoming Decimals, so a width of 1024.0 is stored
    // as 1024.
    dim.setProperty("width", Decimal.valueOf((long) dimension.getWidth()));
    dim.setProperty("height", Decimal.valueOf((long) dimension.getHeight()));

    RecordHolder ae = getScreenContext().getNamespace().createRecord("ApplicationEvent");
    // Packs the size into a generic ApplicationEvent record named internal_windowresize, so
    // model-side app listeners receive it like any other application event.
    ae.setProperty("eventName", "internal_windowresize");
    ae.setProperty("payload", dim);

    // getTopmostComponent throws if the screen is unrendered or cleaned up, so a resize after
    // cleanup fails here.
    UIApplicationEvent event = new UIApplicationEvent(getTopmostComponent(), ae);
    fireApplicationEvent(event);
    // Returns false without processing if a round is already running.
    triggerEventProcessing(event);
  }

  @Override
  public UIComponent createUIComponent(UIComponent parent, RecordHolder componentDefinition, UIComponentScope scope) {
    // Every component, including popups and children, is created through the factory from the app
    // connector.
    return contextHolder.getAppConnector().getComponentFactory().createComponent(this, parent,
            componentDefinition, scope);
  }

  public void markForSubmit() {
    // Only read after the event loop; while set, the loop stops before refreshing, and the flag is
    // reset at the end of the round.
    submitFlag = true;
  }

  public void markForSave() {
    // Read after the event loop to store the screen state; reset at the end of the round.
    saveFlag = true;
  }

  public void addPersistAction(UIPersistAction persistAction) {
    persistActions.add(persistAction);
  }

  public void setNavigationAction(UINavigateAction action) {
    // Both navigation setters only warn on a conflict; the later call still overwrites, so the
    // last listener wins.
    if (navigateAction != null || navigationTarget != null) {
      Notification notif = new Notification("Navigation conflict",
              "Conflicting navigation definitions found (multiple navigation listeners)",
              Notification.Type.WARNING_MESSAGE);
      getContextHolder().getFormConnector().showNotification(notif);
    }
    this.navigateAction = action;
  }

  public void navigateTo(RecordHolder navigateTo) {
    if (navigateAction != null || navigationTarget != null) {
      Notification notif = new Notification("Navigation conflict",
              "Conflicting navigation definitions found (multiple navigation listeners)",
              Notification.Type.WARNING_MESSAGE);
      getContextHolder().getFormConnector().showNotification(notif);
    }
    // Sets a concrete target directly, bypassing navigateAction resolution.
    this.navigationTarget = Variant.ofUnknownOrigin(navigateTo, getContextHolder());
  }

  // Components/Listener components

  @Override
  public void markComponentAsInvalid(UIComponent component) {
    // Any invalid component inside the processed set makes the next round drop action events and
    // skip processing.
    invalidComponents.add(component);
  }

  @Override
  public void markComponentAsValid(UIComponent component) {
    invalidComponents.remove(component);
  }

  @Override
  public void addComponentToRefresh(UIComponent component) {
    // Refreshing a component that has not started initialization is rejected with
    // IllegalArgumentException.
    if (!component.getComponentData().isInitializationStarted()) {
      throw new IllegalArgumentException("Parameter component: invalid value " + component
              + ": initialization not started for this component");
    }
    // Components added while refreshComponents runs go into the fresh set it swaps in, and are
    // handled in a later loop iteration.
    componentsToRefresh.add(component);
  }

  public void addViewModelAction(UIViewModelAction viewModelAction) {
    viewModelActions.add(viewModelAction);
  }

  public void addEventToQueue(UIEvent uiEvent, UIListener uiListener) {
    // In read-only mode events are dropped, so listeners never run there.
    if (!contextHolder.isReadOnly()) {
      eventQueue.addEventToQueue(uiEvent, uiListener);
    }
  }

  public boolean isProcessing() {
    return processing;
  }

  @Override
  public boolean triggerEventProcessing(UIEvent triggeringEvent) {
    // A listener that triggers processing during a round gets false, and its work is picked up by
    // the running loop.
    if (processing) {
      // Prevent reentrant processing
      return false;
    }

    boolean trackerActive = Tracker.isActive();
    if (trackerActive) {
      trackerPush("triggerEventProcessing, event = " + triggeringEvent);
    }
    try {
      return doTriggerEventProcessing(triggeringEvent);
    } finally {
      if (trackerActive) {
        Tracker.pop();
      }
    }
  }

  void trackerPush(String message) {
    // A model instance without an id is logged as -1.
    Long id = screenContext.getModelInstance().getId();
    Tracker.push(new TrackerElement(id == null ? -1 : id, screenContext.getEvaluationLevel(), message));
  }

  /**
   * Performs the actual work of triggerEventProcessing.
   */
  private boolean doTriggerEventProcessing(UIEvent triggeringEvent) {
    TransactionAccessor accessor = getContextHolder().getAppConnector().getTransactionAccessor();
    // The transaction is started before the mode check, so the read-only path also runs inside it.
    accessor.startTransaction();

    if (contextHolder.isReadOnly()) {
      /* Read-only mode - quick refresh scenario */
      UIHistoryHelper.INSTANCE.set(new UIHistoryProvider());
      try {
        refreshComponents();

        // We consider read-only event as internal processing done and report the actual processing
        // was done.
        return true;
      } finally {
        UIHistoryHelper.INSTANCE.set(null);
      }
    } else if (!valid) {
      // In writable mode a cleaned-up screen may not process events.
      throw new IllegalStateException("Screen was already submitted, should not be open anymore.");
    }

    clearErrorMessages();
    // Which components take part depends on the triggering event; null is passed for the initial
    // round.
    ComponentsToProcess componentsToProcess = eventQueue.getComponentsToProcess(triggeringEvent);
    UIComponent invalid = getFirstInvalidChild(componentsToProcess);
    if (invalid != null) {
      // Invalid component found, remove all events from queue, do not process events.
      UIComponents.addToTracker(invalid, "Invalid component found, removing all action events from the event queue "
              + "and stopping event processing: " + invalid);
      // Pending change events are kept so that user input is not lost, but action events are
      // dropped, and false tells the caller nothing ran.
      eventQueue.removeAllActionEvents();

      // We consider the skipped processing as not done
      return false;
    }

    persisted = false;
    // true by default, if everything before our block works, it's set to false
    boolean error = true;
    boolean saved = false;
    boolean submitted = false;

    try {
      // The history helper is a shared singleton slot; it is set for the round and cleared in the
      // finally block.
      UIHistoryHelper.INSTANCE.set(new UIHistoryProvider());
      processing = true;
      processEvents(componentsToProcess);

      /*
       * Process errors right after event queue is processed.
       */
      showValidationErrors(validationErrors2);

      if (saveFlag) {
        assert content != null;
        RecordHolder formDefinition = content.getComponentData().getComponentDefinition();
        // The saved state holds the form definition id, the evaluation level and the merger's view
        // model state; uploaded data is marked saved only after this save succeeds.
        UIScreenState uiState = new UIScreenState(formDefinition.getId(), screenContext.getContext()
                .getEvaluationLevel(), viewModelMerger.save());
        getContextHolder().save(uiState);
        moveBinaryDataToSaved();
        saved = true;
      }

      submitted = submit(submitFlag);

      error = false;
    } catch (Exception e) {
      // Exceptions are reported through the form connector instead of being thrown, and the round
      // still counts as done.
      getContextHolder().getFormConnector().handleError(e);
    } finally {
      // Only event-triggered rounds commit, or roll back on error, and then open a new
      // transaction; a rollback failure is treated like any other error.
      if (triggeringEvent != null) {
        try {
          if (error) {
            accessor.getUserTransaction().setRollbackOnly();
          }
          accessor.closeTransaction();
          accessor.startTransaction();
        } catch (Exception e) {
          error = true;
          getContextHolder().getFormConnector().handleError(e);
        }
      }
      // Navigation runs after the commit and only if nothing failed, so a failed save or submit
      // leaves the user on the screen.
      if (!error) {
        try {
          navigate(navigationTarget);
        } catch (Exception e) {
          error = true;
          getContextHolder().getFormConnector().handleError(e);
        }
      }

      // Per-round state is reset even after an error, so flags from one round can never leak into
      // the next.
      saveFlag = false;
      submitFlag = false;
      navigateAction = null;
      navigationTarget = null;
      processing = false;
      eventQueue.removeAllActionEvents();
      firedApplicationEvents.clear();
      UIHistoryHelper.INSTANCE.set(null);
      getContextHolder().getFormConnector().onProcessingEnd(
              new LspsFormConnector.ProcessingResult(error, saved, persisted, submitted, validationErrors2, this));
      validationErrors2 = null;
    }

    // Actual processing was done, we report this.
    return true;
  }

  /**
   * Displays all messages from the event queue to the corresponding components.
   */
  public void showValidationErrors(LspsFormConnector.ValidationErrors errors) {
    // Null or empty errors leave components untouched; earlier messages were already cleared at
    // the start of the round.
    if (errors != null && !errors.errors.isEmpty()) {
      // map errors into components
      Bindings bindings = Bindings.getBindings(getAllComponents());
      Map<UIComponent, List<String>> errorMessages = mapErrorsToComponents(errors, bindings);

      addErrorMessagesToComponents(errorMessages);
    }
  }

  private boolean submit(boolean submitFlag) throws LspsException {
    if (submitFlag) {
      // Submitting may change where the user goes, so the returned target replaces the current
      // one.
      navigationTarget = contextHolder.submitContext(navigationTarget);
      return true;
    } else {
      return false;
    }
  }

  private void navigate(Variant.RecordVariant navigationTarget) {
    if (navigationTarget != null) {
      // Passes false as the second argument; an empty variant navigates with null.
      getContextHolder().getFormConnector().navigate(navigationTarget.valueOrNull(), false);
    }
  }

  /**
   * Processes events in the queue. Events may add processing events, so we loop.
   */
  private void processEvents(ComponentsToProcess componentsToProcess) {
    validationErrors.clear();
    // The new holder is filled by the queue during each iteration and is read by
    // showValidationErrors after the loop.
    validationErrors2 = new LspsFormConnector.ValidationErrors();
    int iteration = 0;

    do {
      // Returns, for each queued listener entry that fires, the action definitions to run;
      // validation failures go into validationErrors2.
      Map<UIEventQueueEntry, Set<RecordHolder>> entries = eventQueue.processEventQueue(componentsToProcess,
              validationErrors2);

      try {
        invokeListenerActions(entries);
        /*
         * Check if we want to process more events and application events.
         */
        if (entries.isEmpty() && componentsToRefresh.isEmpty() && firedApplicationEvents.isEmpty()) {
          return;
        }

        // Kept in the retained set while view models are processed, so getValuesToRetain reports
        // them during that step.
        appEventsToRetain.addAll(firedApplicationEvents);
        // The first argument tells the merger whether any persist action was registered in this
        // iteration.
        viewModelMerger.processViewModels(!persistActions.isEmpty(), viewModelActions);

        if (navigateAction != null) {
          // Resolved after view models are merged, so the target can depend on the updated data.
          navigationTarget = navigateAction.getNavigationTarget();
          navigateAction = null;
        }

        // Don't refresh if we should submit.
        if (submitFlag) {
          // Returning here skips refresh and app event dispatch; the submit happens after the
          // loop.
          return;
        }

        Set<UIComponent> refreshedComponents = refreshComponents();

        // Application events wait until an iteration runs no listeners and the refresh added
        // nothing new. Then every app-listener component, in registration order, receives every
        // event in firing order.
        if (!firedApplicationEvents.isEmpty() && componentsToRefresh.isEmpty() && entries.isEmpty()) {
          /*
           * Fire all app events if anything to process.
           */
          boolean trackerActive = Tracker.isActive();
          if (trackerActive) {
            trackerPush(
                    "Processing " + firedApplicationEvents.size() + " application event(s): "
                            + UIComponents.toString(firedApplicationEvents, 3));
          }
          try {
            for (UIComponent component : componentsWithAppListeners) {
              for (UIApplicationEvent appEvent : firedApplicationEvents) {
                component.fireUIEvent(appEvent);
              }
            }
          } finally {
            if (trackerActive) {
              Tracker.pop();
            }
          }
          firedApplicationEvents.clear();
        }

        /**
         * We don't want to changeValues in refreshed components any longer, since refresh might have
         * broken the hierarchy and broken components should not react on changeValues event.
         */
        eventQueue.removeInvalidPendingChangeEvents(refreshedComponents);
      } finally {
        // These action sets belong to one iteration and are cleared even when a listener throws.
        persistActions.clear();
        viewModelActions.clear();
        appEventsToRetain.clear();
      }
    } while (iteration++ <= getMaxProcessingIterations());
    throw new LspsRuntimeException(
            "Too many nested init events (Some of your init listeners are causing more init events)");
  }

  /**
   * Invokes all the associated listener actions for the respective listener.
   */
  private void invokeListenerActions(Map<UIEventQueueEntry, Set<RecordHolder>> entries) {
    // Each action definition becomes an action object bound to its listener and scope and runs at
    // once; the entry then schedules its components for refresh.
    UIComponentFactory factory = getContextHolder().getAppConnector().getComponentFactory();
    // Process all entries
    for (Map.Entry<UIEventQueueEntry, Set<RecordHolder>> entry : entries.entrySet()) {
      UIEventQueueEntry queueEntry = entry.getKey();
      // Process all actions and schedule components for refresh
      for (RecordHolder actionDefinition : entry.getValue()) {
        UIListenerAction action = factory.createListenerAction(this, queueEntry.getUiListener(), actionDefinition,
                queueEntry.getScope());
        action.processAction(this);
      }
      queueEntry.scheduleComponentsForRefresh(this);
    }
  }

  private UIComponent getFirstInvalidChild(ComponentsToProcess componentsToProcess) {
    // When every component is processed, any invalid component blocks; otherwise only an invalid
    // one within the processed set does.
    if (componentsToProcess.containsAll()) {
      if (!invalidComponents.isEmpty()) {
        return invalidComponents.iterator().next();
      }
      return null;
    }
    for (UIComponent component : invalidComponents) {
      if (componentsToProcess.contains(component)) {
        return component;
      }
    }
    return null;
  }

  /**
   * Clears all error messages from all registered UI components.
   */
  protected void clearErrorMessages() {
    // Every registered component starts a round with no error shown, so only this round's
    // validation messages remain.
    Set<UIComponent> components = getAllComponents();

    for (UIComponent component : components) {
      if (component.getComponentError() != null) {
        component.setComponentError(null);
      }
    }
  }

  /**
   *
   * @param validationErrors
   * @return map of errors for each component
   */
  protected Map<UIComponent, List<String>> mapErrorsToComponents(LspsFormConnector.ValidationErrors validationErrors,
          Bindings bindings) {
    UIComponentFactory factory = getContextHolder().getAppConnector().getComponentFactory();
    // The factory decides which component gets each error, using the bindings built from all
    // registered components.
    return factory.mapErrorsToComponents(this, validationErrors, bindings);
  }

  /**
   * Add error event messages to components.
   */
  protected void addErrorMessagesToComponents(Map<UIComponent, List<String>> errorMessages) {
    UIComponentFactory factory = getContextHolder().getAppConnector().getComponentFactory();
    factory.addErrorMessagesToComponents(errorMessages);
  }

  public ContextWrapper registerViewModel(RecordHolder viewModel, ContextWrapper parent) {
    // Returns the context that the merger creates for the view model under the given parent
    // context.
    return viewModelMerger.registerViewModel(viewModel, parent);
  }

  @Override
  public void registerValueToRetain(Handle handle) {
    // Nulls are rejected; a duplicate handle is stored once, so a single unregister removes it.
    valuesToRetain.add(Preconditions.checkNotNull(handle));
  }

  @Override
  public void unregisterValueToRetain(Handle handle) {
    valuesToRetain.remove(Preconditions.checkNotNull(handle));
  }

  @Override
  public void registerUIComponent(UIComponent component) {
    UIComponentData componentData = component.getComponentData();
    // Already registered components are skipped, which makes repeated registration of a subtree
    // harmless.
    if (!componentData.isRegistered()) {
      UIComponent parent = componentData.getParent();

      // Registering a child before its parent would leave a detached scope entry, so it is
      // rejected.
      if (parent != null && !getAllComponents().contains(parent)) {
        throw new IllegalArgumentException("Parameter component: invalid value " + component + ": parent " + parent
                + " is not yet registered in the component tree - "
                + "perhaps broken component hierarchy?");
      }

      componentData.getScope().registerComponent(component);

      // Marked before the children are handled, so registerChildren or a recursive call reaching
      // this component again does nothing.
      componentData.setRegistered(true);

      if (component instanceof UIRefreshHandler) {
        UIRefreshHandler refreshHandler = (UIRefreshHandler) component;
        refreshHandler.registerChildren();
      } else if (component instanceof UIComponentContainer) {
        UIComponentContainer container = (UIComponentContainer) component;
        for (UIComponent child : container.getChildUIComponents()) {
          // Each container child must point back to this container; a mismatch fails fast with a
          // RuntimeException.
          if (child.getComponentData().getParent() != component) {
            throw new RuntimeException("Broken hierarchy: child " + child + " of " + container
                    + " claims different parent: " + child.getComponentData().getParent());
          }
          registerUIComponent(child);
        }
      }

      if (componentData.isAppListenerPresent()) {
        // The LinkedHashSet keeps registration order, so a parent is dispatched app events before
        // its children.
        componentsWithAppListeners.add(component);
      }
    }
  }

  @Override
  public void unregisterUIComponent(UIComponent component) {
    Preconditions.checkNotNull(component);
    // After cleanup, unregistration does nothing.
    if (!valid) {
      return;
    }

    // Removed from the invalid set even if not registered, so it cannot block processing later.
    invalidComponents.remove(component);

    UIComponentData componentData = component.getComponentData();

    if (componentData.isRegistered()) {

      componentData.getScope().unregisterComponent(component);
      componentData.setRegistered(false);

      if (component instanceof UIRefreshHandler) {
        UIRefreshHandler refreshHandler = (UIRefreshHandler) component;
        refreshHandler.unregisterChildren();
      } else if (component instanceof UIComponentContainer) {
        UIComponentContainer container = (UIComponentContainer) component;
        for (UIComponent child : container.getChildUIComponents()) {
          unregisterUIComponent(child);
        }

      }

      if (componentData.isAppListenerPresent()) {
        componentsWithAppListeners.remove(component);
      }

      // Pending change events for a removed component are discarded so they never run against a
      // detached component.
      eventQueue.removeInvalidPendingChangeEvents(Collections.singleton(component));
    }
  }

  /**
   * Sorts the components in components to refresh in tree depth, and then refreshes them all. This
   * means that only uppermost components of a set of components are refreshed, they might refresh
   * their children.
   */
  private Set<UIComponent> refreshComponents() {

    Set<UIComponent> components = componentsToRefresh;
    // Swaps in an empty set first, so refreshes requested during this refresh land in the next
    // round instead of changing the set being iterated.
    componentsToRefresh = new HashSet<UIComponent>();

    // The TreeMap orders groups by depth ascending; for components at depths 3, 1 and 3, the
    // depth-1 group is refreshed first and then the depth-3 group.
    Map<Integer, Set<UIComponent>> sortedComponents = new TreeMap<Integer, Set<UIComponent>>();

    for (UIComponent component : components) {
      Integer depth = component.getComponentData().getComponentDepth();
      Set<UIComponent> componentsInTheGivenDepth = sortedComponents.get(depth);
      if (componentsInTheGivenDepth == null) {
        componentsInTheGivenDepth = new HashSet<UIComponent>();
        sortedComponents.put(depth, componentsInTheGivenDepth);
      }

      componentsInTheGivenDepth.add(component);
    }

    Set<UIComponent> refreshedComponents = new HashSet<UIComponent>();
    // shorthand
    boolean tracking = Tracker.isActive() && components.size() > 0;
    if (tracking) {
      trackerPush("Refreshing " + components.size() + " component(s): " + UIComponents.toString(components, 3));
    }
    try {
      for (Set<UIComponent> componentsInSameDepth : sortedComponents.values()) {
        // The shared refreshedComponents set collects every refreshed component across groups and
        // is returned to the caller.
        UIComponents.refreshRecursively(componentsInSameDepth, refreshedComponents);
      }
    } finally {
      if (tracking) {
        Tracker.pop();
      }
    }

    /*
     * After refresh, do recheck of all invalid components and remove at least all invisible ones.
     * This logic must be correct - we don't want to iterate over all components to check their
     * visibility during each refresh.
     */
    for (Iterator<UIComponent> it = invalidComponents.iterator(); it.hasNext();) {
      UIComponent component = it.next();

      // An invalid component stays registered as invalid only if it was not refreshed and is still
      // shown; refreshed or hidden ones are dropped.
      if (!refreshedComponents.contains(component) && UIComponents.isShown(component)) {
        continue;
      }
      it.remove();
    }

    return refreshedComponents;
  }

  @Override
  public boolean isInvalid(UIComponent component) {
    return invalidComponents.contains(component);
  }

  /**
   * Supplies the history map for this screen's context; installed in UIHistoryHelper.INSTANCE only
   * while a round or read-only refresh runs.
   */
  private class UIHistoryProvider implements UIHistoryHelper {
    @Override
    public MapHolder call() {
      return UIScreen.this.getContextHolder().getAppConnector().getHistory(UIScreen.this.getScreenContext().getContext());
    }
  }

  /**
   * Updates the context for the given component's scope.
   *
   * @param componentData
   *          The data for the component for which the scoped context should be updated.
   *
   */
  @Override
  public void updateContextFor(UIComponentData componentData) {
    // Ensures a transaction is started before the scope re-evaluates its context; failures are
    // rethrown with the component path.
    getContextHolder().getAppConnector().getTransactionAccessor().startTransaction();
    try {
      componentData.getScope().updateContext();
    } catch (Exception t) {
      throw new RuntimeException("Scope update failed, path to the scope component: " + componentData.getPath(), t);
    }
  }

  public ViewModelMerger getViewModelMerger() {
    // Exposes the screen's single merger, the one that holds the view model state.
    return viewModelMerger;
  }

}
