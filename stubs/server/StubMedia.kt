/*
 * Stands in for the backend's media and web pages: the lesson PDF, the audio of episodes, radios and
 * pronunciations, the podcast avatar, and a small HTML page for each exercise app and link of
 * data.json. Everything is generated here, small but valid.
 */
package stubserver

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import kotlin.math.PI
import kotlin.math.sin

object StubMedia {

    /** The answer for a media file or page path, or null when the path is none of them. */
    fun answer(method: String, path: String, data: StubBackend.Data): StubBackend.Answer? {
        if (method != "GET") return null
        return when {
            path == "media/lesson.pdf" -> StubBackend.Answer(200, PDF, "application/pdf")
            path == "media/avatar.png" -> StubBackend.Answer(200, PNG, "image/png")
            path.startsWith("media/") && path.endsWith(".wav") -> StubBackend.Answer(200, wav(if (path.contains("radio")) 3 else 1), "audio/wav")
            path.startsWith("pages/app/") -> {
                val app = data.apps.firstOrNull { it.id == path.removePrefix("pages/app/") } ?: return null
                page(app.description ?: app.id, "Exercise ${app.type}, difficulty ${app.difficulty}")
            }
            path.startsWith("pages/") -> page(path.removePrefix("pages/"), "A page of the stand-in server.")
            else -> null
        }
    }

    private fun page(title: String, text: String) = StubBackend.Answer(200,
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>"
            .toByteArray(), "text/html; charset=UTF-8")

    /** A one-page PDF saying "Lesson", with a correct cross-reference table. */
    private val PDF: ByteArray by lazy {
        val content = "BT /F1 24 Tf 40 100 Td (Lesson) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        out.toString().toByteArray(Charsets.US_ASCII)
    }

    /** An 8x8 blue PNG. */
    private val PNG: ByteArray = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGOwD9yKFTEMLQkAohlRQQ5vzZcAAAAASUVORK5CYII=")

    /** [seconds] of a 440 Hz tone as 8 kHz 16-bit mono WAV. */
    private fun wav(seconds: Int): ByteArray {
        val rate = 8000
        val samples = rate * seconds
        val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) buffer.putShort((sin(2 * PI * 440 * i / rate) * 8000).toInt().toShort())
        return buffer.array()
    }
}
