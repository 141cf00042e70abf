/*
 * Runs each test under Robolectric while one stub server object is shared by the runner and every
 * test's sandbox.
 */
package com.dranorio.zyerp;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubserver.Running;

/** Robolectric with the replacement server running before the app starts, outside the sandbox. */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Reading Running.SERVER here initializes that class, and so the server, when the runner
        // is built rather than on a test's first request.
        Running.SERVER.baseUrl();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes under stubserver are left to the ordinary class loader instead of being reloaded
        // in each sandbox, so Running.SERVER inside a test is the same instance, not a fresh copy
        // with its own static state.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver.")
                .build();
    }
}
