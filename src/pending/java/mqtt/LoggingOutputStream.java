/*
 * Sends MQTT packets and raw bytes through a BufferedOutputStream over the given stream, adding
 * the length of each array write to the shared TrafficStatistics. writePacket sends the header,
 * then the body in blocks, then logs a trace entry. Counts are taken when bytes enter the buffer,
 * so the count can run ahead of delivery until flush or close pushes the bytes on.
 */
package mqtt;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.eclipse.paho.client.mqttv3.MqttException;

import app.client.TrafficStatistics;
import app.logging.Logger;
import app.logging.LoggerFactory;

/**
 * 
 * Wraps an {@link OutputStream} batching bytes in a {@link BufferedOutputStream}, and increments
 * an {@link TrafficStatistics} with the number of bytes written.
 *
 */
public class LoggingOutputStream extends OutputStream {
	public BufferedOutputStream out;
	public TrafficStatistics statistics;
	
	public final static String LOG_CLASS_NAME = "s8.else";
	public Logger logger = LoggerFactory.getLogger("org.eclipse.paho.client.mqttv3.internal.nls.logcat", LOG_CLASS_NAME);
	
	public LoggingOutputStream(TrafficStatistics statistics, OutputStream outputStream) {
		this.statistics = statistics;
		this.out = new BufferedOutputStream(outputStream);
	}

	@Override
	public void close() throws IOException {
		// Closing the BufferedOutputStream flushes it and closes the wrapped stream as well.
		out.close();
	}

	public void writePacket(MqttPacket packet) throws IOException, MqttException {

		byte[] header = packet.getHeader();
		byte[] data = packet.getBody();

		out.write(header, 0, header.length);
		statistics.addSentBytes(header.length);

		// the body is written in blocks of at most 1024 bytes

		int blockSize = 1024;
		// For a 2500-byte body this writes blocks of 1024, 1024 and 452 bytes and counts each one;
		// an empty body writes nothing.
		for (int i = 0; i < data.length; i += blockSize) {
			int bytesToWrite = Math.min(blockSize, data.length - i);
			out.write(data, i, bytesToWrite);
			statistics.addSentBytes(bytesToWrite);
		}
		logger.trace(LOG_CLASS_NAME, "write", "529", new Object[]{packet});
	}

	@Override
	public void flush() throws IOException {
		out.flush();
	}

	@Override
	public void write(byte[] b) throws IOException {
		out.write(b);
		statistics.addSentBytes(b.length);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		out.write(b, off, len);
		statistics.addSentBytes(len);
	}

	@Override
	public void write(int b) throws IOException {
		out.write(b);
	}
}
