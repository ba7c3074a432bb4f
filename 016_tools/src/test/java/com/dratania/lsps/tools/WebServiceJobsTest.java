package com.dratania.lsps.tools;

import static com.dratania.lsps.generation.ModelGeneratorTest.connect;
import static com.dratania.lsps.generation.ModelGeneratorTest.parameter;
import static com.dratania.lsps.generation.ModelGeneratorTest.variable;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.dto.Module;
import com.dratania.lsps.engine.dto.WsRequestHandler;
import com.dratania.lsps.engine.dto.WsRequestHandlerCriteria;
import com.dratania.lsps.engine.ejb.WsServiceLocal;
import com.dratania.lsps.modeler.common.CommonFactory;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.gbpmn.GbpmnFactory;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.gbpmn.Task;
import com.dratania.lsps.modeler.tasklib.TaskLibrary;
import com.dratania.lsps.modeler.tasklib.TaskType;
import com.dratania.lsps.modeler.tasklib.TasklibFactory;
import com.dratania.lsps.wsserver.task.WsRequestWaitPointTask;
import com.dratania.lsps.wsserver.task.WsResponseTask;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.List;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.InputSource;

/**
 * Processes published as web services, in the program as ContainerJobsTest deploys it: a process waits for a SOAP
 * request (WsRequestWaitPointTask) and answers it (WsResponseTask), the request sent through WsServiceBean.
 */
public class WebServiceJobsTest {

    /**
     * The same namespace is used in the records, the task metadata and the request envelope;
     * requests bind only if they all agree.
     */
    private static final String NS = "urn:hello";

    private static WsServiceLocal ws;

    /** The module whose process answers a sayHello request with a greeting. */
    private static Module hello;

    @BeforeClass
    public static void deploy() throws Exception {
        // Deploy first, since the bean is looked up in the deployed program.
        ContainerJobsTest.deploy();
        ws = ContainerJobsTest.lookup("WsServiceBean", WsServiceLocal.class);
        // The reply expression reads req, the variable the receive task fills from the request.
        hello = uploadService("wshello", "WsResponse", "output",
                "new HelloResp(greeting -> \"Hello \" + req.name + \" x\" + req.count)");
    }

    @Test
    public void processAnswersTheRequest() throws Exception {
        long instance = ContainerJobsTest.start(hello);
        // The first handler is the one created when the receive task started waiting.
        WsRequestHandler handler = answer(handlers(instance).get(0).getId(), request("Ann", "2"));
        assertFalse(handler.getError());
        assertTrue(handler.getResponse(), handler.getResponse().contains("Hello Ann x2"));
    }

    /** A request that cannot be bound gets a fault; the task waits again and answers the next one. */
    @Test
    public void requestAfterAFailedOneIsAnswered() throws Exception {
        long instance = ContainerJobsTest.start(hello);
        // "notanumber" cannot bind to the Integer field count, so this request gets a fault. The
        // task waits again, which creates the second handler at index 1.
        assertTrue(answer(handlers(instance).get(0).getId(), request("Ann", "notanumber")).getError());
        WsRequestHandler handler = answer(handlers(instance).get(1).getId(), request("Bob", "3"));
        assertTrue(handler.getResponse(), handler.getResponse().contains("Hello Bob x3"));
    }

    @Test
    public void responseTaskWithOnlyAnErrorSendsAFault() throws Exception {
        // WsFault has an error parameter and no output, so the answer is a fault carrying the
        // reason.
        long instance = ContainerJobsTest.start(uploadService("wsfault", "WsFault", "error",
                "new HelloFault(reason -> \"no \" + req.name)"));
        WsRequestHandler handler = answer(handlers(instance).get(0).getId(), request("Ann", "2"));
        assertTrue(handler.getError());
        assertTrue(handler.getResponse(), handler.getResponse().contains("no Ann"));
    }

    /** The handlers of the instance, in the order of their creation. */
    private static List<WsRequestHandler> handlers(long instance) {
        WsRequestHandlerCriteria criteria = new WsRequestHandlerCriteria();
        criteria.setModelInstanceId(instance);
        return ws.findWsRequestHandlers(criteria).getData();
    }

    /** Sends the request to the handler and returns the handler once the process has answered. */
    private static WsRequestHandler answer(long handler, String request) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets h:sayHello be matched by namespace and local name.
        factory.setNamespaceAware(true);
        ws.sendRequest(handler, request, factory.newDocumentBuilder().parse(new InputSource(new StringReader(request))),
                new StringProperties());
        // The loop polls at most 80 times, 250 ms apart, which is about 20 seconds before the
        // assertion fails.
        for (int i = 0; i < 80 && ws.getWsRequestHandler(handler).getFinished() == null; i++) {
            Thread.sleep(250);
        }
        assertNotNull("answered", ws.getWsRequestHandler(handler).getFinished());
        // Read again after finishing so the handler returned carries the response and the error
        // flag.
        return ws.getWsRequestHandler(handler);
    }

    private static String request(String name, String count) {
        // Name and count go in unescaped, so they must not hold XML markup characters.
        return "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><h:sayHello xmlns:h=\"" + NS
                + "\"><name>" + name + "</name><count>" + count + "</count></h:sayHello></s:Body></s:Envelope>";
    }

    /**
     * Uploads a module whose process takes a sayHello request in the task receive, then answers it in the task reply
     * of the type (WsResponse or WsFault), its parameter (output or error) the expression.
     */
    private static Module uploadService(String name, String replyType, String replyParameter, String reply)
            throws Exception {
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(archive);
        ContainerJobsTest.module(zip, name, "1.0", true);
        ContainerJobsTest.add(zip, name + "/types.datatypes", ContainerJobsTest.types(
                xmlRecord("HelloReq", "sayHello", "name", "String", "count", "Integer"),
                xmlRecord("HelloResp", "sayHelloResponse", "greeting", "String"),
                xmlRecord("HelloFault", "sayHelloFault", "reason", "String")));

        TaskLibrary tasks = TasklibFactory.eINSTANCE.createTaskLibrary();
        // The wait task writes the request id and the request into variables, hence Reference
        // types here and &reqId and &req in its task.
        tasks.getTaskTypes().add(taskType("WsWait", WsRequestWaitPointTask.class, "Reference<Decimal>",
                parameter("input", "Reference<HelloReq>"), "SOAPAction", NS + "/sayHello", "ServiceName", "HelloService",
                "InputNodeName", "sayHello", "InputXmlNamespace", NS));
        tasks.getTaskTypes().add(taskType("WsResponse", WsResponseTask.class, "Decimal", parameter("output", "HelloResp"),
                "OutputNodeName", "sayHelloResponse", "OutputXmlNamespace", NS, "ServiceNamespace", NS));
        // Only ServiceNamespace is given; there is no OutputNodeName or OutputXmlNamespace as
        // WsResponse has.
        tasks.getTaskTypes().add(taskType("WsFault", WsResponseTask.class, "Decimal", parameter("error", "HelloFault"),
                "ServiceNamespace", NS));
        ContainerJobsTest.add(zip, name + "/tasks.tasks", tasks);

        Task receive = task("receive", "WsWait", "requestId", "&reqId", "input", "&req");
        // reqId is read by value, so the reply answers the same request the receive task took.
        Task answer = task("reply", replyType, "requestId", "reqId", replyParameter, reply);
        ProcessModel process = ContainerJobsTest.process(receive, variable("req", "HelloReq", null),
                variable("reqId", "Decimal", null));
        // start, receive, reply, end
        process.getElements().add(answer);
        // The second relationship is made to start at reply. With the next line, receive leads to
        // reply, giving the order above.
        process.getRelationships().get(1).setSource(answer);
        connect(process, receive, answer);
        ContainerJobsTest.add(zip, name + "/main.gobpmn", process);
        // Closing writes the zip's central directory; without it the archive bytes are incomplete.
        zip.close();
        return ContainerJobsTest.upload(archive, new StringProperties(), name, "1.0");
    }

    /** A record type mapped to the XML element of the name in the namespace NS, its fields unqualified. */
    private static GoRecordType xmlRecord(String name, String node, String... fields) {
        GoRecordType type = ContainerJobsTest.record(name, null, fields);
        type.setXmlNamespace(NS);
        type.setXmlNodeName(node);
        for (GoField field : type.getFields()) {
            // An empty namespace makes the fields match the unprefixed <name> and <count> elements
            // of the request.
            field.setXmlNamespace("");
        }
        return type;
    }

    /**
     * A task type of the class with the parameters requestId of the type, the parameter and logXmlMessages, and the
     * metadata (name, value pairs).
     */
    private static TaskType taskType(String name, Class<?> implementation, String requestIdType, GoParameter parameter,
            String... metadata) {
        TaskType type = TasklibFactory.eINSTANCE.createTaskType();
        type.setName(name);
        type.setClassname(implementation.getName());
        type.getSignature().add(parameter("requestId", requestIdType));
        type.getSignature().add(parameter);
        // Every task type takes logXmlMessages, which task always sets to true.
        type.getSignature().add(parameter("logXmlMessages", "Boolean"));
        // Metadata come in name, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // at metadata[i + 1].
        for (int i = 0; i < metadata.length; i += 2) {
            Metadata entry = CommonFactory.eINSTANCE.createMetadata();
            entry.setName(metadata[i]);
            entry.setValue(metadata[i + 1]);
            type.getMetadata().add(entry);
        }
        return type;
    }

    /** A task of the type with the parameters (name, expression pairs); it logs its XML messages. */
    private static Task task(String name, String type, String... parameters) {
        Task task = GbpmnFactory.eINSTANCE.createTask();
        task.setName(name);
        task.setType(type);
        task.getParameters().add(ContainerJobsTest.taskParameter("logXmlMessages", "true"));
        // Parameters come in pairs as well; an odd count fails the same way.
        for (int i = 0; i < parameters.length; i += 2) {
            task.getParameters().add(ContainerJobsTest.taskParameter(parameters[i], parameters[i + 1]));
        }
        return task;
    }
}
