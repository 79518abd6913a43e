package com.vallanex.tools.phone.enums;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileTypeEnumTest {

    @Test
    public void isContainsReadsTheTextAfterTheFirstDotInAnyCase() {
        assertTrue(FileTypeEnum.isContains("clip.MP4"));
        assertTrue(FileTypeEnum.isContains("photo.webp"));
        assertFalse(FileTypeEnum.isContains("a.b.mp4"));
        assertFalse(FileTypeEnum.isContains("noextension"));
        assertFalse(FileTypeEnum.isContains(null));
        assertFalse(FileTypeEnum.isContains("song.mp3"));
    }
}
