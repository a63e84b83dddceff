// Part of the backend's stand-in (see StandInServer.kt): the main screen: banners, creation classes and templates, update check.
package standin

import com.evsavex.gpt.logic.model.BannerBean
import com.evsavex.gpt.logic.model.CheckAppBean
import com.evsavex.gpt.logic.model.ComponentBean
import com.evsavex.gpt.logic.model.CreationBean
import com.evsavex.gpt.logic.model.CreationClassBean
import com.evsavex.gpt.logic.model.CreationComponentBean

/** The main screen's server state: what the home page shows and what the search finds. */
class MainState {
    val banners = mutableListOf<BannerBean>()
    val classes = mutableListOf<CreationClassBean>()
    /** Ids of the classes the search page offers as hot tags. */
    val hotClassIds = mutableSetOf<Int>()
    val templates = mutableListOf<CreationBean>()
}

val StandInServer.main: MainState get() = part("main") { MainState() }

/** A writing template of class cateId; every one of its six fields is shown and checked. */
fun template(id: Int, cateId: Int, name: String, sentence: String, useNum: Int = 0, grade: String = "4.8") =
    CreationBean(
        cateId, 0, 0, "gpt", id, "", "", 0, useNum.toString(), "0", grade, 0, name, sentence, 1, 0, 0,
        CreationComponentBean(
            ComponentBean(1, 50, name = "Title", placeholder = "A trip to the sea", status = 1),
            ComponentBean(2, 200, name = "Description", placeholder = "What it is about", status = 1),
            ComponentBean(3, 50, name = "Keywords", placeholder = "sea, summer", status = 1),
            ComponentBean(4, 0, name = "Language", placeholder = "English", status = 1, value = "English|中文"),
            ComponentBean(5, 0, name = "Tone", placeholder = "Casual", status = 1, value = "Casual|Formal"),
            ComponentBean(6, 500, name = "Words", placeholder = "300", status = 1),
        )
    )

/**
 * Puts an APK of the given version on the server (GET /file/<name>) and offers it from checkApp;
 * force = the app may not skip it.
 */
fun StandInServer.publishUpdate(version: String, force: Boolean = false, apkSize: Int = 64 * 1024): CheckAppBean {
    val name = "gpt-$version.apk"
    // A zip's first bytes, then filler: enough for the app to store and hand to the installer.
    files[name] = ByteArray(apkSize) { if (it < 4) byteArrayOf(0x50, 0x4b, 0x03, 0x04)[it] else (it % 251).toByte() }
    update = CheckAppBean("Version $version is out", version, "$url/file/$name", if (force) "1" else "0",
        "${apkSize / 1024}KB", version.filter { it.isDigit() }.toIntOrNull() ?: 0)
    return update
}

internal fun StandInServer.addMainEndpoints() {
    val state = main
    state.classes += listOf(
        CreationClassBean(1, "Essays", ""), CreationClassBean(2, "Marketing", ""),
        CreationClassBean(3, "Work", ""), CreationClassBean(4, "Study", ""),
        CreationClassBean(5, "Social media", ""), CreationClassBean(6, "Poems", ""),
        CreationClassBean(7, "Letters", ""),
    )
    state.hotClassIds += listOf(2, 5, 6)
    state.templates += listOf(
        template(101, 1, "Essay", "A short essay on any topic", 1520),
        template(102, 2, "Product description", "Sell it in three lines", 980),
        template(103, 3, "Weekly report", "What was done this week", 640),
        template(104, 6, "Poem", "A poem in the tone you pick", 310),
        template(105, 7, "Thank-you letter", "Thank someone warmly", 120),
    )
    pages["about"] = "<html><body><h1>About us</h1><a href=\"/page/team\">Our team</a></body></html>"
    pages["team"] = "<html><body><h1>Our team</h1></body></html>"
    state.banners += listOf(
        BannerBean(0, 1, "", "101", 1, "Write an essay", "tpl"),
        BannerBean(0, 2, "", "/page/about", 1, "About us", "url"),
        BannerBean(0, 3, "", "", 1, "VIP packages", "pkg"),
    )

    handlers["getBanners"] = { call ->
        // A "url" banner's page on this server is sent with the server's address.
        signedIn(call) {
            ok(state.banners.filter { it.status == 1 }.map {
                if (it.type == "url" && it.path.startsWith("/")) it.copy(path = url + it.path) else it
            })
        }
    }
    handlers["getCreationClasses"] = { call ->
        signedIn(call) {
            if (call.field("type") == "hot") ok(state.classes.filter { it.id in state.hotClassIds })
            else ok(state.classes.toList())
        }
    }
    handlers["searchCreations"] = { call ->
        // title: a keyword in the name or the sentence; id: a class id; "" matches all.
        val keyword = call.field("title").trim()
        val classId = call.field("id")
        signedIn(call) {
            ok(state.templates.filter {
                it.status == 1 &&
                    (classId.isEmpty() || it.cate_id.toString() == classId) &&
                    (keyword.isEmpty() || it.name.contains(keyword, true) || it.sentence.contains(keyword, true))
            })
        }
    }
}
