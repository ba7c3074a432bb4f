package com.dratania.lsps.hibernate.envers;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

/**
 * Stateless session bean of {@link EnversFunctions}.
 */
@Stateless
@PermitAll
public class EnversFunctionsImpl implements EnversFunctions {
}
