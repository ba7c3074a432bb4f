/*
 * Forwards data changes to the expression tracker: while tracking is active, each variable change
 * and each record-field change becomes one tracker element with the model instance id, the
 * evaluation level, a short description and the new value as text. Other changes are ignored.
 */
package com.dratania.lsps.engine.change;

import com.dratania.lsps.lang.PropertyTrackerElement;
import com.dratania.lsps.lang.Tracker;
import com.dratania.lsps.lang.VariableTrackerElement;

/**
 * Reports the variables and record fields set in the model instance to the expression tracker while
 * it runs.
 */
public class TrackerListener implements ChangeListener {

    @Override
    public void changed(final Change change) {
        // Nothing is built when the tracker is off, so listening then costs only this check.
        if (!Tracker.isActive()) {
            return;
        }
        if (change instanceof VariableChange) {
            final VariableChange variableChange = (VariableChange) change;
            // The context id fills both id slots of the element, and String.valueOf turns a null
            // value into the text "null".
            Tracker.add(new VariableTrackerElement(variableChange.getModelInstance().getId(),
                    variableChange.getContext().getEvaluationLevel(), "Variable " + variableChange.getVariable() + " set",
                    variableChange.getVariable(), String.valueOf(variableChange.getValue()),
                    variableChange.getContext().getId(), variableChange.getContext().getId()));
        } else if (change instanceof RecordPropertyChange) {
            final RecordPropertyChange propertyChange = (RecordPropertyChange) change;
            // The record id likewise fills both id slots, with the record type and field name
            // beside it.
            Tracker.add(new PropertyTrackerElement(propertyChange.getModelInstance().getId(),
                    propertyChange.getRecord().getEvaluationLevel(), "Property " + propertyChange.getProperty() + " set",
                    propertyChange.getRecord().getType(), propertyChange.getRecord().getId(),
                    propertyChange.getRecord().getId(), propertyChange.getProperty(),
                    String.valueOf(propertyChange.getValue())));
        }
    }
}
