// Stand-in for the Google Mobile Ads SDK's parcelled int pair.
package adparcel;

public class IntPairParcel {
    public IntPairParcel(int first, int second) {
    }
}
