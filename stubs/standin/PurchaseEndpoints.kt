// Part of the backend's stand-in (see StandInServer.kt): purchases: packages, evaluations, pay rolls, orders and records.
package standin

import com.evsavex.gpt.logic.model.BuyRecordBean
import com.evsavex.gpt.logic.model.EvaluationBean
import com.evsavex.gpt.logic.model.OrderBean
import com.evsavex.gpt.logic.model.PackageBean
import com.evsavex.gpt.logic.model.PayRollBean
import com.evsavex.gpt.logic.model.RecordBean
import java.net.URLEncoder

/** The shop's state: its catalogue, its reviews and the orders made. Orders start unpaid. */
class Shop {
    class Order(
        val id: Int, val orderId: String, val user: StandInServer.User, val pkg: PackageBean,
        val payType: String, val type: String, val createdAt: Int,
    ) {
        var paid = false
    }

    val packages = mutableListOf(
        pkg(1, "Weekly", 7, "9.9", "14.9", 0),
        pkg(2, "Monthly", 30, "29.9", "59.9", 1),
        pkg(3, "Yearly", 365, "198", "358.8", 0),
    )

    val evaluations = mutableListOf(
        EvaluationBean("Writes my weekly reports in a minute.", 1_700_000_000, "", 1, 1, 1, "lena_k"),
        EvaluationBean("The assistants answer anything, no limits.", 1_700_100_000, "", 2, 2, 1, "marco88"),
    )

    val orders = mutableListOf<Order>()

    companion object {
        /** A package of [days] days on sale; the unit price is the price per day. */
        fun pkg(id: Int, title: String, days: Int, price: String, originalPrice: String, recommend: Int) =
            PackageBean(
                "", id, days, 1, recommend, originalPrice, price, 1, title,
                String.format("%.2f", price.toDouble() / days), "", "day"
            )
    }
}

val StandInServer.shop: Shop get() = part("shop") { Shop() }

internal fun StandInServer.addPurchaseEndpoints() {
    handlers["getPackages"] = { call ->
        if (call.user == null) expired else ok(shop.packages.filter { it.status == 1 }.map { it.copy(isSelect = false) })
    }
    handlers["getEvaluations"] = { call ->
        if (call.user == null) expired else ok(shop.evaluations.filter { it.status == 1 }.sortedBy { it.sort })
    }
    handlers["getPayRolls"] = { call ->
        // The latest paid orders, as "<kind>-<package title>" and the buyer's name.
        if (call.user == null) expired else ok(shop.orders.filter { it.paid }.sortedByDescending { it.id }.take(20)
            .map { PayRollBean("vip-${it.pkg.title}", it.user.username) })
    }
    handlers["createOrder"] = { call ->
        val user = call.user
        val pkg = shop.packages.firstOrNull { it.id.toString() == call.field("id") && it.status == 1 }
        when {
            user == null -> expired
            pkg == null -> fail("No such package")
            call.field("payType") != "alipay" -> fail("Unsupported payment method")
            call.field("type") != "time" -> fail("Unknown order type")
            else -> {
                val id = shop.orders.size + 1
                val order = Shop.Order(
                    id, "SI%08d".format(id), user, pkg, call.field("payType"), call.field("type"),
                    (System.currentTimeMillis() / 1000).toInt()
                )
                shop.orders.add(order)
                val payString = "out_trade_no=${order.orderId}&total_amount=${pkg.price}" +
                    "&subject=${URLEncoder.encode(pkg.title, "UTF-8")}"
                ok(OrderBean(order.orderId, "", "", "", "", "", "", payString, "", ""))
            }
        }
    }
    handlers["getRecords"] = { call ->
        val user = call.user
        val page = call.field("page").toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = call.field("size").toIntOrNull()?.coerceIn(1, 100) ?: 10
        if (user == null) expired else {
            val mine = shop.orders.filter { it.user == user }.sortedByDescending { it.id }
            val list = mine.drop((page - 1) * size).take(size).map {
                BuyRecordBean(
                    it.createdAt, it.id, it.pkg.original_price.toDouble().toInt(), it.pkg.title, "",
                    it.orderId, "app", it.pkg.price, it.payType, "android", if (it.paid) 1 else 0,
                    it.pkg.length, it.type, user.id, user.username
                )
            }
            ok(RecordBean(mine.size, list, page, size))
        }
    }
}
