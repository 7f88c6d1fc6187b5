/*
 * Checks Common's static address getters and exception text without Android: every address must
 * start with one server in mode 1 and another in mode 0.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class CommonTest {

    /**
     * DDZ_CODE_MODE is static, so it is restored to 1 after every test; otherwise the mode the
     * loop leaves would carry into later tests in the same JVM.
     */
    @After
    public void live() {
        Common.DDZ_CODE_MODE = 1;
    }

    @Test
    public void addressesFollowCodeMode() {
        for (int mode = 0; mode <= 1; mode++) {
            Common.DDZ_CODE_MODE = mode;
            String server = mode == 1 ? "http://game.studio.example/" : "http://test.studio.example/";
            for (String addr : new String[] {Common.getLoginAddr(), Common.getNoticeAddr(),
                    Common.getExceptionAddr(), Common.getCallBackUrl()}) {
                assertTrue(addr, addr.startsWith(server));
            }
        }
    }

    @Test
    public void keepsLastExceptionText() {
        // A second call replaces the first text; the earlier one is not kept.
        Common.setTextException("first");
        Common.setTextException("last");
        assertEquals("last", Common.getTextException());
    }
}
