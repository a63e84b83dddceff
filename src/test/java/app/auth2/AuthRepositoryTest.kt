/*
 * Calls AuthRepository's flows against a local StandInServer and checks what each emits: a start
 * item, one result item and a completion item. The result is a success with data, an empty
 * success, or a failure that carries the server's code and message. The gpt.server system property
 * points the calls at the server; after each test the property is cleared and the server shut
 * down.
 */
package app.auth2

import android.app.Application
import app.store.LocalStore
import com.evsavex.gpt.logic.model.LoginBean
import com.evsavex.gpt.logic.model.UserBean
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryTest {
    private val server = StandInServer()

    @Before
    fun setUp() {
        server.start()
        // The calls read this property when they run: pointing it at an unreachable address later
        // in a test makes the next call fail.
        System.setProperty("gpt.server", server.url)
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // LocalStore's values live in the default MMKV instance, so MMKV is initialised first.
        LocalStore.init()
    }

    @After
    fun tearDown() {
        System.clearProperty("gpt.server")
        server.shutdown()
    }

    @Test
    fun guestLoginThenUserInfoWithItsToken() = runBlocking {
        val login = AuthRepository.renewSession().toList()
        assertEquals(3, login.size)
        assertTrue(login[0] is StartResponse)
        assertTrue(login[2] is CompletionResponse)
        val bean = (login[1] as SuccessResponse<LoginBean>).ret_data!!
        // Saving the token is what makes the following getUserInfo run as this guest. Index 1 of
        // its flow is again the result item.
        LocalStore.saveSession(bean.token)

        val user = (AuthRepository.getUserInfo().toList()[1] as SuccessResponse<UserBean>).ret_data!!
        assertEquals(bean.username, user.username)
    }

    @Test
    fun callWithNoDataIsEmpty() = runBlocking {
        val sent = AuthRepository.sendVerifyCode("ann@example.com", "reg").toList()
        assertTrue(sent[1] is EmptyResponse)
        // An empty success still leaves a six-character code on the server for that account.
        assertEquals(6, server.codeFor("ann@example.com")!!.length)
    }

    @Test
    fun refusedCallAndUnreachableServerFail() = runBlocking {
        server.addAccount("ann@example.com", "secret")
        val refused = AuthRepository.register("ann@example.com", "", "2", "wrong").toList()
        val exception = (refused[1] as FailureResponse).exception
        // A refusal arrives as a FailureResponse that carries the server's code, here 0, and its
        // message.
        assertEquals(0, exception.code)
        assertEquals("Wrong account or password", exception.errorMessage)
        assertTrue(refused[2] is CompletionResponse)

        // Nothing listens on port 1 of the loopback address, and an unreachable server is reported
        // as code -1.
        System.setProperty("gpt.server", "http://127.0.0.1:1")
        val unreachable = AuthRepository.fetchInit().toList()
        assertEquals(-1, (unreachable[1] as FailureResponse).exception.code)
    }
}
