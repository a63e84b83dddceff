package app.network

import app.store.LocalStore
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceCreator {
    private const val DEFAULT_SERVER = "https://chatapi.example"

    /**
     * The server's address, e.g. "http://127.0.0.1:12345": the JVM system property gpt.server,
     * read on every use, else the app's own host. HTTP calls and the chat sockets both go there.
     */
    val serverUrl: String
        get() = System.getProperty("gpt.server", DEFAULT_SERVER).trimEnd('/')

    /**
     * Moves each request onto serverUrl's scheme, host and port, and sends the session token as
     * header "token" once there is one.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val server = serverUrl.toHttpUrl()
            val url = chain.request().url.newBuilder()
                .scheme(server.scheme).host(server.host).port(server.port).build()
            val builder = chain.request().newBuilder().url(url)
            val token = LocalStore.getSession()
            if (token.isNotEmpty()) builder.header("token", token)
            chain.proceed(builder.build())
        }
        .build()

    private val retrofit = Retrofit.Builder()
        .baseUrl("$DEFAULT_SERVER/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)
}
