package com.dratania.lsps.vaadin.ui.components.table.dataset;

import static org.junit.Assert.assertEquals;

import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.type.SimpleType;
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
 * one closure with all rows.
 */
public class ClosureDatasetsTest {

    @Rule
    public final FormPreview preview = new FormPreview();

    private FormPreviewContextHolder holder;

    @Before
    public void open() throws Exception {
        holder = preview.open(FormPreview.FORM);
    }

    private Variant.ScopedClosureVariant closure(final String source) throws Exception {
        final ClosureHolder closure = source == null ? null : (ClosureHolder) preview.eval(holder, source);
        return Variant.wrap(closure, holder).closure().inScope((UIComponent) preview.content);
    }

    @Test
    public void asksTheDataClosureForThePage() throws Exception {
        final IDataset dataset = new DataDataset(closure("{start : Integer, count : Integer -> [start * 10, count]}"),
                closure("{ -> 42}"));

        assertEquals("[50, 2]", dataset.load(5, 2).toString());
        assertEquals(42, dataset.size());
    }

    @Test
    public void describesTheRowsOfADataClosureByTheItemType() throws Exception {
        assertEquals(SimpleType.INTEGER, new DataDataset(closure("{start : Integer, count : Integer -> [start, count]}"),
                closure(null)).getItemType());
    }

    @Test(expected = IllegalStateException.class)
    public void refusesADataClosureWithoutStartAndCount() throws Exception {
        new DataDataset(closure("{ -> [1, 2]}"), closure(null));
    }

    @Test
    public void pagesAllRowsOfAGenericClosure() throws Exception {
        final IDataset dataset = new GenericDataset(closure("{ -> [\"a\", \"b\", \"c\", \"d\"]}"));

        assertEquals(4, dataset.size());
        assertEquals(Arrays.<Object>asList("b", "c"), dataset.load(1, 2));
    }

    @Test
    public void describesTheRowsOfAGenericClosureByTheItemType() throws Exception {
        assertEquals(SimpleType.STRING, new GenericDataset(closure("{ -> [\"a\"]}")).getItemType());
    }
}
