/*
 * Translates Boolean conditions over a Person variable into HQL text with numbered parameters. It
 * checks the query text, the parameter values and the rejection of forms that cannot be
 * translated. Each condition is parsed in a module part that declares p, handed to QueryParser
 * with p as the entity name, and turned into an HQLQuery.
 */
package com.dratania.lsps.lang.query;

import static org.junit.Assert.assertEquals;

import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.MockNamespace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.Arrays;
import java.util.Collections;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;

/**
 * Translation of conditions over shared records to HQL.
 */
public class QueryParserTest {
    private BasicModule module;
    private BasicModulePart condition;

    @Before
    public void setUp() {
        module = new BasicModule("test");
        RecordType person = new RecordType("test", "Person");
        person.setFields(Arrays.asList(
                new RecordField("name", SimpleType.STRING, null, null, null, false, false),
                new RecordField("age", SimpleType.INTEGER, null, null, null, false, false)));
        module.registerRecordType(person);
        // the entity variable of the query condition
        condition = new BasicModulePart(module);
        condition.addVariable("p", person);
    }

    private HQLQuery translate(String condition) throws Exception {
        Expression expression = new Parser(this.condition).parse(condition, SimpleType.BOOLEAN);
        return new QueryParser("p").parse(expression).toQuery(new MockNamespace(module), InterpreterStackTrace.create(),
                Collections.<String, String>emptyMap(), new TreeMap<Integer, Object>());
    }

    @Test
    public void conditionBecomesQuery() throws Exception {
        // the constant part is evaluated and passed as a parameter
        HQLQuery query = translate("p.age > 1 + 2 and p.name like \"A*\"");
        // Parts that do not use p, such as 1 + 2, are evaluated first and passed as parameter ?1 =
        // 3. The * wildcard of like becomes % in parameter ?2, and the query adds escape '!'.
        assertEquals("((p.age > ?1) and (p.name like ?2 escape '!' ))", query.getQuery().trim());
        assertEquals(Decimal.valueOf(3), query.getParameters().get(1));
        assertEquals("A%", query.getParameters().get(2));
    }

    /**
     * The if takes its first branch, so != compares two nulls and is false. That disjunct drops
     * out, and only the age test remains in the query.
     */
    @Test
    public void twoNullsAreNotUnequal() throws Exception {
        // the branch taken gives null, so both sides of != are null
        assertEquals("(p.age > ?1)", translate("p.age > 1 or (if 1 > 0 then null else p.name end) != null").getQuery().trim());
    }

    @Test(expected = ValidationException.class)
    public void entityInCollectionIsRejected() throws Exception {
        // A property of p inside a list literal cannot be translated, so translation fails with
        // ValidationException.
        translate("[p.age][0] > 1");
    }
}
