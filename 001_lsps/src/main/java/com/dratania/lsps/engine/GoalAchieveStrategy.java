package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;

/**
 * Goal achieve strategy.
 */
interface GoalAchieveStrategy {

    /**
     * State after achieve goal plan.
     */
    enum AchieveState {
        /**
         * Goal achieving is still in progress.
         */
        RUNNING,
        /**
         * Goal was achieved well.
         */
        ACHIEVED,
        /**
         * Goal achieving was not successful. No other plans.
         */
        FAILED;
    }

    /**
     * Achieve the goal plan. Try to realize some goal plan activity.
     *
     * @return AchieveState - result of achieve operation
     * @throws ErrorException
     */
    AchieveState achieve() throws ErrorException;

    /**
     * Deactivate actual plan and all previous child subgoals and plans.
     */
    void deactivate() throws ErrorException;

    /**
     * Inactivate goal's child subgoals and plans.
     */
    void inactivate();

}
