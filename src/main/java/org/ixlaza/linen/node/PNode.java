package org.ixlaza.linen.node;

/**
 * The interface of the PNode protocol: creates, proxies and destroys one node of a run.
 */
public interface PNode {
    Object create(Object node, Object fullName, Object runid);

    Object destroy(Object failed);

    Object proxy(Object checkpoint);

    Object clone();
}
