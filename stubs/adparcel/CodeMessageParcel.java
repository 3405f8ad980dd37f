// Stand-in for the Google Mobile Ads SDK's parcelled code and message.
package adparcel;

public class CodeMessageParcel {
    public CodeMessageParcel(int code, int subCode, String message) {
    }
}
