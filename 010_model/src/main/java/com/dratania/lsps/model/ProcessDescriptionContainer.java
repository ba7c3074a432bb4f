/*
 * Implemented by elements that own a process description, such as Plan.
 */
package com.dratania.lsps.model;

public interface ProcessDescriptionContainer {
    ProcessDescription getProcessDescription();
}
