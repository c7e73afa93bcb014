package com.belvetro.text;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belvetro.stub.ConfigServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the config server stand-in on a free loopback port and points the app's HTTP layer at it,
 * so tests run beside a server started from the README.
 */
final class NetTestSupport {
    static ConfigServer serve(Path config) throws Exception {
        ConfigServer server = ConfigServer.start(0, config);
        useServerAt(server.port());
        return server;
    }

    static ConfigServer serve(String configJson) throws Exception {
        Path config = Files.createTempFile("config", ".json");
        config.toFile().deleteOnExit();
        Files.writeString(config, configJson.replace('\'', '"'));
        return serve(config);
    }

    static void useServerAt(int port) {
        rxhttp.wrapper.param.RxHttp.setDomain("http://127.0.0.1:" + port + "/");
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 20 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
