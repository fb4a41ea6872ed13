/*
 * Drives MaiActivity's repair, battery and system tabs and its radio buttons. For each, it checks
 * which fragment is attached, the rows of the lvInformation list and how the tabs are marked.
 * Battery state arrives as sticky ACTION_BATTERY_CHANGED broadcasts built by battery(). The list
 * is read back through rows(), so whole rows can be compared as single strings.
 */
package com.sytevik.batteryrepair

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.sytevik.fragment.FragInfo
import com.sytevik.fragment.FragSystems
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor

class TabsTest : AppTest() {
    private val orange = Color.parseColor("#FF9800")
    private val grey = Color.parseColor("#676A74")

    /**
     * Temperature and voltage are fixed. Temperature is in tenths of a degree, so 287 must show as
     * 28°C, which is truncated rather than rounded. Voltage 4100 must show as "4100 v".
     */
    private fun battery(level: Int, scale: Int, health: Int, plugged: Int, status: Int, present: Boolean = true) =
        Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_PRESENT, present)
            .putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, scale)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 287)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
            .putExtra(BatteryManager.EXTRA_HEALTH, health)
            .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
            .putExtra(BatteryManager.EXTRA_STATUS, status)
            .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")

    private fun rows(main: MaiActivity): List<String> {
        val list = main.findViewById<ListView>(R.id.lvInformation)
        // A list with no adapter yet gives an empty result instead of failing. Passing null as the
        // recycled view builds each row fresh.
        return (0 until (list.adapter?.count ?: 0)).map {
            val row = list.adapter.getView(it, null, list)
            // Title and value are joined with nothing between them, so expected strings are the
            // two texts run together.
            row.findViewById<TextView>(R.id.itemTitle).text.toString() + row.findViewById<TextView>(R.id.itemValues).text
        }
    }

    /** The chosen tab is orange with its indicator shown; the other two are grey. */
    private fun assertMarked(main: MaiActivity, tab: String) {
        for (name in listOf("repair", "battery", "system")) {
            // Views are looked up by resource name, tv_<name> and i_<name>, so one loop covers all
            // three tabs.
            val text = main.findViewById<TextView>(main.resources.getIdentifier("tv_$name", "id", main.packageName))
            val mark = main.findViewById<View>(main.resources.getIdentifier("i_$name", "id", main.packageName))
            assertEquals(if (name == tab) orange else grey, text.currentTextColor)
            assertEquals(if (name == tab) View.VISIBLE else View.INVISIBLE, mark.visibility)
        }
    }

    @Test
    fun batteryTabListsTheBatteryStateWithIcons() {
        // Level 45 on a scale of 50 must show as 45 × 100 / 50 = 90%.
        app.sendStickyBroadcast(battery(45, 50, BatteryManager.BATTERY_HEALTH_GOOD,
            BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_CHARGING))
        val main = startMain()
        main.findViewById<View>(R.id.t_battery).performClick()
        idle()
        assertTrue(main.mFragment is FragInfo)
        assertEquals(listOf("Battery Level: 90%", "Temperature: 28°C", "Voltage: 4100 v", "Health: Good",
            "Plugged: USB", "Status: Charging", "Technology: Li-ion"), rows(main))
        val list = main.findViewById<ListView>(R.id.lvInformation)
        val icon = list.adapter.getView(0, null, list).findViewById<ImageView>(R.id.itemImgInfo).drawable
        assertEquals(R.drawable.ic_char, shadowOf(icon).createdFromResId)
        assertMarked(main, "battery")
        // The start button stays hidden while the battery tab is chosen.
        assertEquals(View.INVISIBLE, main.btnStart!!.visibility)
    }

    @Test
    fun batteryTextsAndThePercentGuardFollowEachBroadcast() {
        val main = startMain()
        main.findViewById<View>(R.id.t_battery).performClick()
        idle()
        // A scale of 0 must give 0% rather than a division error. Overheat, AC and not-charging
        // each have their own wording.
        app.sendStickyBroadcast(battery(45, 0, BatteryManager.BATTERY_HEALTH_OVERHEAT,
            BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_NOT_CHARGING))
        idle()
        val overheat = rows(main)
        // Indices 0, 3, 4 and 5 are level, health, plugged and status. Temperature and voltage at
        // 1 and 2 don't change between broadcasts.
        assertEquals(listOf("Battery Level: 0%", "Health: Over Heat", "Plugged: AC", "Status: Not Charging"),
            listOf(overheat[0], overheat[3], overheat[4], overheat[5]))
        // A level of −1 must also show as 0%. Cold health and wireless charging have no wording of
        // their own and fall back to "Unknown".
        app.sendStickyBroadcast(battery(-1, 100, BatteryManager.BATTERY_HEALTH_COLD,
            BatteryManager.BATTERY_PLUGGED_WIRELESS, BatteryManager.BATTERY_STATUS_FULL))
        idle()
        val cold = rows(main)
        assertEquals(listOf("Battery Level: 0%", "Health: Unknown", "Plugged: Unknown", "Status: Full"),
            listOf(cold[0], cold[3], cold[4], cold[5]))
        // With present set to false the broadcast must be ignored, so the rows stay exactly as
        // after the previous one.
        app.sendStickyBroadcast(battery(10, 100, BatteryManager.BATTERY_HEALTH_DEAD,
            BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_DISCHARGING, present = false))
        idle()
        assertEquals(cold, rows(main))
    }

    @Test
    fun systemTabListsTheDevice() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Only an accelerometer is registered, so its row must read Yes while the gyroscope row
        // reads No.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val main = startMain()
        main.findViewById<View>(R.id.t_system).performClick()
        // The system list is waited for until its adapter appears, rather than assumed ready after
        // a single idle.
        idleUntil { main.findViewById<ListView>(R.id.lvInformation)?.adapter != null }
        assertTrue(main.mFragment is FragSystems)
        val rows = rows(main)
        assertEquals(6, rows.size)
        assertTrue(rows[0].startsWith("Device Model") && rows[0].length > "Device Model".length)
        assertEquals("Operating SystemAndroid OS: 15/ SDK 35", rows[1])
        // Memory is a number with optional separators followed by one unit from B to TB. The
        // processor count must be a positive number with no leading zero.
        assertTrue(rows[2], rows[2].matches(Regex("Memory[\\d.,]+ (B|KB|MB|GB|TB)")))
        assertTrue(rows[3], rows[3].matches(Regex("Processor[1-9]\\d*")))
        assertEquals(listOf("AccelerometerYes", "GyroscopeNo"), rows.subList(4, 6))
        assertMarked(main, "system")
    }

    @Test
    fun repairTabRemovesTheShownListAndBringsBackStart() {
        val main = startMain()
        main.findViewById<View>(R.id.t_battery).performClick()
        idle()
        main.findViewById<View>(R.id.t_repair).performClick()
        idle()
        // The repair tab detaches the shown fragment: mFragment still holds it, but it is no
        // longer added.
        assertFalse(main.mFragment!!.isAdded)
        assertEquals(View.VISIBLE, main.btnStart!!.visibility)
        assertMarked(main, "repair")
    }

    @Test
    fun radioButtonsSwitchTheListsToo() {
        val main = startMain()
        // rdo3, rdo2 and rdo1 map to the system, battery and repair lists in that order.
        main.findViewById<View>(R.id.rdo3).performClick()
        idleUntil { main.findViewById<ListView>(R.id.lvInformation)?.adapter != null }
        assertTrue(main.mFragment is FragSystems && main.mFragment!!.isAdded)
        main.findViewById<View>(R.id.rdo2).performClick()
        idle()
        assertTrue(main.mFragment is FragInfo && main.mFragment!!.isAdded)
        main.findViewById<View>(R.id.rdo1).performClick()
        idle()
        assertFalse(main.mFragment!!.isAdded)
    }
}
