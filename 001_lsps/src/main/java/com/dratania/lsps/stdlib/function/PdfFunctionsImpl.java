/*
 * Fills the AcroForm fields of a PDF held in a record's binary content and stores the result as a
 * new binary entry. The input's "content" bytes are read, each non-null map value is written into
 * the form field named by its key, and the stamped bytes are persisted as an "application/pdf"
 * entry. The caller gets a handle record pointing at that entry. Any failure inside the fill
 * becomes a "PdfError" ErrorException.
 */
package com.dratania.lsps.stdlib.function;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.LspsFunctionInterceptor;
import com.dratania.lsps.engine.state.BinaryData;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.BinaryHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.stdlib.dao.BinaryDataDao;
import com.dratania.lsps.stdlib.type.CoreTypeFactory;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

/**
 * Implementation of functions that work with PDF files.
 */
@Stateless
@PermitAll
@Interceptors(LspsFunctionInterceptor.class)
public class PdfFunctionsImpl implements PdfFunctions {

    /**
     * Error type used for every failure raised from the fill.
     */
    private static final String PDF_ERROR = "PdfError";

    @EJB
    private CoreTypeFactory coreTypeFactory;

    @EJB
    private BinaryDataDao binaryDataDao;

    @EJB
    private BinaryDataServiceLocal binaryDataService;

    /** {@inheritDoc} */
    @Override
    public RecordHolder fillPdfForm(final ExecutionContext context, final RecordHolder pdfInput, final String fileName, final MapHolder values) throws ErrorException {
        // This null check sits outside the try block, so a missing input surfaces as a parameter
        // error and not as "PdfError".
        Errors.checkParameterNotNull(pdfInput, "pdfInput", context.getStackTrace());
        try {
            // The record must hold a BinaryHolder under "content". Any other value makes the cast
            // fail, and the catch below turns that into "PdfError".
            BinaryHolder binaryHolder = (BinaryHolder) pdfInput.getProperty("content");
            PdfReader reader = new PdfReader(binaryHolder.getData());
            // Usage rights are removed before stamping because the stamped copy is a modified
            // document.
            reader.removeUsageRights();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PdfStamper stamper = new PdfStamper(reader, baos);
            AcroFields form = stamper.getAcroFields();
            // A null map is allowed and produces an unfilled copy of the template.
            if (values != null) {
                for (Map.Entry entry :values.entrySet()) {
                    if (entry.getValue() != null) {
                        // Keys and values are both turned into strings with String.valueOf, so a
                        // number value is written as its printed form. Entries with a null value
                        // are skipped and keep the template's field content.
                        form.setField(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
            }

            // The stamper writes the finished document into baos only when it is closed, so close
            // must come before toByteArray.
            stamper.close();
            final byte[] data = baos.toByteArray();

            return createBinaryHandle(context, fileName, "", data, "application/pdf");
        } catch (Exception e) {
            // Every exception from reading, stamping or storing, including a failed cast, is
            // wrapped with its message and cause.
            throw new ErrorException(PDF_ERROR, e.getMessage(), e, context.getStackTraceInfo());
        }
    }

    private RecordHolder createBinaryHandle(final ExecutionContext context, final String fileName, final String description, final byte[] content, final String mime) {
        // The content is stored as a blob through the binary data service and wrapped in a
        // BinaryData entry along with the name, description and MIME type.
        final BinaryData entry = new BinaryData(fileName, description, mime, binaryDataService.createBlob(content));
        binaryDataDao.persist(entry);
        // The handle is built from the id of the entry after it has been persisted.
        return coreTypeFactory.getBinaryHandle(context.getModelInstance(), entry.getId());
    }
}
