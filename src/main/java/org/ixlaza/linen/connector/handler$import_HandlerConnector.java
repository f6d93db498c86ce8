package org.ixlaza.linen.connector;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import org.ixlaza.linen.connector.handler.HandlerConnector;

/**
 * Imports the deftype HandlerConnector into the current namespace and returns its class.
 */
public final class handler$import_HandlerConnector extends AFunction {
    @Override
    public Object invoke() {
        return ((Namespace) RT.CURRENT_NS.deref()).importClass(HandlerConnector.class);
    }
}
