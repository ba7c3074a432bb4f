/*
 * Runs VaadinDynamicThemeFilter against proxy fakes of the servlet API and a theme cache holding
 * one zipped theme, custom, with a single styles.css. All fakes share one handler. It answers from
 * the answers map by method name, notes setStatus into status and doFilter into passedOn, and the
 * response body lands in body. Each test may add answers, then calls request, then checks body,
 * status and passedOn.
 */
package com.dratania.lsps.vaadin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.human.ejb.VaadinThemeCacheLocal;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

/**
 * Theme files under /VAADIN/themes/ are served from the zipped themes of the theme cache.
 */
public class VaadinDynamicThemeFilterTest {

    /**
     * Keyed by method name only, so an answer applies to every fake and every argument list.
     */
    private final Map<String, Object> answers = new HashMap<String, Object>();
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();
    /**
     * Stays null unless the filter calls setStatus.
     */
    private Integer status;
    private boolean passedOn;

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type) {
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getName().equals("setStatus")) status = (Integer) args[0];
                if (method.getName().equals("doFilter")) passedOn = true;
                if (answers.containsKey(method.getName())) return answers.get(method.getName());
                // A null cannot be unboxed into a primitive result, and -1 is what the servlet API
                // returns from getDateHeader when the header is absent. Other unanswered methods
                // get null.
                return method.getReturnType() == long.class ? -1L : null;
            }
        });
    }

    private void request(String uri) throws Exception {
        final ByteArrayOutputStream zip = new ByteArrayOutputStream();
        ZipOutputStream out = new ZipOutputStream(zip);
        ZipEntry entry = new ZipEntry("styles.css");
        // A fixed entry time gives the file a known modification time for the not-modified check.
        entry.setTime(1500000000000L);
        out.putNextEntry(entry);
        out.write("body {}".getBytes("UTF-8"));
        out.close();

        VaadinDynamicThemeFilter filter = new VaadinDynamicThemeFilter();
        // The private cache field is filled by reflection before init runs, so the filter reads
        // from the fake below.
        Field cache = VaadinDynamicThemeFilter.class.getDeclaredField("vaadinThemeCache");
        cache.setAccessible(true);
        cache.set(filter, new VaadinThemeCacheLocal() {
            @Override
            public byte[] getZip(String themeName) {
                // Only the theme named custom is cached; any other name gets null.
                return themeName.equals("custom") ? zip.toByteArray() : null;
            }
        });
        answers.put("getServletContext", fake(ServletContext.class));
        answers.put("getContextPath", "/app");
        answers.put("getRequestURI", uri);
        // Writes one byte at a time into body, so the tests can read exactly what the filter sent.
        answers.put("getOutputStream", new ServletOutputStream() {
            @Override
            public void write(int b) {
                body.write(b);
            }

            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void setWriteListener(WriteListener writeListener) {
            }
        });
        filter.init(fake(FilterConfig.class));
        filter.doFilter(fake(HttpServletRequest.class), fake(HttpServletResponse.class), fake(FilterChain.class));
    }

    @Test
    public void servesAFileOfACachedTheme() throws Exception {
        request("/app/VAADIN/themes/custom/styles.css");
        assertEquals("body {}", body.toString("UTF-8"));
        assertNull(status);
    }

    @Test
    public void answersNotModifiedWhenTheBrowserHasTheFile() throws Exception {
        // Every date header read returns Long.MAX_VALUE, which is later than the entry's time, so
        // the filter answers 304 and writes nothing.
        answers.put("getDateHeader", Long.MAX_VALUE);
        request("/app/VAADIN/themes/custom/styles.css");
        assertEquals(Integer.valueOf(HttpServletResponse.SC_NOT_MODIFIED), status);
        assertEquals(0, body.size());
    }

    @Test
    public void answersNotFoundForAFileMissingFromACachedTheme() throws Exception {
        request("/app/VAADIN/themes/custom/missing.css");
        assertEquals(Integer.valueOf(HttpServletResponse.SC_NOT_FOUND), status);
    }

    @Test
    public void passesOnThemesThatAreNotCached() throws Exception {
        // valo is not in the cache, so the request goes down the chain and nothing is written.
        request("/app/VAADIN/themes/valo/styles.css");
        assertTrue(passedOn);
        assertEquals(0, body.size());
    }
}
