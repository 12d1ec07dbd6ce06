package com.elledor.webtv.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.elledor.webtv.commonlib.utils.cache.SpfManager;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * SpfManager (persistent flags) and AppConfigUtil (in-memory typed store).
 */
@RunWith(RobolectricTestRunner.class)
public class CommonStorageTest {

    @Test
    public void appConfigKeepsTypeAndReplaces() {
        AppConfigUtil config = AppConfigUtil.getInstance();
        assertSame(config, AppConfigUtil.getInstance());
        config.put("storage_int", 3);
        assertEquals(3, config.get("storage_int"));
        config.put("storage_int", "three");
        assertEquals("three", config.get("storage_int"));
        config.put("storage_null", null);
        assertNull(config.get("storage_null"));
        assertNull(config.get("storage_never_put"));
    }

    @Test
    public void spfDefaultsThenStoredValues() {
        Context context = RuntimeEnvironment.getApplication();
        SpfManager spf = SpfManager.getInstance(context);
        assertTrue(spf.getBoolean("privacy_test", true));
        assertEquals(2, spf.getInt("fontSize_test", 2));
        spf.putBoolean("privacy_test", false);
        spf.putInt("fontSize_test", 4);
        assertFalse(SpfManager.getInstance(context).getBoolean("privacy_test", true));
        assertEquals(4, SpfManager.getInstance(context).getInt("fontSize_test", 2));
    }
}
