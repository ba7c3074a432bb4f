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
 * Parses the xml parameter into a record of the type that the result reference points to, and
 * stores it through that reference.
 */
@Stateless
@PermitAll
public class ParseXmlTask implements ExecutableTask {

    @EJB
    private XmlFunctions xmlFunctions;

    @Override
    public Result start(final TaskContext context) throws ErrorException {
        final String xml = (String) context.getParameter("xml");
        final ReferenceHolder result = Errors.checkParameterNotNull((ReferenceHolder) context.getParameter("result"), "result");
        result.setValue(xmlFunctions.parseXml(context, xml, result.getType().getReferencedType()));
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
