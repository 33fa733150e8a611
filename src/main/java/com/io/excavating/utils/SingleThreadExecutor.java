package com.io.excavating.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for the whole app; tasks run one after the other in the order given.
 */
public class SingleThreadExecutor {
    private static volatile SingleThreadExecutor instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private SingleThreadExecutor() {
    }

    public static SingleThreadExecutor getInstance() {
        if (instance == null) {
            synchronized (SingleThreadExecutor.class) {
                if (instance == null) {
                    instance = new SingleThreadExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
