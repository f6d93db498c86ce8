package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import org.ixlaza.linen.data.FileConnector;

/**
 * Imports the deftype FileConnector into the current namespace and returns its class.
 */
public final class data$import_FileConnector extends AFunction {
    @Override
    public Object invoke() {
        return ((Namespace) RT.CURRENT_NS.deref()).importClass(FileConnector.class);
    }
}
