package com.dratania.lsps.engine.state;

import com.dratania.lsps.engine.state.xml.ModelInstance;

import java.io.IOException;

import javax.xml.bind.JAXBException;

/**
 * Stores the state of a model instance that is evaluated outside the engine, such as a to-do's form,
 * and restores it with an id allocator.
 */
public class ModelInstanceMarshaller {

    private final StateMarshaller marshaller;

    public ModelInstanceMarshaller(final StateType type) {
        this.marshaller = new StateMarshaller(type);
    }

    /**
     * The config may remove unreferenced values and contexts from modelInstance itself before it
     * is written.
     */
    public byte[] storeState(final ModelInstance modelInstance, final MarshallerConfig config)
            throws JAXBException, IOException {
        return marshaller.marshall(modelInstance, config);
    }

    /**
     * @param idAllocator the allocator of ids of the restored model instance; null keeps none.
     */
    public ModelInstance getState(final byte[] state, final ModelInstanceResourceAllocator idAllocator)
            throws JAXBException, IOException {
        // The state must have been stored with the same StateType, or the bytes cannot be read.
        final ModelInstance result = marshaller.unmarshall(state);
        // With null, the restored instance keeps whatever allocator the unmarshalling gave it.
        if (idAllocator != null) {
            result.setIdAllocator(idAllocator);
        }
        return result;
    }
}
