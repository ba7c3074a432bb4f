/*
 * Fills the example report through JasperReports against the deployed program. design loads the
 * jrxml, and compile sets its data source URL property to the program's /lsps/datasource/ servlet
 * on the embedded Tomcat port. fill passes either a module id or a model instance id, plus item
 * "book". texts collects the text of each element on the first page, and the assertions expect two
 * rows of three values. The failure test checks the JRException message and the HTTP status in its
 * cause.
 */
package com.dratania.lsps.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRDesignQuery;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import org.apache.tomee.loader.TomcatHelper;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The README's example report (examples/OrdersReport.jrxml) filled through its LspsExpression query against the
 * program's data source servlet.
 */
public class ReportJobsTest {

    /**
     * Set once before the tests; all three tests fill against this module.
     */
    private static long moduleId;

    @BeforeClass
    public static void uploadModule() throws Exception {
        ContainerJobsTest.deploy();
        moduleId = ContainerJobsTest.upload("report").getId();
    }

    @Test
    public void reportRowsComeFromTheModule() throws Exception {
        JasperPrint print = fill(compile(design()), "LSPS_MODULE_ID", moduleId);

        assertEquals("[book, 4.5, 2024-01-15, pen, 2.0, 2024-02-01]", texts(print).toString());
        // Element 2 is the first row's date; its value keeps the time 10:00 while its printed text
        // shows only the date.
        JRPrintText day = (JRPrintText) print.getPages().get(0).getElements().get(2);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-01-15 10:00"), day.getValue());
    }

    @Test
    public void reportRowsComeFromTheModelInstance() throws Exception {
        // A new instance of the same module; the name of the id parameter decides whether rows
        // come from the module or the instance.
        long instance = ContainerJobsTest.createInstance(moduleId);

        JasperPrint print = fill(compile(design()), "LSPS_MODEL_INSTANCE_ID", instance);

        assertEquals("[book, 4.5, 2024-01-15, pen, 2.0, 2024-02-01]", texts(print).toString());
    }

    @Test
    public void queryThatDoesNotCheckAndUnknownModuleFailTheFill() throws Exception {
        JasperDesign design = design();
        ((JRDesignQuery) design.getQuery()).setText("[[\"item\" -> 1 + \"a\" * 2]]");
        assertFillFails(compile(design), "LSPS_MODULE_ID", moduleId, "response code: 400");
        assertFillFails(compile(design()), "LSPS_MODULE_ID", 999999L, "response code: 500");
    }

    private static void assertFillFails(JasperReport report, String idParameter, long id, String status) {
        try {
            fill(report, idParameter, id);
            // fail throws an AssertionError, which the catch for JRException lets through, so a
            // fill that succeeds fails the test.
            fail("filled");
        } catch (JRException e) {
            assertEquals("Reading query from the remote datasource failed", e.getMessage());
            assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains(status));
        }
    }

    private static JasperDesign design() throws JRException {
        // The path is relative, so it is resolved against the working directory of the test run.
        return JRXmlLoader.load("examples/OrdersReport.jrxml");
    }

    /** The report's data source URL pointed at the deployed program's HTTP port. */
    private static JasperReport compile(JasperDesign design) throws JRException {
        int port = TomcatHelper.getServer().findServices()[0].findConnectors()[0].getLocalPort();
        // Set before compiling so that the compiled report carries the URL.
        design.setProperty("com.dratania.lsps.datasource.url", "http://127.0.0.1:" + port + "/lsps/datasource/");
        return JasperCompileManager.compileReport(design);
    }

    private static JasperPrint fill(JasperReport report, String idParameter, long id) throws JRException {
        Map<String, Object> parameters = new HashMap<String, Object>();
        // Only one of the two id parameters is given per fill.
        parameters.put(idParameter, id);
        parameters.put("item", "book");
        return JasperFillManager.fillReport(report, parameters);
    }

    private static List<String> texts(JasperPrint print) {
        List<String> texts = new ArrayList<String>();
        for (JRPrintElement element : print.getPages().get(0).getElements()) {
            // The cast expects every element on the first page to be a text element.
            texts.add(((JRPrintText) element).getFullText());
        }
        return texts;
    }
}
