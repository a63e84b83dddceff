/*
 * Tests the mine tab of the main screen: it shows the stored user, switches to VIP state when a
 * payment event arrives, and each entry opens its screen. The tests log in with loginAs before
 * calling mine(). mine() opens MainV2Activity, clicks the mine tab, and waits until the
 * MineFragment is attached and has filled tvSecond. Screens are destroyed after each test through
 * closeMain.
 */
package com.evsavex.gpt.ui.main

import android.view.View
import app.assistant.MineFragment
import com.evsavex.gpt.R
import com.evsavex.gpt.ui.main.activity.MainV2Activity
import com.evsavex.gpt.ui.mine.activity.BuyActivity
import com.evsavex.gpt.ui.mine.activity.CreationActivity
import com.evsavex.gpt.ui.mine.activity.CreationRecordActivity
import com.evsavex.gpt.ui.mine.activity.SetActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.waitUntil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MineTest {
    @get:Rule val standIn = StandIn()

    @After fun closeScreens() = closeMain()

    /**
     * Needs a stored login first, because openMain reads the session that loginAs saved.
     */
    private fun mine(): MineFragment {
        val activity = openMain()
        activity.findViewById<View>(R.id.ll_main_mine).performClick()
        lateinit var mine: MineFragment
        waitUntil {
            // On early polls the fragment may not be attached yet; returning false keeps the wait
            // going.
            mine = activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()
                ?: return@waitUntil false
            // Non-empty text in tvSecond marks that the fragment has bound the user's data.
            mine.binding.tvSecond.text.isNotEmpty()
        }
        return mine
    }

    @Test
    fun showsTheUserAndTurnsVipAfterAPayment() {
        val user = standIn.server.loginAs("carol@example.com")
        val mine = mine()
        assertEquals("carol@example.com", mine.binding.tvFifthInfo.text.toString())
        assertEquals(mine.getString(R.string.mine_vip_default), mine.binding.tvSecond.text.toString())
        assertEquals(mine.getString(R.string.mine_expiry_default), mine.binding.tvFirst.text.toString())
        assertEquals(View.GONE, mine.binding.nextFirst.visibility)

        // Only the server's account changes here: 30 days from now, in seconds. The fragment shows
        // VIP state only after the event is posted, and the wait below covers that.
        user.pkgExpireTime = System.currentTimeMillis() / 1000 + 30 * 86400L
        LiveEventBus.get<Boolean>("event_pay_success").post(true)
        waitUntil { mine.binding.tvSecond.text.toString() == mine.getString(R.string.mine_vip_desc) }
        // pkgExpireTime is in seconds while Date takes milliseconds, so it is multiplied by 1000.
        // It is then formatted as yyyy/MM/dd in the default locale.
        val expiry = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(user.pkgExpireTime * 1000))
        assertEquals(mine.getString(R.string.mine_expiry_desc, expiry), mine.binding.tvFirst.text.toString())
        assertEquals(mine.getString(R.string.mine_button_desc), mine.binding.tvFifth.text.toString())
        assertEquals(View.VISIBLE, mine.binding.nextFirst.visibility)
    }

    @Test
    fun entriesOpenTheirScreens() {
        standIn.server.loginAs("carol@example.com")
        val mine = mine()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each click is followed by nextStartedActivity, which takes the oldest pending intent.
        // The list therefore holds one class name per entry, in click order.
        val opened = listOf(R.id.tv_mine_buy, R.id.cl_mine_record, R.id.cl_mine_creation, R.id.cl_mine_set).map {
            mine.requireView().findViewById<View>(it).performClick()
            app.nextStartedActivity.component!!.className
        }
        assertEquals(listOf(BuyActivity::class.java, CreationRecordActivity::class.java, CreationActivity::class.java,
            SetActivity::class.java).map { it.name }, opened)
    }
}
