package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.RecordHolder;

import javax.ejb.Local;

/**
 * Interface for functions that work with PDF files.
 */
@Local
public interface PdfFunctions {

    /**
     * Fill pdf form.
     * @param context Context
     * @param pdfInput PDF input template
     * @param fileName File name of the output
     * @param values Values input
     * @return Filled form
     * @throws ErrorException exception
     */
    public RecordHolder fillPdfForm(final ExecutionContext context, final RecordHolder pdfInput, final String fileName, final MapHolder values) throws ErrorException;

}
