package com.dratania.lsps.human.function;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

/**
 * Stateless session bean of {@link HumanFunctions}.
 */
@Stateless
@PermitAll
public class HumanFunctionsImpl implements HumanFunctions {
}
