/*
 * Tests node handling during a run: creation and destruction through a connector, dry runs,
 * timeouts, and where log lines go. The linen.test-connector namespace records each connector call
 * in its calls atom, and calls() drains that atom. Each test drains it first so that only its own
 * run's calls are compared. Log output is checked through a callback and through a captured *err*
 * binding.
 */
package org.ixlaza.linen;

import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.AFn;
import clojure.lang.Atom;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NodeManagerTest {
    /**
     * Node spec whose connector is the recording test connector.
     */
    static final String NODE = "{:name \"n\" :connector \"linen.test-connector\"}";
    @TempDir
    Path dir;

    /** The calls the test connector recorded since the last call of this, in order. */
    static List<?> calls() {
        // Loads the namespace so the calls var exists before it is dereferenced.
        Clj.call("clojure.core", "require", Clj.read("linen.test-connector"));
        Atom a = (Atom) RT.var("linen.test-connector", "calls").deref();
        // resetVals returns [old new] in one atomic step, so nth 0 gives every call recorded since
        // the last drain and empties the atom.
        return (List<?>) a.resetVals(PersistentVector.EMPTY).nth(0);
    }

    @Test
    void connectorCreatesEachNodeOnceAndDestroysItAtTheEnd() {
        calls();
        // The assertions below show that node "n" with :version "2" becomes node "n-2".
        Object r = Clj.run("{:effective {:version \"2\" :node " + NODE + "}"
                + " :main [{:name \"a\" :src \"true\"} {:name \"b\" :src \"true\"}]}");
        assertEquals(true, Clj.at(r, "success"));
        assertEquals("n-2", Clj.at(r, "results", 1, "node"));
        List<?> c = calls();
        // The second recorded call is [:create name id], and the id is read from it so the
        // expected list can repeat it.
        Object id = ((List<?>) c.get(1)).get(2);
        assertTrue(id instanceof String && !((String) id).isBlank(), c.toString());
        // One clone and one create serve both checkpoints, then each checkpoint is proxied and the
        // node is destroyed once. The destroy argument is false after this successful run and true
        // after the failing one below.
        assertEquals(Clj.read(String.format("[[:clone] [:create \"n-2\" \"%1$s\"]"
                + " [:proxy \"a\" \"%1$s\"] [:proxy \"b\" \"%1$s\"] [:destroy false]]", id)), c);

        r = Clj.run("{:effective nil :main [{:name \"a\" :src \"exit 3\" :node " + NODE + "}]}");
        assertEquals(false, Clj.at(r, "success"));
        c = calls();
        assertEquals(Clj.read(String.format("[[:clone] [:create \"n\" \"%1$s\"] [:proxy \"a\" \"%1$s\"]"
                + " [:destroy true]]", ((List<?>) c.get(1)).get(2))), c);

        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> Clj.run(
                "{:effective nil :main [{:src \"true\" :node {:name \"m\" :connector \"clojure.string\"}}]}"));
        assertEquals("Namespace clojure.string has no connector", e.getMessage());
    }

    @Test
    void dryRunRunsNothingAndCreatesNoNode() {
        calls();
        Path f = dir.resolve("ran");
        // With :runnable false the checkpoint counts as successful with a nil exit, the touch
        // never happens, and the connector records no calls.
        Object r = Clj.run("{:effective {:runnable false :node " + NODE + "}"
                + " :main [{:name \"a\" :src \"touch '" + f + "'\"}]}");
        assertEquals(true, Clj.at(r, "success"));
        assertEquals(true, Clj.at(r, "results", 0, "success"));
        assertNull(Clj.at(r, "results", 0, "exit"));
        assertFalse(Files.exists(f));
        assertEquals(List.of(), calls());
    }

    @Test
    void timeoutKillsTheCheckpointAndItsChildren() throws Exception {
        Path pid = dir.resolve("pid");
        long t0 = System.nanoTime();
        // The shell starts sleep in the background, writes its pid and waits. The timeout of 1
        // must end the run well within the 10 s bound checked next.
        Object r = Clj.run("{:effective {:timeout 1}"
                + " :main [{:src \"sleep 30 & echo $! > '" + pid + "'; wait\"}]}");
        assertTrue(System.nanoTime() - t0 < 10_000_000_000L);
        assertNull(Clj.at(r, "results", 0, "exit"));
        assertEquals(false, Clj.at(r, "results", 0, "success"));
        assertEquals(false, Clj.at(r, "success"));
        long child = Long.parseLong(Files.readString(pid).trim());
        // Polls up to 20 × 100 ms = 2 s for the background sleep to die.
        for (int i = 0; i < 20 && ProcessHandle.of(child).map(ProcessHandle::isAlive).orElse(false); i++) {
            Thread.sleep(100);
        }
        assertFalse(ProcessHandle.of(child).map(ProcessHandle::isAlive).orElse(false));
        // killed while it writes: its output is read to the end, not closed under the readers
        for (int i = 0; i < 5; i++) {
            // Each seq run is killed while it is still writing output.
            r = Clj.run("{:effective {:timeout 0.2} :main [{:src \"seq 100000000\"}]}");
            assertNull(Clj.at(r, "results", 0, "exit"));
        }
    }

    @Test
    void logLinesGoToCallbacksAndToStderrOnlyWhenLogIsOn() {
        List<String> lines = new ArrayList<>();
        // Records each log line as "level message", for example "warn … exit 3".
        IFn cb = new AFn() {
            @Override
            public Object invoke(Object level, Object msg) {
                return lines.add(((Keyword) level).getName() + " " + msg);
            }
        };
        Object cfg = Clj.call("clojure.core", "assoc-in",
                Clj.read("{:effective nil :main [{:name \"bad\" :src \"exit 3\"}]}"),
                Clj.read("[:effective :callbacks]"), PersistentVector.create(cb));
        // Without *log* nothing is printed to *err*, yet the callback still receives info and warn
        // lines.
        assertEquals("", runPrinting(cfg, null));
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("info ") && l.endsWith("node ready")), lines::toString);
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("warn ") && l.endsWith("exit 3")), lines::toString);
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("info ") && l.endsWith("destroyed local")), lines::toString);

        // With *log* on at level warn, only WARN lines are printed, prefixed with the node in
        // brackets.
        String err = runPrinting(cfg, Keyword.intern("warn"));
        assertTrue(err.contains("WARN [local ") && err.contains("] exit 3"), err);
        assertFalse(err.contains("INFO"), err);
    }

    /** What a run prints to *err*; *log* on with this *level* unless level is null. */
    static String runPrinting(Object cfg, Keyword level) {
        StringWriter sw = new StringWriter();
        // Only *err* is bound unless a level is given. The bindings must be popped on the same
        // thread, so the pop sits in finally and runs even when the run throws.
        Var.pushThreadBindings(level == null ? RT.map(RT.var("clojure.core", "*err*"), sw)
                : RT.map(RT.var("clojure.core", "*err*"), sw, RT.var("org.ixlaza.linen.node", "*log*"), true,
                        RT.var("org.ixlaza.linen.node", "*level*"), level));
        try {
            Clj.call("org.ixlaza.linen.core", "run", cfg);
        } finally {
            Var.popThreadBindings();
        }
        return sw.toString();
    }
}
