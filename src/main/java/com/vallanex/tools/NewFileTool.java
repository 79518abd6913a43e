/*
 * Holds getNewFile, which starts a thread whose run method does nothing.
 */
package com.vallanex.tools;

public class NewFileTool {

    public NewFileTool() {

    }

    public static void getNewFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();

    }


}
