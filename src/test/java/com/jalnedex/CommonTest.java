package com.jalnedex;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class CommonTest {

    @After
    public void live() {
        Common.DDZ_CODE_MODE = 1;
    }

    @Test
    public void addressesFollowCodeMode() {
        assertEquals("http://game.studio.example/app/get_ali_user_info", Common.getLoginAddr());
        assertEquals("http://game.studio.example/ddz/get_notice", Common.getNoticeAddr());
        assertEquals("http://game.studio.example/ddz/event", Common.getExceptionAddr());
        assertEquals("http://game.studio.example/app/ali_pay_cb", Common.getCallBackUrl());
        Common.DDZ_CODE_MODE = 0;
        assertEquals("http://test.studio.example/app/get_ali_user_info", Common.getLoginAddr());
        assertEquals("http://test.studio.example/app/get_notice", Common.getNoticeAddr());
        assertEquals("http://test.studio.example/app/event", Common.getExceptionAddr());
        assertEquals("http://test.studio.example/app/ali_pay_cb", Common.getCallBackUrl());
    }

    @Test
    public void keepsLastExceptionText() {
        Common.setTextException("first");
        Common.setTextException("last");
        assertEquals("last", Common.getTextException());
    }
}
