package com.dratania.lsps.engine.lang;

import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ModelInstance;

/**
 * Merges the data of an evaluation level into a lower level: the changes made in the level were made
 * in the state in place (see {@link EvaluationLevelConverter}), so merging keeps them, and cleaning
 * the level's data afterwards no longer drops them.
 */
public class EvaluationLevelMerger {

    private final ModelInstance modelInstance;

    public EvaluationLevelMerger(final ModelInstance modelInstance, final ModelProviderClientService modelProviderService) {
        this.modelInstance = modelInstance;
    }

    /**
     * Merges the level into the level below it.
     */
    public void mergeLevel(final String evaluationLevel) throws LspsException {
        mergeSubsetToLevel(evaluationLevel, EvaluationLevelUtils.lowerLevel(evaluationLevel));
    }

    public void mergeSubsetToBaseLevel(final String evaluationLevel) throws LspsException {
        mergeSubsetToLevel(evaluationLevel, EvaluationLevelUtils.baseLevel());
    }

    /**
     * Merges the level into the target level; the changes of the level are then dropped with the
     * target level's, unless that one is merged too.
     */
    public void mergeSubsetToLevel(final String evaluationLevel, final String targetLevel) throws LspsException {
        // The target must be the level itself or one below it; otherwise nothing is ended.
        if (!EvaluationLevelUtils.isThisLevelOrSublevel(targetLevel, evaluationLevel)) {
            throw new LspsException("Level " + evaluationLevel + " is not a sublevel of " + targetLevel);
        }
        // Ending a level clears its start, so a later dropLevel no longer puts its changes back.
        EvaluationLevelConverter.endLevel(modelInstance, evaluationLevel);
        if (!evaluationLevel.equals(targetLevel)) {
            // Ends every level strictly between the merged level and the target. The target keeps
            // its start, so dropping it still puts back the merged changes too. Example: merging a
            // level two steps above the target ends that level and the one between them.
            for (String level = EvaluationLevelUtils.lowerLevel(evaluationLevel); !level.equals(targetLevel);
                    level = EvaluationLevelUtils.lowerLevel(level)) {
                EvaluationLevelConverter.endLevel(modelInstance, level);
            }
        }
    }
}
