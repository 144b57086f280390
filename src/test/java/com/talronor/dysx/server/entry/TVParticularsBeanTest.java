/*
 * Checks TVParticularsBean getters that rewrite the stored value on read: the score is capped at
 * "10", news type "15" reads as "12" while getTongJiNews_type still returns the raw value, and an
 * empty danmu flag reads as "0".
 */
package com.talronor.dysx.server.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TVParticularsBeanTest {

    @Test
    public void scoreIsCappedAtTen() {
        TVParticularsBean bean = new TVParticularsBean();
        // "12" is above ten and reads back as "10", while "9.5" comes back as the same string, so
        // values under the cap are not reformatted.
        bean.setScore("12");
        assertEquals("10", bean.getScore());
        bean.setScore("9.5");
        assertEquals("9.5", bean.getScore());
    }

    @Test(expected = NumberFormatException.class)
    public void unparseableScoreFailsOnRead() {
        TVParticularsBean bean = new TVParticularsBean();
        // The setter accepts any string; only the getter parses it, so "n/a" throws
        // NumberFormatException on read.
        bean.setScore("n/a");
        bean.getScore();
    }

    @Test
    public void newsTypesFourteenAndFifteenReadAsTwelve() {
        TVParticularsBean bean = new TVParticularsBean();
        bean.setNews_type("15");
        assertEquals("12", bean.getNews_type());
        assertEquals("15", bean.getTongJiNews_type());
        bean.setNews_type("3");
        assertEquals("3", bean.getNews_type());
        // A null news type passes through the getter as null, without an exception.
        bean.setNews_type(null);
        assertNull(bean.getNews_type());
    }

    @Test
    public void emptyDanmuFlagReadsZero() {
        TVParticularsBean bean = new TVParticularsBean();
        bean.setIs_open_danmu("");
        assertEquals("0", bean.getIs_open_danmu());
        bean.setIs_open_danmu("1");
        assertEquals("1", bean.getIs_open_danmu());
    }
}
