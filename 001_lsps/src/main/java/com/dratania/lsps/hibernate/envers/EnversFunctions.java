package com.dratania.lsps.hibernate.envers;

import javax.ejb.Local;

/**
 * Function library interface for the audit history of shared records, registered as a component;
 * no function of it is called by the code yet.
 */
@Local
public interface EnversFunctions {
}
