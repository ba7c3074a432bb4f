/*
 * Builds a new string from a source by replacing index ranges. Changes are collected in a set kept
 * sorted by begin index, then applied in one left-to-right pass that copies the untouched text
 * between them.
 */
package com.dratania.lsps.modeler.util;

import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;

/**
 * Index based string rewriter. 
 * To use: 
 * StringRewriter sr = new StringRewriter(source);
 * sr.addChange(begin, end, replacement);
 * and for all required changes;
 * result = sr.getRewrited();
 */
public class StringRewriter {

    private static final class RewriteElement {
        private final int beginIndex;
        private final int endIndex;
        private final String text;

        private RewriteElement(int beginIndex, int endIndex, String text) {
            this.beginIndex = beginIndex;
            this.endIndex = endIndex;
            this.text = text;
        }
    }

    private final String source;
    
    /**
     * The comparator looks only at beginIndex. A second change with the same begin index counts as
     * a duplicate, and the TreeSet keeps the first and drops the later one.
     */
    private final Collection<RewriteElement> rewriteElements = new TreeSet<RewriteElement>(new Comparator<RewriteElement>() {
        @Override
        public int compare(RewriteElement o1, RewriteElement o2) {
            if (o1.beginIndex < o2.beginIndex) {
                return -1;
            }
            if (o1.beginIndex == o2.beginIndex) {
                return 0;
            }
            return 1;
        }
    });

    public StringRewriter(String source) {
        this.source = source;
    }
    
    public String getSource() {
        return source;
    }
    
    public void addChange(int beginIndex, int endIndex, String replacement) {
        rewriteElements.add(new RewriteElement(beginIndex, endIndex, replacement));
    }
    
    public boolean hasChanges() {
        return !rewriteElements.isEmpty();
    }
    
    /**
     * Example: source "abcdef" with changes (1,3,"X") and (4,5,"") gives "a" + "X" + "d" + "" +
     * "f" = "aXdf". Changes must not overlap: a begin index below the previous end makes substring
     * throw. With no changes the source is returned unchanged.
     */
    public String getRewrited() {
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (RewriteElement rewrite : rewriteElements) {
            builder.append(source.substring(index, rewrite.beginIndex));
            builder.append(rewrite.text);
            index = rewrite.endIndex;
        }
        builder.append(source.substring(index));
        return builder.toString();
    }
    
}
