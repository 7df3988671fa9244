package com.bytedance.eai.launcher;

import backend.BackendServer;
import org.junit.After;
import org.junit.Before;

/** The app against the backend stand-in: the server started (on a free loopback port) before each test and stopped after it. */
public abstract class BackendAppTest extends StartPathTest {
    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }
}
