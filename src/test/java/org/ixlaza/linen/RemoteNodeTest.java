package org.ixlaza.linen;

import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.PersistentVector;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Remote nodes through core/run, against a real sshd on 127.0.0.1:22 started here. */
class RemoteNodeTest {
    @TempDir
    static Path dir;
    static Process sshd;
    static String key;
    /**
     * JUnit makes a new instance for each test by default, so each test starts with an empty log.
     */
    final List<String> log = new ArrayList<>();

    @BeforeAll
    static void startSshd() throws Exception {
        assertTrue(Files.isExecutable(Path.of("/usr/sbin/sshd")), "openssh-server is not installed");
        key = dir.resolve("id").toString();
        // The key has no passphrase, so ssh logins need no prompt.
        sh("ssh-keygen", "-q", "-t", "ed25519", "-N", "", "-f", key);
        sh("ssh-keygen", "-q", "-t", "ed25519", "-N", "", "-f", dir + "/host");
        sh("mkdir", "-p", "/run/sshd");
        // Only logins with the generated key are allowed. StrictModes off keeps the temp
        // directory's permissions from blocking that key.
        Files.writeString(dir.resolve("cfg"), "ListenAddress 127.0.0.1:22\nHostKey " + dir + "/host\n"
                + "AuthorizedKeysFile " + key + ".pub\nPidFile " + dir + "/pid\nUsePAM no\nStrictModes no\n"
                + "PermitRootLogin prohibit-password\nPasswordAuthentication no\n");
        // -D keeps sshd in the foreground, so this Process is the daemon itself and destroy()
        // stops it. -e sends its log to stderr, which goes to sshd.log.
        sshd = new ProcessBuilder("/usr/sbin/sshd", "-D", "-e", "-f", dir + "/cfg").redirectErrorStream(true)
                .redirectOutput(dir.resolve("sshd.log").toFile()).start();
        // Retries the port every 100 ms. It fails after 100 attempts or as soon as sshd has
        // exited, and reports sshd's log.
        for (int i = 0; ; i++) {
            try (Socket s = new Socket("127.0.0.1", 22)) {
                return;
            } catch (Exception e) {
                assertTrue(sshd.isAlive() && i < 100, () -> "sshd: " + read(dir.resolve("sshd.log")));
                Thread.sleep(100);
            }
        }
    }

    @AfterAll
    static void stopSshd() {
        if (sshd != null) sshd.destroy();
    }

    static void sh(String... argv) throws Exception {
        assertEquals(0, new ProcessBuilder(argv).inheritIO().start().waitFor());
    }

    static String read(Path p) {
        try {
            return Files.readString(p);
        } catch (Exception e) {
            // An unreadable log still yields text for the failure message.
            return "" + e;
        }
    }

    /** core/run on the EDN config (KEY replaced by the key's path), log lines collected. */
    Object run(String edn) {
        // KEY becomes the key path in quotes, so it reads as an EDN string.
        Object config = Clj.read(edn.replace("KEY", '"' + key + '"'));
        AFunction collect = new AFunction() {
            @Override
            public Object invoke(Object level, Object msg) {
                // Only the message is kept; the level is dropped.
                log.add((String) msg);
                return null;
            }
        };
        config = Clj.call("clojure.core", "assoc-in", config, Clj.read("[:effective :callbacks]"),
                PersistentVector.create(collect));
        return Clj.call("org.ixlaza.linen.core", "run", config);
    }

    /**
     * String.matches must match the whole line, so a pattern needs .* at each end it leaves open.
     */
    long count(String regex) {
        return log.stream().filter(l -> l.matches(regex)).count();
    }

    @Test
    void remoteCheckpointGetsEnvUsesInvokeBindsStdoutAndRemovesItsFile() {
        // cat shows the checkpoint's stdin is not the rest of the remote script
        Object r = run("{:effective {:private-key-file KEY} :main [{:src \"echo local\" :bind {:M stdout}}"
                + " {:name \"r\" :node {:name \"box\" :public-ip \"127.0.0.1\"} :invoke \"bash\""
                + "  :env {:X \"it's $HOME\"} :src \"cat\\necho $M $X ${BASH_VERSION:+bash}\\necho $0 >&2\""
                + "  :bind {:OUT stdout}}]}");
        assertEquals(true, Clj.at(r, "success"), "" + r);
        Object cp = Clj.at(r, "results", 1);
        assertEquals("box", Clj.at(cp, "node"));
        assertEquals("local it's $HOME bash", ((Map<?, ?>) Clj.at(cp, "env")).get("OUT"));
        // stderr holds $0, the path of the remote checkpoint script, and the next assertion checks
        // that the file is gone afterwards.
        String tmp = (String) Clj.at(cp, "stderr");
        assertTrue(tmp.startsWith("/tmp/checkpoint-"), tmp);
        assertFalse(Files.exists(Path.of(tmp)));
    }

    @Test
    void cleanUpCommandsRunOncePerNode() throws Exception {
        // Starts with no ~/.hushlogin, so the first use of each node creates it again.
        Files.deleteIfExists(Path.of(System.getProperty("user.home"), ".hushlogin"));
        // first use of a node creates ~/.hushlogin; its next checkpoint must not see it again,
        // another node name (same host) must
        Object r = run("{:effective nil :main [{:src \"rm ~/.hushlogin\" :node {:name \"a\" :public-ip \"127.0.0.1\""
                + " :private-key-file KEY}} {:src \"test ! -e ~/.hushlogin\" :node {:name \"a\" :public-ip \"127.0.0.1\""
                + " :private-key-file KEY}} {:src \"rm ~/.hushlogin\" :node {:name \"b\" :public-ip \"127.0.0.1\""
                + " :private-key-file KEY}}]}");
        assertEquals(true, Clj.at(r, "success"), "" + r + log);
        // 3 checkpoints and 2 clean-up commands for each of the 2 nodes
        assertEquals(7, count("\\[.*\\] exit 0"), "" + log);
    }

    @Test
    void timeoutStopsRemoteCheckpoint() {
        long start = System.nanoTime();
        // The remote sleep of 8 s is cut off by the 1 s timeout, so the run stops at the first
        // checkpoint. The 6 s bound lies below the sleep time.
        Object r = run("{:effective {:timeout 1 :private-key-file KEY}"
                + " :main [{:node {:public-ip \"127.0.0.1\"} :src \"sleep 8; echo late\"} {:src \"echo never\"}]}");
        assertTrue(System.nanoTime() - start < 6e9);
        assertEquals(false, Clj.at(r, "success"));
        assertEquals(1, ((List<?>) Clj.at(r, "results")).size());
        Object cp = Clj.at(r, "results", 0);
        // The timed-out remote checkpoint reports exit 124 and no stdout.
        assertEquals(124, ((Number) Clj.at(cp, "exit")).intValue());
        assertEquals("", Clj.at(cp, "stdout"));
        // every node line shows the whole IP that names the node and the run id of the started line
        String runid = log.stream().filter(l -> l.contains("] started ")).findFirst().orElseThrow()
                .replaceAll("^\\[(\\S+)\\].*", "$1");
        assertEquals(count("\\[[^\\] ]+ [^\\]]*\\] .*"), count("\\[127\\.0\\.0\\.1 127\\.0\\.0\\.1 " + runid + "\\] .*"),
                "" + log);
    }

    @Test
    void nodeWithoutServerIsUnreachableAfterItsAttempts() {
        // Drains earlier calls so the last call seen below belongs to this run.
        NodeManagerTest.calls();
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> run("{:effective {:private-key-file KEY}"
                + " :main [{:src \"echo hi\" :node {:name \"gone\" :public-ip \"127.0.0.2\" :attempts 2"
                + " :connector \"linen.test-connector\"}}]}"));
        assertTrue(e.getMessage().startsWith("Node gone: unreachable after 2 attempts: ssh: connect to host"),
                e.getMessage());
        assertEquals(2, count("\\[.*\\] exit 255"), "" + log);
        // the node its connector created is destroyed all the same
        List<?> c = NodeManagerTest.calls();
        assertEquals(Clj.read("[:destroy true]"), c.get(c.size() - 1), c.toString());
    }

    @Test
    void remoteCheckpointIsRefusedBeforeItRuns() {
        Path marker = dir.resolve("ran");
        // The string is left open: each run below appends its own ending.
        String cp = " :main [{:name \"c\" :node {:name \"n\" :public-ip \"127.0.0.1\"} :src \"touch " + marker;
        // There is no key in :effective or on the node, so the run is refused and nothing
        // executes, as the zero "exit" count shows.
        ExceptionInfo e = assertThrows(ExceptionInfo.class, () -> run("{:effective nil" + cp + "\"}]}"));
        assertEquals("Node n has a :public-ip but no :private-key-file", e.getMessage());
        assertEquals(0, count(".*exit.*"), "" + log);
        // a source line equal to the heredoc terminator would end the script's heredoc early
        e = assertThrows(ExceptionInfo.class,
                () -> run("{:effective {:private-key-file KEY}" + cp + "\\nCHECKPOINT_SRC\"}]}"));
        assertEquals("Checkpoint source contains the line CHECKPOINT_SRC", e.getMessage());
        // Neither refused run touched the marker.
        assertFalse(Files.exists(marker));
    }
}
