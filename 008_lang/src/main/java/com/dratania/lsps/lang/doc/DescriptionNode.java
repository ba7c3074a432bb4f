package com.dratania.lsps.lang.doc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents in syntax tree description of a comment. Description consists of
 * set of text fragments and tags. Each tag is represented by {@link TagNode}.
 * Text fragments are represented by (@link TextNode}.
 *
 */
class DescriptionNode  implements DocNode {

    /** List of fragments */
    private final List<DocNode> fragments;

    /**
     * The list is copied and then wrapped, so later changes to the caller's list do not show
     * through.
     */
    DescriptionNode(List<DocNode> fragments) {
        this.fragments = Collections.unmodifiableList(
                new ArrayList<DocNode>(fragments));
    }

    public List<DocNode> getFragments() {
        return fragments;
    }

}
