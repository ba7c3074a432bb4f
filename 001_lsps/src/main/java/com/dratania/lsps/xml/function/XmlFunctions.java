package com.dratania.lsps.xml.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.type.Type;

import javax.ejb.Local;

/**
 * Local EJB view of the original XML functions; each parse or build failure reaches callers as an
 * ErrorException rather than a raw parser exception.
 */
@Local
public interface XmlFunctions {

    /**
     * Marshalls provided record holder to XML string. If the {@code object} parameter is not a record holder, the method fails.
     *
     * @param object object
     * @return xml
     */
    String convertToXml(ExecutionContext ctx, Object object) throws ErrorException;

    /**
     * Unmarshalls provided XML string into object.
     */
    Object parseXml(
        ExecutionContext ctx,
        String xml,
        Type resultType)
        throws ErrorException;

}
