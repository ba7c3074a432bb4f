package com.dratania.lsps.engine.lang;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.state.MarshallerConfig;
import com.dratania.lsps.engine.state.StateMarshaller;
import com.dratania.lsps.engine.state.StateType;
import com.dratania.lsps.engine.state.xml.ModelInstance;

import java.io.IOException;

import javax.xml.bind.JAXBException;

/**
 * A copy of the state of a model instance taken before an operation that may fail, to put the state
 * back when it does.
 */
public class ModelInstanceSavePoint {

    private final ModelInstance modelInstance;

    private final byte[] state;

    public ModelInstanceSavePoint(final ModelInstance modelInstance) {
        this.modelInstance = modelInstance;
        try {
            // The state is marshalled into bytes right away, so later changes to the model
            // instance do not reach the save point.
            state = new StateMarshaller(StateType.ZIP1).marshall(modelInstance, new MarshallerConfig(false));
        } catch (final JAXBException | IOException e) {
            throw new LspsRuntimeException("Save point of model instance " + modelInstance.getId() + " failed", e);
        }
    }

    /**
     * Puts the state of the model instance back as it was when the save point was taken.
     */
    public void restore() {
        try {
            // Each restore unmarshalls the same bytes again, so restoring twice puts back the same
            // state both times.
            modelInstance.restoreState(new StateMarshaller(StateType.ZIP1).unmarshall(state));
        } catch (final JAXBException | IOException e) {
            throw new LspsRuntimeException("Restoring model instance " + modelInstance.getId() + " failed", e);
        }
    }
}
