/*
 * Lets timer start and catching events both expose their TimerEventFlow.
 */
package com.dratania.lsps.model;

public interface TimerInEvent extends ElementWithId {

    TimerEventFlow getFlow();
}
