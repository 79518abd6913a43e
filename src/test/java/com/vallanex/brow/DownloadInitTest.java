package com.vallanex.brow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.vallanex.kcdlan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadInitTest {

    /**
     * Returns the whole body; openStream throws on an error status, so it is only used for names
     * that exist.
     */
    private static byte[] fetch(String name) throws Exception {
        URL url = new URL("http://127.0.0.1:" + DownloadInit.appConfig.webServerPort + "/" + name);
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void theSaveFolderIsServedOverHttpOnTheConfiguredPort() throws Exception {
        File folder = new File(SPUtils.getSavePath());
        byte[] video = new byte[70_000];
        for (int i = 0; i < video.length; i++) {
            // The cast keeps only the low byte, so the content varies: i = 9 gives 279, which is
            // stored as 23.
            video[i] = (byte) (i * 31);
        }
        Files.write(new File(folder, "clip.mp4").toPath(), video);
        Files.write(new File(folder, "notes.txt").toPath(), "第二个文件".getBytes("UTF-8"));

        assertArrayEquals(video, fetch("clip.mp4"));
        assertEquals("第二个文件", new String(fetch("notes.txt"), "UTF-8"));
        HttpURLConnection missing = (HttpURLConnection) new URL("http://127.0.0.1:"
                + DownloadInit.appConfig.webServerPort + "/none.mp4").openConnection();
        assertEquals(404, missing.getResponseCode());
    }
}
