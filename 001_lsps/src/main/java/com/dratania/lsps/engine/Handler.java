/*
 * Operations that GOInterpreter and the goal strategies call on goal and plan handlers:
 * deactivation, inactivation, per-pass state checks and status queries.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;

interface Handler {

    void deactivate() throws ErrorException;

    void inactivate();

    void checkState(ProcessingType processingType) throws ErrorException;

    boolean isActive();

    boolean isFinished();

}
