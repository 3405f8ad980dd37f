// Stand-in for the Google Mobile Ads SDK's parcelled int value.
package adparcel;

public class IntValueParcel {
    public IntValueParcel(int value) {
    }
}
