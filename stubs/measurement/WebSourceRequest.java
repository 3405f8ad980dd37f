// Stand-in for the platform measurement API's WebSource request, as the Google Mobile Ads SDK names it.
package measurement;

public class WebSourceRequest {
}
