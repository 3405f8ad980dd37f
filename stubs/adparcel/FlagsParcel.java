// Stand-in for the Google Mobile Ads SDK's parcelled three flags.
package adparcel;

public class FlagsParcel {
    public FlagsParcel(boolean first, boolean second, boolean third) {
    }
}
