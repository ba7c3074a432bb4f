package com.dratania.lsps.xml.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.Type;

import javax.ejb.Local;

/**
 * Local EJB view of the second XML API; unmarshalling takes either an XML string or a DOM element.
 */
@Local
public interface XmlFunctions2 {

    /**
     * Marshalls provided record holder to XML string.
     *
     * @param recordHolder record
     * @return xml
     */
    String xmlMarshal(ExecutionContext ctx, RecordHolder recordHolder) throws ErrorException;

    /**
     * Unmarshalls provided XML string or element into object.
     */
    Object xmlUnmarshal(
        ExecutionContext ctx,
        Object value,
        Type type,
        String mappedAs) throws ErrorException;

}
