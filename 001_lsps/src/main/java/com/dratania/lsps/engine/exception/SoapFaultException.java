package com.dratania.lsps.engine.exception;

import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.lang.exec.RecordHolder;

/**
 * Thrown when a SOAP response carries a Fault; the fault is parsed into a record.
 */
public class SoapFaultException extends LspsException {

    private static final long serialVersionUID = 1L;

    /**
     * Transient, because a record holder need not be serializable. After deserialization,
     * getSoapFault returns null.
     */
    private final transient RecordHolder soapFault;

    public SoapFaultException(final RecordHolder soapFault) {
        super("SOAP fault received");
        this.soapFault = soapFault;
    }

    public RecordHolder getSoapFault() {
        return soapFault;
    }
}
