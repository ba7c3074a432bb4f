/*
 * Keeps a registry that gives each instantiated viewmodel record its own evaluation-level context,
 * and uses it to clear, merge and persist the data held in those levels. Every request is first
 * narrowed to registered viewmodels, then the screen's context holder collects garbage before any
 * level data is changed. In processViewModels, clearing runs before merging, and persisting
 * through the subclass hook comes after both. Each viewmodel to merge is turned into a merge
 * descriptor, and its strategy decides which levels move where. The registry can be saved as plain
 * id-to-level strings and rebuilt from them.
 */
package com.dratania.lsps.vaadin.ui;

import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.lang.EvaluationLevelMerger;
import com.dratania.lsps.engine.lang.RuntimeToPersistentConverter;
import com.dratania.lsps.engine.state.xml.ComplexValue;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.Tracker;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.events.UIViewModelAction;
import com.dratania.lsps.vaadin.util.Variant;
import com.dratania.lsps.vaadin.wrapper.ContextWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A service that handles merging and clearing of viewmodels. The merge strategy of a viewmodel is taken from:
 * <ul>
 * <li>"mergeToTopLevel" property of the viewmodel, if the viewmodel has it
 * <li>otherwise the return value of the closure in the "mergeType" property of the viewmodel
 * <li>{@link MergeStrategy#ONELEVEL} if neither yields a value.
 * </ul>
 */
public abstract class ViewModelMerger implements Serializable {

    private final UIScreen screen;

    private final ModelProviderClientService modelProviderService;

    public ViewModelMerger(final UIScreen screen, final ModelProviderClientService modelProviderService) {
        this.screen = screen;
        this.modelProviderService = modelProviderService;
    }

    /**
     * Key is the viewmodel's definition id on this screen and value is the context of its
     * evaluation level. registerViewModel and restore fill it, and only viewmodels present here
     * are ever cleared or merged.
     */
    private final Map<UIComponentDefinitionId, ContextWrapper> viewModelsToContexts = new HashMap<UIComponentDefinitionId, ContextWrapper>();

    /**
     * Processes viewmodels, i. e. handles clearing, merging and persisting.
     */
    public void processViewModels(
            final boolean hasPersistActions,
            final Set<UIViewModelAction> viewModelActions
    ) {
        // Any failure, including the merge/clear conflict below, reaches the caller wrapped in a
        // LspsRuntimeException.
        try {

            // gather viewmodels to clear and to merge into one sets
            final Set<Variant<RecordHolder>> viewModelsToClear = new HashSet();
            final Set<Variant<RecordHolder>> viewModelsToMerge = new HashSet();
            for (final UIViewModelAction action : viewModelActions) {
                action.getViewModelsToClear2().addAllTo(viewModelsToClear);
                action.getViewModelsToMerge2().addAllTo(viewModelsToMerge);
            }
            // Filtering must happen before the conflict check, because that check reads the
            // context of each viewmodel from the registry.
            filterOutNonInstantiatedViewModels(viewModelsToClear);
            filterOutNonInstantiatedViewModels(viewModelsToMerge);

            // check for conflicts - one viewmodel cannot be both cleared and merged
            for (final Variant<RecordHolder> viewModelToMerge : viewModelsToMerge) {
                final String levelToMerge = viewModelsToContexts.get(UIComponentDefinitionId.get(screen, viewModelToMerge.get())).getEvaluationLevel();

                for (final Variant<RecordHolder> viewModelToClear : viewModelsToClear) {
                    final String levelToClear = viewModelsToContexts.get(UIComponentDefinitionId.get(screen, viewModelToClear.get())).getEvaluationLevel();

                    // The viewmodel to merge and the one to clear are compared by evaluation
                    // level, with the merged level passed first, so a conflict is found through
                    // level nesting and not only through equal records.
                    if (EvaluationLevelUtils.isThisLevelOrSublevel(levelToMerge, levelToClear)) {
                        throw new IllegalStateException("ViewModel selected both to merge (" + viewModelToMerge + ") and clear (" + viewModelToClear + ").");
                    }
                }
            }

            // Garbage is collected only when something will change or be persisted. If both sets
            // are empty and nothing is persisted, this step is skipped.
            if (hasPersistActions || !viewModelsToMerge.isEmpty() || !viewModelsToClear.isEmpty()) {
                screen.getContextHolder().collectGarbage();
            }

            // first clear, then merge and last persist
            clearViewModels(viewModelsToClear);
            mergeViewModels(viewModelsToMerge);

            // The persist hook is called every time, even when both sets ended up empty;
            // hasPersistActions only decides whether garbage is collected.
            doPersist();

            // Post-process actions run only after all clearing, merging and persisting have
            // succeeded.
            for (final UIViewModelAction action : viewModelActions) {
                action.invokePostProcessAction(screen);
            }
        } catch (final Exception e) {
            throw new LspsRuntimeException("Failed to process view models.", e);
        }
    }

    /**
     * Merges the given list of viewmodels, taking the merge strategy into account.
     */
    public void merge(
            Set<Variant<RecordHolder>> viewModelsToMerge
    ) {
        // The set is copied so that filtering does not remove entries from the caller's set.
        viewModelsToMerge = new HashSet<Variant<RecordHolder>>(viewModelsToMerge);
        filterOutNonInstantiatedViewModels(viewModelsToMerge);

        if (!viewModelsToMerge.isEmpty()) {
            screen.getContextHolder().collectGarbage();

            // Only LspsException is wrapped here; runtime exceptions from merging propagate
            // unchanged. Unlike processViewModels, nothing is persisted.
            try {
                mergeViewModels(viewModelsToMerge);
            } catch (final LspsException e) {
                throw new LspsRuntimeException("Failed to merge", e);
            }
        }
    }

    /**
     * Clears the given set of viewmodels.
     */
    public void clear(
            Set<Variant<RecordHolder>> viewModelsToClear
    ) {
        viewModelsToClear = new HashSet<Variant<RecordHolder>>(viewModelsToClear);
        filterOutNonInstantiatedViewModels(viewModelsToClear);

        // Unlike processViewModels, no conflict check, persisting or post-process action happens
        // here.
        if (!viewModelsToClear.isEmpty()) {
            screen.getContextHolder().collectGarbage();
            clearViewModels(viewModelsToClear);
        }
    }

    /**
     * Non-instantiated (not registered) viewmodels should not be cleared or merged, so they are removed from the given set.
     */
    private void filterOutNonInstantiatedViewModels(final Set<Variant<RecordHolder>> viewModels) {
        final Iterator<Variant<RecordHolder>> i = viewModels.iterator();
        while (i.hasNext()) {
            // A viewmodel is identified through its definition id on this screen, the same key
            // registerViewModel uses.
            final UIComponentDefinitionId id = UIComponentDefinitionId.get(screen, i.next().get());
            if (!viewModelsToContexts.containsKey(id)) {
                i.remove();
            }
        }
    }

    /**
     * Does whatever is necessary to persist viewmodels.
     */
    protected abstract void doPersist() throws Exception;

    /**
     * Merge strategies defined in the viewmodel definition.
     */
    public static enum MergeStrategy {
        // merges only the viewmodel's own level
        ONELEVEL,
        // merges all levels from the viewmodel's level down to the screen level
        SCREENLEVELALL,
        // merges the viewmodel's level subset into the screen level
        SCREENLEVEL,
        // merges the viewmodel's level subset into the base level
        BASELEVEL
    }

    /**
     * Immutable descriptor of one pending merge. toString feeds the tracker message in
     * mergeViewModels.
     */
    private static class Merge {

        public final MergeStrategy strategy;
        public final String evaluationLevel;
        public final String modelingId;

        private Merge(
                final MergeStrategy strategy,
                final String evaluationLevel,
                final String modelingId
        ) {
            this.strategy = strategy;
            this.evaluationLevel = evaluationLevel;
            this.modelingId = modelingId;
        }

        @Override
        public String toString() {
            return modelingId + " (" + evaluationLevel + " " + strategy + ")";
        }
    }

    /**
     * Converts a view model viewmodel record to a {@link Merge} data structure.
     */
    private Merge toMerge(final Variant.RecordVariant viewModelDef) {
        final ViewModelMerger.MergeStrategy mergeTypeEnum;
        // If the property exists, it decides on its own, even when its value is missing. Missing
        // or false gives ONELEVEL and true gives SCREENLEVELALL, and the closure is then never
        // called.
        if (viewModelDef.hasProperty("mergeToTopLevel")) {
            mergeTypeEnum = viewModelDef.getPropertyValue("mergeToTopLevel").bool().or(false).booleanValue()
                    ? MergeStrategy.SCREENLEVELALL
                    : MergeStrategy.ONELEVEL;
        } else {
            // The closure runs in the scope of the topmost component, and its enumeration result
            // is mapped to a MergeStrategy constant. When there is no value, ONELEVEL is used.
            mergeTypeEnum = viewModelDef.getPropertyValue("mergeType")
                    .closure().inScope(screen.getTopmostComponent()).call()
                    .enumerationConstant().enumValueOf(MergeStrategy.class)
                    .or(MergeStrategy.ONELEVEL);
        }

        // The viewmodel must be registered, which all callers ensure by filtering first.
        final ContextWrapper context = viewModelsToContexts.get(UIComponentDefinitionId.get(screen, viewModelDef.get()));
        final String level = context.getEvaluationLevel();

        // modelingId may be null; it is only used in messages.
        final String modelingId = viewModelDef.getPropertyValue("modelingId").string().valueOrNull();

        return new Merge(mergeTypeEnum, level, modelingId);
    }

    /**
     * Builds one descriptor per viewmodel, in the iteration order of the set.
     */
    private MergeList toMerges(final Set<Variant<RecordHolder>> viewModels) {
        final MergeList result = new MergeList();

        for (final Variant<RecordHolder> viewModel : viewModels) {
            result.merges.add(toMerge(viewModel.record()));
        }

        return result;
    }

    private static class MergeList {

        public final List<Merge> merges = new ArrayList<Merge>();

        /**
         * Returns the merges with the given strategy, keeping their original order.
         */
        public List<Merge> get(final MergeStrategy strategy) {
            final List<Merge> result = new ArrayList<Merge>();

            for (final Merge merge : merges) {
                if (merge.strategy == strategy) {
                    result.add(merge);
                }
            }

            return result;
        }

        /**
         * Same as the single-strategy filter, but either of the two strategies matches.
         */
        public List<Merge> get(final MergeStrategy strategy1, final MergeStrategy strategy2) {
            final List<Merge> result = new ArrayList<Merge>();

            for (final Merge merge : merges) {
                if (merge.strategy == strategy1 || merge.strategy == strategy2) {
                    result.add(merge);
                }
            }

            return result;
        }

        @Override
        public String toString() {
            return merges.toString();
        }
    }

    /**
     * Merges the set of view models into levels defined by the viewmodel definition.
     */
    private void mergeViewModels(final Set<Variant<RecordHolder>> viewModels) throws LspsException {
        // Returning early avoids the tracker message and any descriptor work for an empty request.
        if (viewModels.isEmpty()) {
            return;
        }

        // The screen level is both the target for SCREENLEVEL and the stopping point for
        // SCREENLEVELALL.
        final String screenLevel = screen.getScreenContext().getEvaluationLevel();

        final MergeList mergeList = toMerges(viewModels);

        // Tracking is decided once, so the push here and the pop in the finally block always pair
        // up.
        final boolean track = Tracker.isActive();
        if (track) {
            screen.trackerPush("Merging view models: " + mergeList);
        }
        try {
            ModelInstance modelInstance = screen.getScreenContext().getModelInstance();
            // merge BASELEVEL
            for (final Merge merge : mergeList.get(MergeStrategy.BASELEVEL)) {
                final EvaluationLevelMerger levelMerger = new EvaluationLevelMerger(modelInstance, modelProviderService);
                levelMerger.mergeSubsetToBaseLevel(merge.evaluationLevel);

                EvaluationLevelUtils.cleanDataOfEvaluationLevel(modelProviderService, modelInstance, merge.evaluationLevel);
            }

            // merge SCREENLEVEL
            for (final Merge merge : mergeList.get(MergeStrategy.SCREENLEVEL)) {
                final EvaluationLevelMerger levelMerger = new EvaluationLevelMerger(modelInstance, modelProviderService);
                levelMerger.mergeSubsetToLevel(merge.evaluationLevel, screenLevel);

                EvaluationLevelUtils.cleanDataOfEvaluationLevel(modelProviderService, modelInstance, merge.evaluationLevel);
            }

            // merge ONELEVEL & SCREENLEVELALL.
            final Set<String> levelsToMerge = new HashSet<String>();

            for (final Merge merge : mergeList.get(MergeStrategy.ONELEVEL, MergeStrategy.SCREENLEVELALL)) {
                String level = merge.evaluationLevel;
                final boolean mergeToBase = merge.strategy == MergeStrategy.SCREENLEVELALL;

                // The do-while always adds the viewmodel's own level. For SCREENLEVELALL it keeps
                // stepping to lower levels until it reaches the screen level, which is not added.
                // For example, if level A lies two steps above the screen level S, with
                // lowerLevel(A)=B and lowerLevel(B)=S, the set gets A and B.
                do {
                    levelsToMerge.add(level);
                    level = EvaluationLevelUtils.lowerLevel(level);
                } while (mergeToBase && !level.equals(screenLevel));
            }

            // we have a set of levels, now merge it from end, ensuring that a same level won't be merged twice
            try {
                // The levels are ordered with sortLevels and then reversed, so merging starts from
                // the far end of that ordering, as the comment above says.
                final List<String> listOfLevelsToMerge = new ArrayList<String>(levelsToMerge);
                EvaluationLevelUtils.sortLevels(listOfLevelsToMerge);
                Collections.reverse(listOfLevelsToMerge);

                // One merger is shared across all these levels. Each level's data is cleaned right
                // after it is merged.
                final EvaluationLevelMerger levelMerger = new EvaluationLevelMerger(modelInstance, modelProviderService);
                for (final String level : listOfLevelsToMerge) {
                    levelMerger.mergeLevel(level);
                    EvaluationLevelUtils.cleanDataOfEvaluationLevel(modelProviderService, modelInstance, level);
                }
            } catch (final LspsException e) {
                throw e;
            } catch (final Exception e) {
                throw new LspsRuntimeException("Unable to merge view model", e);
            }

        } finally {
            if (track) {
                Tracker.pop();
            }
        }
    }

    /**
     * Registers a new viewmodel and returns its evaluation level handle.
     */
    public ContextWrapper registerViewModel(final RecordHolder viewModel, final ContextWrapper parent) {
        // several components may reference the same viewmodel, so an already registered viewmodel
        // reuses its existing evaluation level
        final UIComponentDefinitionId baseLevelEntityId = UIComponentDefinitionId.get(screen, viewModel);

        // A viewmodel that is already registered returns its existing context, and the given
        // parent is ignored.
        if (viewModelsToContexts.containsKey(baseLevelEntityId)) {
            return viewModelsToContexts.get(baseLevelEntityId);
        }

        // A fresh sublevel is allocated under the parent's level in the parent's model instance,
        // so a nested viewmodel's level lies below its parent's.
        final String evaluationLevel = EvaluationLevelUtils.nextSublevel(parent.getEvaluationLevel(), parent.getModelInstance());
        final ContextWrapper contextHandle = new ContextWrapper(screen.getContextHolder(), evaluationLevel);

        viewModelsToContexts.put(baseLevelEntityId, contextHandle);

        return contextHandle;
    }

    /**
     * Clears the given set of view models.
     */
    private void clearViewModels(final Set<Variant<RecordHolder>> viewModels) {
        // Tracking is skipped for an empty set, so no empty "Clearing" entry is pushed.
        final boolean track = !viewModels.isEmpty() && Tracker.isActive();
        if (track) {
            screen.trackerPush("Clearing view models: " + toString(viewModels));
        }
        try {

            for (final Variant<RecordHolder> viewModel : viewModels) {
                final ContextWrapper context = viewModelsToContexts.get(UIComponentDefinitionId.get(screen, viewModel.get()));

                // Data is cleaned for the viewmodel's level and all its sublevels, so nested
                // viewmodels registered below it lose their data as well.
                EvaluationLevelUtils.cleanDataOfLevelAndSublevels(modelProviderService, context.getModelInstance(), context.getEvaluationLevel());
            }
        } finally {
            if (track) {
                Tracker.pop();
            }
        }

        // removing a viewModel's definition from the model breaks the component tree structure
        // therefore, all components defined by an affected viewModel need to be removed from the component tree
        for (final UIComponent uiComponent : screen.getAllComponents()) {
            // This check runs after the tracker has been popped and scans every component on the
            // screen, even when no viewmodel was cleared.
            if (uiComponent.getComponentData().getComponentDefinition().isRemoved()) {
                throw new RuntimeException(
                        "Component " + uiComponent + " definition has been cleared by a view model, "
                                + "yet the component itself was not removed from the component tree. If you dynamically add new "
                                + "components in a viewmodel, you need to manually remove them before the viewmodel is cleared."
                );
            }
        }
    }

    /**
     * Used only for the tracker message. Each viewmodel appears as "modelingId (level)".
     */
    private String toString(final Set<Variant<RecordHolder>> viewModels) {
        final List<String> list = new ArrayList<String>();
        for (final Variant<RecordHolder> viewModel : viewModels) {
            final String modelingId = (String) viewModel.record().getPropertyValue("modelingId").string().valueOrNull();
            final String level = viewModelsToContexts.get(UIComponentDefinitionId.get(screen, viewModel.get())).getEvaluationLevel();
            list.add(modelingId + " (" + level + ")");
        }

        return list.toString();
    }

    /**
     * Saves the registry as definition-id string to level string, so the state can be serialized
     * without the records themselves.
     */
    public Serializable save() {
        final HashMap<String, String> viewModelLevels = new HashMap<String, String>();
        for (final Map.Entry<UIComponentDefinitionId, ContextWrapper> entry : viewModelsToContexts.entrySet()) {
            viewModelLevels.put(entry.getKey().id, entry.getValue().getEvaluationLevel());
        }

        return viewModelLevels;
    }

    @SuppressWarnings("unchecked")
    public void restore(final Serializable uiState) {
        // Restoring is only allowed into an empty registry, because the entries below are added
        // rather than merged with existing ones.
        if (!viewModelsToContexts.isEmpty()) {
            throw new IllegalStateException("Invalid state: viewModelsToContexts not empty, cannot restore");
        }

        // The state is expected to be the map produced by save.
        final Map<String, String> viewModelToLevelMap = (Map<String, String>) uiState;

        final ModelInstance modelInstance = screen.getScreenContext().getModelInstance();
        final RuntimeToPersistentConverter converter = modelInstance.getConverter(modelProviderService);

        for (final Map.Entry<String, String> entry : viewModelToLevelMap.entrySet()) {
            // The saved key is parsed as a Handle. Its evaluation level and base-level value id
            // locate the persisted viewmodel value.
            final Handle handle = Handle.fromString(entry.getKey());
            final ComplexValue viewModelValue = modelInstance.getComplexValue(handle.getEvaluationLevel(), handle.getBaseLevelValueid());

            // Keys whose value no longer exists are skipped, so those viewmodels stay unregistered
            // and later requests filter them out.
            if (viewModelValue != null) {
                final RecordHolder viewModel = (RecordHolder) converter.convertToRuntime(viewModelValue);
                final String viewModelLevel = entry.getValue();
                // The saved level is reused as is, not reallocated through nextSublevel.
                final ContextWrapper contextWrapper = new ContextWrapper(screen.getContextHolder(), viewModelLevel);

                // The key is rebuilt from the converted runtime record, so lookups from the screen
                // resolve to this context.
                this.viewModelsToContexts.put(UIComponentDefinitionId.get(screen, viewModel), contextWrapper);
            }
        }
    }
}
