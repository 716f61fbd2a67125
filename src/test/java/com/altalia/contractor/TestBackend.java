package com.altalia.contractor;

import backend.Backend;

import java.io.File;

/**
 * Starts the backend stand-in (stubs/server) once for the whole test run, on 127.0.0.1:5443 as
 * app.service.example, with a fresh copy of its data.
 */
public class TestBackend {
    private static Backend backend;

    public static synchronized Backend start() {
        if (backend == null) {
            try {
                backend = new Backend(new File("stubs/server/data.json"));
                backend.start(new File("target/tls/server.jks"), "contractor");
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return backend;
    }
}
