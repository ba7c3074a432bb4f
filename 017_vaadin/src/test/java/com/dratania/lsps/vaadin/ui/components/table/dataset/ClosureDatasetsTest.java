/*
 * Tests that table datasets built from form closures page their rows, report their size and item
 * type, and reject a data closure without start and count parameters. Before each test a form
 * preview is opened. The closure helper evaluates source in that form and wraps the result as a
 * closure scoped to the preview content, ready to hand to a dataset. The shared-record test
 * instead checks that loading a filtered page adds no child contexts to the form's context.
 */
package com.dratania.lsps.vaadin.ui.components.table.dataset;

import static org.junit.Assert.assertEquals;

import com.google.gwt.thirdparty.guava.common.collect.ImmutableSet;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.generation.sharedrecord.MapSharedRecordNameEncoder;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;
import com.dratania.lsps.vaadin.FormPreview;
import com.dratania.lsps.vaadin.FormPreviewContextHolder;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/**
 * Tables whose rows come from closures of the form: a data closure asked for one page at a time, or
 * one closure with all rows; and tables over the shared records of a type.
 */
public class ClosureDatasetsTest {

    @Rule
    public final FormPreview preview = new FormPreview();

    private FormPreviewContextHolder holder;

    @Before
    public void open() throws Exception {
        holder = preview.open(FormPreview.FORM);
    }

    /**
     * Evaluates the source in the opened form's context and casts the result to a closure; a null
     * source wraps a null closure, which tests pass as the second closure when the size is not
     * asked for.
     */
    private Variant.ScopedClosureVariant closure(final String source) throws Exception {
        final ClosureHolder closure = source == null ? null : (ClosureHolder) preview.eval(holder, source);
        return Variant.wrap(closure, holder).closure().inScope((UIComponent) preview.content);
    }

    @Test
    public void asksTheDataClosureForThePage() throws Exception {
        final IDataset dataset = new DataDataset(closure("{start : Integer, count : Integer -> [start * 10, count]}"),
                closure("{ -> 42}"));

        // load(5, 2) hands start 5 and count 2 to the data closure, which returns [5 * 10, 2] =
        // [50, 2]; the size comes from the second closure, 42.
        assertEquals("[50, 2]", dataset.load(5, 2).toString());
        assertEquals(42, dataset.size());
    }

    @Test
    public void describesTheRowsOfADataClosureByTheItemType() throws Exception {
        // The data closure returns a list of Integer, and the expected item type is that element
        // type.
        assertEquals(SimpleType.INTEGER, new DataDataset(closure("{start : Integer, count : Integer -> [start, count]}"),
                closure(null)).getItemType());
    }

    @Test(expected = IllegalStateException.class)
    public void refusesADataClosureWithoutStartAndCount() throws Exception {
        // The closure takes no start and count parameters, so the constructor is expected to
        // throw.
        new DataDataset(closure("{ -> [1, 2]}"), closure(null));
    }

    @Test
    public void pagesAllRowsOfAGenericClosure() throws Exception {
        final IDataset dataset = new GenericDataset(closure("{ -> [\"a\", \"b\", \"c\", \"d\"]}"));

        assertEquals(4, dataset.size());
        // The closure returns all four rows; load(1, 2) gives the two rows from index 1, "b" and
        // "c".
        assertEquals(Arrays.<Object>asList("b", "c"), dataset.load(1, 2));
    }

    @Test
    public void describesTheRowsOfAGenericClosureByTheItemType() throws Exception {
        assertEquals(SimpleType.STRING, new GenericDataset(closure("{ -> [\"a\"]}")).getItemType());
    }

    @Test
    public void leavesNoContextBehindAFilteredPageOfSharedRecords() throws Exception {
        new SharedRecordType(preview.person, "PERSON", null, null, null, null, false, null, MapSharedRecordNameEncoder.INSTANCE, false);
        final TypeDataset dataset = new TypeDataset(preview.person, holder.getExecutionContext());
        // The injector fills the dataset's dependencies, which must happen before it loads.
        holder.getAppConnector().getInjector().inject(dataset);
        // The filter keeps only records whose salary equals 1.
        dataset.setFilter(ImmutableSet.of(new Filter(new Filter.PathValueProvider(new Property(preview.person, "salary")),
                Filter.ComparableFilter.eq(Decimal.valueOf(1)))));
        final Context context = holder.getModelInstance().getContext(holder.getExecutionContext().getContextId());
        // The child count is taken before the load so that the check after it shows the load added
        // none.
        final int children = context.getChildContexts().size();
        dataset.load(0, 10);
        assertEquals(children, context.getChildContexts().size());
    }
}
