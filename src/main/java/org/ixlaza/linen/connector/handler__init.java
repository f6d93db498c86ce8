/*
 * Loads the handler namespace when this class initialises: it switches to the namespace, runs its
 * loading step, records it as a loaded lib, runs an import step and installs the connector
 * function with its metadata. __init0 must fill the static constants before load reads them.
 */
package org.ixlaza.linen.connector;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class handler__init{

public static void load(){
   
	 ((IFn)inNs.getRawRoot()).invoke(nsSymbol);
	 new handler$loading().invoke();
	 // Every namespace except clojure.core is added to the loaded libs here, inside an STM
	 // transaction.
	 if(!nsSymbol.equals(coreSymbol))
	{
	 try{
	 LockingTransaction.runInTransaction(new handler$add_to_loaded_libs());
	 } catch (Exception e)
	 // rethrown unchecked, the checked exception passes through unchanged
	 {throw sneakyThrow(e);}}
	 new handler$import_HandlerConnector().invoke();
	 {
	 connectorVar.setMeta( (IPersistentMap) metadata);
	 connectorVar.bindRoot( new handler$connector());}}

public static void __init0(){
	inNs = ((Var)(
		 RT.var( "clojure.core", "in-ns")));
	nsSymbol = ((AFn)(
	 Symbol.intern( null, "org.ixlaza.linen.connector.handler")

		 ));
	coreSymbol = ((AFn)(
	 Symbol.intern( null, "clojure.core")

		 ));
	connectorVar = ((Var)(
		 RT.var( "org.ixlaza.linen.connector.handler", "connector")));
	// The arglists entry records one arity, taking program-handler and module-handler, while line,
	// column and file point to the source form.
	metadata = ((AFn)(
		RT.map( 
			RT.keyword( null, "arglists"),  (
		 PersistentList.create(
		 Arrays.asList( new Object[]{
		 Tuple.create( 
		 Symbol.intern( null, "program-handler"),
		 Symbol.intern( null, "module-handler"))}) )),
			RT.keyword( null,"line"), 13,
			RT.keyword( null,"column"), 1,
			RT.keyword( null,"file"), "org/ixlaza/linen/connector/handler.clj")

		 ));}
public static Var inNs;
public static AFn nsSymbol;
public static AFn coreSymbol;
public static AFn metadata;
public static Var connectorVar;
static{
   __init0();
   clojure.lang.Compiler.pushNSandLoader(RT.classForName("org.ixlaza.linen.connector.handler__init").getClassLoader());
    try{
   load();
   } finally {
   // Because this runs in finally, the pushed namespace and loader bindings are restored even when
   // load throws.
   Var.popThreadBindings();
   }}

static private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T)t;
}}
