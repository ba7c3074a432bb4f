/*
 * Goal strategy over a fixed copy of handlers. Each achieve call first activates every top goal
 * handler that is inactive. It then reports RUNNING while any active handler is not a maintain
 * goal handler, and ACHIEVED otherwise. Deactivation and inactivation go to every handler in
 * collection order.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.dto.GoalState;

import java.util.ArrayList;
import java.util.Collection;

final class TopStrategy implements GoalAchieveStrategy {

	private final Collection<Handler> handlers;

    public TopStrategy(Collection<Handler> goals) {
        // The collection is copied, so later changes to the caller's collection do not affect this
        // strategy.
        this.handlers = new ArrayList<>(Assert.checkNotNull(goals));
    }

    /**
     * If all top goals is achieved (or inactive ) returns <code>AchieveState.ACHIEVED</code>, and <code>AchieveState.RUNNING</code> otherwise
     *
     */
    @Override
    public AchieveState achieve() {
        boolean running = false;

        for (Handler handler : handlers) {
            if (handler instanceof GoalHandler) {
				final GoalHandler goalHandler = (GoalHandler) handler;
				if (goalHandler.getElement().isTop() && (goalHandler.getGoalState() == GoalState.INACTIVE)) {
					goalHandler.activate();
				}
			}
            // Active maintain goal handlers never keep the strategy running; with only maintain
            // handlers active, or no handler active, the result is ACHIEVED.
            if (handler.isActive() && !(handler instanceof MaintainGoalHandler)) {
                running = true;
            }
        }

        return running ? AchieveState.RUNNING : AchieveState.ACHIEVED;
    }

    /**
     * deactivate action is only sequential
     *
     */
    @Override
    public void deactivate() throws ErrorException {
        for (Handler handler : handlers) {
            handler.deactivate();
        }
    }

    @Override
    public void inactivate() {
        for (Handler handler : handlers) {
            handler.inactivate();
        }
    }
}
