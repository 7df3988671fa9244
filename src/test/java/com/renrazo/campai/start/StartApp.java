/*
 * Runs only AppSession's run method as a JUnit request, prints each failure's stack trace, and
 * exits with status 0 when it passed and 1 otherwise.
 */
package com.renrazo.campai.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

/** Starts the app under Robolectric: java ... com.renrazo.campai.start.StartApp (see README). */
public final class StartApp {
    private StartApp() {
    }

    public static void main(String[] args) {
        // Request.method narrows the run to that single method, so no other test in the class
        // runs.
        Result result = new JUnitCore().run(Request.method(AppSession.class, "run"));
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
