/*
 * Three int slots that CalibrationPointData fills from consecutive 2-byte fields, in the order
 * first, second, third.
 */
package app.data;

public class TripleValue {

    public int first;

    public int third;

    public int second;

    public void setSecond(int second) {
        this.second = second;
    }

    public int getThird() {
        return third;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setFirst(int first) {
        this.first = first;
    }
}
