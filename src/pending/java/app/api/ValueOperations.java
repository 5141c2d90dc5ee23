/*
 * Declares frame merging with a count limit, counting, index lookup between sized collections, and
 * separator and terminator characters.
 */
package app.api;

import app.frame.Frame;

public interface ValueOperations {
    void merge(Frame frame, Frame anotherMapVal, final int maxCnt);

    int count();

    char separator();

    int indexOf(SizedCollection collection, SizedCollection anotherCollection);

    char terminator();
}
