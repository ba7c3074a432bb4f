package com.dratania.lsps.common;

/**
 * Process instance specific application-scope settings visible from localscript:app
 * CommonSettings interface contains settings visible from both backend and client. 
 *
 */
public interface CommonSettings
{
	
}
