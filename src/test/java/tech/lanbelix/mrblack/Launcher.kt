/*
 * Runs the app interactively under Robolectric, from a JUnit test that is skipped unless the
 * mrblack.launch property is "true", as main sets it. start() launches the app through
 * TestBackend, then reads one command per line from standard input, hands each to the matching
 * Screen call and prints Screen.describe() after every command. Input ends at "quit" or at the end
 * of the stream, and the launched activity is then paused, stopped and destroyed. The companion
 * object starts an in-memory MQTT broker on a free loopback port and wraps it as the backend's
 * Publisher.
 */
package tech.lanbelix.mrblack

import android.graphics.Bitmap
import android.graphics.Canvas
import io.moquette.broker.Server
import io.netty.buffer.Unpooled
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttQoS
import io.moquette.broker.config.MemoryConfig
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.server.Publisher
import java.io.File
import java.net.ServerSocket
import java.util.Properties
import kotlin.system.exitProcess

/**
 * The start: the backend stand-in and an MQTT broker on 127.0.0.1, then the app's own Application and MainActivity
 * under Robolectric, driven by typed lines (see README): what a user does on the screen, the keyboard and the device.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launcher {
    @Test
    fun start() {
        // In an ordinary test run the property is unset, so the assumption fails and JUnit skips
        // this test instead of blocking on standard input.
        assumeTrue(System.getProperty("mrblack.launch") == "true")
        // The MQTT address is read from the mrblack.mqtt.url system property, which startBroker
        // sets.
        println("backend stand-in at ${TestBackend.server.baseUrl}, MQTT at ${System.getProperty("mrblack.mqtt.url")}")
        TestBackend.launch()
        // The screen is printed once before the first prompt, so the user sees what can be tapped.
        println(Screen.describe())
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            // print leaves no newline, so the prompt is flushed by hand to show before readLine
            // blocks.
            System.out.flush()
            // readLine gives null at the end of input, so a piped file of commands ends the
            // session just as "quit" does.
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            // "tap Save 2" gives word "tap" and rest "Save 2"; a one-word line gives rest "",
            // because substringAfter falls back to its default when there is no space.
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            try { when (word) {
                "quit" -> break
                "show" -> {}
                "tap" -> {
                    // "tap <id or text> <n>": the n-th of several, unless the whole line names a view
                    val n = rest.substringAfterLast(' ', "").toIntOrNull()
                    // For "tap Item 2", n is 2; if no view matches the whole text "Item 2", the
                    // second "Item" is tapped, otherwise the view showing "Item 2" is.
                    if (n != null && Screen.find(rest) == null) Screen.tap(rest.substringBeforeLast(' '), n) else Screen.tap(rest)
                }
                "type" -> {
                    // "type <id>#<n> <text>": the n-th of several fields with that id, as `show` numbers them
                    val key = rest.substringBefore(' ')
                    // "type amount#2 12.5" gives key "amount#2", so n is 2, the id is "amount" and
                    // the text is "12.5"; without '#', n is null and the first field is used.
                    val n = key.substringAfterLast('#', "").toIntOrNull()
                    // A line with only a key types an empty text into that field.
                    if (!Screen.type(if (n != null) key.substringBeforeLast('#') else key, rest.substringAfter(' ', ""), n ?: 1)) println("no text field '$key' on the screen")
                }
                "enter" -> if (!Screen.enter(rest)) println("no text field '$rest' on the screen")
                "scroll" -> Screen.scroll(rest.substringBefore(' '), rest.substringAfter(' ', ""))
                "draw" -> Screen.draw(rest)
                "drag" -> Screen.drag(rest.substringBefore(' '), rest.substringAfter(' ', ""))
                "slide" -> rest.substringAfter(' ', "").toIntOrNull()?.let { Screen.slide(rest.substringBefore(' '), it) } ?: println("slide <id> <percent>, e.g. slide seekBarPercents 30")
                "turn" -> runCatching { Screen.turn(rest) }.onFailure { println("type a date as 2026-12-31, a time as 21:30") }
                "scan" -> if (!Screen.scan(rest)) println("no scanner is open")
                "menu" -> if (!Screen.menu(rest)) println("no menu row '$rest'")
                "drawer" -> Screen.openDrawer()
                "pull" -> Screen.pull(rest.ifEmpty { null })
                "back" -> Screen.back()
                "open" -> if (!Screen.open(rest)) println("the app does not open '$rest'")
                "network" -> Screen.network(rest != "off")
                "notification" -> if (!Screen.notification()) println("no notification")
                "allow", "deny" -> if (!Screen.answerPermission(word == "allow")) println("the app asks for no permission")
                "pick" -> when {
                    // A non-empty argument must name an existing file; the check comes first so
                    // that Screen.pick is not called with a missing image.
                    rest.isNotEmpty() && !File(rest).isFile -> println("no image file '$rest'")
                    // With no argument the picker answers with null, so it closes without a photo.
                    !Screen.pick(rest.ifEmpty { null }?.let(::File)) -> println("the app is waiting for no photo")
                }
                "wait" -> Screen.settle(((rest.toDoubleOrNull() ?: 1.0) * 1000).toLong())
                "shot" -> shot(rest.ifEmpty { "screen.png" })
                else -> println("commands: show, tap <id|text> [n], type <id>[#n] <text>, enter <id>, scroll <id> <text>, menu <row title>, " +
                    "draw <id>, drag <text> <text>, slide <id> <percent>, turn <date|time>, drawer, pull [id], back, open <link>, network off|on, notification, allow, deny, " +
                    "pick [image file], scan <text>, wait <seconds>, shot <file.png>, quit")
            } } catch (e: NoSuchElementException) {
                // Only this exception type is caught and reported; any other one ends start() and
                // fails the run.
                println("no such view on the screen (${e.message}); going on")
            }
            // The screen is printed after every command, including unknown ones, so "show" needs
            // no action of its own.
            println(Screen.describe())
        }
        // The safe-call chain does nothing when no activity is running.
        TestBackend.running?.pause()?.stop()?.destroy()
    }

    /**
     * Draws the top-most window's root view into an ARGB bitmap of the same size and writes it as
     * a PNG, relative to the working directory.
     */
    private fun shot(file: String) {
        try {
            val root = Screen.roots().last()
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(file).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("wrote ${File(file).absolutePath}")
        } catch (e: Throwable) {
            println("no screenshot here (native graphics unavailable: ${e.javaClass.simpleName}); going on")
        }
    }

    companion object {
        /**
         * Binding port 0 lets the operating system choose a free port; the socket is closed at
         * once and only its number is kept.
         */
        fun freePort() = ServerSocket(0).use { it.localPort }

        /** An MQTT broker on 127.0.0.1 (the backend's part), its address handed to the app by mrblack.mqtt.url. */
        fun startBroker(): Server {
            // The broker gets its own port on each call.
            val port = freePort()
            val props = Properties().apply {
                setProperty("host", "127.0.0.1")
                setProperty("port", port.toString())
                // Anonymous clients may connect and nothing is persisted, so the broker's state
                // lasts only as long as the process.
                setProperty("allow_anonymous", "true")
                setProperty("persistence_enabled", "false")
            }
            return Server().also {
                it.startServer(MemoryConfig(props))
                // The property is set only after startServer returns, so the app never reads the
                // address of a broker that is not yet listening.
                System.setProperty("mrblack.mqtt.url", "tcp://127.0.0.1:$port")
            }
        }

        /** The backend's publishing on the broker. */
        fun publisher(broker: Server) = Publisher { topic, payload ->
            broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(payload.toByteArray())).build(), "backend")
        }

        @JvmStatic
        fun main(args: Array<String>) {
            // Robolectric then instruments the Android jars itself instead of using
            // preinstrumented ones.
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            System.setProperty("mrblack.launch", "true")
            // Running the class through JUnitCore in this JVM lets the Robolectric runner build
            // its sandbox and application before start() runs.
            val result = JUnitCore.runClasses(Launcher::class.java)
            result.failures.forEach { println(it.trace) }
            // The process exits with 0 only when no test failed; each failure's trace has already
            // been printed.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
