package org.ixlaza.linen.node;

import clojure.lang.IType;

/**
 * The built-in PNode: a host that already exists. Creating it only remembers the node map, and
 * destroying it only forgets it.
 */
public final class StaticNode implements PNode, IType {
    private volatile Object node;

    public StaticNode(Object node) {
        this.node = node;
    }

    @Override
    public Object create(Object n, Object fullName, Object runid) {
        node = n;
        return n;
    }

    @Override
    public Object destroy(Object failed) {
        Object n = node;
        node = null;
        return n;
    }

    @Override
    public Object proxy(Object checkpoint) {
        return checkpoint;
    }

    @Override
    public Object clone() {
        return new StaticNode(null);
    }
}
