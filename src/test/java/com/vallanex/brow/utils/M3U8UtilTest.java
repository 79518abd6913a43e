/*
 * Runs M3U8Util against an HTTP server started in the test on a free loopback port. Its single
 * handler answers by the end of the request path: a master playlist, a media playlist with an
 * AES-128 key line and two segments, the key bytes, or OTHER_KEY for anything else. The tests sum
 * segment durations, resolve and store the key, and decrypt an AES-CBC segment that the test
 * encrypts itself with the same key and IV.
 */
package com.vallanex.brow.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import com.vallanex.brow.DownloadInit;
import com.vallanex.brow.db.DBKeyHelper;
import com.vallanex.kcdlan.TestApp;
import com.vallanex.kcdlan.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class M3U8UtilTest {

    private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] OTHER_KEY = "fedcba9876543210".getBytes(StandardCharsets.US_ASCII);
    /**
     * Hex IV with the 0x prefix, as it appears in the playlist; the prefix is stripped before
     * hexStringToByteArray.
     */
    private static final String IV = "0x000102030405060708090a0b0c0d0e0f";

    private HttpServer server;
    private String root;
    private final AtomicInteger keyFetches = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        TestApp.reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/m/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            if (path.endsWith("index.m3u8")) {
                body = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlow/video.m3u8\n".getBytes(StandardCharsets.UTF_8);
            } else if (path.endsWith("video.m3u8")) {
                body = ("#EXTM3U\n#EXT-X-KEY:METHOD=AES-128,URI=\"key.bin\",IV=" + IV
                        + "\n#EXTINF:4.0,\nseg0.ts\n#EXTINF:2.5,\nseg1.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
            } else if (path.endsWith("key.bin")) {
                // Counted so the test can prove the key is downloaded only once.
                keyFetches.incrementAndGet();
                body = KEY;
            } else {
                // Any other path, including missing/nothing.m3u8 and wrong.bin, still gets status
                // 200 with the other key as its body.
                body = OTHER_KEY;
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Ends in "/m/" so every test URL lands in the handler's context.
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/m/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void durationsAreSummedAlsoThroughAMasterPlaylist() {
        // 4.0 + 2.5 = 6.5 seconds; the master playlist must reach the same sum through its
        // relative low/video.m3u8 entry.
        assertEquals(6.5, M3U8Util.figureM3U8Duration(root + "low/video.m3u8"), 1e-9);
        assertEquals(6.5, M3U8Util.figureM3U8Duration(root + "index.m3u8"), 1e-9);
        // That path returns key bytes rather than a playlist, so no segment lines are found and
        // the sum is 0.
        assertEquals(0, M3U8Util.figureM3U8Duration(root + "missing/nothing.m3u8"), 1e-9);
    }

    @Test
    public void theKeyIsFetchedOnceAndDecryptsASegment() throws Exception {
        File saves = new File(RuntimeEnvironment.getApplication().getFilesDir(), "saves");
        // The save path is set and its folders created before any key is fetched, because the key
        // file is expected under keyLoc of that folder.
        SPUtils.setSavePath(saves.getPath());
        new DownloadInit().createFileRoot();
        String playlist = NetWorkHelperGet.get(root + "low/video.m3u8");
        // The relative URI "key.bin" resolves against the playlist's directory, low/.
        assertEquals(Collections.singletonList(root + "low/key.bin"), M3U8Util.getKey(root + "low/video.m3u8", playlist));
        String keyUrl = root + "low/key.bin";
        assertArrayEquals(KEY, M3U8Util.getKeyByte(keyUrl));
        assertEquals("the key file is kept in keyLoc of the chosen save folder", new File(saves, "keyLoc"),
                new File(DBKeyHelper.getInstance().getData(keyUrl).getKeyPath()).getParentFile());
        // With the server stopped, the second read can only come from the stored copy, and the
        // fetch counter stays at 1.
        server.stop(0);
        assertArrayEquals("the stored key, without the network", KEY, M3U8Util.getKeyByte(keyUrl));
        assertEquals(1, keyFetches.get());

        byte[] plain = "a segment of video bytes, longer than one block".getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"),
                new IvParameterSpec(M3U8Util.hexStringToByteArray(IV.substring(2))));
        byte[] segment = cipher.doFinal(plain);
        assertArrayEquals(plain, M3U8Util.decrypt(segment, segment.length, keyUrl, IV, "AES-128", null));
        // The method name "NONE" makes decrypt return null.
        assertNull(M3U8Util.decrypt(segment, segment.length, keyUrl, IV, "NONE", null));
    }

    @Test
    public void aWrongKeyDecryptsToNull() throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(new byte[16]));
        byte[] segment = cipher.doFinal("sixteen byte msg".getBytes(StandardCharsets.US_ASCII));
        // The key for wrong.bin comes back as OTHER_KEY, so decrypting with it must give null
        // instead of garbled bytes.
        assertNull(M3U8Util.decrypt(segment, segment.length, root + "wrong.bin", "0x00", "AES-128", null));
    }

    /** The playlist text as the app fetches it. */
    private static final class NetWorkHelperGet {
        static String get(String url) {
            return com.vallanex.kcdlan.utils.NetWorkHelper.getInstance().requestNetByOkhttpGet(url);
        }
    }
}
