/*
 * Answers POST requests by evaluating the posted expression through the expression evaluation EJB
 * and writing the value as JSON. The request path picks the target: a module id after "/module-"
 * goes to evaluateExpressionInModel, and a model instance id after "/modelInstance-" goes to
 * evaluateExpression. Failures end early with an HTTP error carrying the path or the exception
 * message. Otherwise toJson turns the result into plain maps, lists and scalars, and Jackson
 * serializes them.
 */
package com.dratania.lsps.jasperreports.query;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.dto.val.EvaluationResultValue;
import com.dratania.lsps.engine.ejb.ExpressionEvaluationServiceLocal;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.RecordHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The remote data source that {@link LspsQueryExecuter} posts to: {@code <url>/module-<id>} or
 * {@code <url>/modelInstance-<id>} with the form parameter {@code expression}. The expression is evaluated in
 * the module or the model instance and its value is answered as JSON: records and maps as objects, collections
 * as arrays, dates as milliseconds (as {@link LspsJsonDataSourceDelegate} reads them).
 */
public class LspsQueryServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;

    @EJB
    private ExpressionEvaluationServiceLocal expressionEvaluationService;

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // String.valueOf turns a missing path info into the text "null". That matches neither
        // prefix, so the request ends in 404 instead of a NullPointerException.
        final String path = String.valueOf(request.getPathInfo());
        // A missing parameter leaves the expression null, and it is passed on unchanged.
        final String expression = request.getParameter("expression");
        final EvaluationResultValue result;
        try {
            if (path.startsWith("/module-")) {
                // The id is the rest of the path after the prefix: "/module-42" gives 42.
                // "/module-x" throws NumberFormatException and is answered with 400.
                result = expressionEvaluationService.evaluateExpressionInModel(
                        Long.parseLong(path.substring("/module-".length())), expression, false);
            } else if (path.startsWith("/modelInstance-")) {
                result = expressionEvaluationService.evaluateExpression(
                        Long.parseLong(path.substring("/modelInstance-".length())), expression, false);
            } else {
                // Any other path is answered with 404, and the path is echoed as the message.
                response.sendError(HttpServletResponse.SC_NOT_FOUND, path);
                return;
            }
        } catch (NumberFormatException | ValidationException e) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
            return;
        } catch (ErrorException e) {
            response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
            return;
        }
        response.setContentType("application/json");
        response.setCharacterEncoding("UTF-8");
        // A new ObjectMapper is created on each request. Jackson's default settings write Date
        // values as epoch milliseconds.
        new ObjectMapper().writeValue(response.getOutputStream(), toJson(result.getResult().toObject()));
    }

    /**
     * Converts the value recursively. A record is first turned into a map with asMap; a map
     * becomes a LinkedHashMap that keeps entry order; any collection becomes a list. Null,
     * numbers, booleans and dates are left for Jackson, and anything else becomes its toString.
     * For example, a map from 1 to a record gives {"1": {the record's fields}}.
     */
    private static Object toJson(Object value) {
        if (value instanceof RecordHolder) {
            return toJson(((RecordHolder) value).asMap());
        }
        if (value instanceof Map) {
            final Map<String, Object> object = new LinkedHashMap<String, Object>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys become their String.valueOf text. If two keys print the same, the later
                // entry overwrites the earlier one.
                object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Collection) {
            final List<Object> array = new ArrayList<Object>();
            for (Object item : (Collection<?>) value) {
                array.add(toJson(item));
            }
            return array;
        }
        if (value == null || value instanceof Number || value instanceof Boolean || value instanceof Date) {
            return value;
        }
        // Strings end up here too, returned by their own toString.
        return value.toString();
    }
}
