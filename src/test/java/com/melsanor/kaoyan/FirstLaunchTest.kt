package com.melsanor.kaoyan

import com.melsanor.kaoyan.helper.SPHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirstLaunchTest : AppTest() {

    @Test
    fun firstLaunchFlagHoldsUntilTheGuideClearsIt() {
        assertTrue(SPHelper.getIsFist())
        SPHelper.setIsFist(false)
        assertFalse(SPHelper.getIsFist())
    }
}
