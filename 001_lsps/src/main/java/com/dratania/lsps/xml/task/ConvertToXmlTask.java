package com.dratania.lsps.xml.task;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.xml.function.XmlFunctions;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Converts the record given in the object parameter to XML and stores the text through the result
 * reference.
 */
@Stateless
@PermitAll
public class ConvertToXmlTask implements ExecutableTask {

    @EJB
    private XmlFunctions xmlFunctions;

    @Override
    public Result start(final TaskContext context) throws ErrorException {
        final Object object = context.getParameter("object");
        final ReferenceHolder result = Errors.checkParameterNotNull((ReferenceHolder) context.getParameter("result"), "result");
        result.setValue(xmlFunctions.convertToXml(context, object));
        return Result.FINISHED;
    }

    @Override
    public Result processInput(final TaskContext context, final Object input) {
        return null;
    }

    @Override
    public void terminate(final TaskContext context, final TerminationReason reason) {
        // nothing to terminate, the task finishes in start
    }
}
