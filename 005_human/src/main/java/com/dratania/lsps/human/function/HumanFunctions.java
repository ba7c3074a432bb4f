package com.dratania.lsps.human.function;

import javax.ejb.Local;

/**
 * Function library interface of the human aspect, registered as a component; no function of it is
 * called by the code yet.
 */
@Local
public interface HumanFunctions {
}
