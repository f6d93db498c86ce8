/*
 * Runs the program's main class in a child JVM on the test's classpath and writes a config to its
 * standard input. Each test checks the exit code, the results printed on standard output, and the
 * log or error text on standard error. Results are parsed with the program's YAML reader, since
 * JSON is also YAML.
 */
package org.ixlaza.linen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.OutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The program as a user starts it: a config on standard input, JSON results, exit codes. */
class CommandLineTest {
    @TempDir
    Path dir;

    /** Starts the program in a new JVM on this classpath; returns {exit, stdout, stderr}. */
    private List<Object> start(String config) throws Exception {
        // Output goes to files rather than pipes, so the child never blocks on a full pipe while
        // the test is still writing its input or waiting for it to exit.
        File out = dir.resolve("out").toFile();
        File err = dir.resolve("err").toFile();
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "org.ixlaza.linen.core")
                .redirectOutput(out).redirectError(err).start();
        // Closing standard input marks the end of the config for the child.
        try (OutputStream in = p.getOutputStream()) {
            in.write(config.getBytes(StandardCharsets.UTF_8));
        }
        int exit = p.waitFor();
        return List.of(exit, Files.readString(out.toPath()), Files.readString(err.toPath()));
    }

    private static Object json(Object text) {
        return Clj.call("org.ixlaza.linen.data", "slurp-yaml", new StringReader((String) text));
    }

    @Test
    void yamlProgramPrintsEveryResultInOrderAndExitsZero() throws Exception {
        List<Object> r = start("effective:\nmain:\n"
                + "  - {name: first, src: echo one, bind: {V: stdout}}\n"
                + "  - {name: second, src: 'echo \"$V\"'}\n"
                + "  - {name: third, src: 'echo three >&2'}\n");
        assertEquals(0, r.get(0), (String) r.get(2));
        Object results = json(r.get(1));
        assertEquals(Clj.read("[\"first\" \"second\" \"third\"]"), Clj.call("clojure.core", "mapv", Clj.read(":name"), results));
        assertEquals("one", Clj.at(results, 1, "stdout"));
        assertEquals("three", Clj.at(results, 2, "stderr"));
        // The third checkpoint inherits the binding made by the first: bind V to stdout puts V=one
        // into its environment.
        assertEquals(Clj.read("{:V \"one\"}"), Clj.at(results, 2, "env"));
        assertTrue(((String) r.get(2)).contains("INFO module"), "log lines go to standard error");
    }

    @Test
    void failedJsonCheckpointStopsItsModuleAndExitsOne() throws Exception {
        List<Object> r = start("{\"effective\": null, \"main\": [{\"name\": \"a\", \"src\": \"exit 3\"},"
                + " {\"name\": \"b\", \"src\": \"echo never\"}]}");
        assertEquals(1, r.get(0));
        Object results = json(r.get(1));
        // Only a's result is printed, because its failure stops the module before b runs.
        assertEquals(1, ((List<?>) results).size());
        assertEquals(Boolean.FALSE, Clj.at(results, 0, "success"));
        assertEquals(3, ((Number) Clj.at(results, 0, "exit")).intValue());
    }

    @Test
    void badConfigsAreErrorsWithExitTwoAndNoOutput() throws Exception {
        // An extra top-level key and an empty config both fail the same key check, each with exit
        // 2 and nothing on standard output.
        for (String config : new String[] {"effective:\nmain: []\nextra: 1\n", ""}) {
            List<Object> r = start(config);
            assertEquals(2, r.get(0));
            assertEquals("", r.get(1));
            assertEquals("Error: The config needs exactly the keys :effective and :main", ((String) r.get(2)).strip());
        }
    }
}
