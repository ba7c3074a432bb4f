/*
 * Button type that adds nothing to the shared action contract.
 */
package com.dratania.lsps.modeler.form;

public interface NfdButton extends NfdAbstractAction {
}
