package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.state.xml.Signal;

/**
 * A signal was received by the model instance or removed from it.
 */
public class SignalChange extends Change {

    /**
     * What happened to the signal.
     */
    public enum Type {
        RECEIVED, REMOVED
    }

    private final Signal signal;

    private final Type changeType;

    /**
     * No model instance is passed up; the signal and what happened to it are kept as given.
     */
    public SignalChange(final Signal signal, final Type changeType) {
        this.signal = signal;
        this.changeType = changeType;
    }

    public Signal getSignal() {
        return signal;
    }

    public Type getChangeType() {
        return changeType;
    }
}
