/*
 * Gives Matcher default no-op behavior: it never reports finished, empty or accepting, and it
 * ignores input, reset and listeners. getState and create stay abstract for subclasses.
 */
package app.query;

import app.auth.AuthListener;
import match.MatchResult;

public abstract class BaseMatcher implements Matcher {

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public boolean accept(MatchResult result) {
        return false;
    }

    @Override
    public void reset() {
    }

    @Override
    public void setInput(CharSequence text) {
    }

    @Override
    public void addListener(AuthListener listener) {
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
