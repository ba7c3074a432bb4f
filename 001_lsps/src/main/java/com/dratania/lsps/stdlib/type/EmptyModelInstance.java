/*
 * Model instance subclass that adds no state or behaviour of its own.
 */
package com.dratania.lsps.stdlib.type;

import com.dratania.lsps.engine.state.xml.ModelInstance;

public class EmptyModelInstance extends ModelInstance {

}
