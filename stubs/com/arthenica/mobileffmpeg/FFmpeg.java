// Replacement for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFmpeg (the library is not served here):
// runs Debian's ffmpeg binary with the caller's argument array. The return code is ffmpeg's exit code,
// a cancelled run gives Config.RETURN_CODE_CANCEL; statistics come from ffmpeg's -progress output.
// Callbacks arrive on the main thread.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {

    static final String TAG = "mobile-ffmpeg";
    private static final String BINARY = "/usr/bin/ffmpeg";
    private static final AtomicLong executionIdCounter = new AtomicLong(3000);
    private static final Map<Long, Process> running = new ConcurrentHashMap<>();
    private static final Map<Long, Boolean> cancelled = new ConcurrentHashMap<>();

    /** Runs ffmpeg on a background thread; the callback gets the return code on the main thread. */
    public static long executeAsync(String[] arguments, ExecuteCallback executeCallback) {
        long executionId = executionIdCounter.incrementAndGet();
        new Thread(() -> {
            int returnCode = run(executionId, arguments);
            new Handler(Looper.getMainLooper()).post(() -> executeCallback.apply(executionId, returnCode));
        }, TAG + "-" + executionId).start();
        return executionId;
    }

    /** Runs ffmpeg and waits for it. */
    public static int execute(String[] arguments) {
        return run(executionIdCounter.incrementAndGet(), arguments);
    }

    /** Cancels every running execution. */
    public static void cancel() {
        for (Long executionId : running.keySet()) {
            cancel(executionId);
        }
    }

    public static void cancel(long executionId) {
        Process process = running.get(executionId);
        if (process != null) {
            cancelled.put(executionId, true);
            process.destroy();
        }
    }

    private static int run(long executionId, String[] arguments) {
        // -nostdin stops ffmpeg reading input; -progress pipe:1 writes the key=value lines parsed
        // below.
        List<String> command = new ArrayList<>(Arrays.asList(BINARY, "-nostdin", "-nostats", "-progress", "pipe:1"));
        command.addAll(Arrays.asList(arguments));
        Process process;
        try {
            process = new ProcessBuilder(command).start();
        } catch (IOException e) {
            Log.e(TAG, "Cannot run " + BINARY, e);
            return 1;
        }
        running.put(executionId, process);
        try {
            Thread log = new Thread(() -> {
                try (BufferedReader err = new BufferedReader(new InputStreamReader(process.getErrorStream()))) {
                    for (String line; (line = err.readLine()) != null; ) {
                        Log.i(TAG, line);
                    }
                } catch (IOException ignored) {
                }
            });
            log.start();
            // -progress writes key=value blocks, each ending with a "progress=" line
            long outTimeUs = 0;
            try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = out.readLine()) != null; ) {
                    if (line.startsWith("out_time_us=")) {
                        try {
                            outTimeUs = Long.parseLong(line.substring(12).trim());
                        } catch (NumberFormatException ignored) {
                            // N/A before the first packet
                        }
                    } else if (line.startsWith("progress=")) {
                        // Microseconds to milliseconds: 2500000 gives 2500. Only the time is set,
                        // unlike mobile-ffmpeg, whose statistics also hold frame number, size and
                        // bitrate.
                        Statistics statistics = new Statistics((int) (Math.max(outTimeUs, 0) / 1000));
                        new Handler(Looper.getMainLooper()).post(() -> Config.statistics(statistics));
                    }
                }
            } catch (IOException ignored) {
            }
            int returnCode = process.waitFor();
            log.join();
            return cancelled.containsKey(executionId) ? Config.RETURN_CODE_CANCEL : returnCode;
        } catch (InterruptedException e) {
            process.destroy();
            return Config.RETURN_CODE_CANCEL;
        } finally {
            running.remove(executionId);
            cancelled.remove(executionId);
        }
    }
}
