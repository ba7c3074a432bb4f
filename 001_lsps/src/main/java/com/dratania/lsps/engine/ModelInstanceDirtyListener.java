package com.dratania.lsps.engine;

import com.dratania.lsps.engine.change.Change;
import com.dratania.lsps.engine.change.ChangeListener;
import com.dratania.lsps.engine.change.DataChange;

/**
 * Marks the model instance dirty when its data changes while it tracks that, so that a form or document knows it has
 * changes to save.
 */
public class ModelInstanceDirtyListener implements ChangeListener {

    private final ModelProviderClientService modelProviderService;

    public ModelInstanceDirtyListener(final ModelProviderClientService modelProviderService) {
        this.modelProviderService = modelProviderService;
    }

    @Override
    public void changed(final Change change) {
        // Other kinds of change are ignored, and a model instance that does not track dirtiness is
        // never marked.
        if (change instanceof DataChange && ((DataChange) change).getModelInstance().isTrackingDirty()) {
            ((DataChange) change).getModelInstance().setDirty(true);
        }
    }
}
