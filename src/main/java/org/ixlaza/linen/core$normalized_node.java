package org.ixlaza.linen;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * (normalized-node & [node]): a node map whose :name is a string: a map keeps its keys with its
 * :name through name-or-nil, anything else becomes {:name (name-or-nil node)}; a missing name
 * falls back to :public-ip, then "local".
 */
public final class core$normalized_node extends RestFn {
    public static final Var nameOrNilVar = RT.var("org.ixlaza.linen.core", "name-or-nil");
    public static final Var assocKeyExistsVar = RT.var("org.ixlaza.linen.core", "assoc-key-exists");
    public static final Keyword nameKeyword = RT.keyword(null, "name");
    public static final Keyword publicIpKeyword = RT.keyword(null, "public-ip");

    @Override
    public int getRequiredArity() {
        return 0;
    }

    @Override
    protected Object doInvoke(Object rest) {
        Object node = RT.first(rest);
        IFn nameOrNil = (IFn) nameOrNilVar.getRawRoot();
        Object n = node instanceof IPersistentMap
                ? ((IFn) assocKeyExistsVar.getRawRoot()).invoke(node, nameKeyword, nameOrNil.invoke(RT.get(node, nameKeyword)))
                : RT.map(nameKeyword, nameOrNil.invoke(node));
        Object name = RT.get(n, nameKeyword);
        if (!RT.booleanCast(name)) {
            name = RT.get(n, publicIpKeyword);
        }
        if (!RT.booleanCast(name)) {
            name = "local";
        }
        return RT.assoc(n, nameKeyword, name);
    }
}
