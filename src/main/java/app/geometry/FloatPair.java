package app.geometry;

public class FloatPair {
    public final float first;
    public final float second;

    public FloatPair(float first, float second) {
        this.first = first;
        this.second = second;
    }

    public float getSecond() {
        return second;
    }

    public float getFirst() {
        return first;
    }

    @Override
    public boolean equals(Object thatObject) {
        if (thatObject == null) {
            return false;
        }
        if (this == thatObject) {
            return true;
        }
        if (thatObject instanceof FloatPair) {
            FloatPair that = (FloatPair) thatObject;
            // Uses float ==, so a pair holding NaN equals only itself, through the identity check
            // above.
            return this.first == that.first && this.second == that.second;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR is symmetric, so (1,2) and (2,1) share a hash.
        return Float.floatToIntBits(first) ^ Float.floatToIntBits(second);
    }

    @Override
    public String toString() {
        // For example, (2.0f, 3.0f) prints as "2.0x3.0".
        return first + "x" + second;
    }

}
