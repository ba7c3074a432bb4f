/*
 * Sends one LSPS expression to a remote HTTP endpoint and turns the JSON reply into a report data
 * source. The constructor fixes the target URL, the expression and a Basic authorization token;
 * createDatasource then opens a connection, posts the expression as the form field "expression",
 * and wraps the response in the date-aware JSON delegate. close overwrites the stored token, so
 * createDatasource has to run before close.
 */
package com.dratania.lsps.jasperreports.query;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.data.JsonDataSource;
import net.sf.jasperreports.engine.query.JRQueryExecuter;

/**
 * Executes {@link net.sf.jasperreports.engine.JRQuery} either on the provided LSPS module
 * or model instance.
 */
public class LspsQueryExecuter implements JRQueryExecuter {
    private static final String HTTP_AUTHORIZATION = "Authorization";

    private final String resourceUrl;
    private final String expression;
    /**
     * Holds the Base64 token as a char array so close can overwrite it in place.
     */
    private final char[] authorization;

    public LspsQueryExecuter(String resourceUrl,
                             String expression,
                             String username,
                             String password) {
        this.resourceUrl = Objects.requireNonNull(resourceUrl);
        this.expression = Objects.requireNonNull(expression);
        this.authorization = getAuthorization(username, password);
    }

    @Override
    public JRDataSource createDatasource() throws JRException {
        URL url;

        try {
            url = new URL(resourceUrl);
        } catch (MalformedURLException e) {
            throw new JRException(e);
        }

        HttpURLConnection conn;
        try {
            conn = (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            throw new JRException(e);
        }

        final String exprParam;
        try {
            // URL-encoding keeps characters such as '&', '=' or spaces from breaking the form
            // body; e.g. "a = 1" becomes "expression=a+%3D+1".
            exprParam = "expression=" + URLEncoder.encode(expression, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        final byte[] paramData = exprParam.getBytes(StandardCharsets.UTF_8);

        conn.setRequestProperty(HTTP_AUTHORIZATION, "Basic " + new String(authorization));
        conn.setDoOutput(true);
        // Redirects are not followed automatically, so the Authorization header goes only to the
        // configured URL.
        conn.setInstanceFollowRedirects(false);

        try {
            conn.setRequestMethod("POST");
        } catch (ProtocolException e) {
            throw new RuntimeException(e);
        }

        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.setRequestProperty("charset", "utf-8");
        // The length is the byte count of the body, which after URL-encoding is pure ASCII, so
        // bytes and characters match.
        conn.setRequestProperty("Content-Length", Integer.toString(paramData.length));
        conn.setUseCaches(false);

        // Writing and closing the body completes the request before the response is read.
        try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
            wr.write(paramData);
        } catch (IOException e) {
            throw new JRException("Sending query to the remote datasource failed.", e);
        }

        // The JSON source parses the reply in its constructor, so the stream can close right
        // after; an HTTP error status makes getInputStream throw, which surfaces as the
        // JRException below.
        try (InputStream stream = conn.getInputStream()) {
            return new LspsJsonDataSourceDelegate(new JsonDataSource(stream));
        } catch (IOException e) {
            throw new JRException("Reading query from the remote datasource failed", e);
        }
    }

    private char[] getAuthorization(String username, String password) {
        // E.g. user "u" with password "p" gives "u:p", encoded as "dTpw"; a null value becomes the
        // text "null", and characters outside ISO-8859-1 turn into '?'.
        final String val = username + ":" + password;

        return Base64.getEncoder().encodeToString(
                val.getBytes(StandardCharsets.ISO_8859_1)).toCharArray();
    }

    @Override
    public void close() {
        // After this the token is all zero characters, so the instance cannot send further
        // authorized requests.
        Arrays.fill(authorization, '\0');
    }

    @Override
    public boolean cancelQuery() throws JRException {
        // Cancellation is not supported; false tells the caller nothing was cancelled.
        return false;
    }
}
