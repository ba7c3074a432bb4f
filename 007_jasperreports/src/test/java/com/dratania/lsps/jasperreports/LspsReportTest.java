/*
 * Before each test, starts an in-process HTTP server on a free port to act as the report's data
 * source, and stops it after the test. The handler records the path, Authorization header and
 * decoded body of each request in the shared request map and answers with a fixed two-row JSON
 * array. The test points the report's data source URL at that server, then compiles the report and
 * fills it with a module id, credentials and a category. It then checks the recorded request, the
 * texts and image on the first page, and the PDF signature of the export.
 */
package com.dratania.lsps.jasperreports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintImage;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Fills a report whose data come through the LspsExpression query executer from a data source
 * URL, draws its pie chart with the LspsTheme chart theme and exports it to PDF.
 */
public class LspsReportTest {

    private HttpServer server;
    /**
     * Written by the server's handler and read by the test after filling. Only the last request's
     * values are kept.
     */
    private final Map<String, String> request = new HashMap<>();

    @Before
    public void startDataSource() throws IOException {
        // Port 0 lets the system pick a free port, read back later through
        // server.getAddress().getPort(). A backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            request.put("path", exchange.getRequestURI().getPath());
            request.put("authorization", exchange.getRequestHeaders().getFirst("Authorization"));
            // The body is URL-decoded, so the assertion can compare the form data as plain text.
            request.put("body", URLDecoder.decode(IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8), "UTF-8"));
            // Two rows, each with a name and an amount field.
            byte[] json = "[{\"name\":\"north\",\"amount\":3},{\"name\":\"south\",\"amount\":5}]"
                    .getBytes(StandardCharsets.UTF_8);
            // The content length is sent up front as the byte count of the JSON.
            exchange.sendResponseHeaders(200, json.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(json);
            }
        });
        server.start();
    }

    @After
    public void stopDataSource() {
        server.stop(0);
    }

    @Test
    public void reportFillsFromQueryAndExportsToPdf() throws Exception {
        JasperDesign design = JRXmlLoader.load(getClass().getResourceAsStream("AmountsReport.jrxml"));
        // Set as a report property before compiling. The request path is this URL plus the module
        // segment, "/data" plus "/module-7" for LSPS_MODULE_ID 7.
        design.setProperty("com.dratania.lsps.datasource.url",
                "http://localhost:" + server.getAddress().getPort() + "/data");
        JasperReport report = JasperCompileManager.compileReport(design);

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("LSPS_MODULE_ID", 7L);
        parameters.put("LSPS_USERNAME", "admin");
        parameters.put("LSPS_PASSWORD", "secret");
        parameters.put("category", "sales");
        // The request map is read right after this call returns, so the data must have been
        // requested during filling.
        JasperPrint print = JasperFillManager.fillReport(report, parameters);

        assertEquals("/data/module-7", request.get("path"));
        // The posted expression is expected to carry the category parameter value "sales" as a
        // quoted string.
        assertEquals("expression=amounts(\"sales\")", request.get("body"));
        // Basic authentication from LSPS_USERNAME and LSPS_PASSWORD: the text "admin:secret" in
        // ISO-8859-1, Base64-encoded.
        assertEquals("Basic " + Base64.getEncoder().encodeToString("admin:secret".getBytes(StandardCharsets.ISO_8859_1)),
                request.get("authorization"));

        int images = 0;
        StringBuilder texts = new StringBuilder();
        // Only the first page is inspected. Images are counted, and the full text of each text
        // element is joined with ';'.
        for (JRPrintElement element : print.getPages().get(0).getElements()) {
            if (element instanceof JRPrintImage) {
                images++;
            } else if (element instanceof net.sf.jasperreports.engine.JRPrintText) {
                texts.append(((net.sf.jasperreports.engine.JRPrintText) element).getFullText()).append(';');
            }
        }
        // The JSON holds the integers 3 and 5, but the printed texts are expected as 3.0 and 5.0.
        assertEquals("north;3.0;south;5.0;", texts.toString());
        // The page should hold exactly one image, the drawn chart.
        assertEquals(1, images);

        byte[] pdf = JasperExportManager.exportReportToPdf(print);
        // The first five bytes of a PDF file are "%PDF-".
        assertTrue(new String(pdf, 0, 5, StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
    }
}
