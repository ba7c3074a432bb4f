package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.lang.EvaluationLevelConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Evaluation levels: the base level holds the data of the model instance; an evaluation, such as a
 * form, works in a sublevel whose data is merged into its lower level or dropped. A sublevel's name is
 * the lower level's name, a dot and a part of its own, such as "0.12".
 */
public final class EvaluationLevelUtils {

    private static final String BASE_LEVEL = "0";

    private static final String SEPARATOR = ".";

    /**
     * Named as a sublevel of the base level, so isThisLevelOrSublevel("0", "0.T") is true.
     */
    private static final String TEMPORARY_LEVEL = BASE_LEVEL + SEPARATOR + "T";

    private EvaluationLevelUtils() {
    }

    public static String baseLevel() {
        return BASE_LEVEL;
    }

    /**
     * @return the level of evaluations whose data is never kept.
     */
    public static String temporaryEvaluationLevel() {
        return TEMPORARY_LEVEL;
    }

    public static boolean isBaseLevel(final String level) {
        // A null level counts as the base level, so values with no level set are base data.
        return level == null || BASE_LEVEL.equals(level);
    }

    /**
     * @return a new sublevel of the level, unique in the model instance.
     */
    public static String nextSublevel(final String level, final ModelInstance modelInstance) {
        // Example: level "0.12" with next id 15 gives "0.12.15".
        return level + SEPARATOR + modelInstance.nextId();
    }

    /**
     * @return the level the level is a sublevel of; the base level for the base level.
     */
    public static String lowerLevel(final String level) {
        // Example: "0.12.15" gives "0.12". A non-base level must contain a dot, or substring(0,
        // -1) throws.
        if (isBaseLevel(level)) {
            return BASE_LEVEL;
        }
        return level.substring(0, level.lastIndexOf(SEPARATOR));
    }

    public static boolean isThisLevelOrSublevel(final String level, final String candidate) {
        // The separator in the prefix keeps "0.1" from matching "0.12".
        return candidate.equals(level) || candidate.startsWith(level + SEPARATOR);
    }

    /**
     * Sorts the levels so that each level comes after the levels below it.
     */
    public static List<String> sortLevels(final List<String> levels) {
        final List<String> result = new ArrayList<>(levels);
        Collections.sort(result, new Comparator<String>() {
            @Override
            public int compare(final String o1, final String o2) {
                // Shallower levels come first; equal depths fall back to string order, so "0.5"
                // comes before "0.12.3".
                final int depth = depth(o1) - depth(o2);
                return depth != 0 ? depth : o1.compareTo(o2);
            }
        });
        return result;
    }

    private static int depth(final String level) {
        int result = 0;
        // Counts the dots: "0" has depth 0 and "0.12.15" has depth 2.
        for (int i = level.indexOf(SEPARATOR); i >= 0; i = level.indexOf(SEPARATOR, i + 1)) {
            result++;
        }
        return result;
    }

    /**
     * Drops the values and contexts of the level, and the changes made in the level if it was not
     * merged.
     */
    public static void removeDataOfEvaluationLevel(final ModelInstance modelInstance, final String level) {
        // The base level is never dropped; its data belongs to the model instance itself.
        if (!isBaseLevel(level)) {
            EvaluationLevelConverter.dropLevel(modelInstance, level);
            modelInstance.removeLevel(level);
        }
    }

    public static void cleanDataOfEvaluationLevel(final ModelProviderClientService modelProviderService,
            final ModelInstance modelInstance, final String level) {
        // Loaded entities are cleared before each level is dropped.
        modelInstance.clearLoadedEntities();
        removeDataOfEvaluationLevel(modelInstance, level);
    }

    /**
     * Drops the values and contexts of the level and of all its sublevels.
     */
    public static void cleanDataOfLevelAndSublevels(final ModelProviderClientService modelProviderService,
            final ModelInstance modelInstance, final String level) {
        final List<String> levels = new ArrayList<>();
        for (final ComplexValue value : modelInstance.getValues()) {
            // Levels are collected from values and contexts without duplicates.
            if (isThisLevelOrSublevel(level, value.getEvaluationLevel()) && !levels.contains(value.getEvaluationLevel())) {
                levels.add(value.getEvaluationLevel());
            }
        }
        for (final Context context : modelInstance.getEntities(Context.class)) {
            if (isThisLevelOrSublevel(level, context.getEvaluationLevel())
                    && !levels.contains(context.getEvaluationLevel())) {
                levels.add(context.getEvaluationLevel());
            }
        }
        // The level itself is cleaned even when no value or context lies in it.
        if (!levels.contains(level)) {
            levels.add(level);
        }
        final List<String> sorted = sortLevels(levels);
        // Reversed so deeper sublevels are cleaned before the levels below them, e.g. "0.1.2"
        // before "0.1".
        Collections.reverse(sorted);
        for (final String each : sorted) {
            cleanDataOfEvaluationLevel(modelProviderService, modelInstance, each);
        }
    }

    /**
     * Brings a saved evaluation state in line with the live model instance: the saved state takes
     * over the live id counters, so it does not hand out ids the live instance already used.
     */
    public static void synchronize(final ModelInstance liveInstance, final ModelInstance savedInstance) {
        savedInstance.synchronizeIdSeq(liveInstance);
    }

    /**
     * Moves the data of the sublevels of a detached evaluation into the model instance.
     */
    public static void attachEvaluation(final ModelInstance modelInstance, final ModelInstance detachedInstance) {
        // Ids are synchronized before the values move, so that ids taken after the attach do not
        // clash with ids of the detached instance.
        modelInstance.synchronizeIdSeq(detachedInstance);
        // Loops over a copy, so the loop is unaffected if rebind changes the detached instance's
        // list.
        for (final ComplexValue value : new ArrayList<>(detachedInstance.getValues())) {
            // Only sublevel data moves; base-level values stay with the detached instance.
            if (!isBaseLevel(value.getEvaluationLevel())) {
                value.rebind(modelInstance);
            }
        }
    }
}
