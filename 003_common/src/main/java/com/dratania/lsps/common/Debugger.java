package com.dratania.lsps.common;

/**
 * Interface of any LSPS debugger.
 * 
 */
public interface Debugger
{

}
