package mqtt;

import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps track of how many bytes are read.
 *
 */
public class CountingInputStream extends InputStream {
  public InputStream in;
  public int count;

  /**
   * @param in
   *          Input stream to wrap.
   */
  public CountingInputStream(InputStream in) {
    this.in = in;
    this.count = 0;
  }

  /**
   * @return int Number of bytes read.
   */
  public int getCount() {
    return count;
  }

  /**
   * Resets the counter of bytes read.
   */
  public void resetCount() {
    count = 0;
  }

  /**
   * Bulk reads inherited from InputStream call this method, so they are counted too; end of stream
   * (-1) is not counted.
   */
  @Override
  public int read() throws IOException {
    int i = in.read();
    if (i != -1) {
      count++;
    }
    return i;
  }

  /**
   * Closes the wrapped input stream.
   */
  @Override
  public void close() throws IOException {
    in.close();
  }
}
