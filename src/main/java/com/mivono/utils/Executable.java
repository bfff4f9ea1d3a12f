/*
 * Runnable base whose run calls execute and prints, rather than propagates, any Exception thrown.
 */
package com.mivono.utils;

public abstract class Executable implements Runnable {

    public abstract void execute();

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
