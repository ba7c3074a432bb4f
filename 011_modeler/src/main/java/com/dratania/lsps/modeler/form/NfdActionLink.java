/*
 * Action link type that adds nothing to the shared action contract.
 */
package com.dratania.lsps.modeler.form;

public interface NfdActionLink extends NfdAbstractAction {
}
