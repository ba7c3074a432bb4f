package com.dratania.lsps.common;

import java.util.Set;

import javax.ejb.Local;

@Local
public interface InitialModelsService {

	/**
	 * Vráti množinu ID modelov pri vstupe do klienta.
	 */
	Set<Long> getInitalModelIds();

}
