package com.selrirex.videotools;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Test media made by Debian's ffmpeg, and what ffprobe reads back. */
public final class TestMedia {
    private TestMedia() {
    }

    /** A video of the given length (testsrc pattern), with a sine sound track when withAudio. */
    public static File video(File dir, String name, int seconds, boolean withAudio) {
        // -nostdin keeps ffmpeg off the test's stdin, and -y overwrites an existing file instead
        // of asking, which would hang.
        List<String> args = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y", "-loglevel", "error",
                "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=320x240:rate=25"));
        if (withAudio) {
            args.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "aac"));
        }
        // Both inputs last the same time, so -shortest only trims any codec padding at the end.
        args.addAll(Arrays.asList("-c:v", "libx264", "-pix_fmt", "yuv420p", "-shortest", new File(dir, name).getPath()));
        run(args);
        return new File(dir, name);
    }

    /** A sine tone of the given length; the codec follows the file's extension. */
    public static File audio(File dir, String name, int seconds) {
        run(Arrays.asList("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=" + seconds, new File(dir, name).getPath()));
        return new File(dir, name);
    }

    /** ffprobe's value for one entry, e.g. "format=duration" or "stream=codec_name" with "-select_streams v:0". */
    public static String probe(File file, String... selection) {
        List<String> args = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        args.addAll(Arrays.asList(selection));
        // With no wrappers or keys the output is the bare value, e.g. "6.016000" or "h264".
        args.addAll(Arrays.asList("-of", "default=noprint_wrappers=1:nokey=1", file.getPath()));
        return run(args).trim();
    }

    /** The file's length in ms, as ffprobe reads it. */
    public static long durationMs(File file) {
        // Seconds as text to whole ms, e.g. "6.016000" gives 6016.
        return Math.round(Double.parseDouble(probe(file, "-show_entries", "format=duration")) * 1000);
    }

    /** Idles the main looper until done holds (ffmpeg and loaders run on their own threads). */
    public static void waitFor(BooleanSupplier done) {
        // Each wait is limited to 60 s.
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Callbacks posted to the main looper by worker threads run here. The sleep gives
            // those threads time to move on.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Whether the app's ffmpeg still runs. */
    public static boolean ffmpegRunning() {
        // Matched by thread name: any live thread whose name starts with "mobile-ffmpeg".
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("mobile-ffmpeg"));
    }

    /**
     * FileProvider keeps the roots it read in a static cache, while Robolectric gives each test a new
     * data folder: forget them before a test that shares a file.
     */
    public static void forgetFileProviderRoots() {
        try {
            // The private field name is looked up by reflection. If it is not found, this throws
            // IllegalStateException.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String run(List<String> command) {
        try {
            // stderr is merged into the output, so a failure message carries ffmpeg's error text.
            // Reading all output before waitFor keeps a full pipe from stalling the process.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IllegalStateException(command + " failed: " + out);
            }
            return out;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
