package com.altalia.contractor;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Starts the backend stand-in (stubs/server) once for the whole test run, on 127.0.0.1:5443 as
 * app.service.example, and resets its data for each test. The running server is kept in the
 * system properties, because Robolectric may load this class again in another sandbox.
 */
public class TestBackend {
    private static final String KEY = "contractor.backend";

    /**
     * synchronized guards only this loaded copy of the class; the property check is what keeps the
     * server to a single instance.
     */
    public static synchronized void start() {
        try {
            // The system properties are shared by every class loader in the JVM, so each
            // Robolectric sandbox finds the same server.
            Object backend = System.getProperties().get(KEY);
            if (backend == null) {
                backend = new backend.Backend(new File("stubs/server/data.json"));
                ((backend.Backend) backend).start(new File("target/tls/server.jks"), "contractor");
                System.getProperties().put(KEY, backend);
            } else {
                // Reset goes through reflection because the stored object may come from another
                // class loader, where a cast to backend.Backend would fail.
                backend.getClass().getMethod("reset").invoke(backend);
            }
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** Calls a method of the stand-in's Api, such as smsCode(telno). */
    public static Object api(String method, Object... args) {
        try {
            Object backend = System.getProperties().get(KEY);
            // Throws a NullPointerException if start() has not run in this JVM.
            Object api = backend.getClass().getMethod("api").invoke(backend);
            for (Method m : api.getClass().getMethods()) {
                // The first method with this name and argument count wins. Overloads with the same
                // count are not told apart, and the argument types must fit that method.
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    return m.invoke(api, args);
                }
            }
            throw new IllegalArgumentException(method);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
