/*
 * Immutable pair of floats with field-wise value equality and a readable string form.
 */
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
            // Uses ==, so 0.0f equals -0.0f. A pair holding NaN equals no other pair, and equals
            // itself only through the identity check above.
            return this.first == that.first && this.second == that.second;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR is symmetric, so (1,2) and (2,1) share a hash. Adding 0.0f turns -0.0f into 0.0f,
        // which equals() holds equal.
        return Float.floatToIntBits(first + 0.0f) ^ Float.floatToIntBits(second + 0.0f);
    }

    @Override
    public String toString() {
        // Prints as first, "x", then second, for example 1.5x2.0.
        return first + "x" + second;
    }

}
