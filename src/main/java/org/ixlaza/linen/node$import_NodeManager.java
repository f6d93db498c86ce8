package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import org.ixlaza.linen.node.NodeManager;

/**
 * Imports the deftype NodeManager into the current namespace and returns its class.
 */
public final class node$import_NodeManager extends AFunction {
    @Override
    public Object invoke() {
        return ((Namespace) RT.CURRENT_NS.deref()).importClass(NodeManager.class);
    }
}
