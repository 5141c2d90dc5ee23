/*
 * Mutable holder for an int code and a boolean flag; the flag starts false because the constructor
 * sets only the code.
 */
package app.scan;

public class StateHolder {
    public int code;
    public boolean flag;

    public StateHolder(int code) {
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
