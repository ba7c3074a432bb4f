package com.dratania.lsps.engine.lang;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.state.xml.ComplexValue;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.NullValue;
import com.dratania.lsps.engine.state.xml.RecordValue;
import com.dratania.lsps.engine.state.xml.Value;
import com.dratania.lsps.engine.state.xml.Variable;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Moves contexts and values into an evaluation level. The state keeps one copy of each context and
 * value, which is the same on every level; an evaluation in a sublevel changes it in place, and the
 * values of the variables and record properties as they were when the level began are kept, so that
 * the level's changes are put back when its data is cleaned before it is merged (see
 * {@link EvaluationLevelMerger}).
 */
public class EvaluationLevelConverter {

    /**
     * Prefix of the application-data key that holds a level's start; the level name follows it, so
     * each level has its own entry.
     */
    private static final String SAVE_POINT_KEY = "evaluationLevelStart:";

    private final ModelInstance modelInstance;

    private final ModelProviderClientService modelProviderService;

    public EvaluationLevelConverter(final ModelInstance modelInstance,
            final ModelProviderClientService modelProviderService) {
        this.modelInstance = modelInstance;
        this.modelProviderService = modelProviderService;
    }

    /**
     * @return the context as seen in the level; the state keeps one copy of each context.
     */
    public static Context contextInLevel(final String evaluationLevel, final Context context) {
        return context;
    }

    /**
     * Begins the level, unless it has begun already, and returns the context evaluated in it.
     */
    public ExecutionContext executionContextInLevel(final String evaluationLevel, final ExecutionContext context) {
        // Already evaluated in that level: the same context is returned and no level is begun.
        if (evaluationLevel.equals(context.getEvaluationLevel())) {
            return context;
        }
        // Begun before the context is wrapped, so the start is recorded before anything is
        // evaluated in the level.
        beginLevel(modelInstance, evaluationLevel);
        return new ExecutionContextImpl(contextInLevel(evaluationLevel, modelInstance.getContext(context.getContextId())),
                modelProviderService, evaluationLevel);
    }

    /**
     * @return the runtime value as seen in the level; values are the same on each level.
     */
    public Object runtimeObjectInLevel(final String evaluationLevel, final Object object, final Type type) {
        return object;
    }

    public ClosureHolder closureInLevel(final String evaluationLevel, final ClosureHolder closure) {
        return closure;
    }

    public RecordHolder readOnlyRecordInTheLevel(final String evaluationLevel, final RecordHolder record) {
        return record;
    }

    /**
     * Keeps the values of the model instance as they are when a sublevel begins.
     */
    static void beginLevel(final ModelInstance modelInstance, final String evaluationLevel) {
        // The base level is never recorded, and a level already begun keeps its first start, so
        // dropping it returns to the values of the first begin, not of a later one.
        if (!EvaluationLevelUtils.isBaseLevel(evaluationLevel)
                && modelInstance.getApplicationData(SAVE_POINT_KEY + evaluationLevel) == null) {
            modelInstance.setApplicationData(SAVE_POINT_KEY + evaluationLevel, new LevelStart(modelInstance));
        }
    }

    /**
     * The level's changes stay in the state: they become changes of the level below.
     */
    static void endLevel(final ModelInstance modelInstance, final String evaluationLevel) {
        // Clearing the key makes a later dropLevel of this level do nothing, and a later
        // beginLevel records a new start.
        modelInstance.setApplicationData(SAVE_POINT_KEY + evaluationLevel, null);
    }

    /**
     * Puts the values back as they were when the level began, if it has begun and was not merged.
     */
    public static void dropLevel(final ModelInstance modelInstance, final String evaluationLevel) {
        final LevelStart start = (LevelStart) modelInstance.getApplicationData(SAVE_POINT_KEY + evaluationLevel);
        if (start != null) {
            // The key is cleared before the values are put back, so a second drop of the same
            // level finds no start and restores nothing.
            endLevel(modelInstance, evaluationLevel);
            start.restore();
        }
    }

    /**
     * The values of the variables and of the record properties at the start of a level; the values
     * themselves are not copied, since a change of a variable or property puts a new value in place.
     */
    private static final class LevelStart {

        /**
         * Keyed by identity: the same variable and record objects are looked up again on restore.
         */
        private final Map<Variable, Value> variables = new IdentityHashMap<>();

        private final Map<RecordValue, Map<String, Value>> records = new IdentityHashMap<>();

        LevelStart(final ModelInstance modelInstance) {
            for (final Context context : modelInstance.getEntities(Context.class)) {
                for (final Variable variable : context.getVariables()) {
                    variables.put(variable, variable.getValue());
                }
            }
            for (final ComplexValue value : modelInstance.getValues()) {
                if (value instanceof RecordValue) {
                    // A shallow copy of the property map: only the references to the values are
                    // kept.
                    records.put((RecordValue) value, new HashMap<>(((RecordValue) value).getProperties()));
                }
            }
        }

        void restore() {
            for (final Map.Entry<Variable, Value> entry : variables.entrySet()) {
                final Variable variable = entry.getKey();
                // Identity comparison: a variable holding a different but equal value object is
                // still set back. Variables created after the start are not in the map and keep
                // their values.
                if (variable.getValue() != entry.getValue()) {
                    variable.getContext().setVariableValue(variable.getName(), entry.getValue());
                }
            }
            for (final Map.Entry<RecordValue, Map<String, Value>> entry : records.entrySet()) {
                final RecordValue record = entry.getKey();
                // Loops over a copy of the current names so that setProperty may change the
                // property map during the loop. Only properties the record has now are visited,
                // and records created after the start are not in the map and are left as they are.
                for (final String property : new ArrayList<>(record.getProperties().keySet())) {
                    final Value value = entry.getValue().get(property);
                    if (record.getProperties().get(property) != value) {
                        // A property with no value at the start, such as one added since, is set
                        // to NullValue.NULL.
                        record.setProperty(property, value == null ? NullValue.NULL : value);
                    }
                }
            }
        }
    }
}
