package org.ixlaza.linen.node;

/**
 * The interface of the PNodeManager protocol: gets the nodes of a run, invokes checkpoints on them
 * and cleans them up.
 */
public interface PNodeManager {
    Object get_node(Object node, Object runid);

    Object invoke(Object checkpoint, Object node);

    Object clean(Object failed);

    Object full_node_name(Object node);
}
