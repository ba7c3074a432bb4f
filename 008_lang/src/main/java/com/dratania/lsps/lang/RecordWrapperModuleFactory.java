/*
 * A RecordWrapperFactory bound to a module name, with an extra createLocal method for wrapping
 * holders.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.lang.exec.RecordHolder;

public interface RecordWrapperModuleFactory extends RecordWrapperFactory
{
    String getModuleName();

    RecordWrapper createLocal(RecordHolder holder);
}
