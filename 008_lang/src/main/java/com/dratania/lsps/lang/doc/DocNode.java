package com.dratania.lsps.lang.doc;

/**
 * Interface implemented by all document tree nodes.
 *
 */
interface DocNode { /* Tagging interface */ }
