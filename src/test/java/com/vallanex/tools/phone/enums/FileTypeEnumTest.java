package com.vallanex.tools.phone.enums;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileTypeEnumTest {

    @Test
    public void isContainsReadsTheTextAfterTheLastDotInAnyCase() {
        assertTrue(FileTypeEnum.isContains("clip.MP4"));
        assertTrue(FileTypeEnum.isContains("photo.webp"));
        assertTrue(FileTypeEnum.isContains("holiday.2024.mp4"));
        assertFalse(FileTypeEnum.isContains("noextension"));
        assertFalse(FileTypeEnum.isContains(null));
        assertFalse(FileTypeEnum.isContains("song.mp3"));
    }
}
