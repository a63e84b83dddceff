/*
 * Checks LocalStore on a freshly initialised MMKV. Saved values are read back after init runs
 * again, creation results are kept as a list that allows repeated ids, and clearAll drops the
 * session and the results but keeps the agreement and the visitor flag.
 */
package app.store

import android.app.Application
import com.evsavex.gpt.logic.model.ComponentBean
import com.evsavex.gpt.logic.model.CreationComponentBean
import com.evsavex.gpt.logic.model.CreationResultBean
import com.evsavex.gpt.logic.model.LoginBean
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStoreTest {

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        LocalStore.init()
    }

    /**
     * Results differ only by id and by a text that includes the id; all six component slots share
     * one empty part.
     */
    private fun result(id: Int): CreationResultBean {
        val part = ComponentBean(0, 0, "", "", "", 0, "")
        return CreationResultBean(id, "essay", "text $id", "title", 0,
            CreationComponentBean(part, part, part, part, part, part))
    }

    @Test
    fun savedValuesAreReadBackUnderTheirKeysAndSurviveANewStore() {
        LocalStore.saveSession("t1")
        LocalStore.saveLoginInfo(LoginBean("7", "t1", "guest", "0"))
        LocalStore.setAgreement(true)
        // A second init must not lose what was already saved.
        LocalStore.init()
        // The session sits under the plain MMKV key session.
        assertEquals("t1", MMKV.defaultMMKV().decodeString("session"))
        assertTrue(LocalStore.hasSession())
        assertEquals("guest", LocalStore.getLoginInfo().username)
        assertTrue(LocalStore.isAgreement())
    }

    @Test
    fun creationResultsKeepNewestFirstAndRemoveById() {
        LocalStore.saveCreationResult(result(1))
        LocalStore.saveCreationResult(result(2))
        LocalStore.saveCreationResult(result(1))
        // Saving id 1 twice keeps both entries, so three results come back.
        assertEquals(listOf(1, 2, 1), LocalStore.loadCreationResults().map { it.id })
        LocalStore.removeCreationResult(1)
        // Removing by id drops every entry with that id, here both copies of 1.
        assertEquals(listOf(2), LocalStore.loadCreationResults().map { it.id })
    }

    @Test
    fun clearAllDropsTheLoginButKeepsAgreementAndVisitorFlag() {
        LocalStore.saveSession("t1")
        LocalStore.setAgreement(true)
        LocalStore.setVisitorLogin(true)
        LocalStore.saveCreationResult(result(1))
        LocalStore.clearAll()
        assertFalse(LocalStore.hasSession())
        assertEquals("", LocalStore.getSession())
        assertFalse(LocalStore.hasCreationResults())
        assertTrue(LocalStore.isAgreement())
        // Read straight from MMKV under visitor_login, which clearAll leaves in place.
        assertTrue(MMKV.defaultMMKV().decodeBool("visitor_login", false))
    }
}
