/*
 * Draws 300 random sets from CheckCell. Each needs a cell count of 251–279, 5–7 distinct low cells
 * and 3–4 distinct inactive cells, none of them low, all within 0 until the count.
 */
package com.sytevik.ultils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CheckCellTest {
    @Test
    fun cellCountsAndPicksStayInTheirRangesAndApart() {
        repeat(300) {
            val cells = CheckCell.randomCell()
            assertTrue(cells in 251..279)
            val low = CheckCell.randomLow(cells).map { it as Int }
            assertTrue(low.size in 5..7)
            assertEquals(low.size, low.toSet().size)
            assertTrue(low.all { it in 0 until cells })
            val inactive = CheckCell.randomInactive(cells, ArrayList(low)).map { it as Int }
            assertTrue(inactive.size in 3..4)
            assertEquals(inactive.size, inactive.toSet().size)
            assertTrue(inactive.all { it in 0 until cells && it !in low })
        }
    }
}
