/*
 * A message component that declares no members beyond those of NfdUIComponent.
 */
package com.dratania.lsps.modeler.form;

public interface NfdMessage extends NfdUIComponent {

}
