/*
 * Debugger control service that keeps one debug state in a static volatile field shared by all
 * bean instances. Each change builds a new DebugState and swaps the reference, so readers always
 * see a complete snapshot. Every method requires the Debugger:Manage right.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.engine.dto.Breakpoint;
import com.dratania.lsps.engine.dto.DebugState;
import com.dratania.lsps.engine.dto.ModelDebugState;
import com.dratania.lsps.engine.ejb.DebugServiceLocal;
import com.dratania.lsps.engine.ejb.DebugServiceRemote;

import java.util.ArrayList;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

@Stateless
@PermitAll
public class DebugServiceBean extends SecureAndLoggingService implements DebugServiceLocal, DebugServiceRemote {
    private static volatile DebugState debugState = new DebugState(false, new ArrayList<ModelDebugState>());


    @Override
    @RightsAllowed("Debugger:Manage")
    public DebugState getDebugState() {
        return debugState;
    }

    @RightsAllowed("Debugger:Manage")
    public DebugState setDebuggingActive(boolean active) {
        // Only the active flag changes; the model debug states carry over.
        DebugState newState = new DebugState(active, debugState.getModelDebugStates());
        debugState = newState;
        return newState;
    }

    @RightsAllowed("Debugger:Manage")
    public ModelDebugState getModelDebugState(long modelId) {
        return debugState.getModelDebugState(modelId);
    }

    @RightsAllowed("Debugger:Manage")
    public DebugState setBreakpoint(Breakpoint breakpoint) {
        // A null breakpoint leaves the state as it is and returns the current snapshot.
        if (breakpoint == null) {
            return debugState;
        }
        DebugState newState = debugState.withBreakpoint(breakpoint);
        debugState = newState;
        return newState;
    }

    @RightsAllowed("Debugger:Manage")
    public DebugState removeBreakpoint(Breakpoint breakpoint) {
        // Same null handling as setBreakpoint.
        if (breakpoint == null) {
            return debugState;
        }
        DebugState newState = debugState.withoutBreakpoint(breakpoint);
        debugState = newState;
        return newState;
    }
}
