// Stand-in for the Google Mobile Ads SDK's parcelled info.
package adparcel;

public class InfoParcel {
    public InfoParcel(int first, int second, long time, String text) {
    }
}
