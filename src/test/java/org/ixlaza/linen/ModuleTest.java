/*
 * Checks how a run's :main program is split into modules and checkpoints by running small EDN
 * configs through Clj.run. Each test then compares the run's env map, its name and results, or the
 * exact refusal message. The cases cover how a module header's :requires fills variables, how
 * :provides limits what leaves a module, and how checkpoint :bind entries are checked. Programs
 * also come from YAML file paths, from a connector namespace, or from a PDataConnector protocol
 * extended here at run time.
 */
package org.ixlaza.linen;

import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.ExceptionInfo;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModuleTest {
    @TempDir
    Path dir;

    /**
     * Reads the run result's "env" entry, the variable map left once every checkpoint has bound
     * its outputs.
     */
    private static Object env(Object result) {
        return Clj.at(result, "env");
    }

    /**
     * Asserts that running this :main fails with an ExceptionInfo whose message matches exactly,
     * so a changed wording fails the test.
     */
    private static void refused(String main, String message) {
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> Clj.run("{:effective nil :main " + main + "}"));
        assertEquals(message, e.getMessage());
    }

    @Test
    void requiresTakesParentThenSystemThenDefault() {
        // HOME comes from the parent checkpoint ("h"), not the system. PATH is not in the parent,
        // so the system value wins over its default "x". LINEN_D is in neither, so its default 7
        // arrives as the string "7".
        Object r = Clj.run("""
            {:effective nil :main
             [{:src "echo h" :bind {"HOME" "stdout"}}
              [{:name "in" :requires ["HOME" {:name "PATH" :default "x"} {:name "LINEN_D" :default 7}]}
               {:src "echo $HOME:$LINEN_D" :bind {"O" "stdout"}}]]}""");
        assertEquals(Map.of("HOME", "h", "PATH", System.getenv("PATH"), "LINEN_D", "7", "O", "h:7"), env(r));
        // A required variable with no default that is set nowhere makes the whole module refused.
        refused("[{:name \"m\" :requires [\"LINEN_UNSET_X\"]} {:src \"true\"}]",
                "Module m requires LINEN_UNSET_X, which is not set");
    }

    @Test
    void providesPassesOnlyItsVariablesElseAll() {
        // The first module provides only A, so B is dropped and "$A$B" yields "a". The second
        // module has no :provides, so all of its variables, here C, pass on.
        Object r = Clj.run("""
            {:effective nil :main
             [[{:provides ["A"]} {:src "echo a" :bind {"A" "stdout"}} {:src "echo b" :bind {"B" "stdout"}}]
              [{:src "echo \\"$A$B\\"" :bind {"C" "stdout"}}]]}""");
        assertEquals(Map.of("A", "a", "C", "a"), env(r));
    }

    @Test
    void bindTakesOutputsAndBadCheckpointsAreRefused() {
        // A non-zero exit still binds: the exit code becomes "3", success becomes "false", and
        // stdout becomes "hi".
        Object r = Clj.run("""
            {:effective nil :main
             [{:src "echo hi; exit 3" :bind {"E" "exit" "S" "success" "O" "stdout"}}]}""");
        assertEquals(false, Clj.at(r, "success"));
        assertEquals(Map.of("E", "3", "S", "false", "O", "hi"), env(r));
        Path trace = dir.resolve("t");
        // "pid" is not an output that can be bound, and an empty variable name is also refused,
        // hence the double space in the message. Both are refused before anything runs, as the
        // trace file check below shows.
        refused("[{:name \"b\" :src \"touch " + trace + "\" :bind {\"X\" \"pid\"}}]", "Checkpoint b cannot bind X to pid");
        refused("[{:name \"k\" :src \"touch " + trace + "\" :bind {\"\" \"stdout\"}}]", "Checkpoint k cannot bind  to stdout");
        assertFalse(Files.exists(trace));
        refused("[{:name \"n\" :invoke \"sh\"}]", "Checkpoint n has no :src");
    }

    @Test
    void headerNeedsStringNameAndOtherKeysMakeACheckpoint() {
        refused("[{:name \"\"} {:src \"true\"}]", "Module :name must be a non-empty string");
        refused("[{:name 5} {:src \"true\"}]", "Module :name must be a non-empty string");
        // A lone map with :src is a checkpoint even though it has :name, so the run itself stays
        // unnamed.
        Object r = Clj.run("{:effective nil :main [{:name \"cp\" :src \"echo x\"}]}");
        assertNull(Clj.at(r, "name"));
        assertEquals("x", Clj.at(r, "results", 0, "stdout"));
        // A map with only :name is the module header, so only the following map gives a result.
        r = Clj.run("{:effective nil :main [{:name \"h\"} {:src \"true\"}]}");
        assertEquals("h", Clj.at(r, "name"));
        assertEquals(1, ((java.util.List<?>) Clj.at(r, "results")).size());
    }

    @Test
    void mainAndModuleItemsAsYamlFilePaths() throws Exception {
        // The sub file runs after A is bound, so its echo sees A and B becomes "a-b".
        Path sub = Files.writeString(dir.resolve("sub.yaml"), "- src: echo \"$A-b\"\n  bind: {B: stdout}\n");
        Path main = Files.writeString(dir.resolve("main.yaml"),
                "- name: top\n- src: echo a\n  bind: {A: stdout}\n- " + sub + "\n");
        Object r = Clj.run("{:effective nil :main \"" + main + "\"}");
        assertEquals("top", Clj.at(r, "name"));
        assertEquals(Map.of("A", "a", "B", "a-b"), env(r));
    }

    @Test
    void connectorNamespaceMadeByHandlerFromTwoFunctions() {
        // A string :main is handed to the connector namespace, whose program binds A and B.
        Object r = Clj.run("{:effective {:connector \"linen-test.conn\"} :main \"p\"}");
        assertEquals(Map.of("A", "a", "B", "b"), env(r));
    }

    @Test
    void extendedProtocolDispatchesForAnotherType() {
        // Extends the connector protocol to UUID so a random UUID can serve as connector.
        // resolve-program returns a checkpoint followed by the name m, which resolve-module turns
        // into a checkpoint echoing "x".
        Clj.call("clojure.core", "eval", Clj.read("""
            (extend-protocol org.ixlaza.linen.data/PDataConnector java.util.UUID
              (resolve-program [_ m] [{:src "echo u" :bind {"U" "stdout"}} m])
              (resolve-module [_ m] [{:src (str "echo " m) :bind {"M" "stdout"}}]))"""));
        Object config = Clj.call("clojure.core", "assoc-in", Clj.read("{:effective nil :main \"x\"}"),
                Clj.read("[:effective :connector]"), java.util.UUID.randomUUID());
        Object r = Clj.call("org.ixlaza.linen.core", "run", config);
        assertEquals(Map.of("U", "u", "M", "x"), env(r));
    }
}
