package org.ixlaza.linen;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * (exec-retry-text-file-busy argv stdin): starts argv, retrying every 100 ms (10 tries at most)
 * while starting fails with "Text file busy" (the script file was just written and another
 * thread's fork still holds it open for writing). Writes stdin (a string or nil) to the process,
 * closes its input and returns the Process.
 */
public final class node$exec_retry_text_file_busy extends AFunction {
    public static final int maxTries = 10;
    public static final long retryDelayMillis = 100;

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object argv, Object stdin) {
        ProcessBuilder builder = new ProcessBuilder((List<String>) argv);
        Process process = null;
        for (int tries = 1; process == null; tries++) {
            try {
                process = builder.start();
            } catch (IOException e) {
                String message = e.getMessage();
                if (tries >= maxTries || message == null || !message.contains("Text file busy")) {
                    throw Util.sneakyThrow(e);
                }
                try {
                    Thread.sleep(retryDelayMillis);
                } catch (InterruptedException ie) {
                    throw Util.sneakyThrow(ie);
                }
            }
        }
        try (OutputStream in = process.getOutputStream()) {
            if (stdin != null) {
                in.write(((String) stdin).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // The process closed its input or already exited (ssh failing to connect): its exit
            // status and stderr report that, so the process is still returned.
        }
        return process;
    }
}
