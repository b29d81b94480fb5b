/*
 * Checks that KRouter.push turns a route into an activity intent. A scheme-and-host URL is reduced
 * to its path, and its query becomes string extras. A read-only Kotlin list in the parameter map
 * arrives as a string ArrayList extra.
 */
package com.brilano.router

import com.bridavan.baoyumy.AppRule
import com.brilano.shop.activity.ShopSortActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KRouterTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun webStylePathBecomesRouteAndParameters() {
        // sortId=3 and from=banner arrive as the string extras "3" and "banner", not as numbers.
        KRouter.push("hainan://app/module_shop/shop_sort?sortId=3&from=banner")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ShopSortActivity::class.java.name, intent.component?.className)
        assertEquals("3", intent.getStringExtra("sortId"))
        assertEquals("banner", intent.getStringExtra("from"))
    }

    @Test
    fun readOnlyListParameterStillNavigates() {
        KRouter.push("/module_shop/shop_sort", mapOf("sortId" to "3", "tags" to listOf("新品", "热卖")))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ShopSortActivity::class.java.name, intent.component?.className)
        assertEquals(arrayListOf("新品", "热卖"), intent.getStringArrayListExtra("tags"))
    }
}
