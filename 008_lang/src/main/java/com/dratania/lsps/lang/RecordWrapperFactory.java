/*
 * Turns a RecordHolder into its RecordWrapper; RecordWrapper's collection helpers call it for each
 * element.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.lang.exec.RecordHolder;

public interface RecordWrapperFactory
{
    RecordWrapper create(RecordHolder holder);
}
