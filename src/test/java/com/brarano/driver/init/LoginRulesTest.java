/*
 * Pins the pure helpers that login rests on. The two sample phone numbers map to two regions, each
 * with its own base URL, while the same number written with a leading plus maps to no region. An
 * unknown region name gets the no_base_url_error marker instead of a URL, and the password digest
 * is lowercase hex MD5.
 */
package com.brarano.driver.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the login job rests on: the region by phone prefix, its server, the md5 password. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Test
    public void phonePrefixChoosesTheRegionAndItsServer() {
        assertEquals("https://region-iran.example:2218/", AppUtils.getBaseUrl(AppUtils.getRegionByPhone("09121234567")));
        assertEquals("https://region-iraq.example:2218/", AppUtils.getBaseUrl(AppUtils.getRegionByPhone("7701234567")));
        // The plus form matches neither sample prefix, so getRegionByPhone returns null rather
        // than falling back to a default region.
        assertNull(AppUtils.getRegionByPhone("+989121234567"));
        // getBaseUrl returns a marker string rather than null for an unknown region, so callers
        // cannot detect the failure with a null check.
        assertEquals("no_base_url_error", AppUtils.getBaseUrl("elsewhere"));
    }

    @Test
    public void passwordIsSentAsLowercaseHexMd5() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", HashUtils.md5("123456"));
    }
}
