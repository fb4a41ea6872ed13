/*
 * FileOperations writes <name>.txt at the external storage root. A second write replaces the
 * first, reading returns the text with a trailing newline, and a missing file reads as null.
 */
package com.sytevik.ultils

import android.os.Environment
import com.sytevik.batteryrepair.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class FileOperationsTest : AppTest() {
    @Test
    fun writesAndReadsATextFileAtTheRootOfExternalStorage() {
        val files = FileOperations()
        assertTrue(files.write("cells", "first\nsecond"))
        assertTrue(files.write("cells", "271"))
        assertEquals("271", File(Environment.getExternalStorageDirectory(), "cells.txt").readText())
        assertEquals("271\n", files.read("cells"))
        assertNull(files.read("missing"))
    }
}
