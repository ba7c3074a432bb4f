/*
 * Turns a report dataset into an executer for the LSPS query language. createQueryExecuter reads
 * the target id and credentials from fixed report parameters, requires exactly one of the module
 * and model instance ids, builds the endpoint URL from a dataset property plus that id, and
 * renders the query text with parameter values substituted through DataParser. The result is
 * handed to LspsQueryExecuter, which makes the HTTP call when its data source is requested.
 */
package com.dratania.lsps.jasperreports.query;

import com.dratania.lsps.lang.parser.DataParser;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRDataset;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRQuery;
import net.sf.jasperreports.engine.JRQueryChunk;
import net.sf.jasperreports.engine.JRValueParameter;
import net.sf.jasperreports.engine.JasperReportsContext;
import net.sf.jasperreports.engine.query.JRQueryExecuter;
import net.sf.jasperreports.engine.query.QueryExecuterFactory;

/**
 * Creates {@link LspsQueryExecuter} based on the provided configuration
 * of the {@link JRDataset} and its {@link JRQuery}.
 *
 * The factory recognizes the following useful parameters
 * 1. LSPS_MODULE_ID
 * 2. LSPS_MODEL_INSTANCE_ID
 *
 * Exactly one of them should be set.
 */
public class LspsQueryExecuterFactory implements QueryExecuterFactory {
    /**
     * To be set as query language if this factory is used.
     */
    public static final String QUERY_LANGUAGE = "LspsExpression";

    private static final String PARAM_MODULE_ID = "LSPS_MODULE_ID";
    private static final String PARAM_MODEL_INSTANCE_ID = "LSPS_MODEL_INSTANCE_ID";
    private static final String PARAM_USERNAME = "LSPS_USERNAME";
    private static final String PARAM_PASSWORD = "LSPS_PASSWORD";

    /**
     * Dataset property holding the base endpoint URL to which the target segment is appended.
     */
    private static final String PROPERTY_DATASOURCE_URL = "com.dratania.lsps.datasource.url";

    /**
     * Name and type pairs, read in twos, that the engine declares as built-in parameters so
     * reports get these four without declaring them.
     */
    private static final Object[] BUILTIN_PARAMETERS = new Object[]{
            PARAM_MODULE_ID, Long.class,
            PARAM_MODEL_INSTANCE_ID, Long.class,
            PARAM_USERNAME, String.class,
            PARAM_PASSWORD, String.class
    };

    /**
     * Matched by exact class name, so only the listed interfaces count; e.g. java.util.ArrayList
     * is not accepted, only java.util.List.
     */
    private static final Set<String> SUPPORTED_PARAMETER_TYPES = new HashSet<>(Arrays.asList(
            Long.class.getName(),
            Integer.class.getName(),
            Float.class.getName(),
            Double.class.getName(),
            BigDecimal.class.getName(),
            String.class.getName(),
            List.class.getName(),
            Map.class.getName(),
            Set.class.getName(),
            Date.class.getName()
    ));

    @Override
    public Object[] getBuiltinParameters() {
        return BUILTIN_PARAMETERS;
    }

    @Override
    public JRQueryExecuter createQueryExecuter(JRDataset jrDataset, Map<String, ? extends JRValueParameter> map) {
        // Only the overload taking a JasperReportsContext produces an executer; this one always
        // throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public JRQueryExecuter createQueryExecuter(JasperReportsContext jasperReportsContext, JRDataset dataset, Map<String, ? extends JRValueParameter> parameters) throws JRException {
        // The casts depend on the types declared in BUILTIN_PARAMETERS; a value of another type
        // fails with ClassCastException.
        final Long moduleId = (Long) parameters.get(PARAM_MODULE_ID).getValue();
        final Long modelInstanceId = (Long) parameters.get(PARAM_MODEL_INSTANCE_ID).getValue();
        final String username = (String) parameters.get(PARAM_USERNAME).getValue();
        final String password = (String) parameters.get(PARAM_PASSWORD).getValue();

        // Together with the next check this leaves exactly one of the two ids non-null.
        if (moduleId == null && modelInstanceId == null) {
            throw new JRException("None of the parameters '" + PARAM_MODULE_ID + "' and '"
                    + PARAM_MODEL_INSTANCE_ID + "' set.");
        }

        if (moduleId != null && modelInstanceId != null) {
            throw new JRException("Both parameters '" + PARAM_MODULE_ID + "' and '"
                    + PARAM_MODEL_INSTANCE_ID + "' set. Only one of them should be set.");
        }

        final JRQuery query = dataset.getQuery();

        // E.g. a base of "x/ds" with module id 5 gives "x/ds/module-5", and with model instance 7
        // gives "x/ds/modelInstance-7"; a base already ending in '/' gets no second slash.
        final String urlBase = dataset.getPropertiesMap().getProperty(PROPERTY_DATASOURCE_URL);
        final StringBuilder urlBuilder = new StringBuilder(urlBase);

        if (!urlBase.endsWith("/")) {
            urlBuilder.append("/");
        }

        if (moduleId != null) {
            urlBuilder.append("module-");
            urlBuilder.append(moduleId);
        } else {
            urlBuilder.append("modelInstance-");
            urlBuilder.append(modelInstanceId);
        }

        return new LspsQueryExecuter(urlBuilder.toString(),
                getExpression(query, parameters),
                username,
                password
        );
    }

    private String getExpression(JRQuery query, Map<String, ? extends JRValueParameter> parameters) throws JRException {
        // Checking the language first means a dataset bound to another language fails with a clear
        // message instead of being sent as an expression.
        if (!QUERY_LANGUAGE.equals(query.getLanguage())) {
            throw new JRException("The query language '" + query.getLanguage()
                    + "' is not supported by the query factory '"
                    + getClass().getName() + "'");
        }

        final String queryText = query.getText();
        // Null and empty text are both rejected before chunking.
        if (queryText == null || queryText.isEmpty()) {
            throw new JRException("Datasource query is missing.");
        }

        // One parser renders every parameter value in this query.
        final DataParser dataParser = new DataParser();

        final StringBuilder builder = new StringBuilder();
        int count = 0;
        // Chunks arrive in query order; e.g. "x > $P{min}" with min set to 3 becomes "x > "
        // followed by DataParser's text for 3.
        for (JRQueryChunk chunk : query.getChunks()) {
            switch (chunk.getType()) {
                case JRQueryChunk.TYPE_TEXT: {
                    builder.append(chunk.getText());
                    break;
                }
                case JRQueryChunk.TYPE_PARAMETER: {
                    // A reference to a parameter absent from the map fails here, while a present
                    // parameter with a null value is passed to DataParser.
                    final JRValueParameter valueParameter = parameters.get(chunk.getText());
                    if (valueParameter == null) {
                        throw new JRException("No parameter '" + chunk.getText() + "' referred by the query found.");
                    }

                    builder.append(dataParser.toString(valueParameter.getValue()));
                    break;
                }

                default: {
                    // Any other chunk kind, such as $P!{...} or $X{...}, is rejected with the
                    // offset reached so far.
                    throw new JRException("Invalid query at " + count + ": " + query.getText());
                }
            }

            // Adds each chunk's own text length, which for a parameter chunk is its name, giving
            // the offset used in the error message.
            count += chunk.getText().length();
        }

        return builder.toString();
    }

    @Override
    public boolean supportsQueryParameterType(String className) {
        // A plain name lookup, so primitives such as "long" are not accepted.
        return SUPPORTED_PARAMETER_TYPES.contains(className);
    }
}
