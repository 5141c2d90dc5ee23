/*
 * Packs numeric arrays into gzip-compressed byte blobs and unpacks them again. Each encoder lays
 * the values into a big-endian ByteBuffer, with doubles taking 8 bytes and floats 4, then gzips
 * the backing array. The decoders inflate the blob and read floats back. Integers are stored as
 * floats divided by 1000, so encodeScaledInts and decodeInts work as a pair. Every method is
 * synchronized on the object and, on any exception, prints the stack trace and returns an empty
 * array.
 */
package com.norribex.cemhealth.tools

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

object GzipArrayCodec {
    const val SAMPLE_LIMIT = 25 * 60 * 15

    @Synchronized
    fun encodeDoubles(data: DoubleArray): ByteArray = try {
        // Three doubles need 24 bytes; the double view writes through to bb's backing array, which
        // is what gets compressed.
        val bb = ByteBuffer.allocate(data.size * java.lang.Double.BYTES).also {
            it.asDoubleBuffer().put(data)
        }
        // use closes the gzip stream before toByteArray runs, which writes the gzip trailer;
        // reading the bytes earlier would give a truncated blob.
        ByteArrayOutputStream().also { out ->
            GZIPOutputStream(out).use { it.write(bb.array()) }
        }.toByteArray()
    } catch (e: Exception) {
        e.printStackTrace(); ByteArray(0)
    }

    @Synchronized
    fun encodeScaledInts(values: List<Int>?): ByteArray = try {
        // A null list gives an empty blob rather than an error.
        if (values == null) ByteArray(0) else {
            // For example, 1500 becomes 1.5f, and decodeInts multiplies by 1000 to undo it.
            val fb = FloatArray(values.size) { i -> values[i] / 1000f }  // 3-dp store
            val bb = ByteBuffer.allocate(values.size * java.lang.Float.BYTES)
            bb.asFloatBuffer().put(fb)
            ByteArrayOutputStream().also { out ->
                GZIPOutputStream(out).use { it.write(bb.array()) }
            }.toByteArray()
        }
    } catch (e: Exception) {
        e.printStackTrace(); ByteArray(0)
    }


    @Synchronized
    fun encodeFloats(data: FloatArray): ByteArray = try {
        val bb = ByteBuffer.allocate(data.size * java.lang.Float.BYTES).also {
            it.asFloatBuffer().put(data)
        }
        ByteArrayOutputStream().also { out ->
            GZIPOutputStream(out).use { it.write(bb.array()) }
        }.toByteArray()

    } catch (e: Exception) {
        e.printStackTrace(); ByteArray(0)
    }

    @Synchronized
    fun decodeFloats(blob: ByteArray): FloatArray = try {
        val raw = ByteArrayOutputStream().also { out ->
            ByteArrayInputStream(blob).use { input ->
                GZIPInputStream(input).use { it.copyTo(out) }
            }
        }.toByteArray()

        // Integer division drops trailing bytes that do not fill a whole float, so 10 bytes give 2
        // values.
        val arr = FloatArray(raw.size / java.lang.Float.BYTES)
        ByteBuffer.wrap(raw).asFloatBuffer().get(arr)
        arr
    } catch (e: Exception) {
        e.printStackTrace()
        FloatArray(0)           // <-- return empty on failure
    }

    @Synchronized
    fun decodeInts(blob: ByteArray): IntArray = try {
        // inflate → FloatArray ↔ int32 (×1000)
        val raw = ByteArrayOutputStream().also { out ->
            ByteArrayInputStream(blob).use { input ->
                GZIPInputStream(input).use { it.copyTo(out) }
            }
        }.toByteArray()

        val fb = ByteBuffer.wrap(raw).asFloatBuffer()
        val tmp = FloatArray(fb.remaining()).also { fb.get(it) }

        // toInt truncates toward zero rather than rounding.
        IntArray(tmp.size) { i -> (tmp[i] * 1000).toInt() }
    } catch (e: Exception) { e.printStackTrace(); IntArray(0) }


}
